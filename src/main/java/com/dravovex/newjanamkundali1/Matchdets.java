/*
 * Collects one person's birth date, time and place, turns them into a sidereal Moon longitude, and
 * scores that person's lunar classifications against the other person's values held in bdets to
 * produce guna milan points. The usual path starts with mcalculate, which reads the input fields
 * and returns the longitude. gunamilan1 then fills guna2 with sign, varna, vashya, yoni, gana,
 * nadi and nakshatra values, bdets.gunamilan does the same for the other person, and
 * finalgunamilan reads bdets.guna1 and guna2 and writes the eight point fields and ptotal.
 * Results, birth details and flags live in public static fields, so activities started from here,
 * such as Gmilan, can read them. The date and time pickers, the city spinner backed by
 * DatabaseHelper.citystr and the options menu only edit the on-screen fields that mcalculate later
 * parses.
 */
package com.dravovex.newjanamkundali1;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.util.Calendar;

public class Matchdets extends Activity {

	String zn1="AriTauGemCanLeoVirLibScoSagCapAquPis";
	String lord="KeVeSuMoMaRaJuSaMe";
	/**
	 * Time zone in hours once mcalculate has added the minutes and any dst shift, and the dst code
	 * read from the DST field; a code of 1 or 2 shifts tz by that many hours.
	 */
	public static double tz,dst;
	TextView nm,latdeg,latmin,longdeg,longmin,war1;
	TextView tzhr,tzmin,dst1;

	public static double pgrehmaitri;
	/**
	 * Sum of the eight point fields set by finalgunamilan; the largest possible value is 1 + 2 + 3
	 * + 4 + 5 + 6 + 7 + 8 = 36.
	 */
	public static double ptotal;
	/**
	 * This person's match values from gunamilan1: index 0 sign number 1-12, 1 varna, 2 vashya, 3
	 * yoni, 4 gana, 5 nadi, 6 nakshatra number, 7 sign number again. finalgunamilan later replaces
	 * 0 with the sign lord, 6 with a tara name and 7 with the sign name; slots 8 and 9 are never
	 * written here.
	 */
	public static String[] guna2=new String[10];
	public static boolean bnm,gnm;
	public static String eaststr, southstr;
	/**
	 * South flag: when true, mcalculate negates the latitude before computing.
	 */
	public static boolean sla;
	public static double pyoni;
	public static double mlagna,adeg,alagna;
	public static double mdeg;

	Button calc, dob,tob;
	Button showcity;
	CheckBox male, south, east;
	public static String citynm,myname;

	/* Menu constants */
	public static final int 
	NewChart = 1,Open=2,Save=3,Panchang=4,Addcity=5;

	/**
	 * Birth inputs as parsed by mcalculate. hr is in decimal hours, and la and ln are decimal
	 * degrees signed by the south and east flags, though mcalculate later overwrites ln with local
	 * sidereal time in hours. Off is written by both ayanamsa methods.
	 */
	public static double hr,hmin,day,mon,year,war,Off,ln,la;
	EditText dy,mn,yr, hr1, min, city;
	public static double ayns1;
	/*for gunamilan*/
	public static boolean Flaggunmilan=false;
	/**
	 * Per-category points written by finalgunamilan, which zeroes them first so an unmatched
	 * combination scores 0.
	 */
	public static double pvarna,pvashya,ptara,pgana,pbhakoot;
	public static int ladeg,lamin,londeg,lonmin;

	/**
	 * Ids passed to showDialog and switched on in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 0;
	static final int Time_DIALOG_ID=1;
	/**
	 * Right ascension in hours and declination in degrees, set by ecl2equ and then corrected for
	 * parallax inside mcalculate.
	 */
	double ra, dc;
	/**
	 * Scratch state shared by the astronomy methods: ut2gst leaves t0, ecl2equ and equ2ecl write x
	 * and y, lagna and the lon2dmsz methods write z, equ2ecl writes pln and pla, and mcalculate
	 * reuses t, d and f for different quantities at different steps.
	 */
	double ay,d,f,jd,ob,t,t0,x,y,z,pla,pln,plt;
	int i;
	/**
	 * Degree-to-radian and radian-to-degree factors, pi/180 and 180/pi.
	 */
	double d2r=0.017453292519943295;
	double r2d=57.29577951308232;

	/**
	 * Date and time shown by the pickers; mMonth is 0-based as Calendar and DatePicker use it, and
	 * mhr runs 0-23.
	 */
	public static   int mDay ;
	public static  int mMonth;
	public static  int mYear;
	public static int mhr,mmin,m_ampm;
	/**
	 * Stores the picked hour and minute and pushes them into the edit fields through
	 * updateDisplay, which is the only way a picked value reaches mcalculate.
	 */
	private TimePickerDialog.OnTimeSetListener mTimeSetListener =
			new TimePickerDialog.OnTimeSetListener() {
				public void onTimeSet(TimePicker view, int hourOfDay, 
						int minute) {
					mhr = hourOfDay;
					mmin = minute;

					System.out.println("Setting time as: "+mhr+":"+mmin);
					updateDisplay();
				}
			};
	/**
	 * Stores the picked date, month 0-based, in the static fields and refreshes the display the
	 * same way.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener =
			new DatePickerDialog.OnDateSetListener() {

				public void onDateSet(DatePicker view, int year, int monthOfYear, 
						int dayOfMonth) {
					mYear = year;
					mMonth = monthOfYear;
					mDay = dayOfMonth;
					System.out.println("I m in datelistener dialog our current date is"+mDay+"-"+mMonth+"-"+mYear);
					updateDisplay();
				}
			};

	@Override
	protected Dialog onCreateDialog(int id) {
		// Returns null for any id other than the two dialog ids; the time picker is built in
		// 24-hour mode.
		Dialog dialog = null;
		switch(id) {
		case DATE_DIALOG_ID:
			dialog = new DatePickerDialog(this,
					mDateSetListener,
					mYear, mMonth, mDay);
			break;
		case Time_DIALOG_ID:
			dialog = new TimePickerDialog(this,mTimeSetListener,mhr,mmin,true);
			break;
		}
		return dialog;

	}
	/**
	 * Copies mDay, mMonth, mYear, mhr and mmin onto the two buttons and into the day, month, year,
	 * hour and minute fields that mcalculate parses, so the pickers and the edit fields stay in
	 * step.
	 */
	private void updateDisplay() {
		System.out.println("I m in UpdateDisplay our current date is"+mDay+"-"+mMonth+"-"+mYear);

		// Month is 0 based so add 1
		dob.setText(new StringBuilder().append("Date of Birth: ").append(mDay).append("-").append(mMonth + 1).append("-").append(mYear).append(" "));
		tob.setText(new StringBuilder().append("Time of Birth: ").append(mhr).append(":").append(mmin));
		dy.setText(mDay+"");
		mn.setText((mMonth+1)+"");
		yr.setText(mYear+"");
		hr1.setText(mhr+"");
		min.setText(mmin+"");
	}

	/**
	 * Helper on the demoDB database, used for city lookup and passed to the panchang calculation.
	 */
	DatabaseHelper dbhelper;

	Spinner fillcity;
	public  static double gday,gmon,gyear;
	public  static double ghr,gmin;
	/**
	 * East flag: when true, mcalculate negates the longitude, and that negative sign later selects
	 * hr - tz as universal time.
	 */
	public static boolean eln;


	/**
	 * Binds the views, fills in today's date and time and default place values, optionally loads a
	 * stored or previously entered chart, and wires the listeners; the calc button and the Enter
	 * key both run the scoring pipeline.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		nm=(TextView)findViewById(R.id.dy1);
		city=(EditText)findViewById(R.id.city);
		dy=(EditText) findViewById(R.id.dy);
		mn=(EditText)findViewById(R.id.mn);
		yr=(EditText)findViewById(R.id.yr);
		hr1=(EditText) findViewById(R.id.hr);
		min=(EditText)findViewById(R.id.min);

		latdeg=(TextView)findViewById(R.id.latdeg);
		latmin=(TextView)findViewById(R.id.latmin);
		longdeg=(TextView)findViewById(R.id.longdeg);
		longmin=(TextView)findViewById(R.id.longmin);
		tzhr=(TextView)findViewById(R.id.tzhr);
		tzmin=(TextView)findViewById(R.id.tzmin);
		dst1=(TextView)findViewById(R.id.dst);
		war1=(TextView)findViewById(R.id.war);

		calc=(Button)findViewById(R.id.chkgunamilan1);
		dob=(Button)this.findViewById(R.id.dob);
		tob=(Button)findViewById(R.id.tob);
		showcity=(Button)findViewById(R.id.showcity);
		south=(CheckBox)findViewById(R.id.south);
		east=(CheckBox)findViewById(R.id.east);
		male=(CheckBox)findViewById(R.id.male);
		fillcity=(Spinner)findViewById(R.id.fillcity);
		dbhelper=new DatabaseHelper(this,"demoDB");
		calc.requestFocus();
		calc.setFocusable(true);
		calc.setText("Check Guna Milan");

		// The bdets flags decide which of gnm and bnm is set; if both flags are true the second
		// block runs last and its values remain.
		if(bdets.FLAGboy){
			gnm=true;
			bnm=false;
		}
		if(bdets.FLAGgirl){
			gnm=false;
			bnm=true;
		}


		// Defaults are the current date and time, zone 5:30, longitude 77°13', latitude 28°39' and
		// the city name; a spinner selection can later overwrite the place values.
		Calendar c = Calendar.getInstance();
		nm.setText("A");
		dy.setText(c.get(Calendar.DAY_OF_MONTH)+"");
		mn.setText((c.get(Calendar.MONTH)+1)+"");
		yr.setText(c.get(Calendar.YEAR)+"");
		hr1.setText(c.get(Calendar.HOUR_OF_DAY)+"");
		min.setText(c.get(Calendar.MINUTE)+"");
		int am_pm=c.get(Calendar.AM_PM);
		System.out.println("AM_PM is: "+am_pm);
		tzhr.setText("5");
		tzmin.setText("30");
		longdeg.setText("77");
		longmin.setText("13");
		latdeg.setText("28");
		latmin.setText("39");
		city.setText("Delhi-India");

		System.out.println("in Matchdets matchd is "+Gmilan.matchd);

		// Without Gmilan.matchd the pickers start at the current moment. With it, date, time and
		// city come from Gmilan.dts (1 day, 2 month 1-based, 3 year, 4 hour, 5 minute, 13 city);
		// parsing through Double accepts text such as "12.0" before truncating to int.
		if(!Gmilan.matchd){

			mYear=c.get(Calendar.YEAR);
			mMonth=c.get(Calendar.MONTH);
			mDay=c.get(Calendar.DAY_OF_MONTH);
			mhr=c.get(Calendar.HOUR_OF_DAY);
			mmin=c.get(Calendar.MINUTE);
			m_ampm=c.get(Calendar.AM_PM);
		}
		else
		{
			mYear=(int)Double.parseDouble(Gmilan.dts[3]);
			mMonth=(int)Double.parseDouble(Gmilan.dts[2])-1;
			mDay=(int)Double.parseDouble(Gmilan.dts[1]);
			mhr=(int) Double.parseDouble(Gmilan.dts[4]);
			mmin=(int) Double.parseDouble(Gmilan.dts[5]);
			city.setText(Gmilan.dts[13]);
			dbhelper.ShowCity(Gmilan.dts[13]);
			setTitle("Edit Boy's Birth Details");
		}
		System.out.println("Current Date is: "+mDay+"-"+(mMonth+1)+"-"+mYear);
		System.out.println("Current Time is: "+mhr+":"+mmin+" am_pm is: "+m_ampm);
		// Pushes whichever values were chosen above into the edit fields.
		updateDisplay();


		// Enter or the D-pad centre on the name view runs the same steps as the calc button, in
		// the same order, and consumes the key, but it neither sets Flaggunmilan nor opens Gmilan.
		// A NumberFormatException from any blank numeric field shows a toast and stops before
		// scoring.
		nm.setOnKeyListener(new View.OnKeyListener(){public boolean onKey(View v, int keyCode, KeyEvent event){ if (event.getAction() == KeyEvent.ACTION_DOWN){switch (keyCode){case KeyEvent.KEYCODE_DPAD_CENTER:case KeyEvent.KEYCODE_ENTER:double l;try{l=mcalculate();}catch(NumberFormatException e){Toast.makeText(Matchdets.this,"Birth details could not be blank",Toast.LENGTH_LONG).show();return true;}gunamilan1(l);bdets.gunamilan(bdets.mdeg);finalgunamilan();return true;default:break;}}return false;}});


		if(east.isChecked()){ east.setChecked(true);}
		if(south.isChecked()){south.setChecked(false);}
		if(male.isChecked()){male.setChecked(true);}
		System.out.println("openchart flag="+openchart.openchrt);

		// These lines only ever set the flags to true; mcalculate recomputes both from the check
		// boxes each time it runs.
		if(south.isChecked()) sla=true;
		if(east.isChecked()) eln=true;

		// Resets the first 30 city slots to "-", the placeholder the spinner listener ignores,
		// then puts the default city in slot 0.
		for(int i=0;i<30;i++)
		{
			DatabaseHelper.citystr[i]="-";
		}
		DatabaseHelper.citystr[0]="Delhi-India";
		// Read once here, so later edits to the name field do not change myname.
		myname=nm.getText().toString();


		dob.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}

		});

		tob.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v)
			{
				showDialog(Time_DIALOG_ID);
			}
		});

		// Keeps sla equal to the box's checked state after each click; the east listener below
		// does the same for eln.
		south.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v){
				// Perform action on clicks, depending on whether it's now checked
				if (((CheckBox) v).isChecked()) {
					sla=true;
				} else {
					sla=false;
				}
				if(south.isChecked()){sla=true;}
				System.out.println("Setting south as: "+sla);
			}
		});
		east.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v){
				// Perform action on clicks, depending on whether it's now checked
				if (((CheckBox) v).isChecked()) {
					eln=true;
				} else {
					eln=false;
				}
				if(east.isChecked()){eln=true;}
				System.out.println("Setting east as: "+eln);
			}
		});


		// Order matters. mcalculate fills the input statics and the bdets details, gunamilan1
		// fills guna2, bdets.gunamilan fills the other person's values from bdets.mdeg, and
		// finalgunamilan needs both before it scores and then overwrites them. Flaggunmilan is set
		// only after a complete run, and then Gmilan is opened.
		calc.setOnClickListener(new View.OnClickListener(){

			public void onClick(View arg0) {
				double d;
				try{d=mcalculate();}catch(NumberFormatException e){Toast.makeText(Matchdets.this,"Birth details could not be blank",Toast.LENGTH_LONG).show();return;}

				gunamilan1(d);  
				bdets.gunamilan(bdets.mdeg);
				finalgunamilan();    
				Flaggunmilan=true;
				for(int i=0;i<8;i++){System.out.println(bdets.guna1[i]+"--"+guna2[i]);}
				System.out.println("boyname="+bdets.boyname);
				System.out.println("girlname="+bdets.girlname);
				Intent i = new Intent(Matchdets.this, Gmilan.class);
				startActivity(i);
			}
		});


		// Reads the date into the day, mon and year statics, asks DatabaseHelper.ShowCity to look
		// up the typed city, then rebinds the spinner to DatabaseHelper.citystr.
		showcity.setOnClickListener(new View.OnClickListener(){

			public void onClick(View arg0) {

				try{
				day=Double.parseDouble(dy.getText().toString());

				mon=Double.parseDouble(mn.getText().toString());

				year=Double.parseDouble(yr.getText().toString());
				}catch(NumberFormatException e){} // a blank date keeps the last one

				dbhelper.ShowCity(city.getText().toString());
				fillspinner();
			}	  });

		// The adapter is bound to the static citystr array itself; fillspinner binds a fresh
		// adapter whenever the array's contents change.
		ArrayAdapter<String> ad=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,DatabaseHelper.citystr);
		ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fillcity.setAdapter(ad);

		// openchart.openchrt requests loading a chart chosen in openchart; clearing it keeps a
		// later creation from reloading the same chart.
		if(openchart.openchrt){showdets();openchart.openchrt=false;}


		/***************************** Spinner selection listener ********************/

		fillcity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			// Ignores the "-" placeholder and empty entries. Otherwise Refresh_lat_long loads the
			// chosen city into DatabaseHelper's static fields, which are copied into the zone,
			// DST, latitude and longitude fields, the hemisphere boxes and the war field. A true
			// DatabaseHelper.war becomes "1", which makes mcalculate subtract one hour from the
			// birth time.
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				if(!fillcity.getItemAtPosition(arg2).toString().equals("-")&& !fillcity.getItemAtPosition(arg2).toString().equals(null)&&!fillcity.getItemAtPosition(arg2).toString().equals("")){
					System.out.println("Selected item is: "+fillcity.getItemAtPosition(arg2)+" and arg2 is: "+arg2);

					dbhelper.Refresh_lat_long(fillcity.getItemAtPosition(arg2).toString());

					tzhr.setText(Integer.toString(DatabaseHelper.tzhr));
					tzmin.setText(Integer.toString(DatabaseHelper.tzmin));
					dst1.setText(Integer.toString(DatabaseHelper.dst));
					latdeg.setText(DatabaseHelper.latdeg);
					latmin.setText(DatabaseHelper.latmin);
					longdeg.setText(DatabaseHelper.longdeg);
					longmin.setText(DatabaseHelper.longmin);
					south.setChecked(DatabaseHelper.south);
					east.setChecked(DatabaseHelper.east);
					System.out.println("Setting east as: "+DatabaseHelper.east);
					System.out.println("Setting south as: "+DatabaseHelper.south);

					if(east.isChecked()){ east.setChecked(DatabaseHelper.east);}
					if(south.isChecked()){south.setChecked(DatabaseHelper.south);}
					System.out.println("now east is: "+east.isChecked());
					System.out.println("now south is: "+south.isChecked());
					if(east.isChecked()){eln=true;}
					if(south.isChecked()){sla=true;}

					int mywar;
					if(DatabaseHelper.war) {mywar=1;}
					else {mywar=0;}
					war1.setText(Integer.toString(mywar));

				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});


	}

	/**
	 * Builds a new adapter over DatabaseHelper.citystr so the spinner redraws the array after its
	 * contents change.
	 */
	public void fillspinner(){
		ArrayAdapter<String> ad1=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,DatabaseHelper.citystr);
		ad1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fillcity.setAdapter(ad1);
	}

	/**
	 * Item ids are the menu constants that onOptionsItemSelected switches on.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, NewChart, 0, "New Chart");
		menu.add(0, Open, 0, "Open");
		menu.add(0, Save, 0, "Save");
		menu.add(0, Panchang, 0, "Panchang");
		menu.add(0, Addcity, 0, "Add City");
		return true;
	}

	/** Menu item selection handler */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for the five known ids and false for any other.
		switch (item.getItemId()) {
		// Resets the name to a single space and the date, time, zone and place fields to today and
		// the defaults; the picker statics mDay to mmin keep their old values.
		case NewChart:
			Calendar c = Calendar.getInstance();
			nm.setText(" ");
			dy.setText(c.get(Calendar.DAY_OF_MONTH)+"");
			mn.setText((c.get(Calendar.MONTH)+1)+"");
			yr.setText(c.get(Calendar.YEAR)+"");
			hr1.setText(c.get(Calendar.HOUR_OF_DAY)+"");
			min.setText(c.get(Calendar.MINUTE)+"");
			tzhr.setText("5");
			tzmin.setText("30");
			longdeg.setText("77");
			longmin.setText("13");
			latdeg.setText("28");
			latmin.setText("39");
			city.setText("Delhi-India");
			if(east.isChecked()){ east.setChecked(true);}
			if(south.isChecked()){south.setChecked(false);}
			return true;

		case Open:Intent j=new Intent(this, openchart.class);
			startActivity(j);
			return true;

		// DatabaseHelper.oldchartFlag chooses between updating an existing record and saving a new
		// one.
		case Save:if(DatabaseHelper.oldchartFlag){Updaterecord();}
			else
			{
				saverecord();
			}
			return true;
		// Computes today's panchang from the demoDB helper and a panchang1 database before opening
		// the panchang screen.
		case Panchang: boydets1.todaysPanchang(dbhelper, new DatabaseHelper(this,"panchang1"));
			Intent k=new Intent(this, panchang.class);
			startActivity(k);
			return true;

		case Addcity:Intent m=new Intent(this, Addcity.class);
			startActivity(m);
			return true;
		}
		return false;
	}

	/** Calculates the moon longitude and the guna values from it */

	public   void calculate(){
		// Runs only the first two steps, filling guna2 without any scoring, and prints the
		// longitude.
		double l=mcalculate();
		gunamilan1(l);
		System.out.println("l="+l);

	}


	/*******calculate sign index from lon**************************/


	public double lagna(double as2) {
		// Whole-degree sign index 0-11; for example 100.5 gives floor(100 / 30) = 3. It also
		// leaves |as2| in x and the index in z.
		x=Math.abs(as2);
		z=Math.floor(Math.floor(as2)/30);
		return z;
	}


	//  Returns an ayanamsa value for the inputted value of t.
	double calcAyanamsa(double t) {
		// Each bracketed sum is divided by 3600 to give degrees, and the result is left in Off as
		// well as returned. The local ln hides the static ln.
		double ln = ( 933060 - 6962911* t + 7.5* t* t)/ 3600;
		ln = ln % 360;
		Off = (259205536*t+2013816)/3600;
		Off = 17.23*Math.sin(d2r*ln)+1.27*Math.sin(d2r*Off)-(5025.64+1.11*t)*t;
		Off = (Off - 80861.27)/(3600);
		return Off;
	}
	//  mdy2julian returns the julian day number of this day,
	//  Positive year signifies A.D., negative year B.C.
	double mdy2julian( double m, double d, double y) {
		double j, im, j1;
		// im counts months from March of year -4800, so each year starts in March and leap days
		// fall at its end. For 1 January 2000, im = 81598, the count before the correction is
		// 2451558, and the Gregorian step adds 16 - 67 + 38 = -13, giving 2451545.
		im = 12 * (4800 + y) + m - 3;
		j1 = 2 * (im - 12 * Math.floor(im / 12)) + 7 + 365 * im;
		j = (j1 / 12);
		j = Math.floor(j) + d + Math.floor(im / 48) - 32083;
		if (j > 2299171){  //gregorian calendar correction
			j += Math.floor(im / 4800) - Math.floor(im / 1200) + 38;
		}
		return j;
	}

	// lon2dmsz returns the zodiac sign index of the inputted longitude
	// and sets the first two houses from it.
	double  lon2dmsz(double x1)
	{
		// Sign index 0-11 from the whole degrees of |x1|; 245.7 returns 8 and sets house1 to 8 and
		// house2 to 9. The minutes and in-sign degrees are computed, but only z leaves the method.
		double x=Math.abs(x1);

		double d = Math.floor(x);
		x = (x - d) * 60;
		double m = Math.floor(x);
		z = Math.floor(d / 30);
		d = d % 30;
		globalvariables.house1=z;
		globalvariables.house2=z+1;

		return z;
	}

	/**
	 * Formats degrees, minutes and seconds with the sign on the degree part. Values print as
	 * doubles, so -12.5 gives -12.0° 30.0' 0.0", and seconds are truncated rather than rounded.
	 */
	String writedms(double x){
		String s="";

		double sgn;
		if(x<0.0)sgn=-1;else sgn=1;
		x=Math.abs(x);
		double or=Math.floor(x);

		double sec=(x-or)*60;
		double min=Math.floor(sec);
		sec=sec-min;
		s=or*sgn+"° "+min+"' "+Math.floor(60*sec)+"\"";
		return s; 
	}

	/**
	 * Adds or subtracts 360 once, so the result lies within 0 to 360 only for inputs above -360
	 * and at most 720; 360 itself is returned unchanged.
	 */
	double fix360( double v) {
		if (v < 0.0)
			v += 360.0;
		else if (v > 360.0)
			v -= 360.0;
		return v; 
	}
	//for gunamilan
	String str;
	/**
	 * Sign lord abbreviation left by the latest rashiname call for a sign 1-12.
	 */
	String rlord;
	public static double pnadi;

	/**
	 * Parses every input field; a blank or non-numeric field throws NumberFormatException to the
	 * caller. Converts the birth time to universal time, records the details in bdets, and returns
	 * the Moon longitude from the periodic series plus the ayanamsa ay, which lies in [0, 360) for
	 * a negative ay. The later topocentric steps update ra, dc, pln and pla but not the returned
	 * l.
	 */
	double mcalculate() {
		mon=Double.parseDouble(mn.getText().toString());       
		mon=Math.floor(mon);
		day=Double.parseDouble(dy.getText().toString());       
		day=Math.floor(day);
		year=Double.parseDouble(yr.getText().toString());       
		year=Math.floor(year);    
		//for time
		hr=Double.parseDouble(hr1.getText().toString());            
		hr=Math.floor(hr);
		// Minutes are added as a fraction, so hour 10 and minute 30 give hr = 10.5.
		hr=hr+(Double.parseDouble(min.getText().toString()))/60;           

		//calculate longitude and latitude
		tz=Double.parseDouble(tzhr.getText().toString());                 		
		tz=Math.floor(tz); 
		tz=tz+(Double.parseDouble(tzmin.getText().toString()))/60; 
		ln=Double.parseDouble(longdeg.getText().toString());                     	
		ln=Math.floor(ln); 
		ln=ln+(Double.parseDouble(longmin.getText().toString()))/60; 
		la=Double.parseDouble(latdeg.getText().toString());                     	
		la=Math.floor(la); 
		la=la+(Double.parseDouble(latmin.getText().toString()))/60; 	
		dst=Double.parseDouble(dst1.getText().toString());                    	
		war=Double.parseDouble(war1.getText().toString());        	

		// The hemisphere flags are refreshed from the boxes here, and east and south make
		// longitude and latitude negative.
		if(south.isChecked())sla=true;else sla=false;
		if(east.isChecked())eln=true;else eln=false;
		if(eln)ln=-ln;
		if(sla)la=-la;
		// For either sign of ln, a DST code of k ends up making the derived universal time k hours
		// earlier, because the zone shift is paired with the hr - tz or hr + tz choice below.
		if(dst==1){if(ln<0){tz=tz+1;}else{tz=tz-1;}}

		if(dst==2){if(ln<0){tz=tz+2;}else{tz=tz-2;}}         	
		// A war code of 1 takes one hour off the local time itself.
		if(war==1)hr=hr-1;

		// Day number for the date at noon; mdy2julian shows a worked value for the same
		// arithmetic.
		jd = mmdy2julian(mon,day,year);
		System.out.println("Moon's jd: "+jd);

		// Universal time in hours: local minus zone for east (negative ln), otherwise local plus
		// zone; 10:00 in an east +5:30 zone gives 4.5. f is not wrapped here, because ut2gst wraps
		// its own result.
		if(ln<0)
			f =hr- tz;
		else
			f =hr+tz;

		// Julian centuries from the 2000 epoch to 0h UT of the date, the argument the
		// sidereal-time polynomial expects.
		t = (jd- 2451545.0 - 0.5) /36525 ;

		double gst = ut2gst(t,f); // Greenwich Sidereal Time

		// Recomputed with f/24 so that t is the birth instant; this has to come before f is reused
		// below for the argument of latitude.
		t =(jd - 2451545.0 +f/24.0  - 0.5)/36525;

		// Near t = 0, calcayan gives about -85886.27 / 3600 ≈ -23.86 degrees plus small periodic
		// terms, and the longitude absorbs this value at the end.
		ay=calcayan(t);

		/******store the boy's or girl's birth details*************/
		if(!bdets.FLAGboy)
		{bdets.boydets[0]=nm.getText().toString();bdets.boyname=bdets.boydets[0];bdets.boydets[1]=""+day;bdets.boydets[2]=""+mon;bdets.boydets[3]=""+year;bdets.boydets[4]=""+hr1.getText().toString();bdets.boydets[5]=""+min.getText().toString();bdets.boydets[6]=longdeg.getText().toString();;bdets.boydets[7]=longmin.getText().toString();;bdets.boydets[8]=latdeg.getText().toString();;bdets.boydets[9]=latmin.getText().toString();bdets.boydets[10]=""+tz;bdets.boydets[11]=""+dst;bdets.boydets[12]=""+war;bdets.boydets[13]=""+city.getText().toString();bdets.boydets[14]=""+ln;bdets.boydets[15]=""+la;bdets.boydets[16]=""+eln;bdets.boydets[17]=""+sla;;bdets.boydets[18]=""+ay;}
		else 
		{System.out.println("flaggirl is true");
		// Both branches write the same 19 slots: 0 name, 1-3 day, month and year as doubles, 4-5
		// hour and minute text, 6-9 longitude and latitude text, 10 adjusted tz, 11 dst, 12 war,
		// 13 city, 14-15 signed ln and la, 16-17 east and south flags, 18 ayanamsa. ln still holds
		// the signed longitude at this point, and bdets.FLAGboy alone picks the array.
		bdets.girldets[0]=nm.getText().toString();bdets.girlname=bdets.girldets[0];bdets.girldets[1]=""+day;bdets.girldets[2]=""+mon;bdets.girldets[3]=""+year;bdets.girldets[4]=""+hr1.getText().toString();bdets.girldets[5]=""+min.getText().toString();bdets.girldets[6]=longdeg.getText().toString();;bdets.girldets[7]=longmin.getText().toString();;bdets.girldets[8]=latdeg.getText().toString();;bdets.girldets[9]=latmin.getText().toString();bdets.girldets[10]=""+tz;bdets.girldets[11]=""+dst;bdets.girldets[12]=""+war;bdets.girldets[13]=""+city.getText().toString();bdets.girldets[14]=""+ln;bdets.girldets[15]=""+la;bdets.girldets[16]=""+eln;bdets.girldets[17]=""+sla;bdets.girldets[18]=""+ay;}

		// Obliquity of the ecliptic in degrees for century count t.
		ob = 23.452294 - 0.0130125 * t;

		// Mean elements in degrees: Moon mean longitude l, mean elongation d, Sun mean anomaly m,
		// Moon mean anomaly mm and argument of latitude f; all except l are converted to radians
		// for the series.
		double l=(218.3164591+ 481267.88134236 * t);

		d = (297.8502042 + 445267.1115168 * t);

		double m = (357.5291092 + 35999.0502909 * t);

		double mm = (134.9634114 + 477198.8676313 * t);

		f = (93.2720993 + 483202.0175273 * t);

		d = (d * d2r);
		m = (m * d2r);
		mm = (mm * d2r);
		f = (f * d2r);
		// Eccentricity factor that multiplies each term involving the Sun's anomaly m.
		double  e = (1 - 0.002516 * t - 0.00000740 * t * t);

		// moon longitude correction
		double p = (6.288774 * Math.sin(mm) + 1.274027 * Math.sin(2*d-mm) + 0.658314 * Math.sin(2*d) + 0.213618 * Math.sin(2*mm) - 0.185116 * e * Math.sin(m) - 0.114332 * Math.sin(2*f));
		p += (0.058793 * Math.sin(2*d-2*mm) + 0.057066 * e * Math.sin(2*d-m-mm) + 0.053322 * Math.sin(2*d+mm) + 0.045758 * e * Math.sin(2*d-m) - 0.040923 * e * Math.sin(m-mm) - 0.03472 * Math.sin(d) - 0.030383 * e * Math.sin(m+mm));
		p += (0.015327 * Math.sin(2*d-2*f) - 0.012528 * Math.sin(2*f+mm) + 0.01098 * Math.sin(mm-2*f) + 0.010675 * Math.sin(4*d-mm) + 0.010034 * Math.sin(3*mm));
		p += (0.008548 * Math.sin(4*d-2*mm) - 0.007888 * e * Math.sin(2*d+m-mm) - 0.006766 * e * Math.sin(2*d+m) - 0.005163 * Math.sin(d-mm) + 0.004987 * e * Math.sin(d+m) + 0.004036 * e * Math.sin(2*d-m+mm) + 0.003994 * Math.sin(2*d+2*mm));

		// moon latitude
		double b = (5.128122 * Math.sin(f) + 0.280602 * Math.sin(f+mm) + 0.277693 * Math.sin(mm-f) + 0.173237 * Math.sin(2*d-f) + 0.055413 * Math.sin(2*d-mm+f) + 0.046271 * Math.sin(2*d-mm-f));
		b += (0.032573 * Math.sin(2*d+f) + 0.017198 * Math.sin(2*mm+f) + 0.009266 * Math.sin(2*d+mm-f) + 0.008823 * Math.sin(2*mm-f) + 0.008247 * e * Math.sin(2*d-m-f) + 0.004324 * Math.sin(2*d-f-2*mm));
		b += (0.0042 * Math.sin(2*d+f+mm) + 0.003372 * e * Math.sin(f-m-2*d) + 0.002472 * e * Math.sin(2*d+f-m-mm) + 0.002222 * e * Math.sin(2*d+f-m) + 0.002072 * e * Math.sin(2*d-f-m-mm) + 0.001877 * e * Math.sin(f-m+mm));
		b += (0.001828 * Math.sin(4*d-f-mm) - 0.001803 * e * Math.sin(f+m) - 0.00175 * Math.sin(3*f) + 0.00157 * e * Math.sin(mm-m-f) - 0.001487 * Math.sin(f+d) - 0.001481 * e * Math.sin(f+m+mm));

		// moon parallax
		double r = (0.950724 + 0.051818 * Math.cos(mm) + 0.009531 * Math.cos(2*d-mm) + 0.007843 * Math.cos(2*d) + 0.002824 * Math.cos(2*mm) + 0.000857 * Math.cos(2*d+mm) + 0.000533 * e * Math.cos(2*d-m));
		r += (0.000401 * e * Math.cos(2*d-m-mm) + 0.00032 * e * Math.cos(mm-m) - 0.000271 * Math.cos(d) - 0.000264 * e * Math.cos(m+mm) - 0.000198 * Math.cos(2*f-mm) + 0.000173 * Math.cos(3*mm));
		r += (0.000167 * Math.cos(4*d-mm) - 0.000111 * e * Math.cos(m) + 0.000103 * Math.cos(4*d-2*mm) - 0.000084 * Math.cos(2*mm-2*d) - 0.000083 * e * Math.cos(2*d+m) + 0.000079 * Math.cos(2*d+2*mm) + 0.000072 * Math.cos(4*d));

		// The periodic sum p corrects the mean longitude, which is then brought into 0-360.
		l += p;
		while (l < 0.0) l += 360;
		while (l > 360.0) l -= 360;

		// Sets ra in hours and dc in degrees for the geocentric Moon.
		ecl2equ(l,b,ob);
		// Turns the signed site longitude back to east-positive hours and adds Greenwich sidereal
		// time, giving local sidereal time; from here on the static ln no longer holds the
		// longitude.
		ln = -ln;
		ln /= 15;                         

		ln += gst;
		while (ln < 0.0) ln += 24;
		while (ln > 24.0) ln -= 24;
		// Hour angle of the Moon in degrees.
		double h = (ln - ra)*15;  // deg
		double c,s,u,dlt,hh;
		// u, s and c are the observer's geocentric latitude terms using the flattening factor
		// 0.996647, and r becomes the Moon's distance in Earth radii from its horizontal parallax.
		u = Math.atan(0.996647 * Math.tan(d2r * la)); 
		s = 0.996647 * Math.sin(u); 
		c = Math.cos(u);
		r = 1/Math.sin(d2r*r);
		// dlt is the parallax shift in right ascension, converted to hours before ra is corrected;
		// dc then becomes the topocentric declination.
		dlt = Math.atan2(Math.sin(d2r*h)*c,
				Math.cos(d2r*dc)*r - Math.cos(d2r*h)*c);
		dlt = r2d * dlt;
		hh = h + dlt;
		dlt = dlt/15;
		ra -= dlt;
		dc = Math.atan(Math.cos(d2r * hh)*((Math.sin(d2r*dc)*r - s) /
				(Math.cos(d2r * dc) * r * Math.cos(d2r*h) - c)));
		dc = r2d * dc;
		// Leaves the topocentric ecliptic longitude and latitude in pln and pla.
		equ2ecl(ra,dc,ob);
		// Adds the ayanamsa, wrapping a negative result once by 360.
		l+=ay;
		if(l<0)l=360+l;
		return l;
	}

	/**
	 * Same shape as calcAyanamsa, with the mean elements written directly in degrees and a
	 * different constant; it also stores its result in Off.
	 */
	double calcayan( double t) {
		double ln = ( 125.044555 -1934.1361849  * t + 0.0020762* t* t);
		Off = (280.466449 + 36000.7698231* t + 0.0003106* t* t);
		Off = 17.23*Math.sin(d2r*ln)+1.27*Math.sin(d2r*Off)-(5025.64+1.11*t)*t;

		Off = (Off - 85886.27)/3600.0;

		return Off;
	}


	/**
	 * Converts a day number back to month, day and year by floor arithmetic. Each part is a
	 * double, so 2451545 gives "(M/D/Y) 1.0/1.0/2000.0".
	 */
	String mjul2mdy(double JD) {
		String s="";
		double L= Math.floor(JD+0.5) + 68569.0;
		double N=Math.floor((4*L)/146097);
		L=L-Math.floor((146097*N+3)/4);
		double I=Math.floor(4000*(L+1)/1461001);
		L=L-Math.floor((1461*I)/4)+31.0;
		double J=Math.floor((80*L)/2447);
		double K=L-Math.floor(2447*J/80);
		L=Math.floor(J/11);
		J=J+2.0-12*L;
		I=100*(N-49)+I+L;
		s="(M/D/Y) ";
		s+=Math.floor(J)+"/";
		s+=Math.floor(K)+"/";
		s+=Math.floor(I);
		return s;
	}

	/**
	 * Greenwich sidereal time in hours from centuries t at 0h and universal time ut, with sidereal
	 * time running 1.002737909 times faster; t = 0 and ut = 0 give 6.697374558. The result is
	 * wrapped into 0-24 and also left in t0.
	 */
	double   ut2gst(double t,double ut) {

		t0 =6.697374558 + 2400.051336*t+2.5862e-5*t*t;
		t0 += (ut*1.002737909);

		while (t0 <  0) t0 += 24.0;
		while (t0 > 24) t0 -= 24.0;
		return t0;
	}


	//    mmdy2julian returns the julian day number of this day,
	//    Positive year signifies A.D., negative year B.C.
	double mmdy2julian(double m,double d,double y) {
		// Same arithmetic as mdy2julian, so 1 January 2000 gives 2451545; mcalculate calls this
		// variant.
		double j, im, j1;

		im = 12 * (4800 + y) + m - 3;
		j1 = 2 * (im - 12 * Math.floor(im / 12)) + 7 + 365* im;
		j = (j1 / 12);
		j = Math.floor(j) + d + Math.floor(im / 48) - 32083;
		if (j > 2299171){  //gregorian calendar correction
			j += Math.floor(im / 4800) - Math.floor(im / 1200) + 38;
		}
		return j;
	}


	//   ecl2equ sets the right ascension and declination,
	//   equivalent to inputted ecliptic longitude and latitude and obliquity,
	//   all in degrees
	public void  ecl2equ( double ln,double la,double ob) {
		// For longitude 90, latitude 0 and obliquity 23.44, dc becomes 23.44 and x becomes 90, so
		// ra = 6 hours. A negative atan2 angle is shifted into 0-360 before dividing by 15.
		y=Math.asin(Math.sin(d2r*la) * Math.cos(d2r*ob)+Math.cos(d2r*la) * Math.sin(d2r*ob)*Math.sin(d2r*ln));
		dc=r2d*y;
		y = Math.sin(d2r*ln)*Math.cos(d2r*ob)-Math.tan(d2r*la)*Math.sin(d2r*ob);
		x=Math.cos(d2r*ln);
		x=Math.atan2(y,x);
		x=r2d*x;

		if(x<0)
			x=360+x;
		ra=(x)/15.0;
	}
	//  equ2ecl sets the ecliptic longitude and latitude,
	//  equivalent to inputted right ascension and declination and obliquity,
	//  all in degrees

	public void  equ2ecl( double ra,double dc,double ob) {
		// Takes ra in hours and multiplies by 15 for degrees; ra = 6 and dc = 23.44 with obliquity
		// 23.44 give pln = 90 and pla = 0.
		y = Math.sin(d2r*(ra*15))*Math.cos(d2r*ob)+Math.tan(d2r*dc)*Math.sin(d2r*ob);
		x = Math.cos(d2r*(ra*15));
		x = Math.atan2(y,x);
		x *= r2d;
		if (x < 0) x += 360;
		pln=x;
		y=Math.asin(Math.sin(d2r*dc)*Math.cos(d2r*ob)-Math.cos(d2r*dc)*Math.sin(d2r*ob)*Math.sin(d2r*(ra*15)));
		pla=r2d*y;
	}

	double mlon2dmsz( double x1){
		double x,d,m;

		// Same sign index as lon2dmsz, without setting the house fields.
		x=Math.abs(x1);
		d = Math.floor(x);
		x = (x - d) * 60;
		m = Math.floor(x);
		z = Math.floor(d / 30);
		d = d % 30;

		return z;
	}

	public void showdets(){
		// Fills the form from the chart picked in openchart: db holds day, month and year, and s
		// holds name, hour, minute, city and client id. The date passes through a lenient
		// Calendar, so day 31 of month 4 comes back as 01-05. An hour of 24 or more loses 12 in
		// the picker value only.
		Calendar cal=Calendar.getInstance();
		cal.set(Integer.parseInt(openchart.db[2]),Integer.parseInt(openchart.db[1])-1,Integer.parseInt(openchart.db[0]));
		String[] dt=(""+DateFormat.format("dd-MM-yyyy",cal)).split("-");
		System.out.println("dy: "+dt[0]);
		System.out.println("mn: "+dt[1]);
		System.out.println("yr: "+dt[2]);
		nm.setText(openchart.s[0].toString());
		mDay=Integer.parseInt(dt[0]);
		mMonth=Integer.parseInt(dt[1])-1;
		mYear=Integer.parseInt(dt[2]);
		dy.setText(""+dt[0]);
		mn.setText(""+dt[1]);
		yr.setText(""+dt[2]);
		hr1.setText(openchart.s[2].toString());
		mhr=Integer.parseInt(openchart.s[2].toString());
		if(mhr>=24)mhr-=12;
		min.setText(openchart.s[3].toString());
		mmin=Integer.parseInt(openchart.s[3].toString());
		city.setText(openchart.s[4].toString());
		DatabaseHelper.clid=openchart.s[6].toString();
		System.out.println("clid= "+DatabaseHelper.clid);
		updateDisplay();
		// The city lookup and spinner refresh run only when a city was stored.
		if(!city.getText().toString().equals("")){
			System.out.println("city exist!");
			dbhelper.ShowCity(city.getText().toString());
			fillspinner();
		}
	}

	/*****************Saving Records here*********************************************/
	public void saverecord()     {
		// Inserts through a helper on the clientdata database. A result of "done" shows the saved
		// alert and any other result goes to the already-exists alert; after an exception, only
		// the error dialog appears because ok is false.
		String r1="";	
		boolean ok=true;

		try
		{ 	
			String nm1=nm.getText().toString();
			String dy1=dy.getText().toString();
			String mn1=mn.getText().toString();
			String yr1=yr.getText().toString();
			String hr2=hr1.getText().toString();
			String min1=min.getText().toString();
			String city1=city.getText().toString();

			DatabaseHelper dbhelper=new DatabaseHelper(this,"clientdata");
			r1=dbhelper.saverecord(nm1,dy1,mn1,yr1,hr2,min1,city1);

		}
		catch(Exception e)
		{
			ok=false;
			CatchError(e.toString());

		}
		finally
		{
			if(ok && r1.equals("done"))
			{
				Alerts.Showrecordsaved(this);
			}
			else if(ok)
			{  Alerts.RecordAlreadyExist(this,r1);

			}
		}


	}

	public void Updaterecord()
	{

		String r1="";	
		// Hands the current field texts and an empty result string to the existing-record alert;
		// nothing is written from here directly.
		String nm1=nm.getText().toString();
		String dy1=dy.getText().toString();

		String mn1=mn.getText().toString();
		String yr1=yr.getText().toString();
		String hr2=hr1.getText().toString();
		String min1=min.getText().toString();
		String city1=city.getText().toString();


		Alerts.RecordAlreadyExist1(this,r1,nm1,dy1, mn1,yr1,hr2,min1, city1);

	}

	/******Catch Error*******************************************/
	void CatchError(String Exception)
	{
		// Shows the exception text in a plain dialog titled for saving.
		Dialog diag =new Dialog(this);
		diag.setTitle("Saving Client Record!");
		TextView txt=new TextView(this);
		txt.setText(Exception);
		diag.setContentView(txt);
		diag.show();

	}//off catchError

	/**********FOR GUNAMILAN***************************************************************/
	public void gunamilan1(double l) {
		// Derives this person's classifications from sidereal longitude l, in degrees and expected
		// in [0, 360), and writes them to guna2 in a fixed order, advancing count once per
		// category. For a sign 1-12 and a nakshatra 1-27, each lookup writes exactly one entry, so
		// the indexes finalgunamilan reads line up.
		int xdf,xdd,xmf,xsf,xss,signq,nkw,plw,mych,boydets=0;

		double awq,fz,lmw;
		int nkw1,count=0;

		if(bdets.boyname==""){bdets.boyname=nm.getText().toString();}
		if(bdets.girlname==""){bdets.girlname=nm.getText().toString();}


		/**************************gunamilan here*****************/


		xdf=(int)l;
		// For l = 100.5: xdd = 10 degrees into the sign, xmf = 30 minutes, xss = 0 seconds, signq
		// = 4, nkw = 8 and pada 3. guna2 becomes 4, Brahmin, Jalchar, Mesh, Devta, Madhya, 8, 4.
		xdd=xdf % 30;
		awq=(l-xdf)*60;
		xmf=(int)awq;
		// Seconds: the minute fraction times 600 is tenths of a second, rounded by +0.5 and then
		// integer-divided by 10, so a fraction of 0.5 gives 300 and then 30 seconds.
		xsf=(int)((awq-xmf)*600+0.5)/10;
		xss=xsf;
		// Sign number 1-12.
		signq=(int)(l/30);
		signq++;

		// Position counted in nakshatras, 27 to the circle, so each spans 13 1/3 degrees and nkw
		// runs 1-27.
		lmw=27*l/360;
		nkw=(int)lmw;         //nakshatra no. 0,1,2
		++nkw;

		plw=nkw%9;

		// Quarter within the nakshatra: the fraction 0.5375 of nakshatra 8 gives fz = 2.15 and
		// pada 3.
		fz=(lmw-(int)lmw)/(0.25);

		mych=(int)fz;

		mych++;              //pada of nakshatra (1-4)
		System.out.println("mych="+mych+" and signq="+signq);

		nkw1=nkw;
		// Nakshatra 21 is renumbered 28 only for in-sign positions of 7-9 degrees, 41-52 minutes
		// and under 20 seconds. Only the yoni lookup and slot 6 use nkw1, while gana and nadi keep
		// nkw.
		if((nkw1==21)&&(xdd>6)&&(xmf>40)){if((xdd<10)&&(xmf<53)&&(xss<20))nkw1=28;}
		System.out.println("boydets="+boydets+" nkw="+nkw+" nkw1="+nkw1);
		guna2[count]=""+signq;			
		count++;

		//for  varna
		if((signq==4)||(signq==8)||(signq==12))
		{
			guna2[count]="Brahmin";count++;
		}
		if((signq==1)||(signq==5)||(signq==9))
		{
			guna2[count]="Kshatriya";count++;
		}

		if((signq==2)||(signq==6)||(signq==10))
		{
			guna2[count]="Vaishya";
			count++;
		}

		if((signq==3)||(signq==7)||(signq==11))
		{
			guna2[count]="Shudra";
			count++;
		}

		// NEXT: vashya

		switch(signq)
		{
		case 1:guna2[count]="Chatuspaad";count++;
		break;
		case 2:
			guna2[count]="Chatuspaad";count++;
			break;
		case 3: guna2[count]="Dwipaad";count++;
		break;
		case 4: guna2[count]="Jalchar";count++;
		break;
		case 5: guna2[count]="Vanchar";count++;
		break;
		case 6:
			guna2[count]="Dwipaad";count++;
			break;


		case 7:
			guna2[count]="Dwipaad";count++;
			break;
		case 8: guna2[count]="Keet";count++;
		break;
		// Signs 9 and 10 split at 15 degrees within the sign: sign 9 at 10 degrees gives Dwipaad,
		// and sign 10 at 20 degrees gives Jalchar.
		case 9:if(xdd<15){guna2[count]="Dwipaad";count++;}
		if((xdd>=15)&&(xdd<30)){guna2[count]="Chatuspaad";count++;}
		break;
		case 10:if(xdd<15){guna2[count]="Chatuspaad";count++;}
		if((xdd>=15)&&(xdd<30)){guna2[count]="Jalchar";count++;}
		break;

		case 11:guna2[count]="Dwipaad";count++;
		break;
		case 12:guna2[count]="Jalchar";count++;
		break;
		}//off switch 

		// for yoni
		switch(nkw1)
		{
		// Indexed by nkw1, so case 28 can only come from the renumbering above; the names must
		// match those getyonicount recognises.
		case 1: guna2[count]="Ashwa";
		count++;
		break;

		case 2: guna2[count]="Gaj";
		count++;
		break;
		case 3: guna2[count]="Mesh";
		count++;
		break;
		case 4: guna2[count]="Sarp";
		count++;
		break;
		case 5: guna2[count]="Sarp";
		count++;
		break;
		case 6: guna2[count]="Shwan";
		count++;
		break;
		case 7: guna2[count]="Marjar";
		count++;
		break;
		case 8: guna2[count]="Mesh";
		count++;
		break;
		case 9: guna2[count]="Marjar";
		count++;
		break;
		case 10: guna2[count]="Mushak";
		count++;
		break;
		case 11: guna2[count]="Mushak";
		count++;
		break;
		case 12: guna2[count]="Gao";
		count++;
		break;
		case 13: guna2[count]="Mahish";
		count++;
		break;
		case 14: guna2[count]="Vyaghr";
		count++;
		break;
		case 15: guna2[count]="Mahish";
		count++;
		break;
		case 16: guna2[count]="Vyaghr";
		count++;
		break;
		case 17: guna2[count]="Mrig";
		count++;
		break;
		case 18: guna2[count]="Mrig";
		count++;
		break;
		case 19: guna2[count]="Shwan";
		count++;
		break;
		case 20: guna2[count]="Vanar";
		count++;
		break;
		case 21: guna2[count]="Nakul";
		count++;
		break;
		case 22: guna2[count]="Vanar";
		count++;
		break;
		case 23: guna2[count]="Sinh";
		count++;
		break;
		case 24: guna2[count]="Ashwa";
		count++;
		break;
		case 25: guna2[count]="Sinh";
		count++;
		break;
		case 26: guna2[count]="Gao";
		count++;
		break;
		case 27: guna2[count]="Gaj";
		count++;
		break;
		case 28: guna2[count]="Nakul";
		count++;
		break;
		}// off switch nakshatra

		//for gana
		if((nkw==1)||(nkw==5)||(nkw==7)||(nkw==8)||(nkw==13)||(nkw==15)||
				(nkw==17)||(nkw==22)||(nkw==27))
		{
			guna2[count]="Devta";count++;
		}
		if((nkw==2)||(nkw==4)||(nkw==6)||(nkw==11)||(nkw==12)||(nkw==20)||
				(nkw==21)||(nkw==25)||(nkw==26))
		{
			guna2[count]="Manushya";count++;
		}

		if((nkw==3)||(nkw==9)||(nkw==10)||(nkw==14)||(nkw==16)||(nkw==18)||
				(nkw==19)||(nkw==23)||(nkw==24))
		{
			guna2[count]="Rakshas";count++;
		}

		//Next: nadi
		if((nkw==1)||(nkw==6)||(nkw==7)||(nkw==12)||(nkw==13)||(nkw==18)||
				(nkw==19)||(nkw==24)||(nkw==25))
		{
			guna2[count]="Aadi";count++;
		}
		if((nkw==2)||(nkw==5)||(nkw==8)||(nkw==11)||(nkw==14)||(nkw==17)||
				(nkw==20)||(nkw==23)||(nkw==26))
		{
			guna2[count]="Madhya";count++;
		}
		if((nkw==3)||(nkw==4)||(nkw==9)||(nkw==10)||(nkw==15)||(nkw==16)||
				(nkw==21)||(nkw==22)||(nkw==27))
		{
			guna2[count]=""+"Anta";count++;
		}		
		// Slot 6 holds the possibly renumbered nakshatra as text, which finalgunamilan parses for
		// tara.
		guna2[count]=Integer.toString(nkw1);count++;
		//nkw1 represents exactly the nakshatra no. (28 for Abhijit)
		guna2[count]=""+signq;

		for(int i=0;i<8;i++){
			System.out.println("guna["+i+"]= "+guna2[i]);

		}

	}

	// gets rashi name from the sign number and sets its lord


	public String rashiname(int signq) {	 


		// Returns the sign name for 1-12 and leaves its lord in rlord as a side effect. Any other
		// number returns an empty name and leaves rlord as the previous call set it.
		String rname= "";


		switch(signq)
		{
		case 1: rname = "Aries";
		rlord = "Ma";

		break;

		case 2: rname = "Taurus";
		rlord = "Ve";
		break;

		case 3: rname = "Gemini";
		rlord = "Me";
		break;

		case 4: rname = "Cancer";
		rlord = "Mo";
		break;

		case 5: rname = "Leo";
		rlord = "Su";
		break;

		case 6: rname ="Virgo";
		rlord ="Me";
		break;

		case 7: rname ="Libra";
		rlord ="Ve";
		break;

		case 8:rname ="Scorpio";
		rlord ="Ma";
		break;


		case 9:rname ="Sagittarius";
		rlord="Ju";
		break;

		case 10:rname ="Capricorn";
		rlord="Sa";
		break;

		case 11:rname ="Aquarius";
		rlord="Sa";
		break;

		case 12: rname ="Pisces";
		rlord="Ju";
		break;

		}
		return rname;
	}

	/**
	 * Scores the pair with bdets.guna1 as the row or first side and guna2 as the column or second
	 * side; both must hold gunamilan1's layout, with numeric text in slots 0 and 6. It ends by
	 * replacing slots 0, 6 and 7 of both arrays with display text, so repeating it without
	 * regenerating them makes Integer.parseInt throw on a lord name.
	 */
	public void finalgunamilan(){



		pvarna=pvashya=pgana=pyoni=ptara=pgrehmaitri=pnadi=0;

		int btara,gtara;

		//varna
		if(bdets.guna1[1]=="Brahmin") {  if(guna2[1]=="Brahmin") pvarna=1;  if(guna2[1]=="Kshatriya") pvarna=0;
		if(guna2[1]=="Vaishya") pvarna=0;   if(guna2[1]=="Shudra")pvarna=0;}

		// Across the four varna rows, the score is 1 when the guna2 varna ranks at or above the
		// guna1 varna in the order Brahmin, Kshatriya, Vaishya, Shudra, and 0 otherwise.
		if(bdets.guna1[1]=="Kshatriya"){  if(guna2[1]=="Brahmin") pvarna=1;  if(guna2[1]=="Kshatriya") pvarna=1;
		if(guna2[1]=="Vaishya") pvarna=0;   if(guna2[1]=="Shudra")pvarna=0;}

		if(bdets.guna1[1]=="Vaishya"){  if(guna2[1]=="Brahmin") pvarna=1;  if(guna2[1]=="Kshatriya") pvarna=1;
		if(guna2[1]=="Vaishya") pvarna=1;   if(guna2[1]=="Shudra")pvarna=0;}

		if(bdets.guna1[1]=="Shudra"){  if(guna2[1]=="Brahmin") pvarna=1;  if(guna2[1]=="Kshatriya") pvarna=1;
		if(guna2[1]=="Vaishya") pvarna=1;   if(guna2[1]=="Shudra")pvarna=1;}


		/********Vashya *******************************************************************************/ 

		if(bdets.guna1[2]=="Chatuspaad"){ if(guna2[2]=="Chatuspaad") pvashya=2;if(guna2[2]=="Dwipaad")  pvashya=0.5; if(guna2[2]=="Jalchar") pvashya=1; if(guna2[2]=="Vanchar") pvashya=0;if(guna2[2]=="Keet") pvashya=2;} 
		// Vashya points from 0 to 2 come from a 5 by 5 table, with the guna1 group as the row.
		// Jalchar with Vanchar gives 2, while Vanchar with Dwipaad gives 0, and Chatuspaad with
		// Keet gives 2 but Keet with Chatuspaad gives 1.
		if(bdets.guna1[2]=="Dwipaad"){  if(guna2[2]=="Chatuspaad") pvashya=0.5;  if(guna2[2]=="Dwipaad") pvashya=2; if(guna2[2]=="Jalchar") pvashya=0.5; if(guna2[2]=="Vanchar") pvashya=0; if(guna2[2]=="Keet") pvashya=1;} 
		if(bdets.guna1[2]=="Jalchar"){  if(guna2[2]=="Chatuspaad") pvashya=1; if(guna2[2]=="Dwipaad")  pvashya=0;  if(guna2[2]=="Jalchar") pvashya=2; if(guna2[2]=="Vanchar") pvashya=2; if(guna2[2]=="Keet") pvashya=2;} 
		if(bdets.guna1[2]=="Vanchar"){  if(guna2[2]=="Chatuspaad") pvashya=0; if(guna2[2]=="Dwipaad")  pvashya=0;  if(guna2[2]=="Jalchar") pvashya=2; if(guna2[2]=="Vanchar") pvashya=2; if(guna2[2]=="Keet") pvashya=0;} 
		if(bdets.guna1[2]=="Keet"){  if(guna2[2]=="Chatuspaad") pvashya=1; if(guna2[2]=="Dwipaad")  pvashya=1;  if(guna2[2]=="Jalchar") pvashya=1; if(guna2[2]=="Vanchar") pvashya=0; if(guna2[2]=="Keet") pvashya=2;}




		/********** TARA **************************************************************************************/       
		if("28".equals(bdets.guna1[6])){bdets.guna1[6]="21";}
		// Nakshatra 28 is counted as 21 so the tara distances stay within the 27-nakshatra cycle.
		if("28".equals(guna2[6])){guna2[6]="21";}
		int g=Integer.parseInt(bdets.guna1[6]);
		int b = Integer.parseInt(guna2[6]);

		btara=Integer.parseInt(guna2[6]);
		gtara=Integer.parseInt(bdets.guna1[6]);
		// For g = 10 and b = 4, btara becomes 10 - 4 + 1 = 7. gtara is then compared with that new
		// btara, 10 < 7 fails, and so gtara = 27 - 10 + 4 + 1 = 22.
		if (btara < gtara)btara = g - b + 1;
		else btara = 27 - b + g + 1;
		if (gtara < btara)gtara = b - g + 1;
		else gtara = 27 - g + b + 1;

		double pboy=0.0,pgirl=0.0;
		// Counts are reduced to 1-9, with 0 mapped to 9: 7 stays 7, and 22 becomes 4.
		int j1=btara%9;
		if(j1==0)j1=9;
		int	j2=gtara%9;
		if(j2==0) j2=9;

		// Positions 3, 5 and 7 score 0 and the rest score 1.5 on each side, so ptara is 0, 1.5 or
		// 3; the worked case gives 0 + 1.5 = 1.5.
		if((j1==1)||(j1==2)||(j1==4)||(j1==6)||(j1==8)||(j1==9))pboy=1.5;
		if((j1==3)||(j1==5)||(j1==7))pboy=0;
		if((j2==1)||(j2==2)||(j2==4)||(j2==6)||(j2==8)||(j2==9))pgirl=1.5;
		if((j2==3)||(j2==5)||(j2==7))pgirl=0;
		if((pboy==1.5)&&(pgirl==1.5))ptara=3;
		if(((pboy==1.5)&&(pgirl==0))||((pboy==0)&&(pgirl==1.5)))ptara=1.5;
		if((pboy==0)&&(pgirl==0))ptara=0;



		// Names for the two reduced counts, stored into slot 6 of each array at the end; the
		// worked case gives Khshem for gtara and Vadh for btara.
		String 
		gtaraname=gettaraname(j2);String btaraname=gettaraname(j1);
		System.out.println("gtaraname="+gtaraname);
		System.out.println("btaraname="+btaraname);

		/***************yoni****************************************************************************/

		int gy,by;
		// Yoni names map to 1-14, and an unrecognised name maps to 0, whose row and column stay 0,
		// so pyoni becomes 0.
		gy=getyonicount(bdets.guna1[3]);
		by=getyonicount(guna2[3]);

		// Rows are indexed by the guna1 yoni and columns by the guna2 yoni. Every diagonal entry
		// is 4, and the entries run from 0 to 4.
		int[] [] yn1=new int[15][15];


		yn1[1][1]=4;
		yn1[1][2]=2;
		yn1[1][3]=3;
		yn1[1][4]=2;
		yn1[1][5]=2;
		yn1[1][6]=3;
		yn1[1][7]=3;
		yn1[1][8]=2;
		yn1[1][9]=0;
		yn1[1][10]=1;
		yn1[1][11]=3;
		yn1[1][12]=2;
		yn1[1][13]=2;
		yn1[1][14]=1;

		yn1[2][1]=2;
		yn1[2][2]=4;
		yn1[2][3]=3;
		yn1[2][4]=2;
		yn1[2][5]=2;
		yn1[2][6]=3;
		yn1[2][7]=2;
		yn1[2][8]=3;
		yn1[2][9]=3;
		yn1[2][10]=1;
		yn1[2][11]=3;
		yn1[2][12]=2;
		yn1[2][13]=2;
		yn1[2][14]=0;


		yn1[3][1]=3;
		yn1[3][2]=3;
		yn1[3][3]=4;
		yn1[3][4]=2;
		yn1[3][5]=2;
		yn1[3][6]=3;
		yn1[3][7]=2;
		yn1[3][8]=3;
		yn1[3][9]=3;
		yn1[3][10]=1;
		yn1[3][11]=3;
		yn1[3][12]=0;
		yn1[3][13]=2;
		yn1[3][14]=1;

		yn1[4][1]=2;
		yn1[4][2]=2;
		yn1[4][3]=2;
		yn1[4][4]=4;
		yn1[4][5]=2;
		yn1[4][6]=1;
		yn1[4][7]=1;
		yn1[4][8]=2;
		yn1[4][9]=2;
		yn1[4][10]=2;
		yn1[4][11]=2;
		yn1[4][12]=1;
		yn1[4][13]=0;
		yn1[4][14]=2;


		yn1[5][1]=2;
		yn1[5][2]=2;
		yn1[5][3]=2;
		yn1[5][4]=2;
		yn1[5][5]=4;
		yn1[5][6]=1;
		yn1[5][7]=1;
		yn1[5][8]=2;
		yn1[5][9]=2;
		yn1[5][10]=2;
		yn1[5][11]=0;
		yn1[5][12]=2;
		yn1[5][13]=2;
		yn1[5][14]=2;


		yn1[6][1]=3;
		yn1[6][2]=3;
		yn1[6][3]=3;
		yn1[6][4]=1;
		yn1[6][5]=1;
		yn1[6][6]=4;
		yn1[6][7]=0;
		yn1[6][8]=3;
		yn1[6][9]=3;
		yn1[6][10]=2;
		yn1[6][11]=3;
		yn1[6][12]=2;
		yn1[6][13]=2;
		yn1[6][14]=2;


		yn1[7][1]=3;
		yn1[7][2]=2;
		yn1[7][3]=2;
		yn1[7][4]=1;
		yn1[7][5]=1;
		yn1[7][6]=0;
		yn1[7][7]=4;
		yn1[7][8]=3;
		yn1[7][9]=3;
		yn1[7][10]=2;
		yn1[7][11]=3;
		yn1[7][12]=2;
		yn1[7][13]=1;
		yn1[7][14]=2;


		yn1[8][1]=2;
		yn1[8][2]=3;
		yn1[8][3]=3;
		yn1[8][4]=2;
		yn1[8][5]=2;
		yn1[8][6]=3;
		yn1[8][7]=3;
		yn1[8][8]=4;
		yn1[8][9]=3;
		yn1[8][10]=0;
		yn1[8][11]=3;
		yn1[8][12]=2;
		yn1[8][13]=2;
		yn1[8][14]=1;


		yn1[9][1]=0;
		yn1[9][2]=3;
		yn1[9][3]=3;
		yn1[9][4]=2;
		yn1[9][5]=2;
		yn1[9][6]=3;
		yn1[9][7]=3;
		yn1[9][8]=3;
		yn1[9][9]=4;
		yn1[9][10]=1;
		yn1[9][11]=3;
		yn1[9][12]=2;
		yn1[9][13]=2;
		yn1[9][14]=1;


		yn1[10][1]=1;
		yn1[10][2]=1;
		yn1[10][3]=1;
		yn1[10][4]=2;
		yn1[10][5]=2;
		yn1[10][6]=2;
		yn1[10][7]=2;
		yn1[10][8]=0;
		yn1[10][9]=1;
		yn1[10][10]=4;
		yn1[10][11]=1;
		yn1[10][12]=2;
		yn1[10][13]=2;
		yn1[10][14]=3;


		yn1[11][1]=3;
		yn1[11][2]=3;
		yn1[11][3]=3;
		yn1[11][4]=2;
		yn1[11][5]=0;
		yn1[11][6]=3;
		yn1[11][7]=3;
		yn1[11][8]=3;
		yn1[11][9]=3;
		yn1[11][10]=1;
		yn1[11][11]=4;
		yn1[11][12]=2;
		yn1[11][13]=2;
		yn1[11][14]=1;


		yn1[12][1]=2;
		yn1[12][2]=2;
		yn1[12][3]=0;
		yn1[12][4]=1;
		yn1[12][5]=2;
		yn1[12][6]=2;
		yn1[12][7]=2;
		yn1[12][8]=2;
		yn1[12][9]=2;
		yn1[12][10]=2;
		yn1[12][11]=2;
		yn1[12][12]=4;
		yn1[12][13]=2;
		yn1[12][14]=2;

		yn1[13][1]=2;
		yn1[13][2]=2;
		yn1[13][3]=2;
		yn1[13][4]=0;
		yn1[13][5]=2;
		yn1[13][6]=2;
		yn1[13][7]=1;
		yn1[13][8]=2;
		yn1[13][9]=2;
		yn1[13][10]=2;
		yn1[13][11]=2;
		yn1[13][12]=2;
		yn1[13][13]=4;
		yn1[13][14]=2;


		yn1[14][1]=1;
		yn1[14][2]=0;
		yn1[14][3]=1;
		yn1[14][4]=2;
		yn1[14][5]=2;
		yn1[14][6]=2;
		yn1[14][7]=2;
		yn1[14][8]=1;
		yn1[14][9]=1;
		yn1[14][10]=3;
		yn1[14][11]=1;
		yn1[14][12]=2;
		yn1[14][13]=2;
		yn1[14][14]=4;

		// For example, Ashwa (1) against Mahish (9) scores yn1[1][9] = 0, while two Gaj score 4.
		pyoni=yn1[gy][by];

		/***********yoni ends here************************************************************************************************/

		String rnm=rashiname(Integer.parseInt(bdets.guna1[0]));
		System.out.println("rnm="+rnm);
		String grashilord="";
		String brashilord="";

		// rlord has to be read right after each rashiname call because the next call overwrites
		// it; the first call is for guna1 and the second for guna2.
		grashilord=rlord;
		rnm=rashiname(Integer.parseInt(guna2[0]));
		brashilord=rlord;

		// grehmaitri from the rashi lords
		if(grashilord=="Su"){ if(brashilord=="Su") pgrehmaitri=5; if(brashilord=="Mo") pgrehmaitri=5; if(brashilord=="Ma") pgrehmaitri=5; if(brashilord=="Me") pgrehmaitri=4; if(brashilord=="Ju") pgrehmaitri=5;
		if(brashilord=="Ve") pgrehmaitri=0; if(brashilord=="Sa") pgrehmaitri=0;} 
		// Grehmaitri points come from the two lords, with the guna1 lord choosing the row: Ma with
		// Mo gives 4, and Sa with Su gives 0.
		if(grashilord=="Mo"){ if(brashilord=="Su") pgrehmaitri=5; if(brashilord=="Mo") pgrehmaitri=5; if(brashilord=="Ma") pgrehmaitri=4; if(brashilord=="Me") pgrehmaitri=1; if(brashilord=="Ju") pgrehmaitri=4;
		if(brashilord=="Ve") pgrehmaitri=0.5; if(brashilord=="Sa") pgrehmaitri=0.5;} 
		if(grashilord=="Ma"){   if(brashilord=="Su") pgrehmaitri=5; if(brashilord=="Mo") pgrehmaitri=4; if(brashilord=="Ma") pgrehmaitri=5; if(brashilord=="Me") pgrehmaitri=0.5; if(brashilord=="Ju") pgrehmaitri=5;
		if(brashilord=="Ve") pgrehmaitri=1; if(brashilord=="Sa") pgrehmaitri=0.5;} 
		if(grashilord=="Me"){   if(brashilord=="Su") pgrehmaitri=4; if(brashilord=="Mo") pgrehmaitri=1; if(brashilord=="Ma") pgrehmaitri=0.5; if(brashilord=="Me") pgrehmaitri=5; if(brashilord=="Ju") pgrehmaitri=0.5;
		if(brashilord=="Ve") pgrehmaitri=5; if(brashilord=="Sa") pgrehmaitri=4;} 
		if(grashilord=="Ju"){   if(brashilord=="Su") pgrehmaitri=5; if(brashilord=="Mo") pgrehmaitri=4; if(brashilord=="Ma") pgrehmaitri=5; if(brashilord=="Me") pgrehmaitri=0.5; if(brashilord=="Ju") pgrehmaitri=5;
		if(brashilord=="Ve") pgrehmaitri=0.5; if(brashilord=="Sa") pgrehmaitri=3;} 
		if(grashilord=="Ve"){   if(brashilord=="Su") pgrehmaitri=0; if(brashilord=="Mo") pgrehmaitri=0.5; if(brashilord=="Ma") pgrehmaitri=3; if(brashilord=="Me") pgrehmaitri=5; if(brashilord=="Ju") pgrehmaitri=0.5;
		if(brashilord=="Ve") pgrehmaitri=5; if(brashilord=="Sa") pgrehmaitri=5;} 
		if(grashilord=="Sa"){   if(brashilord=="Su") pgrehmaitri=0; if(brashilord=="Mo") pgrehmaitri=0.5; if(brashilord=="Ma") pgrehmaitri=0.5; if(brashilord=="Me") pgrehmaitri=4; if(brashilord=="Ju") pgrehmaitri=3;
		if(brashilord=="Ve") pgrehmaitri=5; if(brashilord=="Sa") pgrehmaitri=5;}

		//GANA
		if(bdets.guna1[4]=="Devta"){  if(guna2[4]=="Devta") pgana=6.0; if(guna2[4]=="Manushya") pgana=5.0; if(guna2[4]=="Rakshas") pgana=1.0;} 
		if(bdets.guna1[4]=="Manushya"){ if(guna2[4]=="Devta")  pgana=6.0; if(guna2[4]=="Manushya") pgana=6.0; if(guna2[4]=="Rakshas") pgana=0.0;} 
		if(bdets.guna1[4]=="Rakshas"){ if(guna2[4]=="Devta")  pgana=1.0; if(guna2[4]=="Manushya") pgana=0.0; if(guna2[4]=="Rakshas") pgana=6.0;} 

		/*****bhakoot*****************************************************************/
		int [] [] bh=new int[13][13];

		// Bhakoot table indexed 1-12 by the guna1 sign as row and the guna2 sign as column, with
		// each entry 0 or 7; no sign number reaches row or column 0.
		bh[1][1]=7;
		bh[1][2]=0;
		bh[1][3]=7;
		bh[1][4]=7;
		bh[1][5]=0;
		bh[1][6]=0;
		bh[1][7]=7;
		bh[1][8]=0;
		bh[1][9]=0;
		bh[1][10]=7;
		bh[1][11]=7;
		bh[1][12]=0;


		bh[2][1]=0;
		bh[2][2]=7;
		bh[2][3]=0;
		bh[2][4]=7;
		bh[2][5]=7;
		bh[2][6]=0;
		bh[2][7]=0;
		bh[2][8]=7;
		bh[2][9]=0;
		bh[2][10]=0;
		bh[2][11]=7;
		bh[2][12]=7;


		bh[3][1]=7;
		bh[3][2]=0;
		bh[3][3]=7;
		bh[3][4]=0;
		bh[3][5]=7;
		bh[3][6]=7;
		bh[3][7]=0;
		bh[3][8]=0;
		bh[3][9]=7;
		bh[3][10]=0;
		bh[3][11]=0;
		bh[3][12]=7;


		bh[4][1]=7;
		bh[4][2]=7;
		bh[4][3]=0;
		bh[4][4]=7;
		bh[4][5]=0;
		bh[4][6]=7;
		bh[4][7]=7;
		bh[4][8]=0;
		bh[4][9]=0;
		bh[4][10]=7;
		bh[4][11]=0;
		bh[4][12]=0;

		bh[5][1]=0;
		bh[5][2]=7;
		bh[5][3]=7;
		bh[5][4]=0;
		bh[5][5]=7;
		bh[5][6]=0;
		bh[5][7]=7;
		bh[5][8]=7;
		bh[5][9]=0;
		bh[5][10]=0;
		bh[5][11]=7;
		bh[5][12]=0;

		bh[6][1]=0;
		bh[6][2]=0;
		bh[6][3]=7;
		bh[6][4]=7;
		bh[6][5]=0;
		bh[6][6]=7;
		bh[6][7]=0;
		bh[6][8]=7;
		bh[6][9]=7;
		bh[6][10]=0;
		bh[6][11]=0;
		bh[6][12]=7;

		bh[7][1]=7;
		bh[7][2]=0;
		bh[7][3]=0;
		bh[7][4]=7;
		bh[7][5]=7;
		bh[7][6]=0;
		bh[7][7]=7;
		bh[7][8]=0;
		bh[7][9]=7;
		bh[7][10]=7;
		bh[7][11]=0;
		bh[7][12]=0;

		bh[8][1]=0;
		bh[8][2]=7;
		bh[8][3]=0;
		bh[8][4]=0;
		bh[8][5]=7;
		bh[8][6]=7;
		bh[8][7]=0;
		bh[8][8]=7;
		bh[8][9]=0;
		bh[8][10]=7;
		bh[8][11]=7;
		bh[8][12]=0;

		bh[9][1]=0;
		bh[9][2]=0;
		bh[9][3]=7;
		bh[9][4]=0;
		bh[9][5]=0;
		bh[9][6]=7;
		bh[9][7]=7;
		bh[9][8]=0;
		bh[9][9]=7;
		bh[9][10]=0;
		bh[9][11]=7;
		bh[9][12]=7;

		bh[10][1]=7;
		bh[10][2]=0;
		bh[10][3]=0;
		bh[10][4]=7;
		bh[10][5]=0;
		bh[10][6]=0;
		bh[10][7]=7;
		bh[10][8]=7;
		bh[10][9]=0;
		bh[10][10]=7;
		bh[10][11]=0;
		bh[10][12]=7;

		bh[11][1]=7;
		bh[11][2]=7;
		bh[11][3]=0;
		bh[11][4]=0;
		bh[11][5]=7;
		bh[11][6]=0;
		bh[11][7]=0;
		bh[11][8]=7;
		bh[11][9]=7;
		bh[11][10]=0;
		bh[11][11]=7;
		bh[11][12]=0;

		bh[12][1]=0;
		bh[12][2]=7;
		bh[12][3]=7;
		bh[12][4]=0;
		bh[12][5]=0;
		bh[12][6]=7;
		bh[12][7]=0;
		bh[12][8]=0;
		bh[12][9]=7;
		bh[12][10]=7;
		bh[12][11]=0;
		bh[12][12]=0;


		String grashi=rashiname(Integer.parseInt(bdets.guna1[0]));
		String brashi=rashiname(Integer.parseInt(guna2[0]));

		// Signs 1 and 7 score bh[1][7] = 7, while signs 1 and 2 score 0.
		int gsignq=Integer.parseInt(bdets.guna1[0]);
		int bsignq=Integer.parseInt(guna2[0]);
		pbhakoot=bh[gsignq][bsignq];
		System.out.println("grashi="+grashi);
		System.out.println("brashi="+brashi);

		//NADI
		System.out.println("guna1[5]="+bdets.guna1[5]);
		System.out.println("guna2[5]="+guna2[5]);
		// Nadi gives 8 when the two nadis differ and 0 when they are the same.
		if(bdets.guna1[5]=="Aadi"){ if(guna2[5]=="Aadi") pnadi=0; if(guna2[5]=="Madhya") pnadi=8; if(guna2[5]=="Anta") pnadi=8;} 
		if(bdets.guna1[5]=="Madhya"){ if(guna2[5]=="Aadi") pnadi=8; if(guna2[5]=="Madhya") pnadi=0; if(guna2[5]=="Anta") pnadi=8;}
		if(bdets.guna1[5]=="Anta"){ if(guna2[5]=="Aadi") pnadi=8; if(guna2[5]=="Madhya") pnadi=8; if(guna2[5]=="Anta") pnadi=0;}

		ptotal=pvarna+pvashya+ptara+pyoni+pgrehmaitri+pgana+pbhakoot+pnadi;
		bdets.guna1[0]=grashilord;guna2[0]=brashilord;
		bdets.guna1[7]=grashi;guna2[7]=brashi;
		System.out.println("ptotal="+ptotal);
		System.out.println("pvarna="+pvarna);
		System.out.println("pvashya="+pvashya);
		System.out.println("ptara="+ptara);
		System.out.println("pyoni="+pyoni);
		System.out.println("pgrehmaitri="+pgrehmaitri);
		System.out.println("pgana="+pgana);
		System.out.println("pbhakoot="+pbhakoot);
		System.out.println("pnadi="+pnadi);

		bdets.guna1[6]=gtaraname;guna2[6]=btaraname;

	}//off finalgunamilan
	/**
	 * Maps the 14 yoni names to 1-14 in the yoni table's order and anything else to 0. The names
	 * are compared with ==, so a match needs the same String instance as the literal, as with the
	 * literals gunamilan1 stores.
	 */
	public int getyonicount(String yn){
		int count=0;
		count=yn == "Ashwa"? 1:yn == "Gaj" ? 2 :yn == "Mesh"? 3:yn == "Sarp"? 4:yn == "Shwan" ? 5:
			yn == "Marjar" ? 6 :yn == "Mushak" ? 7 :yn == "Gao" ? 8:yn == "Mahish" ? 9 :
				yn == "Vyaghr" ? 10:yn == "Mrig" ? 11:yn == "Vanar" ? 12:yn == "Nakul" ? 13 :yn == "Sinh" ? 14 :0;

		return count;
	}
	/**
	 * Names a reduced tara position 1-9; any other number gives "0".
	 */
	public String gettaraname(int tara){
		String s="";
		switch(tara){
		case 1:s="Janam";break;
		case 2:s="Sampat";break;
		case 3:s="Vipat";break;
		case 4:s="Khshem";break;
		case 5:s="Pratyeri";break;
		case 6:s="Sadhak";break;
		case 7:s="Vadh";break;
		case 8:s="Mitra";break;
		case 9:s="Atimitra";break;
		default:s="0";break;
		}
		return s;
	}

}
