/*
 * Shows the day and night chaughadia period tables for one date, taking the start and end times
 * and labels from static arrays on DatabaseHelper (slots 1 to 8 for day, 9 to 16 for night). The
 * same eight rows hold either half, and the day and night buttons swap between them. The row for
 * the current period, nowChau, is highlighted by swapping its background drawable. A menu item
 * opens a date picker. For a picked date, the panchang is recomputed for that date, the chaughadia
 * arrays are refilled, the table is redrawn, and the panchang's own date is then restored. The
 * class also converts decimal hours to "HH:MM" text and derives a rahukaal range from sunrise and
 * sunset.
 */
package com.dravovex.newjanamkundali1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class chaughadia extends Activity {

	/**
	 * The gh views hold each period's label text from ghadiaspect1, paired row by row with the g
	 * views below.
	 */
	TextView gh1,gh2,gh3,gh4,gh5,gh6,gh7,gh8,gh9,title;
	/**
	 * Index of the current period: 1 to 8 falls in the day half and 9 to 16 in the night half. It
	 * is static, so its value comes from outside this activity and is read on every redraw.
	 */
	public static int nowChau;
	/**
	 * The g1 to g8 views show the "start to end" time ranges of the eight rows. Their backgrounds
	 * also carry the highlight for the current period.
	 */
	TextView g1,g2,g3,g4,g5,g6,g7,g8,g9,daybtn,nightbtn;
	String[] shubhstart =new String[19];
	String[] shubhend = new String[19];
	String[] shubhlabel=new String[19];
	String[] ghadiaspect1=new String[18];
	ImageView banner;
	SQLiteDatabase sqldb;
	/**
	 * Next day's date as "dd/MM/yyyy", published statically for other code to read.
	 */
	public static String nextdt;
	//for datepicker
	String displaydt;
	/**
	 * Id passed to showDialog and matched in onCreateDialog to build the date picker.
	 */
	static final int DATE_DIALOG_ID=0;
	/**
	 * Menu item id for "Change Date", matched in onOptionsItemSelected.
	 */
	public static final int DT=1;
	/**
	 * The picked date and time are static so that getrahukaal can read them through the class
	 * name. They are overwritten by onCreate and by every date the user picks.
	 */
	public static int  mYear;
	public static int mMonth;
	public static int mDay;
	public static int mHour;
	public static int mMin;
	  @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.showchaughadia);
	        
	        System.out.println("in chaughadia module");
	        g1 = (TextView)findViewById(R.id.g1);
	        g2 = (TextView)findViewById(R.id.g2);
	        g3 = (TextView)findViewById(R.id.g3);
	        g4 = (TextView)findViewById(R.id.g4);
	        g5 = (TextView)findViewById(R.id.g5);
	        g6 = (TextView)findViewById(R.id.g6);
	        g7 = (TextView)findViewById(R.id.g7);
	        g8 = (TextView)findViewById(R.id.g8);
	        
	        gh1 = (TextView)findViewById(R.id.gh1);
	        gh2 = (TextView)findViewById(R.id.gh2);
	        gh3 = (TextView)findViewById(R.id.gh3);
	        gh4 = (TextView)findViewById(R.id.gh4);
	        gh5 = (TextView)findViewById(R.id.gh5);
	        gh6 = (TextView)findViewById(R.id.gh6);
	        gh7 = (TextView)findViewById(R.id.gh7);
	        gh8 = (TextView)findViewById(R.id.gh8);
	        gh9 = (TextView)findViewById(R.id.gh9);
	        
	        g9 = (TextView)findViewById(R.id.g9);
	    	banner=(ImageView)findViewById(R.id.imageView1);
	    	
	    	title=(TextView)findViewById(R.id.chaughadia);
	    	
	        daybtn=(TextView)findViewById(R.id.daychaughadia);
	        nightbtn=(TextView)findViewById(R.id.nightchaughadia);
	    	
	    	//data for changing date
				
				Calendar c1=Calendar.getInstance();
			    // The starting date and time come from DatabaseHelper.currdt, not from the device
			    // clock. mMonth keeps Calendar's zero-based month.
			    mDay= DatabaseHelper.currdt.get(Calendar.DAY_OF_MONTH);
				mMonth=DatabaseHelper.currdt.get(Calendar.MONTH);
				mYear=DatabaseHelper.currdt.get(Calendar.YEAR);
				mHour=DatabaseHelper.currdt.get(Calendar.HOUR_OF_DAY);
			    mMin=DatabaseHelper.currdt.get(Calendar.MINUTE);
			    // change date format
			    SimpleDateFormat s= new SimpleDateFormat("dd/MM/yyyy");
			    
			    // Zero-pads the day and the one-based month. For example, 5 March 2014 gives dd
			    // "05" and mm "03", so the title reads "Chaughadia-05-03-2014".
			    String dd=mDay+"";
			    	if(dd.length()==1)
			    		dd="0"+dd;
			    
			    String mm=(mMonth+1)+"";
			    	if(mm.length()==1)
			    		mm="0"+mm;
			    	
			    String date=dd+"/"+mm+"/"+mYear;
			    displaydt=dd+"-"+mm+"-"+mYear;
			    title.setText("Chaughadia-"+displaydt);
			    
			    // next day's date
			    c1.add(Calendar.DAY_OF_MONTH,1);
			    // c1 was taken from the device clock and moved forward one day, so nextdt is
			    // tomorrow relative to now, not relative to currdt.
			    dd=""+c1.get(Calendar.DAY_OF_MONTH);
			    mm=""+(c1.get(Calendar.MONTH)+1);
			    String yy=""+c1.get(Calendar.YEAR);
			    if(dd.length()==1)
			    	dd="0"+dd;
			    if(mm.length()==1)
			    	mm="0"+mm;
			    nextdt=dd+"/"+mm+"/"+yy;
			    System.out.println("next date="+nextdt);
			    
	       
			    // The initial view is the day half: array slots 1 to 8 go into rows 1 to 8.
			    g1.setText(DatabaseHelper.shubhstart[1]+" to "+DatabaseHelper.shubhend[1]);
		        g2.setText(DatabaseHelper.shubhstart[2]+" to "+DatabaseHelper.shubhend[2]);
		        g3.setText(DatabaseHelper.shubhstart[3]+" to "+DatabaseHelper.shubhend[3]);
		        g4.setText(DatabaseHelper.shubhstart[4]+" to "+DatabaseHelper.shubhend[4]);
		        g5.setText(DatabaseHelper.shubhstart[5]+" to "+DatabaseHelper.shubhend[5]);
		        g6.setText(DatabaseHelper.shubhstart[6]+" to "+DatabaseHelper.shubhend[6]);
		        g7.setText(DatabaseHelper.shubhstart[7]+" to "+DatabaseHelper.shubhend[7]);
		        g8.setText(DatabaseHelper.shubhstart[8]+" to "+DatabaseHelper.shubhend[8]);
		        
		        gh1.setText(DatabaseHelper.ghadiaspect1[1]);
		        gh2.setText(DatabaseHelper.ghadiaspect1[2]);
		        gh3.setText(DatabaseHelper.ghadiaspect1[3]);
		        gh4.setText(DatabaseHelper.ghadiaspect1[4]);
		        gh5.setText(DatabaseHelper.ghadiaspect1[5]);
		        gh6.setText(DatabaseHelper.ghadiaspect1[6]);
		        gh7.setText(DatabaseHelper.ghadiaspect1[7]);
		        gh8.setText(DatabaseHelper.ghadiaspect1[8]);
		    
		    
		    // Highlights the current period only if it lies in the day half. For a night value, no
		    // row is marked until the night button is pressed.
		    changeBackColor(nowChau);
		        
		    daybtn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						// Resets every row to the plain background first. Otherwise a highlight
						// left from the night table would stay on a row that now shows a different
						// period.
						initializeBackColor();
						g1.setText(DatabaseHelper.shubhstart[1]+" to "+DatabaseHelper.shubhend[1]);
				        g2.setText(DatabaseHelper.shubhstart[2]+" to "+DatabaseHelper.shubhend[2]);
				        g3.setText(DatabaseHelper.shubhstart[3]+" to "+DatabaseHelper.shubhend[3]);
				        g4.setText(DatabaseHelper.shubhstart[4]+" to "+DatabaseHelper.shubhend[4]);
				        g5.setText(DatabaseHelper.shubhstart[5]+" to "+DatabaseHelper.shubhend[5]);
				        g6.setText(DatabaseHelper.shubhstart[6]+" to "+DatabaseHelper.shubhend[6]);
				        g7.setText(DatabaseHelper.shubhstart[7]+" to "+DatabaseHelper.shubhend[7]);
				        g8.setText(DatabaseHelper.shubhstart[8]+" to "+DatabaseHelper.shubhend[8]);
				        
				        gh1.setText(DatabaseHelper.ghadiaspect1[1]);
				        gh2.setText(DatabaseHelper.ghadiaspect1[2]);
				        gh3.setText(DatabaseHelper.ghadiaspect1[3]);
				        gh4.setText(DatabaseHelper.ghadiaspect1[4]);
				        gh5.setText(DatabaseHelper.ghadiaspect1[5]);
				        gh6.setText(DatabaseHelper.ghadiaspect1[6]);
				        gh7.setText(DatabaseHelper.ghadiaspect1[7]);
				        gh8.setText(DatabaseHelper.ghadiaspect1[8]);
				       
						
					// Only a day-half nowChau maps to a row here. For example, nowChau 3 marks g3,
					// while nowChau 11 leaves the day table unmarked.
					if(nowChau<=8){ //now chaughadia is in day
						int k=nowChau;
						int imgsrc=R.drawable.detsback2;;
						if(k==1)
							g1.setBackgroundResource(imgsrc);
						if(k==2)
							g2.setBackgroundResource(imgsrc);
						if(k==3)
							g3.setBackgroundResource(imgsrc);
						if(k==4)
							g4.setBackgroundResource(imgsrc);
						if(k==5)
							g5.setBackgroundResource(imgsrc);
						if(k==6)
							g6.setBackgroundResource(imgsrc);
						if(k==7)
							g7.setBackgroundResource(imgsrc);
						if(k==8)
							g8.setBackgroundResource(imgsrc);
				       }}
				       });
				       
				       
					nightbtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							initializeBackColor();
							// The night half lives in slots 9 to 16, so row n shows slot n+8.
							g1.setText(DatabaseHelper.shubhstart[9]+" to "+DatabaseHelper.shubhend[9]);
					        g2.setText(DatabaseHelper.shubhstart[10]+" to "+DatabaseHelper.shubhend[10]);
					        g3.setText(DatabaseHelper.shubhstart[11]+" to "+DatabaseHelper.shubhend[11]);
					        g4.setText(DatabaseHelper.shubhstart[12]+" to "+DatabaseHelper.shubhend[12]);
					        g5.setText(DatabaseHelper.shubhstart[13]+" to "+DatabaseHelper.shubhend[13]);
					        g6.setText(DatabaseHelper.shubhstart[14]+" to "+DatabaseHelper.shubhend[14]);
					        g7.setText(DatabaseHelper.shubhstart[15]+" to "+DatabaseHelper.shubhend[15]);
					        g8.setText(DatabaseHelper.shubhstart[16]+" to "+DatabaseHelper.shubhend[16]);
					        
					        gh1.setText(DatabaseHelper.ghadiaspect1[9]);
					        gh2.setText(DatabaseHelper.ghadiaspect1[10]);
					        gh3.setText(DatabaseHelper.ghadiaspect1[11]);
					        gh4.setText(DatabaseHelper.ghadiaspect1[12]);
					        gh5.setText(DatabaseHelper.ghadiaspect1[13]);
					        gh6.setText(DatabaseHelper.ghadiaspect1[14]);
					        gh7.setText(DatabaseHelper.ghadiaspect1[15]);
					        gh8.setText(DatabaseHelper.ghadiaspect1[16]);
							
						if(nowChau>8){ //now chaughadia is in night
							
							// Shifts the night index into row numbers. For example, nowChau 11
							// gives k 3 and highlights g3.
							int k=nowChau-8;
							int imgsrc=R.drawable.detsback2;;
							if(k==1)
								g1.setBackgroundResource(imgsrc);
							if(k==2)
								g2.setBackgroundResource(imgsrc);
							if(k==3)
								g3.setBackgroundResource(imgsrc);
							if(k==4)
								g4.setBackgroundResource(imgsrc);
							if(k==5)
								g5.setBackgroundResource(imgsrc);
							if(k==6)
								g6.setBackgroundResource(imgsrc);
							if(k==7)
								g7.setBackgroundResource(imgsrc);
							if(k==8)
								g8.setBackgroundResource(imgsrc);
				        }}
					       });
					       
				banner.setOnClickListener(new View.OnClickListener() {
					      	
					      	@Override
					      	public void onClick(View arg0) {
					      		// ACTION_VIEW with an http URI is handed to whatever app handles
					      		// web links. If none is installed, startActivity throws
					      		// ActivityNotFoundException.
					      		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.astrology-app.example"));
					      		 startActivity(i);	
							}
						});
				
		        
					}

			/**
			 * Splits the time from sunrise to sunset (decimal hours) into eight equal parts and
			 * returns the part picked by weekday. For example, with sunrise 6.0 and sunset 18.0,
			 * diff is 1.5. On a Sunday (DAY_OF_WEEK 1), j is 8, so the range is rtime[7] to
			 * rtime[8], which is "16:30 to 18:00".
			 */
			public String getrahukaal(double sunsetV, double sunriseV) {
				double[] rtime= new double[9];
				
				double diff;
				// This is to find out the event timings in the duration of sunrise to sunset divided by 8 parts
				diff=(sunsetV-sunriseV)/8.00;
				// set intial value 
				rtime[0]=sunriseV;//this is start timing of the day
				for(int i=1;i<=8;i++){
					rtime[i]=rtime[i-1]+diff;
					System.out.println("rtime["+i+"]= "+rtime[i]);
				}
				
				// The weekday comes from the static picked date, not from the sunrise and sunset
				// arguments, so callers must set mYear, mMonth and mDay first.
				Calendar dt= Calendar.getInstance();
			    dt.set(chaughadia.mYear,chaughadia.mMonth,chaughadia.mDay);
				System.out.println("rahukaal date is: "+chaughadia.mDay+"-"+(chaughadia.mMonth+1)+"-"+chaughadia.mYear);
				int j=dt.get(Calendar.DAY_OF_WEEK);
				System.out.println("day of week: "+j);
				int weekno=j;
				// part of the day in which rahukaal falls, by weekday
				switch(weekno){
				case 1: j=8;break;
				case 2: j=2;break;
				case 3: j=7;break;
				case 4: j=5;break;
				case 5: j=6;break;
				case 6: j=4;break;
				case 7: j=3;break;
				}
				// The switch covers every DAY_OF_WEEK value from 1 to 7, so j is always a part
				// number from 2 to 8 and rtime[j-1] and rtime[j] stay in bounds.
				String rstart=gethourminutes(rtime[j-1]);
				String rend=gethourminutes(rtime[j]);
				return (rstart+" to "+rend);
				
			}
		
			
			
			/**
			 * Turns decimal hours into zero-padded "HH:MM", truncating rather than rounding the
			 * minutes. For example, 7.25 gives "07:15", and 6.999 gives "06:59".
			 */
			public static String gethourminutes(double d) {
				
				int thr=(int)d;
				double t=(d-(int)d)*60;
				
				double d1=thr;
				String Sthr=""+thr;
				String St=""+(int)t;
				
				if(Sthr.length()==1)
					Sthr="0"+Sthr;
				if(St.length()==1)
					St="0"+St;
				
				return (Sthr+":"+St);
				}
		
	       /**
	        * Redraws the day half from the current DatabaseHelper arrays and re-highlights
	        * nowChau. The caller is expected to reset the backgrounds first, since this only ever
	        * adds a highlight.
	        */
	       public void Chaughadia(String mydt,String msr,String mss){
			
			   System.out.println("nowchau="+nowChau);
		       g1.setText(DatabaseHelper.shubhstart[1]+" to "+DatabaseHelper.shubhend[1]);
		        g2.setText(DatabaseHelper.shubhstart[2]+" to "+DatabaseHelper.shubhend[2]);
		        g3.setText(DatabaseHelper.shubhstart[3]+" to "+DatabaseHelper.shubhend[3]);
		        g4.setText(DatabaseHelper.shubhstart[4]+" to "+DatabaseHelper.shubhend[4]);
		        g5.setText(DatabaseHelper.shubhstart[5]+" to "+DatabaseHelper.shubhend[5]);
		        g6.setText(DatabaseHelper.shubhstart[6]+" to "+DatabaseHelper.shubhend[6]);
		        g7.setText(DatabaseHelper.shubhstart[7]+" to "+DatabaseHelper.shubhend[7]);
		        g8.setText(DatabaseHelper.shubhstart[8]+" to "+DatabaseHelper.shubhend[8]);
			    
		        gh1.setText(DatabaseHelper.ghadiaspect1[1]);
		        gh2.setText(DatabaseHelper.ghadiaspect1[2]);
		        gh3.setText(DatabaseHelper.ghadiaspect1[3]);
		        gh4.setText(DatabaseHelper.ghadiaspect1[4]);
		        gh5.setText(DatabaseHelper.ghadiaspect1[5]);
		        gh6.setText(DatabaseHelper.ghadiaspect1[6]);
		        gh7.setText(DatabaseHelper.ghadiaspect1[7]);
		        gh8.setText(DatabaseHelper.ghadiaspect1[8]);
			    
			changeBackColor(nowChau);
				      
		}
// datechange
		
		@Override
		public boolean onCreateOptionsMenu(Menu menu){
			// Adds the single "Change Date" entry, under id DT.
			menu.add(0,DT,0,"Change Date");
			
			return true;
			}
		@Override
		public boolean onOptionsItemSelected(MenuItem item){
			boolean result=true;
			switch(item.getItemId()){
			case DT: 
				// showDialog goes through onCreateDialog for this id. The activity keeps the
				// dialog it builds and reuses it on later openings.
				showDialog(DATE_DIALOG_ID);
			    result=true;
				break;
			default:
				result=false;
			}
			return result;
			}
		@Override
		protected Dialog onCreateDialog(int id){
			Dialog dialog=null;
			switch(id){
			case DATE_DIALOG_ID:
				// The picker opens on the date held in the static fields. Its month is zero-based
				// like Calendar's.
				dialog= new DatePickerDialog(this,mDateSetListener,mYear,mMonth,mDay);
				break;
			default:
				dialog=null;
			}
			return dialog ;
			}
		private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				
				 // Stores the picked date and then redraws. The hour and minute keep their earlier
				 // values.
				 mYear=year;
			     mMonth=monthOfYear;
			     mDay=dayOfMonth;
			    
				updateDisplay();
				
			}
			
		};
		/**
		 * Marks row k with the highlight drawable when k is 1 to 8. A k above 8 or below 1 changes
		 * nothing.
		 */
		public void changeBackColor(int k){
			
			int imgsrc=R.drawable.detsback2;;
			if(k<=8){   //In Day chaughadia
				if(k==1)
					g1.setBackgroundResource(imgsrc);
				if(k==2)
					g2.setBackgroundResource(imgsrc);
				if(k==3)
					g3.setBackgroundResource(imgsrc);
				if(k==4)
					g4.setBackgroundResource(imgsrc);
				if(k==5)
					g5.setBackgroundResource(imgsrc);
				if(k==6)
					g6.setBackgroundResource(imgsrc);
				if(k==7)
					g7.setBackgroundResource(imgsrc);
				if(k==8)
					g8.setBackgroundResource(imgsrc);
			}
			
		}
		public void initializeBackColor(){
			
			// Puts every row back on the plain drawable, clearing any highlight.
			int imgsrc= R.drawable.detsback1;;
			 
			
				g1.setBackgroundResource(imgsrc);
				g2.setBackgroundResource(imgsrc);
				g3.setBackgroundResource(imgsrc);
				g4.setBackgroundResource(imgsrc);
				g5.setBackgroundResource(imgsrc);
				g6.setBackgroundResource(imgsrc);
				g7.setBackgroundResource(imgsrc);
				g8.setBackgroundResource(imgsrc);
			
			
		}
		private void updateDisplay() {
			 // Any year other than 2014 only shows an alert. In that case the table and title stay
			 // as they were, although the static date fields already hold the rejected date.
			 if(mYear>2014||mYear<2014){
				 
				 AlertDialog alert = new AlertDialog.Builder(this).create();
				 alert.setTitle("Year "+mYear);
				 alert.setMessage("This App is for Year 2014 only!");
				 alert.setButton("OK", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
					
				 });

				  alert.show();
				 
				 
			 }else{
			    String dd=mDay+"";
			    	if(dd.length()==1)
			    		dd="0"+dd;
			    
			    String mm=(mMonth+1)+"";
			    	if(mm.length()==1)
			    		mm="0"+mm;
			    	
			    String date=dd+"/"+mm+"/"+mYear;
			    displaydt=dd+"-"+mm+"-"+mYear;
			    title.setText("Chaughadia-"+displaydt);
			    // the picked day's sunrise and sunset give its periods; the panchang's own day is computed again after
			    int d=bdets.mDay,m=bdets.mMonth,y=bdets.mYear;
			    bdets.mDay=mDay;bdets.mMonth=mMonth;bdets.mYear=mYear;
			    myfront.CalcPanchang();
			    Calendar c1=Calendar.getInstance();
			    c1.set(mYear,mMonth,mDay,mHour,mMin);
			    // The step order matters. CalcPanchang fills currsunrise and currsunset for the
			    // picked date, then DatabaseHelper refills the static arrays, then the rows are
			    // cleared and redrawn from them. Restoring bdets before this point would feed the
			    // wrong day's sunrise and sunset into the table.
			    new DatabaseHelper(this,"panchang1").Chaughadia(c1,myfront.currsunrise,myfront.currsunset);
			    initializeBackColor();
			    Chaughadia(date,myfront.currsunrise,myfront.currsunset);
			    bdets.mDay=d;bdets.mMonth=m;bdets.mYear=y;
			    myfront.CalcPanchang();
			 }
		}
	    
}
