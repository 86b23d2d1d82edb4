/*
 * Screen that searches stored client records by keyword and shows them nine at a time in rows s1
 * to s9, with Next and Previous buttons to page through the results. A search can start from the
 * Search button or from Enter in the keyword box. It resets DatabaseHelper's shared static result
 * arrays, calls getclientrecord, and copies the first nine entries into the page buffers clshort
 * (row text) and cllong (full record). The paging handlers slide that nine-entry window along the
 * same static arrays, using icountno as the position. Tapping a row splits its full record into
 * the public static fields s and db, sets two flags and opens the bdets screen.
 */
package com.dravovex.newjanamkundali1;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class openchart extends Activity{
	/**
	 * s1 to s9 are the nine result rows, and reccount shows the "Displaying x to y of n records"
	 * line.
	 */
	TextView s1,s2,s3,s4,s5,s6,s7,s8,s9,s10,reccount,s11,s12,s13,s14,s15,s16;
	
	EditText keyword1;
	/**
	 * Both arrays are replaced on each row tap by the split result, so their initial sizes are
	 * never used. They are public static so that other classes can read the parts of the last
	 * chosen record.
	 */
	public static String []s=new String[6];
	public static String []db=new String[3];
	/**
	 * Page buffers for the rows on screen: slot k feeds row s(k+1). clshort holds the text shown,
	 * and cllong holds the full record that a tap on that row parses.
	 */
	public static String []clshort=new String[9];
	public static String []cllong=new String[9];

	/**
	 * Set to true when a row opens a chart; nothing in this class sets it back to false.
	 */
	public static boolean openchrt=false;
	public static String cldata[]=new String[3000];

	ImageView banner;
	DatabaseHelper dbhelper;
	Button search,next,previous;
	/**
	 * Index in DatabaseHelper's arrays of the first record after the current page. It is 0 during
	 * a search, 9 once the first page is shown, and moves in steps of nine.
	 */
	public static int icountno;
	public void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.openchart1);
		 
		dbhelper = new DatabaseHelper(this,"clientdata");
		System.out.println("new Opening Chart Page");
	    s1=(TextView)findViewById(R.id.s1);
	    s2=(TextView)findViewById(R.id.s2);
	    s3=(TextView)findViewById(R.id.s3);
	    s4=(TextView)findViewById(R.id.s4);
	    s5=(TextView)findViewById(R.id.s5);
	    s6=(TextView)findViewById(R.id.s6);
	    s7=(TextView)findViewById(R.id.s7);
	    s8=(TextView)findViewById(R.id.s8);
	    s9=(TextView)findViewById(R.id.s9);
	    banner=(ImageView)findViewById(R.id.imageView1);
	    // "NA" in clientdata marks an empty slot, which row taps ignore, and " " in clientdata1
	    // shows as a blank row. This gives the rows safe values before any search has run.
	    for (int i=0;i<=2999;i++)
	    {
	    	
	    	DatabaseHelper.clientdata[i]="NA";
	    	DatabaseHelper.clientdata1[i]=" ";
	    }
		reccount =(TextView)findViewById(R.id.reccount);
		keyword1=(EditText)findViewById(R.id.keyword1);
		search=(Button)findViewById(R.id.search);
		next=(Button)findViewById(R.id.nextb);
		previous=(Button)findViewById(R.id.prevb);
		reccount.setText(" ");
		// Opens a fixed web address in whatever app handles ACTION_VIEW for that link.
		banner.setOnClickListener(new View.OnClickListener () 
		{
			 public void onClick(View v){
		       
		       Intent i =new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.chartsite.example"));
	    	   startActivity(i);
		    }

		});
 
		keyword1.setOnKeyListener(new View.OnKeyListener() {
 	 	    
	   	    public boolean onKey(View v, int keyCode, KeyEvent event) {
	   	    	
	   	        // Only the key-down of Enter or D-pad centre runs the search and returns true to
	   	        // consume the key. Key-up events and every other key return false, so the search
	   	        // runs once per press and normal typing still reaches the box.
	   	        if (event.getAction() == KeyEvent.ACTION_DOWN) {
	   	            switch (keyCode) {
	   	            case KeyEvent.KEYCODE_ENTER:
	   	            case KeyEvent.KEYCODE_DPAD_CENTER:
	   	            	// clear all data initially
	   	    	        for (int i=0;i<=2999;i++)
	   	    	        {
	   	    	        	
	   	    	        	// The reset comes before each lookup so that indices the new lookup
	   	    	        	// leaves unwritten show as empty, rather than keeping records from a
	   	    	        	// previous search.
	   	    	        	DatabaseHelper.clientdata[i]="NA";
	   	    	        	DatabaseHelper.clientdata1[i]=" ";
	   	    	        }

	   	            	String inputtext =keyword1.getText().toString();
	   	            	System.out.println("Input keywords: " + inputtext);
	   	            	
	   	            	icountno=0;
	   	                s1.setText(" ");
				   	    s2.setText(" ");
				   	    s3.setText(" ");
				   	    s4.setText(" ");
				   	    s5.setText(" ");
				   	    s6.setText(" ");
				   	    s7.setText(" ");
				   	    s8.setText(" ");
				   	    s9.setText(" ");
	   	            	
	   	            	
	   	            	// The trimmed keyword is passed on, and the results are read back
	   	            	// afterwards from DatabaseHelper's static arrays and maxcount.
	   	            	dbhelper.getclientrecord(inputtext.trim());
	   	            	System.out.println("clientdata[0]= "+DatabaseHelper.clientdata[0].toString());
	   	            	System.out.println("clientdata[1]= "+DatabaseHelper.clientdata[1].toString());
	   	            	System.out.println("clientdata[2]= "+DatabaseHelper.clientdata[2].toString());
	   	            	System.out.println("clientdata[3]= "+DatabaseHelper.clientdata[3].toString());
	   	            	System.out.println("clientdata[4]= "+DatabaseHelper.clientdata[4].toString());
	   	            	System.out.println("clientdata[5]= "+DatabaseHelper.clientdata[5].toString());
	   	            	System.out.println("clientdata[6]= "+DatabaseHelper.clientdata[6].toString());
	   	            	System.out.println("clientdata[7]= "+DatabaseHelper.clientdata[7].toString());
		   	             	
		   	    	    // Label for the first page, for example maxcount 20 gives "Displaying 0 to
		   	    	    // 8 of 20 records" and maxcount 5 gives "Displaying 0 to 5 of 5 records".
		   	    	    if (DatabaseHelper.maxcount >=8) 
	    		   	    	reccount.setText("Displaying " + icountno + " to " + 8 + " of " +  DatabaseHelper.maxcount+ " records");
	   	    			else
	   	    			{
		    		   	    reccount.setText("Displaying " + icountno +" to " + DatabaseHelper.maxcount+ " of " + DatabaseHelper.maxcount+ " records");
	   	    			}
		   	    
		   	    	    
		   	    		 // Indices 0 to 8 are always copied, even when maxcount is smaller; the
		   	    		 // unused slots then hold the reset placeholders.
		   	    		 for (int i=0;i<=8;i++)
		   	    		 {
		 	    			
	    	    		  clshort[i]=DatabaseHelper.clientdata1[i];
    	    			  cllong[i]=DatabaseHelper.clientdata[i];
		   	    		 }
		   	    		    s1.setText(clshort[0].toString());
	    		   	    	s2.setText(clshort[1].toString());
	    		   	    	s3.setText(clshort[2].toString());
	    		   	    	s4.setText(clshort[3].toString());
	    		   	    	s5.setText(clshort[4].toString());
	    		   	    	s6.setText(clshort[5].toString());
	    		   	    	s7.setText(clshort[6].toString());
	    		   	    	s8.setText(clshort[7].toString());
	    		   	    	s9.setText(clshort[8].toString());
	    		   	    	// Nine entries (0 to 8) are now on screen, so the next page starts at
	    		   	    	// index 9.
	    		   	    	icountno=9;

	   	                return true;
	   	                
	   	            default:
	   	                break;
	   	            }
	   	        }
	   	        return false;
	   	    }
	   	});
		// Steps back one page of nine by rebuilding the window that ends just before the current
		// page.
		previous.setOnClickListener(new View.OnClickListener () {
			  public void onClick(View v) {
				  
				  int iend;
				 int j=0;
				 // On the first page icountno is 9, so the handler does nothing.
				 if ( icountno >9)
		    		 {
		    		
		    		  // With icountno 18 after one Next, iend is 8, so the handler shows indices 0
		    		  // to 8 and sets icountno back to 9. From icountno 27, iend is 17 and indices
		    		  // 9 to 17 are shown.
		    		  iend=icountno-10;
				    	
		    	      reccount.setText("Displaying " + (iend-8) + " to " + iend+ " of " +  DatabaseHelper.maxcount+ " records");
				    	     		    	     
				      	      
				      // Copies nine records into slots 0 to 8, with j counting the slot.
				      for (int i=iend-8;i<=iend;i++)
			      	      {
	                    	      clshort[j]=DatabaseHelper.clientdata1[i];
	                    	      cllong[j]=DatabaseHelper.clientdata[i];
			      	    	      j++;
						  
			      	      }	
							    
				    s1.setText(clshort[0].toString());
			    	s2.setText(clshort[1].toString());
			    	s3.setText(clshort[2].toString());
			    	s4.setText(clshort[3].toString());
			    	s5.setText(clshort[4].toString());
			    	s6.setText(clshort[5].toString());
			    	s7.setText(clshort[6].toString());
			    	s8.setText(clshort[7].toString());
			    	s9.setText(clshort[8].toString());
				    	// Restores the invariant that icountno is one past the last index on
				    	// screen.
				    	icountno=iend+1;
		    		 }
		      }
		});

		// Advances one page of nine for as long as icountno has not reached maxcount.
		next.setOnClickListener(new View.OnClickListener () {
			  public void onClick(View v) {
				  
				  int iend;
				 int j=0;
				 if ( icountno < DatabaseHelper.maxcount )
		    		 {
		    		
		    		  // For example, with maxcount 12 and icountno 9, iend is 17. The label reads
		    		  // "Displaying 9 to 12 of 12 records", indices 9 to 17 are copied, and
		    		  // icountno becomes 18, so the next press does nothing.
		    		  iend=icountno+8;
				    	
		    	      // Math.min keeps the label's upper bound from passing the record count on
		    	      // the last page.
		    	      reccount.setText("Displaying " + icountno + " to " + Math.min(iend, DatabaseHelper.maxcount)+ " of " +  DatabaseHelper.maxcount+ " records");
				    	     		    	     
				      	      
				      // Indices past maxcount still hold the reset placeholders, so their rows
				      // show blank and taps on them are ignored.
				      for (int i=icountno;i<=iend;i++)
			      	      {
	                    	      clshort[j]=DatabaseHelper.clientdata1[i];
	                    	      cllong[j]=DatabaseHelper.clientdata[i];
			      	    	      j++;
						  
			      	      }	
							    
				    s1.setText(clshort[0].toString());
			    	s2.setText(clshort[1].toString());
			    	s3.setText(clshort[2].toString());
			    	s4.setText(clshort[3].toString());
			    	s5.setText(clshort[4].toString());
			    	s6.setText(clshort[5].toString());
			    	s7.setText(clshort[6].toString());
			    	s8.setText(clshort[7].toString());
			    	s9.setText(clshort[8].toString());

				    icountno=iend+1;

		    		 }
		 
		      }
		});
		// Runs the same search steps as the Enter key handler: reset, lookup, first-page label,
		// copy indices 0 to 8, then set icountno to 9.
		search.setOnClickListener(new View.OnClickListener () {
			  public void onClick(View v) {

				  System.out.println("searching records " );
					String inputtext =keyword1.getText().toString();
                   	System.out.println("Input keywords: " + inputtext);
	   	    	
	   	    	icountno=0;
	   	    	for (int i=0;i<=2999;i++)
	   	        {
	   	    		
	   	       		DatabaseHelper.clientdata[i]="NA";
	   	    		DatabaseHelper.clientdata1[i]=" ";
	   	        }

                s1.setText(" ");
	   	    	s2.setText(" ");
	   	    	s3.setText(" ");
	   	    	s4.setText(" ");
	   	    	s5.setText(" ");
	   	    	s6.setText(" ");
	   	    	s7.setText(" ");
	   	    	s8.setText(" ");
	   	    	s9.setText(" ");
	   	   
	   	    	dbhelper.getclientrecord(inputtext.trim());
	   	    	 
	   	    	System.out.println("clientdata[0]= "+DatabaseHelper.clientdata[0].toString());
	   	    	System.out.println("clientdata[1]= "+DatabaseHelper.clientdata[1].toString());
	   	    	System.out.println("clientdata[2]= "+DatabaseHelper.clientdata[2].toString());
   	            System.out.println("clientdata[3]= "+DatabaseHelper.clientdata[3].toString());
   	            System.out.println("clientdata[4]= "+DatabaseHelper.clientdata[4].toString());
   	            System.out.println("clientdata[5]= "+DatabaseHelper.clientdata[5].toString());
   	            System.out.println("clientdata[6]= "+DatabaseHelper.clientdata[6].toString());
   	            System.out.println("clientdata[7]= "+DatabaseHelper.clientdata[7].toString());
	   	      
	   	    	
	   	    	// Same label rule as the key handler: the upper bound is 8 when maxcount is 8 or
	   	    	// more, and maxcount otherwise.
	   	    	if (DatabaseHelper.maxcount >=8) 
	    		   	    	reccount.setText("Displaying " + icountno + " to " + 8 + " of " +  DatabaseHelper.maxcount+ " records");
	   	    		else
	   	    			{
		    		   	    reccount.setText("Displaying " + icountno +" to " + DatabaseHelper.maxcount+ " of " + DatabaseHelper.maxcount+ " records");
	   	    			}
		   	    
		   	    	    
		   	    		 for (int i=0;i<=8;i++)
		   	    		 {
	    	    		  clshort[i]=DatabaseHelper.clientdata1[i];
    	    			  cllong[i]=DatabaseHelper.clientdata[i];
		   	    		 }
		   	    		    s1.setText(clshort[0].toString());
	    		   	    	s2.setText(clshort[1].toString());
	    		   	    	s3.setText(clshort[2].toString());
	    		   	    	s4.setText(clshort[3].toString());
	    		   	    	s5.setText(clshort[4].toString());
	    		   	    	s6.setText(clshort[5].toString());
	    		   	    	s7.setText(clshort[6].toString());
	    		   	    	s8.setText(clshort[7].toString());
	    		   	    	s9.setText(clshort[8].toString());
	    		   	    	icountno=9;

		      }
		});

		// Each row's tap handler reads its own cllong slot; a slot still holding "NA" does
		// nothing.
		s1.setOnClickListener(new View.OnClickListener () 
		{
			 public void onClick(View v){
			
			     String strkey1=cllong[0].toString(); 
			     if (!(strkey1.equals("NA")))
			     {
			    	 // The record is split on commas and its second field on hyphens, for example
			    	 // "a,b-c-d" gives s = {"a","b-c-d"} and db = {"b","c","d"}. The record must
			    	 // contain at least one comma, because s[1] is read.
			    	 s=strkey1.split(",");
			     	 db=s[1].split("-");
			    	 openchrt=true;
			    	 // Both flags are set before bdets starts, so they are already in place when
			    	 // that screen is created.
			    	 DatabaseHelper.oldchartFlag = true; 
			    	 Intent j =new Intent(openchart.this, bdets.class);
			    		
	                 startActivity(j);
			     
			    	 
			     }

		        
		    }});
		
		// Rows two to nine repeat the same handler, each reading its own cllong slot (1 to 8).
		s2.setOnClickListener(new View.OnClickListener () 
		{
			 public void onClick(View v){
			
			     String strkey1=cllong[1].toString(); 
			     if (!(strkey1.equals("NA")))
			     {
			    	 s=strkey1.split(",");
				     db=s[1].split("-");
			    	 openchrt=true;
			    	 DatabaseHelper.oldchartFlag = true; 
			    	 Intent j =new Intent(openchart.this, bdets.class);
			    		
	                 startActivity(j);
			     }

		        
		    }});

		s3.setOnClickListener(new View.OnClickListener () 
		{
			 public void onClick(View v){
			    
			     String strkey1=cllong[2].toString(); 
			     if (!(strkey1.equals("NA")))
			     {
			    	 s=strkey1.split(",");
				     db=s[1].split("-");
			    	 openchrt=true;
			    	 DatabaseHelper.oldchartFlag = true;
			    	 Intent j =new Intent(openchart.this, bdets.class);
			    		
	                 startActivity(j);
			     }

		        
			  
		    }});


		s4.setOnClickListener(new View.OnClickListener () 
		{
			 public void onClick(View v){
			
			     String strkey1=cllong[3].toString(); 
			     if (!(strkey1.equals("NA")))
			     {
			    	 s=strkey1.split(",");
				     db=s[1].split("-");
			    	 openchrt=true;
			    	 DatabaseHelper.oldchartFlag = true;
			    	 Intent j =new Intent(openchart.this, bdets.class);
			    		
	                 startActivity(j);
			     }

		        
		    }});

		s5.setOnClickListener(new View.OnClickListener () 
		{
			 public void onClick(View v){
			 
			     String strkey1=cllong[4].toString(); 
			     if (!(strkey1.equals("NA")))
			     {
			    	 s=strkey1.split(",");
				     db=s[1].split("-");
			    	 openchrt=true;
			    	 DatabaseHelper.oldchartFlag = true;
			    	 Intent j =new Intent(openchart.this, bdets.class);
			    		
	                 startActivity(j);
			     }

		        
		    }});

		s6.setOnClickListener(new View.OnClickListener () 
		{
			 public void onClick(View v){
			 
			     String strkey1=cllong[5].toString(); 
			     if (!(strkey1.equals("NA")))
			     {
			    	 s=strkey1.split(",");
				     db=s[1].split("-");
			    	 openchrt=true;
			    	 DatabaseHelper.oldchartFlag = true;
			    	 Intent j =new Intent(openchart.this, bdets.class);
			    		
	                 startActivity(j);
			     }

		        
		    }});

		s7.setOnClickListener(new View.OnClickListener () 
		{
			 public void onClick(View v){
			 
			     String strkey1=cllong[6].toString(); 
			     if (!(strkey1.equals("NA")))
			     {
			    	 s=strkey1.split(",");
				     db=s[1].split("-");
			    	 openchrt=true;
			    	 DatabaseHelper.oldchartFlag = true;
			    	 Intent j =new Intent(openchart.this, bdets.class);
			    		
	                 startActivity(j);
			     }

		        
		    }});

		s8.setOnClickListener(new View.OnClickListener () 
		{
			 public void onClick(View v){
			 
			     String strkey1=cllong[7].toString(); 
			     if (!(strkey1.equals("NA")))
			     {
			    	 s=strkey1.split(",");
				     db=s[1].split("-");
			    	 openchrt=true;
			    	 DatabaseHelper.oldchartFlag = true;
			    	 Intent j =new Intent(openchart.this, bdets.class);
			    		
	                 startActivity(j);
			     }

		        
		    }});


		s9.setOnClickListener(new View.OnClickListener () 
		{
			 public void onClick(View v){
			
			     String strkey1=cllong[8].toString(); 
			     if (!(strkey1.equals("NA")))
			     {
			    	 s=strkey1.split(",");
				     db=s[1].split("-");
			    	 openchrt=true;
			    	 DatabaseHelper.oldchartFlag = true;
			    	 Intent j =new Intent(openchart.this, bdets.class);
			    		
	                 startActivity(j);
			     }

		        
		    }});

	}
}
