/*
 * Builds a daily almanac for one place and one date: tithi, nakshatra, yoga, karan, moon sign,
 * sunrise, sunset and RahuKaal. The screen also lets the user pick, save and look up city
 * coordinates through DatabaseHelper. NewPlaCalc asks the Swiss Ephemeris for positions at 5:30
 * local time, adds the calcAyanamsa value to get sidereal longitudes, computes sunrise, and fills
 * the shared static arrays; its three-argument overload computes any other local time into
 * LONGRAH2, which callers copy into LONGRAH1. The tithi, yoga, nakshatra and rashi routines then
 * read LONGRAH1 plus the next day's longitudes to get daily speeds and end times, and when an
 * element ends before sunrise the pipeline recomputes at sunrise. Every result passes through
 * public static fields, so calls must keep the order used by the calc button, CalcPanchang and
 * getNewPanchang; flagkaran switches off the sunrise and nakshatra/yoga/rashi work during these
 * re-runs.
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
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;

import swisseph.SweDate;
import swisseph.SwissEph;

/**
 * The static calculation methods read the static dbhelper, which onCreate assigns, so
 * CalcPanchang, getNewPanchang and NewPlaCalc need the activity to have been created before they
 * run.
 */
public class CopyOfmyfront extends Activity {
	
	/**
	 * Receives the calendar date and clock fields that jd_mdy decodes from a Julian day.
	 */
	public static datim r=new datim();
	/**
	 * rms holds the rise, set and transit times that rmstime writes, in local decimal hours; sp
	 * holds the sun's right ascension (lng) and declination (lat) from calcsun.
	 */
	public static sunRTS rms=new sunRTS();
	public static sunRTS sp=new sunRTS();
	/**
	 * currtithi is the 1..15 tithi number that Calculate_Tithi last produced; fcurrtithi keeps the
	 * day's tithi for comparison in karanend1; ctithi is a working copy that the karan logic
	 * advances.
	 */
	public static int ctithi,currtithi,fcurrtithi,DYY;
	public static int londeg,lonmin,latns,longew,ladeg,lamin,startDEG,endDEG,Qi;
	public static int z1,z1a,z2a,z2,z3,rashino;
	/**
	 * tz flips sign between calls: NewPlaCalc negates it for east longitudes, and compute
	 * overwrites it with its own argument.
	 */
	public static double tjd_ut,tz,lat,lon,tjd_et,H;
	/**
	 * timetaken1 is the number of hours from the sampled moment to the end of the tithi;
	 * dbltithitime, naksdbl, yogadbl and rasidbl are local clock hours (5.5 plus the elapsed
	 * hours), so they can be compared directly with sunrise values.
	 */
	public static double timetaken1,timetaken2,tithiDEG,yogaDEG,naksdbl,dbltithitime,rasidbl,yogadbl,mytithiend;
	public static double d1,Deg_Rad,d2r,Rad_Deg,r2d,Off;
	/**
	 * suns1 and suns2 are the local hour and minute at which the three-argument NewPlaCalc samples
	 * positions; callers set them to sunrise and then reset them to 5 and 30.
	 */
	public static double sun1,sun2,suns1,suns2,sunr1,sunriseV,sunsetV,suntime,ftithitime;
	/**
	 * Daily motion in arcminutes per day, as computed by calculatespeed.
	 */
	public static double sunHR,sunMIN,speedSUN,speedMON;
	public static String prerashi,rashiname;
	
	/**
	 * nextLONGRAH1 and nextLONGRAH2 are the next day's sidereal sun and moon longitudes, used only
	 * to derive daily speeds.
	 */
	public static double nextLONGRAH1,nextLONGRAH2,MLN,MLN_Decl,TLN_Decl;
	public static int m_ampm;
	public static int mYear;
	public static int mMonth;
	public static int mDay,mhr,mmin;
	static final int DATE_DIALOG_ID = 0;
	static final int Time_DIALOG_ID = 1;
	
	public static DatabaseHelper dbhelper;
	static DatabaseHelper dbhelper1;
	
	public static StringBuffer cbuffer;
	public static String rashistr;
	
	public static String currentpaksha,cpaksha,rashiName,tithiName,tithiEND,naksEND,yogaName;
	public static String preendtime1,tithiend1,tithiend2,tithifinalend,naksend1,yogaend,festnm;
	public static String Nakshatra,nextyoga,yogaEND,finalyogaend,finalnaksend,mynaksend,rkaal;
	public static String rasiend,rasiend1,Karan1,Karan2,currsunrise,currsunset;
	public static String Karanend11,Karanend2,sunrise1,sunset1,KaranEND11,Karan1END,Karan2END;
	
	public static boolean flagSUNRISE=false;
	public static boolean eln=false,sla=false;
	/**
	 * Reciprocals used as unit conversions: 1/360 of a circle, 1/24 of a day, 1/60, 1/15 and
	 * 1/3600.
	 */
	public static final double convcircle = 0.00277777777777778;
	public static final double convday = 0.0416666666666667;
	public static final double convmin = 0.0166666666666667;
	public static final double convhour = 0.0666666666666667;
	public static final double convsec = 0.000277777777777778;
	/**
	 * Sun altitudes in degrees: the standard sunrise/sunset altitude and the civil, nautical and
	 * astronomical twilight limits; rmstime receives one of them as atcr.
	 */
	public static final double SUNSET = -0.833333333333333;
	public static final double CIVIL = -6.0;
	public static final double NAUTICAL = -12.0;
	public static final double ASTRONOMICAL = -18.0;
	public static double retval;
	/**
	 * Each flag is set when that element's end time lies beyond the next sunrise; the output then
	 * shows "(Kshaya)" instead of an end time.
	 */
	public static boolean kshayatithi=false,kshayanaks=false,kshayayoga=false;
	/**
	 * Indexed as filled by NewPlaCalc: 1 Sun, 2 Mercury, 3 Venus, 4 Mars, 5 Jupiter, 6 Saturn,
	 * 7..9 outer bodies, 10 Moon, 11 the node from body 10 and 12 the point 180 degrees from it.
	 */
	public static double[] Planets=new double[22];
	/**
	 * LONGRAH is filled by NewPlaCalc() and LONGRAH2 by the three-argument overload, both in the
	 * order 2 Sun, 3 Moon, 4 Mars, 5 Mercury, 6 Jupiter, 7 Venus, 8 Saturn, 9 node, 10 opposite
	 * node. LONGRAH1 is the working set that the tithi, yoga and nakshatra code reads, so callers
	 * copy LONGRAH2 into it after each overload call.
	 */
	public static double[] LONGRAH=new double[22];
	public static double[] LONGRAH1=new double[22];
	public static double[] LONGRAH2=new double[22];
	
	
	/**
	 * Indexed like Planets; RETROPL[i] is "R" when SpeedX[i] is negative and empty otherwise.
	 */
	public static double[] SpeedX=new double[22];
	public static double[] DECL=new double[22];
	public static String[] RETROPL=new String[22];
	public static double[] XOPTION=new double[22];
	public static String karanEND;
	
	public static String karanName;
	public static boolean flagkaran=false;
	
	/**
	 * planetSign[i] is the 1..12 sign of Planets[i]; lagnapl[sign] collects the plaseries
	 * abbreviations of every body in that sign.
	 */
	public static String[] lagnapl=new String[13];
	public static String[] plaseries=new String[13];
	public static int[] planetSign=new int[17];
	public static String t$;

    Button calc,savecity,showcity;
    TextView tzhr,tzmin,latdeg,latmin,longdeg,longmin,dst1,war1;
    Spinner fillcity ;
    EditText city;
    CheckBox east,south;

    String rlord;

	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main1);
        
        dbhelper = new DatabaseHelper(this, "demoDB");
        
        city= (EditText) findViewById(R.id.city);
        latdeg=(TextView) findViewById(R.id.latdeg);
        latmin=(TextView) findViewById(R.id.latmin);
        longdeg=(TextView) findViewById(R.id.longdeg);
        longmin=(TextView) findViewById(R.id.longmin);
        tzhr=(TextView) findViewById(R.id.tzhr);
        tzmin=(TextView) findViewById(R.id.tzmin);
        dst1=(TextView) findViewById(R.id.dst);

        war1=(TextView) findViewById(R.id.war);
        calc=(Button) findViewById(R.id.chkgunamilan1);
        showcity=(Button) findViewById(R.id.showcity);
        savecity=(Button) findViewById(R.id.savecity);


        south=(CheckBox) findViewById(R.id.south);
        east=(CheckBox) findViewById(R.id.east);
        fillcity=(Spinner) findViewById(R.id.fillcity);

        dbhelper= new DatabaseHelper(this,"demoDB");
        dbhelper1= new DatabaseHelper(this,"panchang1");
        
        Calendar c = Calendar.getInstance();

        	
        	city.setText("Delhi");
        	tzhr.setText("5");
        	tzmin.setText("30");
        	longdeg.setText("77");
        	longmin.setText("13");
        	latdeg.setText("28");
        	latmin.setText("39");
        	// tz ends up as 5 + 30/60 = 5.5 from the default text; NewPlaCalc later recomputes it
        	// from the dbhelper fields.
        	tz=Double.parseDouble(tzhr.getText().toString());
        	tz=tz+( Double.parseDouble(tzmin.getText().toString())/60);
        	city.setText("Delhi"+"-"+"India");
        	
        	// Snapshot of the current date and time; mhr feeds the ayanamsa epoch inside
        	// NewPlaCalc.
        	mYear = c.get(Calendar.YEAR);
     		mMonth = c.get(Calendar.MONTH);
     		mDay = c.get(Calendar.DAY_OF_MONTH);
     		DYY=mDay;
     		mhr=c.get(Calendar.HOUR_OF_DAY);
     		mmin=c.get(Calendar.MINUTE);
     		
     		m_ampm=c.get(Calendar.AM_PM);
     		
     		kshayatithi=false;kshayanaks=false;kshayayoga=false;
     		
     		 // The east box keeps whatever state it has and the south box is forced off, so a
     		 // first launch starts as north-east.
     		 if(east.isChecked())
    	        {
     			 east.setChecked(true);
    	        }
    	    	if(south.isChecked())
    	        	
    	        {
    	        	south.setChecked(false);
    	        }
    	    	
    	    	// Encoding that NewPlaCalc reads: latNS 0 means south and 1 means north; longEW 1
    	    	// means east and 0 means west.
    	    	if(south.isChecked()){sla=true;latns=0;dbhelper.latNS=0;}else{latns=1;dbhelper.latNS=1;}
    	    	if(east.isChecked()){eln=true;longew=1;dbhelper.longEW=1;}else{longew=0;dbhelper.longEW=0;}
     		
     		// Fills all 30 spinner slots with "-", which the selection listener ignores; this must
     		// happen before the adapter below wraps citystr.
     		for(int i=0;i<30;i++)
     		{
     			dbhelper.citystr[i]="-";
     		}
     	dbhelper.citystr[0]="Delhi"+"-"+"India";
     	
        	// Integer.parseInt throws NumberFormatException if any of these fields holds
        	// non-integer text.
        	ladeg=Integer.parseInt(latdeg.getText().toString());
        	lamin=Integer.parseInt(latmin.getText().toString());
        	londeg=Integer.parseInt(longdeg.getText().toString());
        	lonmin=Integer.parseInt(longmin.getText().toString());
        
        	// These listeners only update sla and eln; the calculation reads dbhelper.latNS and
        	// longEW, which change only when savecity runs or a city is selected and loaded.
        	south.setOnClickListener(new View.OnClickListener()
        	{
        		public void onClick(View v)
        		{
        			if (((CheckBox) v).isChecked()) sla = true; else sla = false;
        	        if(south.isChecked()){sla=true; }
        		}
        		
        	});
        		
        	east.setOnClickListener(new View.OnClickListener()
        	{
        		public void onClick(View v)
        		{
        			if (((CheckBox) v).isChecked()) eln = true; else eln = false;
        	        if(east.isChecked()){eln=true; }
        		}
        		
        	});
        	
        	savecity.setOnClickListener(new View.OnClickListener() {
        		
    			public void onClick(View v) {
 
    				// Copies the form into dbhelper, then changeCurrentcity is called with those
    				// fields set.
    				dbhelper.currcityname = city.getText().toString();
    				dbhelper.latdeg =latdeg.getText().toString();
    				dbhelper.latmin =latmin.getText().toString();
    				dbhelper.longdeg =longdeg.getText().toString();
    				dbhelper.longmin =longmin.getText().toString();
    				// The chained assignment stores the same 0/1 code into three places at once,
    				// using the encoding from onCreate.
    				dbhelper.latNS=dbhelper.mylatNS=latns=south.isChecked()?0:1;
    				dbhelper.longEW=dbhelper.mylongEW=longew=east.isChecked()?1:0;
    				// A blank or non-numeric DST, war or time-zone field makes parseInt throw
    				// before changeCurrentcity is reached.
    				dbhelper.dst =Integer.parseInt(dst1.getText().toString());
    				dbhelper.myWAR=Integer.parseInt(war1.getText().toString());
    				dbhelper.tzhr =Integer.parseInt(tzhr.getText().toString());
    				dbhelper.tzmin=Integer.parseInt(tzmin.getText().toString());
    				dbhelper.changeCurrentcity();
    			}
    		});
        	
        	// Runs the full almanac pipeline for the bdets date; the steps repeat CalcPanchang
        	// with extra calendar moves, and each step reads statics that the previous step wrote.
        	calc.setOnClickListener(new View.OnClickListener() {
        		
    			public void onClick(View v) {
    				// Sets the sampling time to 5:30 local, the baseline that the 5.5 offsets in
    				// tithiend and getTimeStr assume.
    				suns1=5.0;suns2=30.0;
    				
    				NewPlaCalc();
    				
    				Calendar c = Calendar.getInstance(); 
    				
    			    // getWeekdays is indexed by Calendar.DAY_OF_WEEK (1 = Sunday), so index 0 is
    			    // never used here.
    			    String[] weekdays = new DateFormatSymbols().getWeekdays();
    			    c.set(bdets.mYear, bdets.mMonth, bdets.mDay);
    			    String wday = weekdays[c.get(Calendar.DAY_OF_WEEK)];
    				   
    				flagkaran=false;
    				// Uses fcurrtithi and cpaksha as NewPlaCalc left them.
    				tithiName=getTithiName(fcurrtithi,cpaksha);	
    				// Must run before tithiend, because tithiend reads yogaDEG to time the end of
    				// the yoga.
    				calculate_yoga();	
    				// Sets speedSUN and speedMON and the tithi, nakshatra, yoga and rashi end
    				// times; newtithiend, naksend and yogaendt later reuse these speeds.
    				tithiend(currtithi,tithiDEG);
    				mynaksend=naksEND;
    				// chkdb is the next day's sunrise in local hours. Example: sunr1 = 6.2 gives
    				// 30.2, so a tithi ending at dbltithitime = 31.0 sets kshayatithi.
    				double chkdb=sunr1+24;
    				kshayatithi=false;kshayanaks=false;kshayayoga=false;
    				if(chkdb<dbltithitime){kshayatithi=true;}
		    		if(chkdb<yogadbl){kshayayoga=true;}
		    		if(chkdb<naksdbl){kshayanaks=true;}
					rashiend();
					
					// Sunrise as decimal hours. Example: sunHR 6 and sunMIN 15 give 6.25.
					suntime=sunHR+(sunMIN/60);
					// myt1 is the tithi's end on the local clock; if it comes before sunrise, the
					// tithi sampled at 5:30 is already over at sunrise, so the block below
					// recomputes at sunrise.
					double myt1=timetaken1+5.5;
					ftithitime=myt1;
					
	    			if(myt1<suntime)
	    			{
	    				// With flagkaran true, NewPlaCalc skips compute and Calculate_Tithi skips
	    				// getplanetarydets; it stays true afterwards, so mytithiend below is left
	    				// unchanged.
	    				flagkaran=true;
	    				int dy=c.get(Calendar.DAY_OF_MONTH);
						int mn=c.get(Calendar.MONTH)+1;
						int yr=c.get(Calendar.YEAR);
						// Samples positions at sunrise; the overload writes LONGRAH2, which is
						// copied into LONGRAH1 so that Calculate_Tithi sees sunrise values.
						suns1=sunHR;suns2=sunMIN;
						NewPlaCalc(dy,mn,yr);
						LONGRAH1[2]=LONGRAH2[2];
						LONGRAH1[3]=LONGRAH2[3];
						LONGRAH1[4]=LONGRAH2[4];
						LONGRAH1[5]=LONGRAH2[5];
						LONGRAH1[6]=LONGRAH2[6];
		    			LONGRAH1[7]=LONGRAH2[7];
		    			LONGRAH1[8]=LONGRAH2[8];
		    			LONGRAH1[9]=LONGRAH2[9];
		    			LONGRAH1[10]=LONGRAH2[10];
		    			
						currsunrise=sunrise1;
	 					currsunset=sunset1;
	 				
						Calculate_Tithi();ctithi=currtithi;fcurrtithi=ctithi;
						cpaksha=currentpaksha;
						
						// Uses the speeds from the earlier tithiend call and gives the end time
						// measured from sunrise.
						newtithiend(currtithi,tithiDEG);
						
						if(chkdb<dbltithitime){kshayatithi=true;}
			    		if(chkdb<yogadbl){kshayayoga=true;}
			    		if(chkdb<naksdbl){kshayanaks=true;}
						tithiName=getTithiName(currtithi,currentpaksha);
						// Restores the 5:30 sampling time so that later overload calls start from
						// the baseline.
						suns1=5.0;suns2=30.0;
						 
	    			}
	    			// Moves c one day ahead; each branch below steps back and then forward, and
	    			// the step back before karanend1 returns c to the bdets date.
	    			c.add(Calendar.DAY_OF_MONTH,1);
	    			
	    			// The nakshatra ended before sunrise: the moon is resampled at sunrise to get
	    			// the new name from getplanetarydets, and the next day is sampled at the same
	    			// hour for nextLONGRAH; naksend itself divides by the speedMON already set by
	    			// tithiend.
	    			if(naksdbl<suntime)
	    			{
	    				c.add(Calendar.DAY_OF_MONTH,-1);
	    				int dy=c.get(Calendar.DAY_OF_MONTH);
						int mn=c.get(Calendar.MONTH)+1;
						int yr=c.get(Calendar.YEAR);
						suns1=sunHR;suns2=sunMIN;
						NewPlaCalc(dy,mn,yr);
						LONGRAH1[2]=LONGRAH2[2];
						LONGRAH1[3]=LONGRAH2[3];
						LONGRAH1[4]=LONGRAH2[4];
						LONGRAH1[5]=LONGRAH2[5];
						LONGRAH1[6]=LONGRAH2[6];
		    			LONGRAH1[7]=LONGRAH2[7];
		    			LONGRAH1[8]=LONGRAH2[8];
		    			LONGRAH1[9]=LONGRAH2[9];
		    			LONGRAH1[10]=LONGRAH2[10];
		    			currsunrise=sunrise1;
			 			currsunset=sunset1;
			 		  
		    			getplanetarydets();
		    			c.add(Calendar.DAY_OF_MONTH,1);
		    			dy=c.get(Calendar.DAY_OF_MONTH);
						mn=c.get(Calendar.MONTH)+1;
						yr=c.get(Calendar.YEAR);
						suns1=sunHR;suns2=sunMIN;
						NewPlaCalc(dy,mn,yr);
			 			nextLONGRAH1=Planets[1];
			 			nextLONGRAH2=Planets[10];
			 			naksend();
			 			suns1=5.0;suns2=30.0;
	    					
	    			}
	    			
	    			// Same recomputation for a yoga that ended before sunrise: the sunrise
	    			// positions give a new yogaDEG and name, and yogaendt adds the offset between
	    			// sunrise and 5:30.
	    			if(yogadbl<suntime)
	    			{
	    				c.add(Calendar.DAY_OF_MONTH,-1);
	    				int dy=c.get(Calendar.DAY_OF_MONTH);
						int mn=c.get(Calendar.MONTH)+1;
						int yr=c.get(Calendar.YEAR);
						suns1=sunHR;suns2=sunMIN;
						NewPlaCalc(dy,mn,yr);
						LONGRAH1[2]=LONGRAH2[2];
						LONGRAH1[3]=LONGRAH2[3];
						LONGRAH1[4]=LONGRAH2[4];
						LONGRAH1[5]=LONGRAH2[5];
						LONGRAH1[6]=LONGRAH2[6];
		    			LONGRAH1[7]=LONGRAH2[7];
		    			LONGRAH1[8]=LONGRAH2[8];
		    			LONGRAH1[9]=LONGRAH2[9];
		    			LONGRAH1[10]=LONGRAH2[10];
		    			calculate_yoga();
		    			yogaendt();
		    			c.add(Calendar.DAY_OF_MONTH,1);
		    			suns1=5.0;suns2=30.0;
	    			}
 				// Records the 5:30-based tithi end only when no sunrise recomputation took place;
 				// karanend1 compares against it.
 				if(flagkaran==false)
 				{
 				mytithiend=timetaken1+5.5;
 				}
 				
 				// tithiend2 must hold today's end before karanend1 runs, because karanend1 parses
 				// it as timetaken2.
 				tithiend1=tithiEND;
 				tithifinalend=tithiend1;
 				tithiend2=tithiend1;
 				timetaken2=timetaken1;
 				finalyogaend=yogaEND;
			 	finalnaksend=naksEND;
 				
 				
 				System.out.println("tithifinalend= "+tithifinalend);
 				System.out.println("timetaken2= "+timetaken2);
 				System.out.println("finalyogaend= "+finalyogaend);
 				System.out.println("finalnaksend= "+finalnaksend);
 				
 				// The lasting effect is Karan1 and Karan2 for currtithi and currentpaksha;
 				// karanend1 then decides which pair to show.
 				calculateKaran(tithiDEG);
 				// karanend1 steps c back one more day to sample the previous day, then returns to
 				// this date.
 				c.add(Calendar.DAY_OF_MONTH,-1);
 				karanend1(c);
 				rkaal=getrahukaal();
				dbhelper.panch1="Date: "+bdets.mDay+"-"+(bdets.mMonth+1)+"-"+bdets.mYear+"  "+wday;
    			
    
    			}
         
        	});
        	
        	showcity.setOnClickListener(new View.OnClickListener()
        	{
        		public void onClick(View v)
        		{
        			
        			// Prints the date, then looks up the typed city and rebuilds the spinner so
        			// that any change to citystr is shown.
        			int day = bdets.mDay;
        			int mon = bdets.mMonth;
        			int year = bdets.mYear;
        			 System.out.println("day="+day+" mon="+mon+" year="+year);
        			 
        			
   				dbhelper.ShowCity(city.getText().toString().trim());
   				fillspinner();
        		}
        	});
        	
     
   	 // The adapter is built over dbhelper.citystr, so the spinner lists whatever that array holds.
   	 ArrayAdapter<String> ad = new ArrayAdapter<String>(this, 
    			 android.R.layout.simple_spinner_item, dbhelper.citystr);
         ad.setDropDownViewResource(android.R.layout.
                 simple_spinner_dropdown_item);
         fillcity.setAdapter(ad);
   	
        fillcity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          
        	 // Skips the "-" placeholders and empty entries; only a real city name triggers a
        	 // lookup.
        	 if((!fillcity.getItemAtPosition(position).toString().equals("-"))&&(!fillcity.getItemAtPosition(position).toString().equals(null))&&(!(fillcity.getItemAtPosition(position).toString().equals(""))))
        	 {
        	 	// Refresh_lat_long is called first, and the fields it leaves in dbhelper are then
        	 	// copied back into the form.
        	 	dbhelper.Refresh_lat_long(fillcity.getItemAtPosition(position).toString());
        	 	
        	 	
        	 	tzhr.setText(Integer.toString(dbhelper.tzhr));
        	 	tzmin.setText(Integer.toString(dbhelper.tzmin));
        	 	dst1.setText(Integer.toString(dbhelper.dst));
        	 	latdeg.setText(dbhelper.latdeg);
        	 	latmin.setText(dbhelper.latmin);
        	 	longdeg.setText(dbhelper.longdeg);
        	 	longmin.setText(dbhelper.longmin);
        	 	south.setChecked(dbhelper.south);
        	 	east.setChecked(dbhelper.east);
        	 	System.out.println("Setting east as: "+dbhelper.east);
        	 	System.out.println("Setting south as: "+dbhelper.south);
        	 	if(east.isChecked()){east.setChecked(dbhelper.east);}
        	 	if(south.isChecked()){south.setChecked(dbhelper.south);}
        	 	
        	 	System.out.println("now east is: "+east.isChecked());
        	 	System.out.println("now south is: "+south.isChecked());
        	 	
        	 	// These lines can only turn the flags on; unchecked boxes leave sla and eln as
        	 	// they were.
        	 	if(east.isChecked())eln=true;
        	 	if(south.isChecked())sla=true;
        		int mywar;
        	 	// dbhelper.war is shown as 1 for true and 0 for false.
        	 	if(dbhelper.war==false){mywar=0;}else{mywar=1;}
        			war1.setText(Integer.toString(mywar));
       
         }
         }
         public void onNothingSelected(AdapterView<?> parent) 
         {
      
         }
     });
        
        }
        
        /**
         * Replaces the spinner's adapter with a new one over citystr, so the list reflects the
         * array's current contents.
         */
        public void fillspinner()
        {
   		 ArrayAdapter<String> ad1 = new ArrayAdapter<String>(this, 
       			 android.R.layout.simple_spinner_item, dbhelper.citystr);
            ad1.setDropDownViewResource(android.R.layout.
                    simple_spinner_dropdown_item);
            fillcity.setAdapter(ad1);
   	
        }
        
           
    
    /**
     * Samples every body at 5:30 local time on the bdets date, computes sunrise and sunset,
     * derives the tithi, and then samples the next day to get nextLONGRAH. The results go to
     * Planets, LONGRAH, LONGRAH1, planetSign, lagnapl and the tithi statics.
     */
    public static void NewPlaCalc()
    {
    	double X[]=new double[22];
    	d2r=0.017453292519943295;
    	r2d=57.29577951308232;
    		
    		int NumberOfPlanets=16;
    		// bdets holds a zero-based month, as Calendar does, so one is added here for the 1..12
    		// form that mdy2julian and getJulDay take.
    		int iday= bdets.mDay;
    		int imonth=bdets.mMonth+1;
    		int iyear=bdets.mYear;
    		String HS$ = "P";
    		// ihour 5 with imin 30 below is 5:30 local time, before the time-zone shift.
    		double ihour =5.0;

    		System.out.println("tzhr="+dbhelper.tzhr+" and tzmin="+dbhelper.tzmin);
    		tz = dbhelper.tzhr + (dbhelper.tzmin / 60.0);
    		System.out.println("in newplacalc tz="+tz);
    		Calendar c1=Calendar.getInstance();
    		c1.set(iyear, imonth-1, iday);
     		
    		System.out.println("actual date is " +"newplacalc actual dt is:"+iday+"-"+imonth+"-"+iyear);
    		System.out.println("in newplacalc given dt is:"+c1.get(Calendar.DAY_OF_MONTH)+"-"+c1.get(Calendar.MONTH)
					   +"-"+c1.get(Calendar.YEAR));
			System.out.println("Number of Planets:"+NumberOfPlanets );
			String NatalD1$ = "EAST";
			String NatalD2$ = "NORTH";
			System.out.println("longew= "+dbhelper.longEW);
			System.out.println("latns= "+dbhelper.latNS);
			// For east longitudes tz becomes negative, so adding it to the local hour gives UT.
			if(dbhelper.longEW==1)
			{
				tz=tz*(-1);
			}
			System.out.println("NatalD1$= "+NatalD1$+" NatalD2$="+NatalD2$+" HS$="+HS$+"tz="+tz);
			double NatalTimeZone=tz;
			// Example for the default city: 5.0 + (-5.5) = -0.5, and with imin 30 below H = 0.0,
			// which is 0h UT.
			ihour=ihour+NatalTimeZone;
			double imin = 30.0;
			
			
		      // Text fields become decimal degrees. Example: 77 and 13 give 77.2167. parseDouble
		      // throws on non-numeric text.
		      lon =Double.parseDouble(dbhelper.longdeg);System.out.println("Lon before adding: "+lon);
		      lon = lon + ((Double.parseDouble(dbhelper.longmin) / 60));System.out.println("Lon before adding: "+lon);
		      lat = Double.parseDouble(dbhelper.latdeg);System.out.println("Lat before adding: "+Double.toString(lat));
		      lat = lat + ((Double.parseDouble(dbhelper.latmin) / 60));System.out.println("Lat before adding: "+Double.toString(lat));
		      
		      sla=false;
		      eln=true;
		      
		      // South latitudes and east longitudes become negative, the sign that rmstime adds to
		      // right ascension.
		      if(dbhelper.latNS==0){lat=lat*(-1);}
		   	  
		   if(dbhelper.longEW==1){
		      lon=lon*(-1);
		   	}
		   
		      // Integer Julian day number of the date; mdy2julian(1, 1, 2000) gives 2451545.
		      double jd=mdy2julian(imonth,iday,iyear);
		   
		   System.out.println("jd="+jd+"hr: "+ihour+" and tz: "+tz);
		   
		   
		   // Sunrise is computed only when flagkaran is false, so the re-runs keep the sunrise of
		   // the first pass.
		   if(flagkaran==false)
		   {
		   	// compute receives the zone with east as positive (+5.5 for the default city) and also
		   	// overwrites the static tz with it.
		   	compute(lat,lon,tz*(-1));
		   }		   	
		   tz=tz*(-1);

		   // f is mhr shifted by tz, and t is Julian centuries from the 1900 epoch 2415020 that
		   // calcAyanamsa expects.
		   double f;
		   if ((lon<0)){
		   	 f=mhr-tz;
		   }
		   else
		   {f = mhr +tz;}
		   double t = (jd-2415020 + f/24 -.5)/36525;
		   double ayn = calcAyanamsa(t);
		   System.out.println("ayn="+ayn);
		   
		   H=ihour+(imin/60);
		   
		   SwissEph dt=new SwissEph();
		   
		   
		   // getJulDay takes a Gregorian date and decimal UT hours; adding getDeltaT below turns
		   // it into ephemeris time for swe_calc.
		   tjd_ut=SweDate.getJulDay(iyear, imonth, iday, H);
		   System.out.println("tjd_ut= "+tjd_ut);
		   
		   tjd_et=tjd_ut+SweDate.getDeltaT(tjd_ut);
		   System.out.println("tjd_et= "+tjd_et);
		  d1=X[0];
		  int arg1=0,arg2=258,ret_flag=0;
		   
		   System.out.println("ret_flag= "+ret_flag);
		   // Swiss Ephemeris body numbers 0..15 are renumbered into Planets: Sun 0 goes to slot 1,
		   // Moon 1 to slot 10, and 12 and 15 to slots 13 and 16; bodies 2..9 keep their numbers.
		   for(int Y=0;Y<=15;Y++)
		   {
			  
			  int z =Y;
			  if(Y==0){z=1;}
			  if(Y==1){z=10;}
			  if(Y==12){z=13;}
			  if(Y==15){z=16;}
			  
			  // X[0] returns longitude and X[3] daily speed in longitude, which the retrograde
			  // test reads.
			  int iflag = 258;
	               
			  System.out.println("before swecalc");
			  System.out.println("ret_flag= "+ret_flag+"tjd_et="+tjd_et+"Y="+Y+"iflag="+iflag+"X="+X+"cbuffer="+cbuffer);
			  dt.swe_calc(tjd_et,Y,iflag,X,cbuffer);
			  
			  
			// Body 10 fills slot 11 (the node) and slot 12, which CRUNCH puts 180 degrees away.
			if(Y==10)
			{
				MLN=X[0];
				Planets[11]=MLN;
				Planets[12]=CRUNCH(MLN+180);
				System.out.println("MLN= "+MLN);
			}
			
			if(Y==11)
			{
				double TLN=X[0];
				System.out.println("TLN= "+TLN);
			}
			
			// Bodies 10, 11, 13 and 14 are not written to Planets here, so slots 11 and 12 keep
			// the node values set just above.
			if((Y==10)||(Y==11)||(Y==13)||(Y==14))
			{
			}
			else
			{
				Planets[z]=X[0];
				SpeedX[z]=X[3];
			}
			
	
	// second pass with the equatorial flag gives the declination
	iflag=iflag+2048;
	    {
	    	System.out.println("tjd_et="+tjd_et+" Y="+Y+" iflag="+iflag+" cbuffer="+cbuffer); 
	    	// In equatorial mode X[1] is declination; the node declinations go to MLN_Decl and
	    	// TLN_Decl instead of DECL.
	    	ret_flag = dt.swe_calc(tjd_et,Y,iflag,X,cbuffer);
	     
	    	if(Y==10)
			{
				MLN_Decl=X[1];
			}
			else if(Y==11)
			{
				TLN_Decl=X[1];
			}
			else
			{
				DECL[z]=X[1];
			}
	    	
	    }
		
		}


			
		   t$="P";
		   // A negative daily speed marks a body as retrograde.
		   for(int Y=1;Y<=16;Y++)
		   {
			if(SpeedX[Y]<0){RETROPL[Y]="R";}
			  else{RETROPL[Y]="";}
		}
		
		   Planets[11]=MLN;
		   Planets[12]=CRUNCH(MLN+180);
		   
		   dt.swe_calc(tjd_et,arg1,arg2,X,cbuffer);
		   
		   
		   // The ayanamsa is added to slots 1..13, and a negative result wraps by 360;
		   // Convert360toDMS then writes the 1..12 sign into Qi.
		   for(int i=1;i<=13;i++)
		   {
			   Planets[i]=Planets[i]+ayn;
			   if(Planets[i]<0){Planets[i]=Planets[i]+360;}
			   System.out.println("planet["+i+"]= "+Planets[i]);
			   Convert360toDMS(Planets[i]);
			   planetSign[i]=Qi;
		   }
		   plaseries[1]="Su";
		   plaseries[2]="Me";
		   plaseries[3]="Ve";
		   plaseries[4]="Ma";
		   plaseries[5]="Ju";
		   plaseries[6]="Sa";
		   plaseries[7]="";
		   plaseries[8]="";
		   plaseries[9]="";
		   plaseries[10]="Mo";
		   plaseries[11]="Ra";
		   plaseries[12]="Ke";
		   // Reorders Planets into the LONGRAH layout used by the tithi and yoga code, then copies
		   // it into LONGRAH1.
		   LONGRAH[2]=Planets[1];
		   LONGRAH[4]=Planets[4];
		   LONGRAH[5]=Planets[2];
		   LONGRAH[6]=Planets[5];
		   LONGRAH[7]=Planets[3];
		   LONGRAH[8]=Planets[6];
		   LONGRAH[9]=Planets[11];
		   LONGRAH[10]=Planets[12];
		   LONGRAH[3]=Planets[10];
		   LONGRAH1[2]=LONGRAH[2];
		   LONGRAH1[3]=LONGRAH[3];
		   LONGRAH1[4]=LONGRAH[4];
		   LONGRAH1[5]=LONGRAH[5];
		   LONGRAH1[6]=LONGRAH[6];
		   LONGRAH1[7]=LONGRAH[7];
		   LONGRAH1[8]=LONGRAH[8];
		   LONGRAH1[9]=LONGRAH[9];
		   LONGRAH1[10]=LONGRAH[10];
		   
		   
		   
		   // Clears the 12 sign buckets before appending; otherwise names would pile up across
		   // calls.
		   for(int i=1;i<=12;i++)
		   {
			 lagnapl[i]="" ;
		   }
		   
		   for(int k=1;k<=12;k++)    {
			   	            	
		            	// Example: the Sun at 45 degrees has planetSign 2, so lagnapl[2] becomes "
		            	// Su"; slots 7..9 add empty names and get no "R".
		            	lagnapl[planetSign[k]] =  (lagnapl[planetSign[k]] + " " + plaseries[k]);
		                if((k!=7) && (k!=8) && (k!=9))
		                {
		                    lagnapl[planetSign[k]] =  (lagnapl[planetSign[k]] + RETROPL[k]);
		                }
		            	
		            	System.out.println("lagnapl["+planetSign[k]+"]= "+lagnapl[planetSign[k]]);
		   }
		   
		System.out.println("in newplacalc before adding 1:"+c1.get(Calendar.DAY_OF_MONTH)+"-"+(c1.get(Calendar.MONTH)+1)
				+"-"+c1.get(Calendar.YEAR));
		
		// Next calendar day, used for the speed sample at the end of this method.
		c1.add(Calendar.DATE,1);
		
		System.out.println("in newplacalc Next Date: "+c1.get(Calendar.DAY_OF_MONTH)+"-"+(c1.get(Calendar.MONTH)+1)
								   +"-"+c1.get(Calendar.YEAR));
		
		
		
		// Copies the sunrise and sunset that compute produced in this call; sunr1 is the base for
		// the next-sunrise test chkdb.
		currsunrise=sunrise1;currsunset=sunset1;sunr1=sunriseV;
		// Calculate_Tithi reads LONGRAH1, which was just filled from this call's positions.
		Calculate_Tithi();
		if(tithiDEG>0 && tithiDEG<=180)
		{currentpaksha="Shukla";	}
		if(tithiDEG>180 && tithiDEG<=360)
		{currentpaksha="Krishna";}
		
		ctithi=currtithi;
		fcurrtithi=ctithi;
		cpaksha=currentpaksha;
		System.out.println("tithi= "+ctithi+" currentpaksha="+cpaksha);
		
		// next day's sun and moon longitudes, used for their daily speeds
		NewPlaCalc(c1.get(Calendar.DAY_OF_MONTH),c1.get(Calendar.MONTH)+1,c1.get(Calendar.YEAR));
		// The overload overwrites Planets, planetSign and LONGRAH2 with next-day values; LONGRAH
		// and LONGRAH1 keep this day's values.
		nextLONGRAH1=Planets[1];
		nextLONGRAH2=Planets[10];
		System.out.println("in newplacalc nextlongrah1="+nextLONGRAH1
				           +" nextLONGRAH2="+nextLONGRAH2);
    	  
      }
    
    
   /**
    * Samples all bodies at local time suns1:suns2 on the given day (month 1..12) into Planets,
    * planetSign, nextLONGRAH and LONGRAH2. It never calls compute, so sunrise values stay as they
    * were.
    */
   public static void NewPlaCalc(int iday,int imonth,int iyear)
    {
    	double X[]=new double[22];
    	d2r=0.017453292519943295;
    	r2d=57.29577951308232;
    		
    		String HS$ = "P";
    		// The caller must set suns1 and suns2 first; the time-zone shift below turns them into
    		// UT.
    		double ihour =suns1;
    		
    		int NumberOfPlanets=16;
    		System.out.println("Number of Planets:"+NumberOfPlanets );
    		
			tz=dbhelper.tzhr + (dbhelper.tzmin/60.0);
			
			if(dbhelper.longEW==1)
			{
				tz=tz*(-1);
			}
			String NatalD1$ = "EAST";
			String NatalD2$ = "NORTH";
			System.out.println("NatalD1$= "+NatalD1$+" NatalD2$="+NatalD2$+" HS$="+HS$+"tz="+tz);
			double NatalTimeZone=tz;
			ihour=ihour+NatalTimeZone;
			double imin = suns2;
			
			
		      lon =Double.parseDouble(dbhelper.longdeg);
		      lon = lon + ((Double.parseDouble(dbhelper.longmin) / 60));
		      lat = Double.parseDouble(dbhelper.latdeg);
		      lat = lat + ((Double.parseDouble(dbhelper.latmin) / 60));
		      
		      if(dbhelper.latNS==0){lat=lat*(-1);}
		   	  
		   if(dbhelper.longEW==1){
		      lon=lon*(-1);
		   	}
		   
		      double jd=mdy2julian(imonth,iday,iyear);
		   
		   double f;
		   if ((lon<0)){
		   	 f=mhr-tz;
		   }
		   else
		   {f = mhr +tz;}
		   double t = (jd-2415020 + f/24 -.5)/36525;
		   double ayn = calcAyanamsa(t);
		   
		   // Example for an east zone of 5:30 with sunrise at 6:15: H = 6 - 5.5 + 15/60 = 0.75 UT.
		   H=ihour+(imin/60);
		   
		   SwissEph dt=new SwissEph();
		   
		   
		   tjd_ut=SweDate.getJulDay(iyear, imonth, iday, H);
		   
		   tjd_et=tjd_ut+SweDate.getDeltaT(tjd_ut);
		  d1=X[0];
		  int arg1=0,arg2=258,ret_flag;
		   
		   for(int Y=0;Y<=15;Y++)
		   {
			  
			  int z =Y;
			  if(Y==0){z=1;}
			  if(Y==1){z=10;}
			  if(Y==12){z=13;}
			  if(Y==15){z=16;}
			  
			  int iflag = 258;
	        
			  dt.swe_calc(tjd_et,Y,iflag,X,cbuffer);
			  
			  
			if(Y==10)
			{
				MLN=X[0];
				Planets[11]=MLN;
				Planets[12]=CRUNCH(MLN+180);
				System.out.println("MLN= "+MLN);
			}
			
			
			if(Y==11)
			{
				double TLN=X[0];
				System.out.println("TLN= "+TLN);
			}
			
			if((Y==10)||(Y==11)||(Y==13)||(Y==14))
			{
			}
			else
			{
				Planets[z]=X[0];
				SpeedX[z]=X[3];
			}
			
	
	iflag=iflag+2048;
	    {
	    	dt.swe_calc(tjd_et,Y,iflag,X,cbuffer);
	    	
	    	if(Y==10)
			{
				MLN_Decl=X[1];
			}
			else if(Y==11)
			{
				TLN_Decl=X[1];
			}
			else
			{
				DECL[z]=X[1];
			}
	    	
	    }
		
		}


			
		   t$="P";
		   for(int Y=1;Y<=16;Y++)
		   {
			if(SpeedX[Y]<0){RETROPL[Y]="R";}
			  else{RETROPL[Y]="";}
		}
		
		   Planets[11]=MLN;
		   Planets[12]=CRUNCH(MLN+180);
		   ret_flag = dt.swe_calc(tjd_et,arg1,arg2,X,cbuffer);
		   System.out.println("ret_flag= "+ret_flag);
		   for(int i=1;i<=13;i++)
		   {
			   Planets[i]=Planets[i]+ayn;
			   if(Planets[i]<0){Planets[i]=Planets[i]+360;}
			   Convert360toDMS(Planets[i]);
			   planetSign[i]=Qi;
		   }
		   plaseries[1]="Su";
		   plaseries[2]="Me";
		   plaseries[3]="Ve";
		   plaseries[4]="Ma";
		   plaseries[5]="Ju";
		   plaseries[6]="Sa";
		   plaseries[7]="";
		   plaseries[8]="";
		   plaseries[9]="";
		   plaseries[10]="Mo";
		   plaseries[11]="Ra";
		   plaseries[12]="Ke";
		   // Also sets the next-day longitudes, so a call for tomorrow is all that a speed
		   // calculation needs.
		   nextLONGRAH1=Planets[1];
		   nextLONGRAH2=Planets[10];
		   
		   // Same layout as LONGRAH; callers copy slots 2..10 into LONGRAH1 when they want these
		   // positions used.
		   LONGRAH2[2]=Planets[1];
		   LONGRAH2[4]=Planets[4];
		   LONGRAH2[5]=Planets[2];
		   LONGRAH2[6]=Planets[5];
		   LONGRAH2[7]=Planets[3];
		   LONGRAH2[8]=Planets[6];
		   LONGRAH2[9]=Planets[11];
		   LONGRAH2[10]=Planets[12];
		   LONGRAH2[3]=Planets[10];
    
    }
        	   
   
   

	 /**
	  * Reduces an angle to [0, 360). Examples: 400 gives 40; -30 gives (-30 - 0) + 360 = 330. Only
	  * NaN fails both comparisons and returns 0.1.
	  */
	 public static double CRUNCH(double X)
		{
			 if(X >= 0)
			 {
				 X = (X - (Math.floor(X/360)*360));
			 
			 }else if(X < 0)
			 {
				 X = (X-((1+(Math.floor(X/360))))*360)+360;
			 }
			 else
			 {
				 X = 0.1;
			 }
			 return X;	
			
		}
		
		


		/**
		 * Stores the integer degree in z3 and the sign number in Qi. Example: 45.7 gives z3 45 and
		 * Qi 2.
		 */
		public static void Convert360toDMS(double z)
		{
			z3=(int) z;
			Qi=z3/30;
			Qi=Qi+1;
		}
		

		/**
		 * Returns the value in degrees that NewPlaCalc adds to each tropical longitude, and leaves
		 * it in Off as well; t is Julian centuries from the 1900 epoch.
		 */
		public static double calcAyanamsa(double t)
		{
		    double  a3 = 933060 - 6962911 * t + 7.5 * t * t;
		    
		    double ln = (a3 / 3600) % 360;
		    
		    double twiceSun = 259205536d * t + 2013816;
		    
		    Off = (twiceSun / 3600);
		    	    
		    Off = (17.23 * Math.sin(d2r * ln)) + (1.27 * Math.sin(d2r * Off)) - (5025.64 + (1.11 * t)) * t;
		    
		    Off = (( Off-80861.27) / 3600);
		       
		    return Off;
		}
		
		
		/**
		 * Integer Julian day number from month, day and year. Example: 1, 1, 2000 gives im 81598,
		 * then 2451558 before the correction and 2451545 after it.
		 */
		public static double mdy2julian(double m,double d,double y){
			   double im;
			   double ij;
			   im=(12*(y+4800))+m-3;
			   ij=((2*(im-(12*Math.floor(im/12))))+7+(365*im))/12;
			   ij=Math.floor(ij);
			   ij=d+ij+Math.floor(im/48);
			   ij=ij-32083;
			   // Above that day number the Gregorian calendar correction applies: +16 - 67 + 38 in
			   // the example above.
			   if(ij>2299171){
			     ij=ij+Math.floor(im/4800)-Math.floor(im/1200)+38;
			   }
			   
			   return ij;
			   
			  }	
		
		
		
		/**
		 * The tithi comes from the moon's elongation from the sun in LONGRAH1, at 12 degrees per
		 * tithi; it sets tithiDEG, currtithi and currentpaksha.
		 */
		public static void Calculate_Tithi()
		{
			double longrahdiff,tithipassed; int s;
			
			System.out.println("Longrah1="+LONGRAH1[3]+" and Longrah2="+LONGRAH[2]);
			double l1;
			// Adds 360 when the moon is behind the sun, so the elongation falls in [0, 360).
			if(LONGRAH1[3]<LONGRAH1[2]){l1=LONGRAH1[3]+360;}else{l1=LONGRAH1[3];}
			longrahdiff=l1-LONGRAH1[2];
			tithipassed=longrahdiff/12;
			System.out.println("tithipassed="+tithipassed);
			s=(int) tithipassed;
			tithiDEG=longrahdiff;
			System.out.println("Tithi Degree: "+tithiDEG);
			// Example: an elongation of 100 gives 8.33, so Shukla tithi 9; 200 gives 16.67, so
			// Krishna tithi 16 - 15 + 1 = 2.
			if(s<15)
			{ 
			       currtithi=(int)tithipassed+1;
			       currentpaksha="Shukla";
			} 
			else
			{
			    currtithi=(int) (tithipassed-15) + 1;
			    currentpaksha="Krishna";
			}
			
			if(tithipassed==15)
			{
				currtithi=(int) (tithipassed-15) + 1;
				currentpaksha="Krishna";
			}
			
			
			// The paksha is set again from the degree range; an elongation of exactly 0 keeps the
			// value chosen above.
			if(tithiDEG>0&&tithiDEG<=180)
			{
				currentpaksha="Shukla";
			}
			if(tithiDEG>180&&tithiDEG<=360)
			{
				currentpaksha="Krishna";
			}
			
			
			
			// Nakshatra and rashi names are refreshed only on a normal pass, not during a
			// flagkaran re-run.
			if(flagkaran==false){getplanetarydets();}
			
		}
		
		
/**
 * Reads LONGRAH1 slots 2..10; only the Moon (slot 3) sets shared fields, namely Nakshatra, rashino
 * and rashiName. Every other value computed here stays in local arrays.
 */
public static void getplanetarydets()
		{
			
           double[] xdf = new double[12];
			double[] xdd = new double[12];
			double[] awq = new double[12];
			double[] xmf = new double[12];
			double[] xss = new double[12];
			
			double[] xsf = new double[12];
			double[] signq = new double[12];
			double[] hosq = new double[12];
			double[] lmw = new double[12];
			double[] nkw = new double[12];
			double[] plw = new double[12];
			double[] fz = new double[12];
			double[] mych = new double[12];
			
			String[] ss = new String[13];
			String[] pll = new String[13];
			String[] LORD_gbl = new String[13];
			String[] NKS = new String[28];

			 NKS[1]="Ashwini  ";
			 NKS[2]="Bharni  ";
			 NKS[3]="Kritika   ";
			 NKS[4]="Rohini  ";
			 NKS[5]="Mrigshira  ";
			 NKS[6]="Adra   ";
			 NKS[7]="Pu.Wasu    ";
			 NKS[8]="Pushya    ";
			 NKS[9]="Ashlesha  ";
			 NKS[10]="Magha    ";
			 NKS[11]="PurwaPhalguni";
			 NKS[12]="U.Falguni";
			 NKS[13]="Hast   ";
			 NKS[14]="Chitra   ";
			 NKS[15]="Swati   ";
			 NKS[16]="Vishakha   ";
			 NKS[17]="Anuradha  ";
			 NKS[18]="Jyeshtha  ";
			 NKS[19]="Mula    ";
			 NKS[20]="PurwaAshara  ";
			 NKS[21]="UttarAshara ";
			 NKS[22]="Shrawan   ";
			 NKS[23]="Dhanishtha  ";
			 NKS[24]="Shatbhisha  ";
			 NKS[25]="PurwaBhadrapad ";
			 NKS[26]="UttraBhadrapad";
			 NKS[27]="Rewati   ";
			 
			ss[1]="Aries";
			ss[2]="Taurus";
			ss[3]="Gemini";
			ss[4]="Cancer";
			ss[5]="Leo";
			ss[6]="Virgo";
			ss[7]="Libra";
			ss[8]="Scorpio";
			ss[9]="Sagittarius";
			ss[10]="Capricorn";
			ss[11]="Aquarius";
			ss[12]="Pisces";

			pll[0]="Asc";
			pll[1]="Sun";
			pll[2]="Mon";
			pll[3]="Mar";
			pll[4]="Mer";
			pll[5]="Jup";
			pll[6]="Ven";
			pll[7]="Sat";
			pll[8]="Rah";
			pll[9]="Ket";

			LORD_gbl[1]="Mar";
			LORD_gbl[2]="Ven";
			LORD_gbl[3]="Mer";
			LORD_gbl[4]="Mon";
			LORD_gbl[5]="Sun";
			LORD_gbl[6]="Mer";
			LORD_gbl[7]="Ven";
			LORD_gbl[8]="Mar";
			LORD_gbl[9]="Jup";
			LORD_gbl[10]="Sat";
			LORD_gbl[11]="Sat";
			LORD_gbl[12]="Jup";

			
			
			int i,signA;
			
			for(i=2; i<=10; i++)
			{   xdf[i] = Math.floor(LONGRAH1[i]);
			    xdd[i] = xdf[i] % 30;
				awq[i] = (LONGRAH1[i] - xdf[i]) * 60;
				xmf[i] = Math.floor(awq[i]);
				xsf[i] = Math.floor(((awq[i] - xmf[i]) * 600) + 0.5) / 10;
				xss[i] = Math.floor(xsf[i]);
				
				// Sign number 1..12. Example: the moon at 50 degrees gives floor(50/30) + 1 = 2,
				// Taurus.
				signq[i] = Math.floor(LONGRAH1[i] / 30) + 1;
				signA=(int) (signq[1]);
				hosq[i] = (signq[i] - signA + 13)%12;
			    if (hosq[i] == 0){hosq[i] = 12;}
			    // The nakshatra index is the longitude times 27/360, plus one. Example: 50 degrees
			    // gives 3.75, so nkw 4 and NKS[4] "Rohini".
			    lmw[i] = (LONGRAH1[i] * 27 / 360);
				nkw[i] = (Math.floor(lmw[i]) + 1);
				plw[i] = (nkw[i] % 9);
				if (plw[i] == 0){plw[i] = 9;}
				fz[i] = (lmw[i] - Math.floor(lmw[i])) / 0.25;
				mych[i] = (Math.floor(fz[i]) + 1);
				if(i==3)
				{
					Nakshatra=NKS[(int) nkw[i]];
				    rashino=(int) signq[i];
				    rashiName=getrashiname(rashino);
				}
			}
		}
		
		
		/**
		 * The yoga comes from the sum of the sun and moon longitudes, at 13.333333 degrees per
		 * yoga; it sets yogaDEG, yogaName and nextyoga.
		 */
		public static void calculate_yoga()
		{
			double ouryoga,finallong;int yoga;
			finallong=LONGRAH1[3]+LONGRAH1[2];
			// Example: 300 + 110 = 410 becomes 50, and 50/13.333 = 3.75 gives yoga 4, "Saubhagya".
			// A sum of exactly 360 stays 360, gives 28, and getyoganame returns a blank for it.
			if(finallong>360){finallong=finallong-360;}
			ouryoga=finallong/13.333333;
			yogaDEG=finallong;
			yoga=(int)ouryoga+1;
			System.out.println("Yoga Number: "+yoga);
			yogaName=getyoganame(yoga);
			// Yoga 27 wraps to 1 for the name of the next yoga.
			yoga++;if(yoga>27){yoga=yoga-27;}
			nextyoga=getyoganame(yoga);
			
		}
		
		/**
		 * Names for yoga numbers 1..27; any other number gives a single space.
		 */
		public static String getyoganame(int yoga)
		{
			String myyoga="";
			switch(yoga){
			
			case 1: myyoga="Vishkumbha";break;
			case 2: myyoga="Priti";break;
			case 3: myyoga="Ayusman";break;
			case 4: myyoga="Saubhagya";break;
			case 5: myyoga="Sobhana";break;
			case 6: myyoga="Atiganda";break;
			case 7: myyoga="Sukarma";break;
			case 8: myyoga="Dhriti";break;
			case 9: myyoga="Sula";break;
			case 10: myyoga="Ganda";break;
			
			case 11: myyoga="Vriddhi";break;
			case 12: myyoga="Dhruva";break;
			case 13: myyoga="Vyaghata";break;
			case 14: myyoga="Harsana";break;
			case 15: myyoga="Vajra";break;
			case 16: myyoga="Siddhi";break;
			case 17: myyoga="Vyatipat";break;
			case 18: myyoga="Variyan";break;
			case 19: myyoga="Parigha";break;
			case 20: myyoga="Siva";break;
			
			case 21: myyoga="Siddha";break;
			case 22: myyoga="Sadhya";break;
			case 23: myyoga="Shubha";break;
			case 24: myyoga="Sukla";break;
			case 25: myyoga="Brahma";break;
			case 26: myyoga="Indra";break;
			case 27: myyoga="Vaidhriti";break;
			
			default: myyoga=" " ;
			}
			return myyoga;
			
		}
		
		/**
		 * Names for signs 1..12; any other number gives a single space.
		 */
		public static String getrashiname(int rashi)
		{
			String rashiName="";
			switch(rashi){
			case 1: rashiName="Aries";break;
			case 2: rashiName="Taurus";break;
			case 3: rashiName="Gemini";break;
			case 4: rashiName="Cancer";break;
			case 5: rashiName="Leo";break;
			case 6: rashiName="Virgo";break;
			case 7: rashiName="Libra";break;
			case 8: rashiName="Scorpio";break;
			case 9: rashiName="Sagittarius";break;
			case 10: rashiName="Capricorn";break;
			case 11: rashiName="Aquarius";break;
			case 12: rashiName="Pisces";break;
			default: rashiName=" ";
			}
			return rashiName;
			
		}
		
		
		/**
		 * Sets startDEG and endDEG to the 12-degree span of the tithi, with Krishna offset by 180.
		 * The == test works only for the interned literal "Krishna"; a tithi outside 1..15 leaves
		 * the previous bounds in place.
		 */
		public static void tithiRange(int tithi,String paksha)
		{
			if(paksha=="Krishna")
			{
			switch(tithi){
			 	case 1: startDEG=180;endDEG=192;break;
				case 2: startDEG=192;endDEG=204;break;
				case 3: startDEG=204;endDEG=216;break;
				case 4: startDEG=216;endDEG=228;break;
				case 5: startDEG=228;endDEG=240;break;
				case 6: startDEG=240;endDEG=252;break;
				case 7: startDEG=252;endDEG=264;break;
				case 8: startDEG=264;endDEG=276;break;
				case 9: startDEG=276;endDEG=288;break;
				case 10: startDEG=288;endDEG=300;break;
				case 11: startDEG=300;endDEG=312;break;
				case 12: startDEG=312;endDEG=324;break;
				case 13: startDEG=324;endDEG=336;break;
				case 14: startDEG=336;endDEG=348;break;
				case 15: startDEG=348;endDEG=360;break;
	         	}
			}
			else
			{
				switch(tithi){
			 	case 1: startDEG=0;endDEG=12;break;
				case 2: startDEG=12;endDEG=24;break;
				case 3: startDEG=24;endDEG=36;break;
				case 4: startDEG=36;endDEG=48;break;
				case 5: startDEG=48;endDEG=60;break;
				case 6: startDEG=60;endDEG=72;break;
				case 7: startDEG=72;endDEG=84;break;
				case 8: startDEG=84;endDEG=96;break;
				case 9: startDEG=96;endDEG=108;break;
				case 10: startDEG=108;endDEG=120;break;
				case 11: startDEG=120;endDEG=132;break;
				case 12: startDEG=132;endDEG=144;break;
				case 13: startDEG=144;endDEG=156;break;
				case 14: startDEG=156;endDEG=168;break;
				case 15: startDEG=168;endDEG=180;break;
	         	}
				
			}
		}
		
		/**
		 * Times the end of the tithi from the 5:30 sample and sets the daily speeds. On a normal
		 * pass it also times the nakshatra, yoga and moon-sign ends and builds rashistr.
		 */
		public static void tithiend(int tithi,double tithideg)
		{
			
			tithiRange(tithi,currentpaksha);
			System.out.println("startDEG="+startDEG+" and endDEG="+endDEG);
			System.out.println("LONGRAH1[2]="+LONGRAH1[2]+" and nextLONGRAH1="
			                           +nextLONGRAH1+" and longrah1[3]="+LONGRAH1[3]);
			double speedfactor;
			
			// Needs nextLONGRAH1 and nextLONGRAH2 from the next-day sample; a stale value gives a
			// wrong speed.
			speedSUN=calculatespeed(LONGRAH1[2],nextLONGRAH1);	
			speedMON=calculatespeed(LONGRAH1[3],nextLONGRAH2);
			// Example: Shukla tithi 9 at 100 degrees has endDEG 108, so 480 arcminutes; with moon
			// 780 and sun 60 arcminutes per day that is 480/720 × 24 = 16 hours, so tithiEND is
			// "21:30".
			double timetaken=(endDEG-tithideg)*60;
			speedfactor=speedMON-speedSUN;
			timetaken1=(timetaken/speedfactor)*24;
			System.out.println("timetaken= "+timetaken1);
			tithiEND=getTimeStr(timetaken1);
			dbltithitime=timetaken1+5.5;
			if(flagkaran==false)
			{
				dbltithitime=timetaken1+5.5;
				System.out.println("before naksremaindeg="+LONGRAH1[3]);
				// The moon's distance to the next nakshatra boundary divided by its own speed; the
				// yoga below divides by the sum of both speeds, because the yoga advances with the
				// sum of the longitudes.
				double remaindeg=NakshatraRemainDeg(LONGRAH1[3])*60;
				timetaken=(remaindeg/speedMON)*24;
				naksdbl=5.5+timetaken;
				naksEND=getTimeStr(timetaken);
				System.out.println("Nakshatra End= "+naksEND);
				remaindeg=YogaRemainDeg(yogaDEG)*60;
				timetaken=(remaindeg/(speedSUN+speedMON))*24;
				yogadbl=5.5+timetaken;
				yogaEND=getTimeStr(timetaken);
				
				// Sets rasidbl and rasiend1 for the moon leaving its current sign.
				getCurrentHindiRashiEnd(LONGRAH1[3],speedMON,rashiName);
				
				
				System.out.println("Rashiname-"+rashiName+" rasidbl="+rasidbl+" and rasino= "+rashino);
				
				// If the moon changes sign before 12:00 local time, rashino and rashiName move to
				// the next sign (12 wraps to 1), and the string names both signs.
				if(rasidbl<12)
				{
					rashino++; if(rashino>12){rashino=rashino-12;}
					System.out.println("rashino="+rashino);
					prerashi=rashiName;rashiName=getrashiname(rashino);
					rashistr="Rashi: "+prerashi+" Till "+rasiend1+" then "+rashiName;
					
				}
				else
				{
					rashistr="Rashi: "+rashiName;
				}
				
				
				System.out.println("rashistr-"+rashistr);
			}
			
			
		}
	
		
		/**
		 * Walks the 27 boundaries spaced 13.333333 apart and returns the distance to the first one
		 * above yogadeg; past the last boundary it returns 0.1.
		 */
		public static double YogaRemainDeg(double yogadeg)
		{
			double[] yogasdeg= new double[28];
			yogasdeg[0]=0;
			for(int i=1;i<28;i++)
			{
				yogasdeg[i]=yogasdeg[i-1]+13.333333;
				if(yogadeg<yogasdeg[i]){return yogasdeg[i]-yogadeg;}
				
			}
			return 0.1;
		}
		
		/**
		 * Example: a moon at 50 passes 13.33, 26.67 and 40 and stops at 53.33, returning 3.333
		 * degrees.
		 */
		public static double NakshatraRemainDeg(double moondeg)
		{
			double[] naksdeg= new double[28];
			naksdeg[0]=0;
			for(int i=1;i<28;i++)
			{
				naksdeg[i]=naksdeg[i-1]+13.333333;
				if(moondeg<naksdeg[i]){return naksdeg[i]-moondeg;}
				
			}
			return 0.1;
		}
		
		/**
		 * Daily motion in arcminutes, with a 360 wrap. Example: 359 to 12 gives (372 - 359) × 60 =
		 * 780.
		 */
		public static double calculatespeed(double l1,double l2)
		{
			double h;
			if(l2<l1){h=360;}else{h=0;}
			return ((l2+h)-l1)*60;		
			
		}
		
		
		/**
		 * Turns hours elapsed since 5:30 into "HH:MM" clock time by adding 5 hours and 30 minutes.
		 * Example: 3.75 gives 8 h and 75 min, which becomes "09:15". Hours past 24 are not
		 * wrapped: 20.0 gives "25:30".
		 */
		public static String  getTimeStr(double t)
		{
			int endhr,endmin,endsec;
			double t1;
						
			endhr = (int) t + 5;
			t1 = t - (int) t;
	        t1 = 60 * t1 + 30;
	        endmin = (int) t1;
	        t1 = t1 - (int) t1;
	        endsec = (int)(60 * t1);
			if (endmin >= 60) { endmin = endmin - 60; endhr = endhr + 1; }
			if (endsec >= 60) { endsec = endsec - 60; endmin = endmin + 1; }
	       
	        
	        // Hours and minutes with one digit get a leading zero.
	        String e1=endhr+""; String e2=endmin+"";
			if(e1.length()==1)
			{
				e1="0"+e1;
	        }
			
			if(e2.length()==1)
			{
				e2="0"+e2;
	        }
			String tstr=e1+":"+e2;
			
		return tstr;	
		}
		
		
		/**
		 * Half the elongation, divided by the relative speed, gives a time that is only printed;
		 * the lasting result is Karan1 and Karan2 for currtithi.
		 */
		public static void calculateKaran(double d)
		{
			double deghalf=d/2;
			double timetaken=(deghalf/(speedMON-speedSUN))*24;
			String karanend=getTimeStr(timetaken);
			getKaranName(currtithi,currentpaksha);
			System.out.println("for currtithi: "+currtithi+" Karan1: "+Karan1+" till "+karanend);
			 
		}
         
		 /**
		  * Sets Karan1 and Karan2, the karans of the first and second half of the tithi; the ==
		  * test needs the interned "Krishna" literal, and a tithi outside 1..15 leaves both
		  * unchanged.
		  */
		 public static void getKaranName(int tithi,String paksha)
            {
               if(paksha=="Krishna")
               {
			switch(tithi){
                        	case 1: Karan1="Balava";Karan2="Kaulava";
                        	break;
				case 2: Karan1="Taitila";Karan2="Gara";
                        	break;
				case 3: Karan1="Vanija";Karan2="Vishti";
                        	break;
				case 4: Karan1="Bava";Karan2="Balava";
                        	break;
				case 5: Karan1="Kaulava";Karan2="Taitila";
                        	break;
				case 6: Karan1="Gara";Karan2="Vanija";
                        	break;
				case 7: Karan1="Vishti";Karan2="Bava";
                        	break;
				case 8: Karan1="Balava";Karan2="Kaulava";
                        	break;
				case 9: Karan1="Taitila";Karan2="Gara";
                        	break;
				case 10: Karan1="Vanija";Karan2="Vishti";
                        	break;
				case 11: Karan1="Bava";Karan2="Balava";
                        	break;
				case 12: Karan1="Kaulava";Karan2="Taitila";
                        	break;
				case 13: Karan1="Gara";Karan2="Vanija";
                        	break;
				case 14: Karan1="Vishti";Karan2="Sakuna";
                        	break;
				case 15: Karan1="Chatuspada";Karan2="Naga";
                        	break;
	                }
                }
                else
                {
                        switch(tithi)
                        {
                         	// Shukla tithi 1 opens with Kinstughna; after that the seven movable
                         	// karans repeat in order.
                         	case 1: Karan1="Kinstughna";Karan2="Bava";
                        	break;
				case 2: Karan1="Balava";Karan2="Kaulava";
                        	break;
				case 3: Karan1="Taitila";Karan2="Gara";
                        	break;
				case 4: Karan1="Vanija";Karan2="Vishti";
                        	break;
				case 5: Karan1="Bava";Karan2="Balava";
                        	break;
				case 6: Karan1="Kaulava";Karan2="Taitila";
                        	break;
				case 7: Karan1="Gara";Karan2="Vanija";
                        	break;
				case 8: Karan1="Vishti";Karan2="Bava";
                        	break;
				case 9: Karan1="Balava";Karan2="Kaulava";
                        	break;
				case 10: Karan1="Taitila";Karan2="Gara";
                        	break;
				case 11: Karan1="Vanija";Karan2="Vishti";
                        	break;
				case 12: Karan1="Bava";Karan2="Balava";
                        	break;
				case 13: Karan1="Kaulava";Karan2="Taitila";
                        	break;
				case 14: Karan1="Gara";Karan2="Vanija";
                        	break;
				case 15: Karan1="Vishti";Karan2="Bava";
                        	break;
                               }
                        }
		 }
	
		 
		 /**
		  * Maps 1..14 to names; 15 becomes Amavasya or Purnima only when paksha is the literal
		  * "Krishna" or "Shukla", and anything else gives "".
		  */
		 public static String getTithiName(int tithi,String paksha)
		 {
			 String tithiName = "";
				switch(tithi){
	    				case 1: tithiName="Pratipada"; break;
					case 2: tithiName="Dwitiya"; break;
					case 3: tithiName="Tritiya"; break;	
					case 4: tithiName="Chaturthi";break;
					case 5: tithiName="Panchami"; break;
					case 6: tithiName="Sashthi";break;
					case 7: tithiName="Saptami"; break;
					case 8: tithiName="Ashtami"; break;
					case 9: tithiName="Navami"; break;
					case 10: tithiName="Dashami"; break;
					case 11: tithiName="Ekadashi"; break;
					case 12: tithiName="Dwadashi"; break;
					case 13: tithiName="Trayodashi"; break;	
					case 14: tithiName="Chaturdashi";break;
					default: if(paksha=="Krishna" && tithi==15){tithiName="Amavasya";}
					         else if(paksha=="Shukla" && tithi==15){tithiName="Purnima";}
	         	}
				
				return tithiName;
			 
		 }
	
		
 /**
  * Sets up the degree/radian factors and then computes sunrise and sunset for the bdets date; it
  * also assigns the static lat and tz.
  */
 public static void compute(double la,double ln,double tz1){
    Rad_Deg = 180d/Math.PI;
    Deg_Rad = Math.PI/180;
    int day1,month1,year1;

    day1 = bdets.mDay;
    month1=bdets.mMonth+1;
    year1=bdets.mYear;
    
    lat=la;
      double lng=ln;
      tz=tz1;
      compute_current_date(lat,lng,year1,month1,day1,tz);
      
 }
      
    /**
     * Order matters: calcsun fills sp, rmstime reads sp, and gethourminutes on the rise writes
     * sun1 and sun2 before they are copied into sunHR and sunMIN; the sunset call then overwrites
     * sun1 and sun2.
     */
    public static void compute_current_date (double lat,double lng,int year,
                     int month,int day,double tz) {
       double jd = mdy_jd(year,month,day,0,0,0);
       calcsun(jd,0,0,0,tz);
       rmstime(jd,lat,lng,tz,SUNSET,sp.lng,sp.lat);
       sunriseV=rms.rise;
       
       sunsetV=rms.set1;
       sunrise1 = gethourminutes(rms.rise);
       sunHR=sun1;
       sunMIN=sun2;
       sunset1 = gethourminutes(rms.set1);
       
    }
    /**
     * Apparent solar right ascension and declination at the date's local midnight, written to sp;
     * hh, mm and ss only feed the printed h.
     */
    public static void calcsun(double jd,double hh,double mm,double ss,double tz){
      double ra,dec;

      double h = 15 * (mm/60+hh+ss/3600);
      System.out.println("h:"+h);
      // t is Julian centuries from J2000 (0.0000273785 is 1/36525), and subtracting tz/24 moves
      // local midnight to UT.
      double t = (jd - tz/24 - 2451545) * 0.000027378507871321;
      double lo = 280.46645 + 36000.76983*t + 0.0003032*t*t;
      double m = 357.52910 + 35999.05030*t - 0.0001559*t*t - 0.00000048*t*t*t;
      double rm = radians(m);
      double e = 0.016708617 - 0.000042037*t - 0.0000001236*t*t;
      double c = (1.914600 - 0.004817*t - 0.000014*t*t)*Math.sin(rm);
          c += (0.019993-0.000101*t)*Math.sin(2*rm);
          c += 0.000290*Math.sin(3*rm);
      double tl = lo + c;
      double v = m + c;
      double r = 1.000001018*(1-e*e)/(1+e*Math.cos(radians(v)));
      System.out.println("r:"+r);
      double nut = 125.04-1934.136*t;
      
      double al = radians(tl - 0.00569 - 0.00478 * Math.sin(radians(nut)));
      double obliq = 23.4391666666667 - 0.0130041666666666 * t - 1.63888888e-07 * t * t + 5.03611111111e-08 * t * t * t;
      obliq = obliq + (0.00256 * Math.cos(radians(nut)));
       
      obliq = radians(obliq);

      // atan2 keeps the right ascension in its proper quadrant, and negative results are shifted
      // into [0, 360).
      ra = degrees(Math.atan2(Math.cos(obliq) * Math.sin(al), Math.cos(al)));
      
          if (ra < 0) {
            ra = ra+360;
          }
      
      dec = degrees(Math.asin(Math.sin(obliq) * Math.sin(al)));

      sp.lat = dec;
      sp.lng = ra;
    } 
    
public static double degrees(double v){
  return Rad_Deg * v;
}


/**
 * Rise, transit and set in local decimal hours for a body at ra/decl, with the horizon taken at
 * altitude atcr; the results go to rms.
 */
public static void rmstime(double jd,double lat,double lng,double timezone,double atcr,double ra,double decl){
      double phi,dd,z,gmtsid;
      
      
      rms.jd = jd;
      
      double d = timezone * convday;
      gmtsid = sidtime((int)jd + 0.5,0);
      // The transit is a day fraction: the right ascension plus the signed longitude minus
      // sidereal time at 0h UT, divided by 360.
      rms.transit = (ra + lng - gmtsid )/360; 
      
      phi = radians(atcr);
      
      double y = radians(lat);
      dd = radians(decl);
      // Cosine of the hour angle at altitude atcr; a magnitude of 1 or more means the body never
      // crosses that altitude on this day.
      z = (Math.sin(phi) - Math.sin(y) * Math.sin(dd));
      z = z / (Math.cos(y) * Math.cos(dd));
      if ((z < 1) && (z > -1)) {
          // Hour angle as a day fraction. Example: transit 0.3, hour angle 90° (0.25) and tz 5.5
          // (d = 0.229) give a rise of 0.279 × 24 = 6.7 hours.
          z = degrees(Math.acos(z)) * convcircle;
          rms.rise = mod1(rms.transit - z + d) * 24;
          rms.set1 = mod1(rms.transit + z + d) * 24; 
          rms.transit = mod1(rms.transit + d) * 24;
      } else {
          // sun never rises or never sets on this day
          if (z >=0) z=-100;
          else z=100;
          // The -100 and 100 sentinels tell rmsCheck that there is no crossing.
          rms.rise = z; 
          rms.transit = z; 
          rms.set1 = z;
      }
  }

   /**
    * Fractional part, mapped into [0, 1). Examples: 1.25 gives 0.25 and -0.25 gives 0.75.
    */
   public static double mod1(double t){
        double ot=t,abst;
        abst=Math.abs(t);
        t = abst - (int) abst;
        if (ot<0) t = 1 - t;
        return t;
   }
   
/**
 * Returns the interval set - rise, or passes the ±100 sentinel through unchanged.
 */
public static double rmsCheck(double s,double r){
       if ((r != -100) && (r != 100)) return s-r;
        else return r;
  }

public static double rms_diff(){
        return rmsCheck(rms.set1,rms.rise);
   }
/**
 * Julian date at the given clock time, as a decimal; two-digit years above 50 map to the 1900s and
 * the others to the 2000s.
 */
public static double mdy_jd(double yr,double mo,double da,double hh,double mm,double ss){
    double jd,b;
     
      if (yr<100) if (yr>50) yr+=1900;else yr+=2000;
      if (mo<3) {
        yr=yr-1;
        mo=mo+12;
      }
      // Dates before 1582-10-15 get no Gregorian correction term.
      if ((100*mo+da+10000*yr) < 15821015) b=0; 
          else { b = (int) (yr / 100); b = 2 - b + (int) (b / 4); }
      jd=(int)(365.25*(4716+yr))+(int)(30.6001*(1+mo))+da+b-1524.5;
      jd=hh/24+jd+mm/1440+ss/86400;
      
      return jd;
 }

/**
 * Inverse of mdy_jd; writes the month, day, year, hour, minute and second into r.
 */
public static void jd_mdy(double jd){
          double jdd,f,a,b,c,d,e;

          jdd=jd+0.5;
          d=(int)jdd;
          f=jdd-d;
          if (d<2299161) a=d;
          else { c = (int) ((d - 1867216.25) / 36524.25);
            a=1+d+c-(int)(c/4);
          }  
          b=a+1524;
          c=(int)((b-122.1)/365.25);
          d=(int)(365.25*c);
          e=(int)((b-d)/30.6001);
          if (e<14) r.mo=e-1;
          else r.mo=e-13;
          r.da=b-d-(int)(30.6001*e)+f;
          if (r.mo<3) r.yr=(int)(c-4715);
          else r.yr=(int)(c-4716);
          a=r.da;r.da=(int)r.da;r.hh=24*(a-r.da);
          a=r.hh;r.hh=(int)r.hh;r.mm=(int)(60*(a-r.hh)); 
          a=r.mm;r.ss=60*(a-r.mm);
          r.ss=(int)r.ss; 
      }
/**
 * Splits decimal hours without zero padding, so 6.75 gives "6:45" and 9.0 gives "9:0"; it also
 * overwrites sun1 and sun2 on every call.
 */
public static String gethourminutes(double d){
    int thr= (int) d;
    double tmin= (d - (int) d) * 60;
    sun1=thr;
    sun2=tmin;
  return thr+":"+(int) tmin;
     
}

/**
 * Mean sidereal time in degrees at jd, reduced to [0, 360) after subtracting lng.
 */
public static double sidtime(double jd,double lng){
    double t,gmst,gmstJ2000, degPerDay, t2Coeff;
    t = (int) jd + 0.5;
    t = (t - 2451545) * 0.000027378507871321;
    
    gmstJ2000 = 280.46061837;
    degPerDay = 360.98564736629;
    t2Coeff= 0.000387933;
    gmst = gmstJ2000 + (degPerDay * (jd - 2451545)) + (t2Coeff * t * t);  
    gmst=gmst-(t*t*t) * 2.58331180573495e-08;
    t=(gmst-lng)*convcircle;
    gmst = (t - ((int) t)) * 360;
    return gmst;
  }

 public static double radians(double v){
        return Deg_Rad * v;
}
	 
/**
 * Times the karan boundary around the previous day's tithi end: it moves bdets back one day,
 * recomputes, parses tithiEND, and moves bdets forward again at the end.
 */
public static void karanend3(Calendar c1)
{
	Calendar dt=Calendar.getInstance();
	
	flagkaran=true;
	
	ctithi=currtithi;
	cpaksha=currentpaksha;
	tithiend1=tithiEND;
	
	int dy=bdets.mDay;
	int mn=bdets.mMonth;
	int yr=bdets.mYear;
	dt.set(yr, mn, dy);
	dt.add(Calendar.DATE, -1);
	dy=dt.get(Calendar.DAY_OF_MONTH);
	mn=dt.get(Calendar.MONTH);
	yr=dt.get(Calendar.YEAR);
	bdets.mDay=dy;bdets.mMonth=mn;bdets.mYear=yr;
	NewPlaCalc();
            
	    	tithiend(currtithi,tithiDEG);	
			preendtime1=tithiEND;
            // tithiEND is "HH:MM" from getTimeStr, and the parse turns it into decimal clock
            // hours.
            String c[]=preendtime1.split(":");
            double s1=Double.parseDouble(c[0]);
            double preendtime=s1+Double.parseDouble(c[1])/60;
            
            flagkaran=false;
            System.out.println("preendtime1= "+preendtime1);
            
            
            c=preendtime1.split(":");
            s1=Double.parseDouble(c[0]);
            double preendtime2=s1+Double.parseDouble(c[1])/60;
        	// preendtime and preendtime2 are parsed from the same string, so tithilength is 24 and
        	// t1 lands 12 hours after the end. Example: 20.0 gives t1 = 32 - 24 = 8.0.
        	double tithilength=24-preendtime2;
    		tithilength=tithilength+preendtime;
    		double tithihalf=tithilength/2;
    		double t1=tithilength-tithihalf;
    		t1=t1+preendtime2;
    		if(t1>24){t1=t1-24;}
    		double t2=preendtime;
    		double tempcomp=tithihalf+5.5;
    		if(((int) t2==(int)preendtime2)&&(((int) t2)<((int)tempcomp)))
    		{
    			Karan1=Karan2;
    			
    			if(ctithi==15)
    			{
    				ctithi=1;
    				if(cpaksha.equals("Krishna"))
    				{
    					cpaksha="Shukla";
    				}
    				else if(cpaksha.equals("Shukla"))
    				{
    					cpaksha="Krishna";
    				}
    			}
    			else
    			{
    				ctithi=ctithi+1;
    			}
    			String mykaran=Karan1;
    			getKaranName(ctithi,cpaksha);
    			Karan2=Karan1;
    			Karan1=mykaran;
    			t1=t2;
    			KaranEND11 = getTimeStr2(t1);
				Karan2END = "";
    		}
    		else
    		{
    			
    			KaranEND11=getTimeStr2(t1);Karan2END=getTimeStr2(t2);
    			 
    		}
    		
    		// Undoes the one-day step applied to bdets at the start.
    		dt.add(Calendar.DATE, 1);
    		dy=dt.get(Calendar.DAY_OF_MONTH);
    		mn=dt.get(Calendar.MONTH);
    		yr=dt.get(Calendar.YEAR);
    		bdets.mDay=dy;bdets.mMonth=mn;bdets.mYear=yr;
	
}




/**
 * Formats decimal clock hours as "HH:MM" with no offset. Example: 13.5 gives "13:30".
 */
public static String getTimeStr2(double t) {
    int endhr = (int) t;
    double t1=t - (int) t;
    t1 = t1 * 60;
    int endmin = (int) t1;
    int endsec = (int) ((t1 - (int) t1) * 60);
    if (endmin >= 60) { endmin = endmin - 60; endhr = endhr + 1; }
            if (endsec > 60) { endsec = endsec - 60; endmin = endmin + 1; }
           
            
            String e1=endhr+""; String e2=endmin+"";
                if(e1.length()==1)
                {
                        e1="0"+e1;
        }
                
                if(e2.length()==1)
                {
                        e2="0"+e2;
        }
                String tstr=e1+":"+e2;
    return tstr;
}

 /**
  * Splits the daylight between sunriseV and sunsetV into eight equal parts and returns the part
  * for the weekday. Example: sunrise 6.0 and sunset 18.0 give 1.5-hour parts; on a Monday j = 2,
  * which gives "7:30 to 9:0".
  */
 public static String getrahukaal(){
    
    int j,weekno;
    double[] rtime=new double[9];
    double diff=(sunsetV-sunriseV)/8.0;
    int i=0;
    rtime[i]=sunriseV;
    for(i=1;i<=8;i++)
     rtime[i]=rtime[i-1]+diff;
    Calendar dt=Calendar.getInstance();
    dt.set(bdets.mYear, bdets.mMonth,bdets.mDay);
    j=dt.get(Calendar.DAY_OF_WEEK);
    weekno=j;
    // index of the eighth of daylight that is Rahu Kaal for each weekday
    switch(weekno)
               {
                  case 1:j=8;
                  
                  break;
                  case 2:j=2;
                  break;
                  case 3:j=7;
                  break;
                  case 4:j=5;
                  
                  break;
                  case 5:j=6;
                  break;
                  case 6:j=4;
                  break;
                  case 7:j=3;
                  break;
               }               
        // Part j runs from rtime[j-1] to rtime[j]; these calls overwrite sun1 and sun2 through
        // gethourminutes.
        String rstart=gethourminutes(rtime[j-1]);
        String rend=gethourminutes(rtime[j]);
        
    return rstart+" to "+rend;
    
  }
 
 /**
  * Times the moon's exit from sign rasi at speedMon arcminutes per day; it sets rasidbl on the
  * 5:30-based clock and rasiend1 as "HH:MM".
  */
 public static void getCurrentHindiRashiEnd(double deg,double speedMon,String rasi)
 {
		int uend = 0,lend = 0;
		
		// The == tests match because getrashiname returns interned literals; a name that matches
		// none leaves both bounds at 0.
		if(rasi == "Aries") {lend = 0;uend = 30;}
		if(rasi == "Taurus") {lend = 30;uend = 60;}
		if(rasi == "Gemini") {lend = 60;uend = 90;}
		if(rasi == "Cancer") {lend = 90;uend = 120;}
		if(rasi == "Leo") {lend = 120;uend = 150;}
		if(rasi == "Virgo") {lend = 150;uend = 180;}
		if(rasi == "Libra") {lend = 180;uend = 210;}
		if(rasi == "Scorpio") {lend = 210;uend = 240;}
		if(rasi == "Sagittarius") {lend = 240;uend = 270;}
		if(rasi == "Capricorn") {lend = 270;uend = 300;}
		if(rasi == "Aquarius") {lend = 300;uend = 330;}
		if(rasi == "Pisces") {lend = 330;uend = 360;}
					
		
		System.out.println("lend:"+lend);
		
		// Example: Taurus with the moon at 50 degrees gives 600 arcminutes, so 600/780 × 24 =
		// 18.46 hours and rasidbl 23.96.
		double timetaken=(uend-deg)*60;
		
		timetaken=(timetaken/speedMon)*24;
		
		rasidbl=5.5+timetaken;
		
		rasiend1=getTimeStr(timetaken);
			
		
 }
 
	/**
	 * Sets rasiend to the moon's exit from sign rashino. Example: rashino 2 at 50 degrees gives
	 * 18.46 hours and "23:57"; an exit later than 24:00 local gives "".
	 */
	public static void rashiend()
	{
		double rend=((rashino)*30)-LONGRAH1[3];
		double etime=60*rend/speedMON*24;
		if((etime+5.5)>24){rasiend="";}else{rasiend=getTimeStr(etime);}
		
	}
 
 /**
  * Times the nakshatra end from positions sampled at sunrise, using speedMON from tithiend, and
  * shifts the result by the gap between sunrise and 5:30 so that getTimeStr still yields clock
  * time.
  */
 public static void naksend()
 {
		System.out.println("longrah1[3]="+LONGRAH1[3]+" and nextLONGRAH2="+nextLONGRAH2);
		double remaindeg=NakshatraRemainDeg(LONGRAH1[3]);
		remaindeg=remaindeg*60;
		
		// Example: sunrise at 6:10 gives 1 hour and -20 minutes, an offset of 0.667 hours.
		double timediffHR=sunHR-5;
		double timediffMIN=sunMIN-30;
		double timetaken=(remaindeg/speedMON)*24;
		timetaken=timetaken+timediffHR+(timediffMIN/60);
		naksdbl=5.5+timetaken;
		naksEND=getTimeStr(timetaken);
 }

 
 

	/**
	 * Same timing as naksend, for the yoga at the combined speed of sun and moon.
	 */
	public static void yogaendt()
	{
		double timediffHR=sunHR-5;
		double timediffMIN=sunMIN-30;
		   double remaindeg=YogaRemainDeg(yogaDEG);
		   remaindeg=remaindeg*60;
		   double timetaken=(remaindeg/(speedSUN+speedMON))*24;
		   timetaken=timetaken+timediffHR+(timediffMIN/60);
		   yogadbl=5.5+timetaken;
		   yogaEND=getTimeStr(timetaken);
	}
 
 
 /**
  * Picks the karans shown for today. It samples the previous day to time the tithi that ends into
  * today, halves the span from that end to today's end to find the karan boundary, and shifts the
  * pair when the boundary comes before sunrise.
  */
 public static void karanend1(Calendar c1)
	{
		// The caller passes c at today's date, so this step gives the previous day; the +1 below
		// returns to today for the speed sample.
		c1.add(Calendar.DATE, -1);
		int dy=c1.get(Calendar.DAY_OF_MONTH);
		int mn=c1.get(Calendar.MONTH)+1;
		int yr=c1.get(Calendar.YEAR);
		
		tithiend1=tithiEND;
		System.out.println("in karanend1 date is= "+dy+" mn= "+mn+" yr= "+yr);
		flagSUNRISE=true;
		NewPlaCalc(dy,mn,yr);
		LONGRAH1[2]=LONGRAH2[2];
		LONGRAH1[3]=LONGRAH2[3];
		LONGRAH1[4]=LONGRAH2[4];
		LONGRAH1[5]=LONGRAH2[5];
		LONGRAH1[6]=LONGRAH2[6];
		LONGRAH1[7]=LONGRAH2[7];
		LONGRAH1[8]=LONGRAH2[8];
		LONGRAH1[9]=LONGRAH2[9];
		LONGRAH1[10]=LONGRAH2[10];
		// flagkaran true limits Calculate_Tithi and tithiend to the tithi alone.
		flagkaran=true;
		Calculate_Tithi();
		System.out.println("inn karanend1 currtithi="+currtithi);
		c1.add(Calendar.DATE,+1);
		dy=c1.get(Calendar.DAY_OF_MONTH);
		mn=c1.get(Calendar.MONTH)+1;
		yr=c1.get(Calendar.YEAR);
		System.out.println("for nextlongrah karanend1 next date is= "+dy+" mn= "+mn+" yr= "+yr);
		NewPlaCalc(dy,mn,yr);
		nextLONGRAH1=Planets[1];
		nextLONGRAH2=Planets[10];
		// These copies restore the next-day longitudes after the overload call inside the
		// skipped-tithi branch overwrites them.
		double nxtlongrah1=nextLONGRAH1;double nxtlongrah2=nextLONGRAH2;
		tithiend(currtithi,tithiDEG);
		String preendtime1=tithiEND;
		System.out.println("preendtime1="+preendtime1);
		
		// tithiEND is "HH:MM", possibly above 24, and s1 keeps its hour for the resample below.
		String c[]=preendtime1.split(":");
        double s1=Double.parseDouble(c[0]);double s2=Double.parseDouble(c[1]);
        double preendtime=s1+s2/60;
        timetaken1=preendtime;
        
        
        
        // fcurrtithi is today's tithi and currtithi the previous day's; adding 15 handles the
        // wrap. Example: yesterday 14 and today 1 give CT = 16, a gap of 2.
        int CT=fcurrtithi;int I=0;
        System.out.println("CT="+CT);
        System.out.println("fcurrtithi="+fcurrtithi+" currtithi="+currtithi+"I="+I);
        if(fcurrtithi<currtithi)
        {
        	CT=fcurrtithi+15;
        }
        
        // A gap above one means a whole tithi fell between the two samples; the previous day is
        // resampled one hour after the tithi ended, which lies inside the next tithi, and that
        // tithi's end is used.
        if((CT-currtithi)>1)
		{
        	
        	System.out.println("I am in CT-currtithi");
        	flagSUNRISE=false;
        	c1.add(Calendar.DATE,-1);
    		 dy=c1.get(Calendar.DAY_OF_MONTH);
    		 mn=c1.get(Calendar.MONTH)+1;
    		 yr=c1.get(Calendar.YEAR);
    		 suns1=1+s1;
    		 suns2=s2;
    		 System.out.println("now date is:"+dy+"-"+mn+"-"+yr);
    		 NewPlaCalc(dy,mn,yr);
    		 LONGRAH1[2]=LONGRAH2[2];LONGRAH1[3]=LONGRAH2[3];LONGRAH1[4]=LONGRAH2[4];LONGRAH1[5]=LONGRAH2[5];LONGRAH1[6]=LONGRAH2[6];
    		 LONGRAH1[7]=LONGRAH2[7];LONGRAH1[8]=LONGRAH2[8];LONGRAH1[9]=LONGRAH2[9];LONGRAH1[10]=LONGRAH2[10];
    		 Calculate_Tithi();
    		 nextLONGRAH1=nxtlongrah1;nextLONGRAH2=nxtlongrah2;
    		 System.out.println("Now currtithi:"+currtithi+" and tithideg="+tithiDEG);
    		 tithiend(currtithi,tithiDEG);
    		 System.out.println("I am in CT-currtithi and here tithiend="+tithiEND);
    		 flagSUNRISE=true;
        	
        }
        preendtime1=tithiEND;
        System.out.println("prentime2="+preendtime1);
        
        c=preendtime1.split(":");
        s1=Double.parseDouble(c[0]);
        timetaken1=s1+Double.parseDouble(c[1])/60;
		// tithiend2 must already hold today's tithi end; the caller sets it before calling.
		preendtime1=tithiend2;
        c=preendtime1.split(":");
        s1=Double.parseDouble(c[0]);
        timetaken2=(Double.parseDouble(c[1])/60)+s1;
        
        double dlength,tithilength;
		dlength=24;
		tithilength=dlength-timetaken1;
		System.out.println("tithilength="+tithilength);
		double ttaken2=timetaken2;
		System.out.println("ttaken2="+ttaken2);
		// When yesterday's end falls after midnight and today's end falls before noon, today's end
		// is moved one day later.
		if(tithilength<0 && timetaken2<12)
        {
        	ttaken2=timetaken2+24;
        }
		// Example: yesterday's end 20.0 and today's 18.0 give 4 + 18 = 22 hours; half is 11, so
		// the boundary t1 is 31 - 24 = 7.0.
		tithilength=tithilength+ttaken2;
		System.out.println("final tithilength="+tithilength);
		double tithihalf=tithilength/2;
		double t1=tithilength-tithihalf;
		t1=t1+timetaken1;
		if(t1>24){t1=t1-24;}
		double t2=timetaken2;
		System.out.println("t2="+t2+" mytithiend="+mytithiend);
		
		double tempcomp=tithihalf+suntime;
		
		// When today's tithi ends in the same clock hour as mytithiend and before tithihalf plus
		// sunrise, the second karan is shown first, followed by the first karan of the next tithi.
		if(((int) t2==(int)mytithiend)&&t2<tempcomp)
		{
			// Example: Shukla tithi 2 is Balava/Kaulava; after the shift Karan1 is Kaulava and
			// Karan2 is Taitila, the first karan of tithi 3.
			Karan1=Karan2;
			System.out.println("karan1="+Karan1);
			if(ctithi==15)
			{
				ctithi=1;
				if(cpaksha=="Krishna")
				{
					cpaksha="Shukla";
				}
				else if(cpaksha=="Shukla")
				{
					cpaksha="Krishna";
				}
			}
			else
			{
				ctithi=ctithi+1;
			}
			String mykaran=Karan1;
			getKaranName(ctithi,cpaksha);
			Karan2=Karan1;
			System.out.println("Karan2="+Karan2);
			Karan1=mykaran;
			t1=t2;
			t2=0;
			Karanend11=getTimeStr2(t1);Karanend2="";
			System.out.println("Karanend11="+Karanend11);
		}
		else
		{
			Karanend11=getTimeStr2(t1);Karanend2=getTimeStr2(t2);
			
		}
		System.out.println("suntime="+suntime);
		
		// A karan boundary before sunrise means the first karan has already ended, so the pair
		// moves forward by one.
		if(t1<suntime)
		{
			Karan1=Karan2;
			if(ctithi==15)
			{
				ctithi=1;
				if(cpaksha=="Krishna")
				{
					// These lines write currentpaksha, not cpaksha, and getKaranName below reads
					// currentpaksha.
					currentpaksha="Shukla";
				}
				if(cpaksha=="Shukla")
				{
					currentpaksha="Krishna";
				}
			}
			else
			{
				ctithi=ctithi+1;
			}
			String mykaran=Karan1;
			getKaranName(ctithi,currentpaksha);
			Karan2=Karan1;
			Karan1=mykaran;
			t1=t2;
			Karanend11=getTimeStr2(t1);Karanend2="";
		}
		else
		{
			Karanend11=getTimeStr2(t1);Karanend2=getTimeStr2(t2);
			
		}
		
		// Clears the flag so that later passes compute sunrise and the other elements again.
		flagkaran=false;
		
	}
 
 /**
  * The same pipeline as the calc button, without the weekday output; the calendar stays on the
  * bdets date, so karanend1 starts from today, and the nakshatra branch keeps the existing
  * nextLONGRAH values.
  */
 public static void CalcPanchang()
 {
		suns1=5.0;suns2=30.0;
		NewPlaCalc();
		
		Calendar c = Calendar.getInstance(); 
	    String[] weekdays = new DateFormatSymbols().getWeekdays();
	    c.set(bdets.mYear, bdets.mMonth, bdets.mDay);
	    String wday = weekdays[c.get(Calendar.DAY_OF_WEEK)];
	    System.out.println("Weekday is: "+wday);
	    
		flagkaran=false;
		tithiName=getTithiName(fcurrtithi,cpaksha);	
		calculate_yoga();	
		tithiend(currtithi,tithiDEG);
		System.out.println("Tithi Name= "+tithiName+" tithi end= "+tithiEND);
		

		mynaksend=naksEND;
		double chkdb=sunr1+24;
		kshayatithi=false;kshayanaks=false;kshayayoga=false;
		System.out.println("sunr1="+sunr1+" and dbltithitime="+dbltithitime);
		if(chkdb<dbltithitime){kshayatithi=true;}
		if(chkdb<yogadbl){kshayayoga=true;}
		if(chkdb<naksdbl){kshayanaks=true;}
		
		
		
		rashiend();
		System.out.println("sunHR="+sunHR+" sunMIN="+sunMIN);
		suntime=sunHR+(sunMIN/60);
		double myt1=timetaken1+5.5;
		ftithitime=myt1;
		
		if(myt1<suntime)
		{
			System.out.println("Re calculating tithi "+myt1);
			flagkaran=true;
			int dy=c.get(Calendar.DAY_OF_MONTH);
			int mn=c.get(Calendar.MONTH)+1;
			int yr=c.get(Calendar.YEAR);
			suns1=sunHR;suns2=sunMIN;
			NewPlaCalc(dy,mn,yr);
			LONGRAH1[2]=LONGRAH2[2];
			LONGRAH1[3]=LONGRAH2[3];
			LONGRAH1[4]=LONGRAH2[4];
			LONGRAH1[5]=LONGRAH2[5];
			LONGRAH1[6]=LONGRAH2[6];
			LONGRAH1[7]=LONGRAH2[7];
			LONGRAH1[8]=LONGRAH2[8];
			LONGRAH1[9]=LONGRAH2[9];
			LONGRAH1[10]=LONGRAH2[10];
			currsunrise=sunrise1;
			currsunset=sunset1;
			Calculate_Tithi();ctithi=currtithi;fcurrtithi=ctithi;cpaksha=currentpaksha;
			System.out.println("currtithi-"+fcurrtithi+" tithideg="+tithiDEG);
			System.out.println("in new tithi nextlongrah1-"+nextLONGRAH1+" nextLONGRAH2="+nextLONGRAH2);
			newtithiend(currtithi,tithiDEG);
			System.out.println("New Tithi end:"+tithiEND);
			tithiend1=tithiEND;
			
			
			
			if(chkdb<dbltithitime){kshayatithi=true;}
    		if(chkdb<yogadbl){kshayayoga=true;}
    		if(chkdb<naksdbl){kshayanaks=true;}
    		
    		tithiName=getTithiName(currtithi,currentpaksha);
			suns1=5.0;suns2=30.0;
			
		}
		
		if(naksdbl<suntime)
		{
			int dy=c.get(Calendar.DAY_OF_MONTH);
			int mn=c.get(Calendar.MONTH)+1;
			int yr=c.get(Calendar.YEAR);
			System.out.println("rechecking Nakshatra-date is:"+dy+"-"+mn+"-"+yr);
			suns1=sunHR;suns2=sunMIN;
			NewPlaCalc(dy,mn,yr);
			LONGRAH1[2]=LONGRAH2[2];
			LONGRAH1[3]=LONGRAH2[3];
			LONGRAH1[4]=LONGRAH2[4];
			LONGRAH1[5]=LONGRAH2[5];
			LONGRAH1[6]=LONGRAH2[6];
			LONGRAH1[7]=LONGRAH2[7];
			LONGRAH1[8]=LONGRAH2[8];
			LONGRAH1[9]=LONGRAH2[9];
			LONGRAH1[10]=LONGRAH2[10];
			currsunrise=sunrise1;
			currsunset=sunset1;
		
			getplanetarydets();
		
			naksend();
			suns1=5.0;suns2=30.0;
			
		}
		
		if(yogadbl<suntime)
		{
			int dy=c.get(Calendar.DAY_OF_MONTH);
			int mn=c.get(Calendar.MONTH)+1;
			int yr=c.get(Calendar.YEAR);
			System.out.println("rechecking Yoga-date is:"+dy+"-"+mn+"-"+yr);
			suns1=sunHR;suns2=sunMIN;
			NewPlaCalc(dy,mn,yr);
			LONGRAH1[2]=LONGRAH2[2];
			LONGRAH1[3]=LONGRAH2[3];
			LONGRAH1[4]=LONGRAH2[4];
			LONGRAH1[5]=LONGRAH2[5];
			LONGRAH1[6]=LONGRAH2[6];
			LONGRAH1[7]=LONGRAH2[7];
			LONGRAH1[8]=LONGRAH2[8];
			LONGRAH1[9]=LONGRAH2[9];
			LONGRAH1[10]=LONGRAH2[10];
			calculate_yoga();
			yogaendt();
			suns1=5.0;suns2=30.0;
			
		}
		
		if(flagkaran==false)
		{
		mytithiend=timetaken1+5.5;
		}
		
		
		tithiend1=tithiEND;
		tithifinalend=tithiend1;
		tithiend2=tithiend1;
		timetaken2=timetaken1;
		finalyogaend=yogaEND;
	 	finalnaksend=naksEND;
		
		
		System.out.println("tithifinalend= "+tithifinalend);
		System.out.println("timetaken2= "+timetaken2);
		System.out.println("finalyogaend= "+finalyogaend);
		System.out.println("finalnaksend= "+finalnaksend);
		
		
		calculateKaran(tithiDEG);
		karanend1(c);
		rkaal=getrahukaal();
	
}
 
 /**
  * Runs the pipeline for the bdets date at fixed coordinates and writes nine display lines into
  * dbhelper.panch1..panch9.
  */
 public static void getNewPanchang()
 {
	 System.out.println("i m in newpanchang");
 	suns1=5.0;
	suns2=30.0;
	mDay=bdets.mDay;
	mMonth=bdets.mMonth;
	mYear=bdets.mYear;
	System.out.println("Current Date is: "+bdets.mDay+"-"+(bdets.mMonth+1)+"-"+bdets.mYear);
	System.out.println("Current Time is: "+mhr+":"+mmin+" am_pm is: "+m_ampm);
	
	// These fixed coordinates, with latNS 1 (north) and longEW 1 (east), replace the stored city's
	// values for all later calculations.
	dbhelper.longdeg="77";dbhelper.longmin="13";
	dbhelper.latdeg="28";dbhelper.latmin="40";
		
	dbhelper.latNS=1;dbhelper.longEW=1;
	
	NewPlaCalc();
	
	Calendar c = Calendar.getInstance(); 
    String[] weekdays = new DateFormatSymbols().getWeekdays();
    c.set(bdets.mYear, bdets.mMonth, bdets.mDay);
    String wday = weekdays[c.get(Calendar.DAY_OF_WEEK)];
	
	flagkaran=false;
	
	tithiName=getTithiName(fcurrtithi,cpaksha);	
	calculate_yoga();	
	tithiend(currtithi,tithiDEG);	
	
	
	mynaksend=naksEND;
	double chkdb=sunr1+24;
	kshayatithi=false;kshayanaks=false;kshayayoga=false;
	
	if(chkdb<dbltithitime)kshayatithi=true;
	if(chkdb<yogadbl)kshayayoga=true;
	if(chkdb<naksdbl)kshayanaks=true;
	rashiend();
	
	suntime=sunHR+(sunMIN/60);
	double myt1=timetaken1+5.5;
	ftithitime=myt1;
	
	if(myt1<suntime)
	{
		flagkaran=true;
		System.out.println("Recalculating Tithi");
		
		int dy=c.get(Calendar.DAY_OF_MONTH);
		int mn=c.get(Calendar.MONTH)+1;
		int yr=c.get(Calendar.YEAR);
		suns1=sunHR;suns2=sunMIN;
		NewPlaCalc(dy,mn,yr);
		LONGRAH1[2]=LONGRAH2[2];
		LONGRAH1[3]=LONGRAH2[3];
		LONGRAH1[4]=LONGRAH2[4];
		LONGRAH1[5]=LONGRAH2[5];
		LONGRAH1[6]=LONGRAH2[6];
		LONGRAH1[7]=LONGRAH2[7];
		LONGRAH1[8]=LONGRAH2[8];
		LONGRAH1[9]=LONGRAH2[9];
		LONGRAH1[10]=LONGRAH2[10];
		currsunrise=sunrise1;currsunset=sunset1;
		
		Calculate_Tithi();ctithi=currtithi;fcurrtithi=ctithi;cpaksha=currentpaksha;
		newtithiend(currtithi,tithiDEG);
		if(chkdb<dbltithitime){kshayatithi=true;}
		if(chkdb<yogadbl){kshayayoga=true;}
		if(chkdb<naksdbl){kshayanaks=true;}
		tithiName=getTithiName(currtithi,currentpaksha);
		
		
		suns1=5.0;suns2=30.0;
		 
	}
	c.add(Calendar.DAY_OF_MONTH,1);
	
	if(naksdbl<suntime)
	{
		c.add(Calendar.DATE,-1);
		int dy=c.get(Calendar.DAY_OF_MONTH);
		int mn=c.get(Calendar.MONTH)+1;
		int yr=c.get(Calendar.YEAR);
		suns1=sunHR;suns2=sunMIN;
		NewPlaCalc(dy,mn,yr);
		LONGRAH1[2]=LONGRAH2[2];
		LONGRAH1[3]=LONGRAH2[3];
		LONGRAH1[4]=LONGRAH2[4];
		LONGRAH1[5]=LONGRAH2[5];
		LONGRAH1[6]=LONGRAH2[6];
		LONGRAH1[7]=LONGRAH2[7];
		LONGRAH1[8]=LONGRAH2[8];
		LONGRAH1[9]=LONGRAH2[9];
		LONGRAH1[10]=LONGRAH2[10];
		currsunrise=sunrise1;
		currsunset=sunset1;
		getplanetarydets();
		c.add(Calendar.DATE,1);
		dy=c.get(Calendar.DAY_OF_MONTH);
		mn=c.get(Calendar.MONTH)+1;
		yr=c.get(Calendar.YEAR);
		suns1=sunHR;suns2=sunMIN;
		NewPlaCalc(dy,mn,yr);
		nextLONGRAH1=Planets[1];
		nextLONGRAH2=Planets[10];
		naksend();		
		suns1=5.0;suns2=30.0;
		
	}
	
	if(yogadbl<suntime)
	{
		c.add(Calendar.DATE,-1);
		int dy=c.get(Calendar.DAY_OF_MONTH);
		int mn=c.get(Calendar.MONTH)+1;
		int yr=c.get(Calendar.YEAR);
		suns1=sunHR;suns2=sunMIN;
		NewPlaCalc(dy,mn,yr);
		LONGRAH1[2]=LONGRAH2[2];
		LONGRAH1[3]=LONGRAH2[3];
		LONGRAH1[4]=LONGRAH2[4];
		LONGRAH1[5]=LONGRAH2[5];
		LONGRAH1[6]=LONGRAH2[6];
		LONGRAH1[7]=LONGRAH2[7];
		LONGRAH1[8]=LONGRAH2[8];
		LONGRAH1[9]=LONGRAH2[9];
		LONGRAH1[10]=LONGRAH2[10];
		calculate_yoga();
			yogaendt();
			c.add(Calendar.DATE,1);
			suns1=5.0;suns2=30.0;
			
		
	}
	
	if(flagkaran==false)
	{
	mytithiend=timetaken1+5.5;
	}
	
	tithiend1=tithiEND;
	tithifinalend=tithiend1;
	tithiend2=tithiend1;
	timetaken2=timetaken1;
	finalyogaend=yogaEND;
 	finalnaksend=naksEND;
	
	
	System.out.println("tithifinalend= "+tithifinalend);
	System.out.println("timetaken2= "+timetaken2);
	System.out.println("finalyogaend= "+finalyogaend);
	System.out.println("finalnaksend= "+finalnaksend);
	
	calculateKaran(tithiDEG);
	c.add(Calendar.DATE,-1);
	karanend1(c);
	rkaal=getrahukaal();
	
	dbhelper.panch1="Date: "+bdets.mDay+"-"+(bdets.mMonth+1)+"-"+bdets.mYear+"  "+wday;
	dbhelper.panch2="Sunrise: "+sunrise1+" Sunset: "+sunset1;
	// For tithi 15 the name already shows the paksha (Amavasya or Purnima), so the paksha prefix
	// is left out.
	if(fcurrtithi==15)
	{
		if(!kshayatithi){dbhelper.panch3="Tithi: "+tithiName+" till "+ tithiend1;}
		else
		{dbhelper.panch3="Tithi: "+tithiName+"(Kshaya)";}
	}
	else
	{
		if(!kshayatithi){dbhelper.panch3="Tithi: "+cpaksha+" Paksha "+tithiName+" till "+ tithiend1;}
		else
		{dbhelper.panch3="Tithi: "+cpaksha+" Paksha "+tithiName+" (Kshaya)";}
	}
	if(!kshayanaks){dbhelper.panch4="Nakshatra: "+Nakshatra+" till "+mynaksend;}else{dbhelper.panch4="Nakshatra: "+Nakshatra+" (Kshaya)";}
	if(!kshayayoga){dbhelper.panch5="Yoga: "+yogaName+" till "+yogaEND;}else{dbhelper.panch5="Yoga: "+yogaName+" (Kshaya)";} 
	// Karan1 runs until Karanend11 and is followed by Karan2.
	dbhelper.panch6="Karan: "+Karan1+" till "+Karanend11+"/ "+Karan2;
	dbhelper.panch7="Rashi: "+rashiName;
	dbhelper.panch8="RahuKaal: "+rkaal;
	
	// festnm comes from outside this code; null or "" leaves panch9 empty.
	if(festnm!=null && !festnm.equals("")){dbhelper.panch9="Today is "+festnm;}else{dbhelper.panch9="";}
	
 }
 
 /**
  * Times the end of a tithi sampled at sunrise, using the speeds left by tithiend, and sets
  * timetaken1, tithiEND and dbltithitime.
  */
 public static void newtithiend(int tithi,double tithideg)
{
		
		tithiRange(tithi,currentpaksha);
		System.out.println("startDEG="+startDEG+" and endDEG="+endDEG);
		System.out.println("LONGRAH1[2]="+LONGRAH1[2]+" and nextLONGRAH1="
		                          +nextLONGRAH1+" and longrah1[3]="+LONGRAH1[3]);
		
		double timetaken=(endDEG-tithideg)*60;
		double speedfactor=speedMON-speedSUN;
		timetaken1=(timetaken/speedfactor*24);
		System.out.println("timetaken= "+timetaken1);
		// Shifts by sunrise minus 5.5 so that getTimeStr gives clock time. Example: sunrise 6.25
		// and 10 hours give getTimeStr(10.75), which is "16:15".
		tithiEND=getTimeStr(timetaken1+suntime-5.5);
		dbltithitime=timetaken1+suntime;
	
	
}


 /**
  * Date and time fields filled by jd_mdy: the day with a fraction is split into the whole day, hh,
  * mm and ss.
  */
 public static class datim{
  		
  		   int yr;
  		   double jd;
  		   double mo;
  		   int mm;
  		   double ss;
  		   double da;
  		   double hh;
  		   double sgn1;
  		   double dow;   
  		 }
    	

    	 /**
    	  * lng and lat hold the sun's right ascension and declination from calcsun; rise, set1 and
    	  * transit are local decimal hours from rmstime, or ±100 when there is no crossing.
    	  */
    	 public static class sunRTS{
  		   double lng;
  		   double lat;
  		   clone clone1;
  		   double gha;
  		   double jd;
  		   double rise;
  		   double set1;
  		   double transit;
  		   }
    	 /**
    	  * Holds a Julian day with rise, set and transit times, in the same form as sunRTS.
    	  */
    	 public static class clone{
  		   double jd;
  		   double rise;
  		   double set1;
  		   double transit;
  		 }
    	 
    }
