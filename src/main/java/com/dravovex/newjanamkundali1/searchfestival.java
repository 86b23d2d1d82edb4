/*
 * Screen that searches festival records by keyword and lists each match as a tappable text row.
 * One hundred TextViews are built once in onCreate and reused for every search. A search calls
 * getfestivalrecord, removes all of these views from the layout, and adds back one view for each
 * non-blank entry in DatabaseHelper.festdata. Tapping a row splits its text into lines in the
 * static field s, sets festsearch and opens the festivals screen.
 */
package com.dravovex.newjanamkundali1;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class searchfestival extends Activity{
	TextView s13,s14,s15,s16;
	
	EditText keyword1;
	public static String []s=new String[6];
	public static String []db=new String[3];
	/**
	 * Holds the text of each listed row at the same index as its festdata entry; it is cleared to
	 * empty strings before each search.
	 */
	public static String []clshort=new String[100];
	public static String []cllong=new String[9];

	public static boolean openchrt=false;
	public static String cldata[]=new String[3000];

	public static boolean festsearch=true;
	DatabaseHelper dbhelper;
	public static int icountno;
	Button search;
	/**
	 * Fixed pool of row views, indexed the same way as festdata, so any non-blank festdata entry
	 * must sit at an index below 100.
	 */
	TextView mys[]=new TextView[100];
	public void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchchart);
		 
		dbhelper = new DatabaseHelper(this,"panchang1");
        System.out.println("now opening search festival template");
		for (int i=0;i<100;i++)
		{
			mys[i]=new TextView(this);
			mys[i].setOnClickListener(new View.OnClickListener () {
				public void onClick(View v) {
					// The tapped row's text is split on newlines into the public static s, where
					// other classes can read it.
					s=((TextView)v).getText().toString().split("\n");
					festsearch=true;
					startActivity(new Intent(searchfestival.this, festivals.class));
				}});
		}
		// Marks festdata entries 0 to 999 as blank, so that entries a search leaves unwritten are
		// skipped by the blank check below.
		for (int i=0;i<=999;i++)
	    {
			DatabaseHelper.festdata[i]=" ";
	    }
		
		keyword1=(EditText)findViewById(R.id.inputtext);
		search=(Button)findViewById(R.id.search);
		search.setOnClickListener(new View.OnClickListener () {
			  public void onClick(View v) {

				  System.out.println("searching records " );
					String inputtext =keyword1.getText().toString();
                   	System.out.println("Input keywords: " + inputtext);
	   	    	
	   	    	icountno=0; 
	   	    	
	   	   
	   	    	dbhelper.getfestivalrecord(inputtext.trim());
	   	    	LinearLayout layout=(LinearLayout)findViewById(R.id.layout1);
	   	   	   	    	System.out.println("festdata length="+DatabaseHelper.festdata.length);
	   	   	   	    	int flength=100;
	   	    	for (int i=0;i<flength;i++)
	   	    		{
	   	    	         clshort[i]="";
	   	    	         // Every row view is detached first, because adding a view that already
	   	    	         // has a parent throws an exception in Android, and the views from the
	   	    	         // last search must not stay listed.
	   	    	         layout.removeView(mys[i]);
	   	    		}
	   	    	   	    	
	   	       		    for (int i=0;i< DatabaseHelper.festdata.length;i++)
	   	    	        {
	   	    	        	// Only entries with visible text get a row; the order of the rows
	   	    	        	// follows the festdata indices, and blank entries leave no gap.
	   	    	        	if (DatabaseHelper.festdata[i].trim().length()>0)
	   	    	        {
	   	    	        	 clshort[i]=DatabaseHelper.festdata[i];
	   	    	        	System.out.println("clshort["+i + "]=" + clshort[i]);
	   	    	        	mys[i].setBackgroundResource(R.drawable.festbackbutton);
		                    mys[i].setHeight(45);
		                    mys[i].setText(clshort[i]);
		                    mys[i].setGravity(Gravity.CENTER_HORIZONTAL);
		                    mys[i].setTextSize(16);
		                    mys[i].setPadding(5,5,5,5);
		                    mys[i].setTypeface(Typeface.DEFAULT_BOLD); 
		
		                    layout.addView(mys[i]);
	   	    	        }
	                 
	   	    	    }

	   	       	
	      

		      }
		});

		
	}
}
