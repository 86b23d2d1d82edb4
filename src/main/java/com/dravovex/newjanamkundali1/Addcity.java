/*
 * Screen for adding a city: the user types a city name, latitude and longitude in degrees and
 * minutes, ticks south and east boxes, and picks a country from a spinner whose entries come from
 * DatabaseHelper.countrystr. The checkbox listeners keep the sla and eln flags in step with the
 * boxes. The spinner listener stores the selected country code in ccode. The save button passes
 * the typed strings, the two direction flags as "0"/"1" text, and ccode to savecityrecords.
 */
package com.dravovex.newjanamkundali1;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

public class Addcity extends Activity {
	EditText citynm, latdeg, latmin, longdeg, longmin, dst, war;
	/**
	 * Direction flags set by the south and east checkboxes and read when saving.
	 */
	boolean sla,eln;
	DatabaseHelper dbhelper;
	CheckBox east, south;
	Button save;
	Spinner countrynm;
	String counName,ccode;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addcity);
        citynm=(EditText)findViewById(R.id.citynm);
        countrynm=(Spinner)findViewById(R.id.countrynm);
        latdeg=(EditText)findViewById(R.id.latdeg);
        latmin=(EditText)findViewById(R.id.latmin);
        longdeg=(EditText)findViewById(R.id.longdeg);
        longmin=(EditText)findViewById(R.id.longmin);
        dst=(EditText)findViewById(R.id.dst1);
        war=(EditText)findViewById(R.id.war1);
        south=(CheckBox)findViewById(R.id.south);
        east=(CheckBox)findViewById(R.id.east);
        save=(Button)findViewById(R.id.save);
        
        // Local helper on the "demoDB" database; the listeners below capture this instance, not
        // the dbhelper field.
        final DatabaseHelper dbhelper=new DatabaseHelper(this, "demoDB");
        // Seeds the flags from the boxes' initial state, since the click listeners only update
        // them on a later tap.
        if(south.isChecked())
        {
        	sla=true;
        }
        if(east.isChecked())
        {
        	eln=true;
        }
        // fillcountry runs before fillspinner, which builds its adapter from the static
        // DatabaseHelper.countrystr array.
        dbhelper.fillcountry();
        fillspinner();
        
        south.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(((CheckBox)v).isChecked())
				{
					sla=true;
				}
				else
				{
					sla=false;
				}
				if(south.isChecked())
				{
					sla=true;
				}
				System.out.println("Setting south as: "+sla);
			}
		});
        
        east.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(((CheckBox)v).isChecked())
				{
					eln=true;
				}
				else
				{
					eln=false;
				}
				if(east.isChecked())
				{
					eln=true;
				}
				System.out.println("Setting east as: "+eln);
				
			}
		});
        
        countrynm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// items are "name-code"; skip "-" and empty entries
				if(!countrynm.getItemAtPosition(arg2).toString().equals("-") && !countrynm.getItemAtPosition(arg2).toString().equals(null) && !countrynm.getItemAtPosition(arg2).toString().equals(""))
				{
					System.out.println("Selected item is: "+countrynm.getItemAtPosition(arg2)+" and arg2 is: "+arg2);
					// Splitting on "-" and taking index 1 keeps the text after the first hyphen,
					// so "Alpha-AB" sets ccode to "AB"; ccode stays null until such an item is
					// chosen.
					String s=countrynm.getItemAtPosition(arg2).toString();
					String[] s1=s.split("-");
					ccode=s1[1];
					System.out.println("ccode="+ccode);
				
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
        
        save.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String lans,lonew;
				String city=citynm.getText().toString();
				String dlat=latdeg.getText().toString();
				String dlamin=latmin.getText().toString();
				// The two flags are encoded in opposite senses: a checked south box saves "0" for
				// lans, while a checked east box saves "1" for lonew.
				if(sla){		lans="0";	} else {	lans="1";	}
				String dlong=longdeg.getText().toString();
				String dlomin=longmin.getText().toString();
				if(eln){		lonew="1";	} else {	lonew="0";	}
				
				dbhelper.savecityrecords(city,dlat,dlamin,lans,dlong,dlomin,lonew,ccode);
			}
		});
        
	}
	
	public void fillspinner() {
		ArrayAdapter<String> ad1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, DatabaseHelper.countrystr);
		ad1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		countrynm.setAdapter(ad1);
	}
}
