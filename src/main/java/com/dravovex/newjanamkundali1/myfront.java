/*
 * Collects a place and time zone on an Android screen and computes a Hindu panchang for the date
 * held in bdets. Swiss Ephemeris gives the Sun and Moon longitudes, an ayanamsa makes them
 * sidereal, and a low-precision solar model gives sunrise, sunset and Rahu Kaal. Almost all state
 * is in public static fields, so each step reads what the step before it left. NewPlaCalc runs
 * first to fill LONGRAH1, the next-day longitudes and sunrise; tithi, yoga, nakshatra and rashi
 * ends are then longitude gaps divided by daily speeds, recomputed from sunrise when they fall
 * before it. getNewPanchang writes the results as text into DatabaseHelper's panch fields.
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
 * The screen only gathers location input; every calculation method is static and shares the static
 * fields below, so the methods are not reentrant and must be called in the orders used by the calc
 * button and CalcPanchang.
 */
public class myfront extends Activity {

	Button  savecity,calc,showcity;
	EditText city;
	TextView tzhr,tzmin;
	TextView latdeg,latmin;
	TextView longdeg,longmin,dst1,war1;
	CheckBox south,east;
	Spinner fillcity;
	String rlord;
	/**
	 * Passed as the error-text buffer of every swe_calc call.
	 */
	public static StringBuffer cbuffer;
	/**
	 * SUNSET is -50 arcminutes, the usual altitude of the Sun's centre at apparent rise and set,
	 * and is the only altitude rmstime receives here; CIVIL, NAUTICAL and ASTRONOMICAL are the
	 * twilight depressions. The conv factors are reciprocals: convhour turns degrees into hours
	 * (15 degrees per hour), convday turns hours into days and convcircle turns degrees into
	 * fractions of a turn.
	 */
	public static final double  SUNSET=-0.833333333333333,
			CIVIL=-6,
			NAUTICAL=-12,
			ASTRONOMICAL=-18,
			convhour = 1/15d,
			convsec  = 1/3600d,
			convmin  = 1/60d,
			convday  = 1/24d,
			convcircle=1/360d;
	/**
	 * Deg_Rad and Rad_Deg drive radians() and degrees() and are set only in compute(); d2r and r2d
	 * are set by NewPlaCalc and used by calcAyanamsa, so the solar helpers need compute() to have
	 * run first.
	 */
	public static double Deg_Rad,Rad_Deg,d2r,r2d;
	static final int DATE_DIALOG_ID = 0;
	static final int Time_DIALOG_ID = 1;
	/**
	 * Filled from the device clock in onCreate; mMonth is zero-based as in Calendar. mhr feeds the
	 * hour offset of the ayanamsa epoch in NewPlaCalc.
	 */
	public static int mYear,mMonth,mDay,mhr,mmin,m_ampm,DYY;
	/**
	 * latns is 1 for north and 0 for south; longew is 1 for east and 0 for west, the same codes as
	 * DatabaseHelper.latNS and longEW.
	 */
	public static int ladeg,lamin,londeg,lonmin,latns,longew;
	public static DatabaseHelper dbhelper,dbhelper1;
	/**
	 * tz is reused with changing sign: NewPlaCalc negates it for east longitudes and compute()
	 * overwrites it. H is the UT hour handed to SweDate.getJulDay, tjd_ut and tjd_et the resulting
	 * Julian days in UT and ephemeris time, MLN and MLN_Decl the mean lunar node's longitude and
	 * declination.
	 */
	public static double tz, H, lat,lon,
		Off,d1,tjd_et,tjd_ut,retval,MLN,
		MLN_Decl,TLN_Decl;
	public static boolean flagkaran,flagSUNRISE;
		
	/**
	 * naksdbl and rasidbl are clock hours (5.5 plus the hours elapsed since 05:30), so values
	 * above 24 fall on the next day; sunsetV is sunset in local decimal hours from rmstime.
	 */
	public static double naksdbl,rasidbl,sunsetV;
	/**
	 * nextLONGRAH1 and nextLONGRAH2 are the sidereal Sun and Moon one day after the reference
	 * moment; speedSUN and speedMON are the resulting daily motions in arcminutes per day.
	 */
	public static double nextLONGRAH1,nextLONGRAH2,speedMON,speedSUN;
	/**
	 * Bounds of the current tithi in degrees of Moon-minus-Sun elongation, set by tithiRange.
	 */
	public static int startDEG,endDEG;
	public static String t$;
	public static String karanEND,Karan1,Karan2,Karan1END,Karan2END,karanName,tithiName,rashiName,rashiname,rashistr,prerashi,
									naksEND,yogaEND,nextnakshatra,nextyoga,tithiend1,tithiend2,tithifinalend,
									finalyogaend,finalnaksend,mynaksend,Nakshatra,Karanend2,Karanend11,KaranEND11,
									rasiend,rasiend1,yogaend,naksend1,yogaName;
	public static String gandmoolstr = "";
	/**
	 * timetaken1 is the number of hours from 05:30 to the tithi end; dbltithitime and yogadbl are
	 * the matching clock hours; sunr1 is sunrise in decimal hours; tithiDEG and yogaDEG are the
	 * elongation and the Sun-plus-Moon sum in degrees.
	 */
	public static double timetaken1,timetaken2,mytithiend,tithiDEG,temptithiDEG,yogaDEG,dbltithitime,yogadbl,sunr1,ftithitime,
			suntime;
	/**
	 * Tithi numbers run 1 to 15 within a paksha; fcurrtithi keeps the day's tithi while currtithi
	 * is overwritten by each Calculate_Tithi call; rashino is the Moon's sign, 1 to 12.
	 */
	public static int ctithi,fcurrtithi,newfinaltithi,currtithi,rashino;
	public static String currentpaksha,cpaksha,currsunrise,currsunset,sunrise1,sunset1,tithiEND,rkaal,preendtime1,yamagandamstr;
	public static int yamacount;
	public static boolean eln,sla;
	public static boolean firsthalf = false;
	public static boolean secondhalf = false;
	/**
	 * sunHR and sunMIN hold the sunrise hour and minute; suns1 and suns2 are the local hour and
	 * minute at which NewPlaCalc(int,int,int) computes positions, normally 5 and 30; sun1 and sun2
	 * are scratch outputs of gethourminutes.
	 */
	public static double sunHR,sunMIN,suns1,suns2,sunriseV,sun1,sun2;
	/**
	 * Set when the tithi, nakshatra or yoga end lies past the next sunrise, taken as today's
	 * sunrise plus 24 hours.
	 */
	public static boolean kshayanaks,kshayatithi,kshayayoga;
	public static datim r = new datim();
	public static sunRTS rms = new sunRTS();
	public static sunRTS sp = new sunRTS();
	
	/**
	 * Indexed by the slot NewPlaCalc assigns: 1 Sun, 2 Mercury, 3 Venus, 4 Mars, 5 Jupiter, 6
	 * Saturn, 7 to 9 the outer planets, 10 Moon, 11 Rahu (mean node), 12 Ketu, each made sidereal.
	 */
	public static double[] Planets = new double[22];	
	/**
	 * LONGRAH uses another order: 2 Sun, 3 Moon, 4 Mars, 5 Mercury, 6 Jupiter, 7 Venus, 8 Saturn,
	 * 9 Rahu, 10 Ketu; the no-argument NewPlaCalc fills it.
	 */
	public static double[] LONGRAH   = new double[22];
	/**
	 * Holds the positions that the tithi, yoga and nakshatra code reads; callers copy LONGRAH2
	 * into it to move the reference moment, for example to sunrise.
	 */
	public static double[] LONGRAH1  = new double[22];
	/**
	 * Written by NewPlaCalc(int,int,int) with the positions for the date and time it was given.
	 */
	public static double[] LONGRAH2  = new double[22];
	public static double[] SpeedX    = new double[22]; // planetary speeds from the ephemeris
	public static double[] DECL      = new double[22]; // planetary declinations from the ephemeris
	/**
	 * "R" for a slot whose longitude speed is negative, empty otherwise.
	 */
	public static String[] RETROPL   = new String[22];
	public static double[] XOPTION   = new double[22];
		
	/**
	 * Indexed by sign 1 to 12; each entry lists the labels of the planets in that sign.
	 */
	public static String[] lagnapl = new String[13];
	/**
	 * Two-letter labels in Planets slot order; slots 7 to 9 are blank, so the outer planets add no
	 * label.
	 */
	public static String[] plaseries = new String[13];
	
	/**
	 * z3 and Qi are the outputs of Convert360toDMS: the whole degrees and the 1-based sign number.
	 */
	public static int z1,z2,z1a,z2a,z3,Qi;		
	/**
	 * planetSign[i] is the sign number of Planets[i] for slots 1 to 13.
	 */
	public static int[] planetSign = new int[17];
	
	/**
	 * Date and time split into parts; jd_mdy writes its result into the shared instance r.
	 */
	public static class datim {
		double da;
		double dow;
		double hh;
		double jd;
		int mm;
		double mo;
		double sgn1;
		double ss;
		int yr;
	}
	
	/**
	 * Rise, set and transit times with a Julian date, the shape that sunRTS refers to through
	 * clone1.
	 */
	public static class clone {
		double rise,set1,transit,jd;
	}
	
	/**
	 * rms receives rise, set and transit hours from rmstime; sp receives the Sun's right ascension
	 * in lng and its declination in lat from calcsun, so the field names do not describe those
	 * values.
	 */
	public static class sunRTS {
		double rise,set1,transit,jd;
		double lat,lng,gha;
		clone clone1;
	}
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// Opens two database helpers, fills the form with Delhi defaults and the date fields from
    	// the clock, and wires the buttons; the calc button runs the same sequence as
    	// CalcPanchang.
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.main1);
        // create databases here
        dbhelper = new DatabaseHelper(this, "demoDB");
        dbhelper1 = new DatabaseHelper(this, "panchang1");
		city     = (EditText) findViewById(R.id.city);
		latdeg  = (TextView)findViewById(R.id.latdeg);
		latmin  = (TextView)findViewById(R.id.latmin);
		longdeg = (TextView)findViewById(R.id.longdeg);
		longmin = (TextView)findViewById(R.id.longmin);
		tzhr = (TextView) findViewById(R.id.tzhr);
		tzmin = (TextView) findViewById(R.id.tzmin);
		dst1 = (TextView) findViewById(R.id.dst);
		war1 = (TextView) findViewById(R.id.war);
		calc = (Button) findViewById(R.id.chkgunamilan1);
		showcity = (Button) findViewById(R.id.showcity);
		savecity = (Button) findViewById(R.id.savecity);
		
		south = (CheckBox)findViewById(R.id.south);
		east = (CheckBox)findViewById(R.id.east);
		fillcity = (Spinner) findViewById(R.id.fillcity);
		
		final Calendar c = Calendar.getInstance();
		// Default location is Delhi at 28°39'N, 77°13'E and UTC+5:30; these values are parsed as
		// integers below, so they must stay whole numbers.
		city.setText("Delhi");
		tzhr.setText("5");
		tzmin.setText("30");
		longdeg.setText("77");
		longmin.setText("13");
		latdeg.setText("28");
		latmin.setText("39");
		
		// default city 'Delhi'
		tz = Double.parseDouble(tzhr.getText().toString());
		// Minutes become a fraction of an hour, 5 + 30/60 = 5.5; NewPlaCalc later recomputes tz
		// from DatabaseHelper.tzhr and tzmin.
		tz += Double.parseDouble(tzmin.getText().toString())/60d;
		city.setText("Delhi-India");
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		DYY=mDay;
		mhr = c.get(Calendar.HOUR_OF_DAY);
		mmin=c.get(Calendar.MINUTE);
		m_ampm=c.get(Calendar.AM_PM);
		// South is forced off, so latns starts at 1 (north); east keeps the state the layout gives
		// it and decides longew.
		if(east.isChecked()) {
			east.setChecked(true);
		}
		if(south.isChecked()) {
			south.setChecked(false);
		}
		
		if(south.isChecked()) {
			sla=true;
			latns=0;
		}
		else {
			latns=1;
		}
		
		if(east.isChecked()) {
			eln = true;
			longew=1; 
		}
		else {
			longew=0;
		}
		
		// The loop writes indices 0 to 29, so DatabaseHelper.citystr needs at least 30 entries;
		// "-" marks an empty slot that the spinner listener ignores.
		for(int i=0;i<30;i++) {
			DatabaseHelper.citystr[i]="-";
		}
		DatabaseHelper.citystr[0]="Delhi-India";
	
		// Integer.parseInt throws NumberFormatException on empty or non-numeric text, so these
		// fields must hold whole numbers.
		ladeg = Integer.parseInt(latdeg.getText().toString());
		lamin = Integer.parseInt(latmin.getText().toString());
		londeg = Integer.parseInt(longdeg.getText().toString());
		lonmin = Integer.parseInt(longmin.getText().toString());
		
		// Only sla changes here; NewPlaCalc takes the hemisphere from DatabaseHelper.latNS, which
		// savecity sets.
		south.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				if(((CheckBox) v).isChecked())
					sla=true;
				else
					sla=false;
				if(south.isChecked()) {
					sla=true;
				}
			}
		});
		
		// eln follows the box; the longitude sign used in the calculations comes from
		// DatabaseHelper.longEW.
		east.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				if(((CheckBox) v).isChecked())
					eln=true;
				else 
					eln=false;
				if(east.isChecked()) {
					eln=true;
				}
			}
		});

		// save the current city
		savecity.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				// Copies every form field into DatabaseHelper's static fields before
				// changeCurrentcity; NewPlaCalc reads the location and time zone from those
				// fields, so calc uses whatever they last held.
				DatabaseHelper.currcityname =city.getText().toString();
				DatabaseHelper.latdeg = latdeg.getText().toString();
				DatabaseHelper.latmin = latmin.getText().toString();
				DatabaseHelper.longdeg = longdeg.getText().toString();
				DatabaseHelper.longmin = longmin.getText().toString();
				// The same sign codes as onCreate: south unchecked gives 1 (north), east checked
				// gives 1.
				latns = south.isChecked() ? 0 : 1;
				longew = east.isChecked() ? 1 : 0;
				DatabaseHelper.latNS = DatabaseHelper.mylatNS = latns;
				DatabaseHelper.longEW = DatabaseHelper.mylongEW = longew;
				// parseInt throws on non-numeric dst, war or time-zone text, and nothing here
				// catches it.
				DatabaseHelper.dst = Integer.parseInt(dst1.getText().toString());
				DatabaseHelper.myWAR = Integer.parseInt(war1.getText().toString());
				DatabaseHelper.tzhr=Integer.parseInt(tzhr.getText().toString());
				DatabaseHelper.tzmin=Integer.parseInt(tzmin.getText().toString());
				dbhelper.changeCurrentcity();
			}
		});
		calc.setOnClickListener(new View.OnClickListener(){
			@Override
		    public void onClick(View v){
				// NewPlaCalc() ends by calling the three-argument version, which reads suns1 and
				// suns2, so the 05:30 reference must be set first.
				suns1=5d;suns2=30d;
			    NewPlaCalc();
			 	Calendar c = Calendar.getInstance();
				String[] weekdays = new DateFormatSymbols().getWeekdays();
				// bdets holds the chosen date with a zero-based month, the same convention
				// Calendar.set uses.
				c.set(bdets.mYear, bdets.mMonth, bdets.mDay);
				String wday = weekdays[c.get(Calendar.DAY_OF_WEEK)];
				// With flagkaran false, Calculate_Tithi and tithiend also refresh the nakshatra,
				// yoga and rashi results.
				flagkaran=false;
				tithiName=getTithiName(fcurrtithi,cpaksha);
				calculate_yoga();
				tithiend(currtithi,tithiDEG);
				mynaksend=naksEND;
				// The next sunrise is taken as today's sunrise plus 24 hours; an end beyond it
				// means the element spans the whole day. For sunrise 6.2, chkdb is 30.2, and a
				// tithi ending at clock hour 31.0 is flagged.
				double chkdb=sunr1+24;
				kshayatithi=false; kshayanaks=false; kshayayoga=false;
				if(chkdb<dbltithitime) {
					kshayatithi=true;
				}
				if(chkdb<yogadbl) {
					kshayayoga=true;
				}
				if(chkdb<naksdbl) {
					kshayanaks=true;
				}
				rashiend();
				
				// sunHR and sunMIN were filled by compute_current_date during NewPlaCalc; a
				// sunrise of 6:12 gives suntime 6.2.
				suntime = sunHR + (sunMIN/60d);
				
				// tithi ending before sunrise
				double myt1=timetaken1+5.5D;
				// Clock hour of the tithi end: timetaken1 0.4 gives 5.9, which is before a 6.2
				// sunrise and triggers the recomputation below.
				ftithitime=myt1;
				if((myt1)<suntime) {
					// flagkaran true keeps NewPlaCalc from recomputing sunrise and keeps
					// Calculate_Tithi from redoing the nakshatra and sign.
					flagkaran=true;
					int dy=c.get(Calendar.DAY_OF_MONTH);
					int mn=c.get(Calendar.MONTH)+1;
					int yr=c.get(Calendar.YEAR);
					suns1=sunHR;
					suns2=sunMIN;
					NewPlaCalc(dy,mn,yr);// calculate at sunrise of that day
					// Copying LONGRAH2 into LONGRAH1 moves the reference moment to sunrise for the
					// tithi code that follows.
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
					Calculate_Tithi();
					ctithi=currtithi;
					fcurrtithi=ctithi;
					cpaksha=currentpaksha;
				
					// newtithiend keeps the speeds from the 05:30 run and bases its string on
					// sunrise instead of 05:30.
					newtithiend(currtithi,tithiDEG);
					if(chkdb<dbltithitime) {
						kshayatithi=true;
					}
					if(chkdb<yogadbl) {
						kshayayoga=true;
					}
					if(chkdb<naksdbl) {
						kshayanaks=true;
					}
					tithiName=getTithiName(currtithi,currentpaksha);
					// Restores the 05:30 reference for later NewPlaCalc calls.
					suns1=5d;suns2=30d;
				}
				// c now points at the next day; each branch below steps back one day and forward
				// again, so it ends on the next day.
				c.add(Calendar.DAY_OF_MONTH,(+1));
				// same for nakshatra and yoga
				if(naksdbl<suntime) {
					// At sunrise of the chosen date, getplanetarydets redoes the Moon's nakshatra;
					// sunrise of the next day then gives fresh next-day longitudes before naksend
					// shifts the end time by the sunrise offset.
					c.add(Calendar.DAY_OF_MONTH,(-1));
					int dy=c.get(Calendar.DAY_OF_MONTH);
					int mn=c.get(Calendar.MONTH)+1;
					int yr=c.get(Calendar.YEAR);
					suns1=sunHR;
					suns2=sunMIN;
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
					c.add(Calendar.DAY_OF_MONTH,(+1));
					dy=c.get(Calendar.DAY_OF_MONTH);
					mn=c.get(Calendar.MONTH)+1;
					yr=c.get(Calendar.YEAR);
					suns1=sunHR;
					suns2=sunMIN;
					NewPlaCalc(dy,mn,yr);
					nextLONGRAH1=Planets[1];
					nextLONGRAH2=Planets[10];
					naksend();
					suns1=5d;suns2=30d;
				}
				if(yogadbl<suntime) {
					// Same move to sunrise for the yoga; yogaendt also shifts the end by sunrise
					// minus 05:30.
					c.add(Calendar.DAY_OF_MONTH,(-1));
					int dy=c.get(Calendar.DAY_OF_MONTH);
					int mn=c.get(Calendar.MONTH)+1;
					int yr=c.get(Calendar.YEAR);
					suns1=sunHR;
					suns2=sunMIN;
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
					c.add(Calendar.DAY_OF_MONTH,(+1));
					suns1=5d;suns2=30d;
				}
				// mytithiend is the clock hour of the tithi end that karanend1 compares with; when
				// the tithi was recomputed at sunrise, it is left as it was.
				if(!flagkaran) {
					mytithiend= timetaken1+5.5D;
				}
				// tithiend2 and timetaken2 carry today's tithi end into karanend1, which
				// overwrites timetaken1 and tithiEND with the previous day's.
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
				// Sets Karan1 and Karan2 for the current tithi before karanend1 decides which of
				// them holds at sunrise.
				calculateKaran(tithiDEG);
				// Back to the chosen date; karanend1 itself steps one more day back, to the
				// previous day.
				c.add(Calendar.DAY_OF_MONTH,(-1));
				karanend1(c);
				// sunriseV and sunsetV still hold the chosen date's values, since only the
				// no-argument NewPlaCalc calls compute.
				rkaal=getrahukaal();
				// Only the date line is written here; getNewPanchang builds the full set of panch
				// strings.
				DatabaseHelper.panch1="Date: "+bdets.mDay+"-"+(bdets.mMonth+1)+"-"+bdets.mYear+"  "+wday;
		    }
		});
		
		showcity.setOnClickListener(new View.OnClickListener(){
			@Override
		    public void onClick(View v){
	        	int day=bdets.mDay;
	        	int mon=bdets.mMonth;
	        	int year=bdets.mYear;
	        	System.out.println("day="+day+" mon="+mon+" year="+year);
	        	// Looks up the typed city name, then rebuilds the spinner from citystr so its
	        	// present contents are listed.
	        	dbhelper.ShowCity(city.getText().toString().trim());
	        	fillspinner();
		}});
		
        // The adapter wraps DatabaseHelper.citystr directly.
        ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, DatabaseHelper.citystr);
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fillcity.setAdapter(ad);
        
        fillcity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			if(myfront.this.fillcity.getItemAtPosition(position).toString().equals("-")) {
				// placeholder entry
			}
			else if(myfront.this.fillcity.getItemAtPosition(position).toString().equals(null)) {
				
			}
			else if(myfront.this.fillcity.getItemAtPosition(position).toString().equals("")) {
				
			}
			else {
				// Loads the selected city into DatabaseHelper's fields, then copies those values
				// back into the form widgets.
				dbhelper.Refresh_lat_long(myfront.this.fillcity.getItemAtPosition(position).toString());
				tzhr.setText(Integer.toString(DatabaseHelper.tzhr));
				tzmin.setText(Integer.toString(DatabaseHelper.tzmin));
				dst1.setText(Integer.toString(DatabaseHelper.dst));
				int mywar;
				latdeg.setText(DatabaseHelper.latdeg);
				latmin.setText(DatabaseHelper.latmin);
				longdeg.setText(DatabaseHelper.longdeg);
				longmin.setText(DatabaseHelper.longmin);
				south.setChecked(DatabaseHelper.south);
				east.setChecked(DatabaseHelper.east);
				
				System.out.println("Setting east as: "+DatabaseHelper.east);
				System.out.println("Setting south as: "+DatabaseHelper.south);
				if(east.isChecked()) {
					east.setChecked(DatabaseHelper.east);
				}
				if(south.isChecked()) {
					south.setChecked(DatabaseHelper.south);
				}
				System.out.println("now east is: "+east.isChecked());
				System.out.println("now south is: "+south.isChecked());
				if(east.isChecked()) {
					eln=true;
				}
				if(south.isChecked()) {
					sla=true;
				}
				
				// war1 shows the boolean as 0 or 1, the form in which savecity parses it back with
				// parseInt.
				if(DatabaseHelper.war==false) {
					mywar=0;
				}
				else {
					mywar=1;
				}
				
				// set WAR status here
				war1.setText(Integer.toString(mywar));
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}});
		
    }
    
    /**
     * Sets a new adapter over DatabaseHelper.citystr so the spinner redraws its list from the
     * array's present contents.
     */
    public void fillspinner() {
    	ArrayAdapter<String> ad1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, DatabaseHelper.citystr);
        ad1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    	fillcity.setAdapter(ad1);
    }
    
	/**
	 * Computes sidereal positions at 05:30 local time on the bdets date, sunrise and sunset for
	 * that date (unless flagkaran is set), and the tithi and paksha. It ends by calling the
	 * three-argument version for the next day, which also overwrites Planets, LONGRAH2, lat, lon,
	 * tz and H, while LONGRAH and LONGRAH1 keep today's values.
	 */
	public static void NewPlaCalc() {
		double[] X = new double[22];
		d2r=Math.PI/180;
		r2d=180/Math.PI;
		int iday=bdets.mDay;
		String HS$="P";
		int imonth=bdets.mMonth+1;
		int iyear=bdets.mYear;
		// The reference local time is 05:30: hour 5 here and 30 minutes below.
		double ihour=5d;
			
		System.out.println("tzhr="+DatabaseHelper.tzhr+" and tzmin="+DatabaseHelper.tzmin);
		// Division by 60d keeps the minutes fractional; 5 and 30 give 5.5.
		tz = DatabaseHelper.tzhr + (DatabaseHelper.tzmin/60d);
		System.out.println("in newplacalc tz="+tz);
		
		Calendar c1 = Calendar.getInstance();
		c1.set(iyear, imonth-1, iday);
		System.out.println("in newplacalc given dt is:"+c1.get(Calendar.DAY_OF_MONTH)
				+"-"+c1.get(Calendar.MONTH)
				+"-"+c1.get(Calendar.YEAR));
		
		int NumberOfPlanets=16;
		System.out.println("Number of Planets:"+NumberOfPlanets);

		String NatalD1$ = "EAST";
		
		System.out.println("longew= "+DatabaseHelper.longEW);
		System.out.println("latns= " +DatabaseHelper.latNS);
		
		// For east longitudes tz is negated so that ihour + tz turns local time into UT: 5 +
		// (-5.5) = -0.5, and with 30 minutes H becomes 0.0 UT.
		if(DatabaseHelper.longEW==1)
			tz=-1.0 * tz;

		String NatalD2$ = "NORTH";
		System.out.println("NatalD1$= "+NatalD1$+" NatalD2$="+NatalD2$+" HS$="+HS$+"tz="+tz);

		double NatalTimeZone =tz;
		ihour=ihour+NatalTimeZone;
		System.out.println("done will ihour");
		double imin=30d;
		System.out.println("done will imin");

		// Degrees and minutes to decimal degrees, e.g. 77 + 13/60 = 77.2167.
		double dlon = Double.parseDouble(DatabaseHelper.longdeg);
		dlon+=Double.parseDouble(DatabaseHelper.longmin)/60;
		double dlat = Double.parseDouble(DatabaseHelper.latdeg);
		dlat+=Double.parseDouble(DatabaseHelper.latmin)/60;
		
		sla=false;
		eln=true;
		// South latitudes and east longitudes become negative; rmstime uses longitude positive
		// westward, which matches this sign.
		if(DatabaseHelper.latNS==0)
			dlat = -1.0 * dlat;
		if(DatabaseHelper.longEW==1)
			dlon = -1.0 * dlon;
		lat = dlat;
		lon = dlon;

		// Integer Julian day number of the date; 1 Jan 2000 gives 2451545.
		double Jd=mdy2julian(imonth,iday,iyear);
		System.out.println("jd="+Jd+"hr: "+ihour+" and tz: "+tz);
			
		// Sunrise and sunset for the bdets date; flagkaran true skips this so an earlier sunrise
		// survives. The sign flip hands compute a positive zone for east longitudes.
		if(!flagkaran) {
			compute(lat,lon,tz*-1.0d);// sunrise and sunset
		}
		// compute() stored its positive zone in tz, so for Delhi this flips 5.5 to -5.5; when
		// compute was skipped it flips -5.5 back to 5.5.
		tz=-1d * tz;
		double f;
		// f is an hour offset built from mhr and tz; it shifts the ayanamsa epoch by f/24 days.
		if(lon<0) {
			f=(mhr-tz);
		}
		else {
			f=(mhr +tz);
		}
			
		// Julian centuries since JD 2415020 (1900 Jan 0.5), the time argument of calcAyanamsa.
		double t = (Jd-2415020.0+f/24-.5) / 36525;
		double ayn=calcAyanamsa(t);
		System.out.println("ayn="+ayn);
				
		H = ihour + (imin/60);
			
		// getJulDay builds the UT Julian day from the date and decimal hour; adding getDeltaT
		// gives ephemeris time, which swe_calc takes as its first argument.
		SwissEph dt = new SwissEph();
		tjd_ut=SweDate.getJulDay( iyear,imonth,iday,H);
		System.out.println("tjd_ut= "+tjd_ut);
		tjd_et=tjd_ut+ (SweDate.getDeltaT(tjd_ut));
		System.out.println("tjd_et= "+tjd_et);
		
		d1=X[0];
		int k;
		int arg1 = 0;
		int arg2 = 258; // Swiss ephemeris with speed
		int ret_flag = 0;
		System.out.println("ret_flag= "+ret_flag);
		int Y;
		// Y is the Swiss Ephemeris body number, 0 to 15, and k the Planets slot it is stored in:
		// the Sun goes to 1 and the Moon to 10 so that slots 2 to 6 hold the bodies of the same
		// number, and bodies 12 and 15 move to slots 13 and 16.
		for(Y=0;Y<=15;Y++) {
			k=Y;
			if(Y==0)
				k=1;
			if(Y==1)
				k=10; // Moon is kept in the 10th slot
			if(Y==12)
				k=13;
			if(Y==15)
				k=16;
			int iflag = 258;
			System.out.println("before swecalc");
			System.out.println("ret_flag= "+ret_flag
					+"tjd_et="+tjd_et
					+"Y="+Y
					+"iflag="+iflag
					+"X="+X
					+"cbuffer="+cbuffer);
			dt.swe_calc(tjd_et, Y, iflag, X, cbuffer);
			// Body 10 is the mean lunar node; it becomes Rahu in slot 11 and the opposite point,
			// Ketu, in slot 12, e.g. 250 gives CRUNCH(430) = 70.
			if(Y==10) {
				MLN=X[0];
				Planets[11]=MLN;
				Planets[12]=CRUNCH(MLN+180);
				System.out.println("MLN= "+MLN);
			}
			if(Y==11) {
				double TLN=X[0];
				System.out.println("TLN= "+TLN);
			}
			if((Y!=10) && (Y!=11) && (Y!=13) && (Y!=14)) {// not for the nodes, apogee and earth
				// Skipping body 10 also protects the Moon in slot 10, and skipping 13 keeps body
				// 12 in slot 13. X[3] is the longitude speed in degrees per day.
				Planets[k]=X[0];
				SpeedX[k]=X[3];
			}
				
			iflag += 2048; // equatorial coordinates
			System.out.println("tjd_et="+tjd_et+" Y="+Y+" iflag="+iflag+" cbuffer="+cbuffer);
			// The equatorial call gives the declination in X[1]; the nodes go to their own fields,
			// so DECL[10] keeps the Moon's value.
			ret_flag = dt.swe_calc(tjd_et, Y, iflag, X, cbuffer);
			if(Y==10) {
				MLN_Decl=X[1];
			}
			else if(Y==11) {
				TLN_Decl=X[1];
			}
			else {
				DECL[k]=X[1];
			}
		}
		
		t$ = "P";
		
		// Slots that the loop above never writes keep speed 0 and get no marker.
		for(Y=1;Y<=16;Y++) {					
			if (SpeedX[Y]<0) {
				RETROPL[Y]="R";
			}
			else {
				RETROPL[Y]="";
			}
		}

		Planets[11]=MLN;
        Planets[12]=CRUNCH(MLN+180);

		dt.swe_calc(tjd_et, arg1, arg2, X, cbuffer);
		// ayn is negative, about -23.86 degrees when t is 1.0 (ignoring the small sine terms), so
		// adding it turns tropical longitudes into sidereal ones; a result below 0 wraps by 360,
		// e.g. 10 - 23.86 + 360 = 346.14. Slots 1 to 13 include Rahu, Ketu and the apogee.
		for(int i=1; i<=13; i++) {
			Planets[i] = Planets[i] + ayn;
			if(Planets[i]<0) {
				Planets[i] = Planets[i] + 360;
			}
			System.out.println("planet["+i+"]= "+Planets[i]);
			Convert360toDMS(Planets[i]);						
			planetSign[i]= Qi;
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
		
		LONGRAH[2]=Planets[1]; 		//SUN
		LONGRAH[4]=Planets[4]; 		//MARS
		LONGRAH[5]=Planets[2]; 		//MERCURY
		LONGRAH[6]=Planets[5]; 		//JUPITER
		LONGRAH[7]=Planets[3];	    //VENUS
		LONGRAH[8]=Planets[6]; 		//SATURN
		LONGRAH[9]=Planets[11];		//RAHU
		LONGRAH[10]=Planets[12];	//KETU
		LONGRAH[3]=Planets[10];		//MOON
		
		LONGRAH1[2]=LONGRAH[2];
		LONGRAH1[3]=LONGRAH[3];
		LONGRAH1[4]=LONGRAH[4];
		LONGRAH1[5]=LONGRAH[5];
		LONGRAH1[6]=LONGRAH[6];
		LONGRAH1[7]=LONGRAH[7];
		LONGRAH1[8]=LONGRAH[8];
		LONGRAH1[9]=LONGRAH[9];
		LONGRAH1[10]=LONGRAH[10];
		
		// Cleared only here; the three-argument version leaves lagnapl alone.
		for(int i=1; i<=12; i++) {
			lagnapl[i] = "";						
		}				
		
		// Each planet adds a space and its label to its sign's entry, then "R" if retrograde; the
		// outer planets in slots 7 to 9 add only the space. The Sun and Moon both in sign 1 give "
		// Su Mo".
		for(int k2=1; k2<=12; k2++) {
			lagnapl[planetSign[k2] ]= lagnapl[planetSign[k2] ] +" " +plaseries[k2];
			if ((k2==7) || (k2==8) || (k2==9)) {
				lagnapl[planetSign[k2] ]= lagnapl[planetSign[k2] ];
			}
			else {
				lagnapl[planetSign[k2] ]= lagnapl[planetSign[k2] ] +RETROPL[k2];
			}
			System.out.println("lagnapl["+planetSign[k2] +"]= "+ lagnapl[planetSign[k2] ]);
		}
		
		System.out.println("in newplacalc before adding 1:"+c1.get(Calendar.DAY_OF_MONTH)
				+"-"+(c1.get(Calendar.MONTH)+1)
				+"-"+c1.get(Calendar.YEAR));
		// c1 now holds the next day, used at the end for next-day positions.
		c1.add(Calendar.DAY_OF_MONTH,1);
		System.out.println("in newplacalc Next Date: "+c1.get(Calendar.DAY_OF_MONTH)
				+"-"+(c1.get(Calendar.MONTH)+1)
				+"-"+c1.get(Calendar.YEAR));
		currsunrise=sunrise1;
		currsunset=sunset1;
		// sunrise1, sunset1 and sunriseV come from compute; with flagkaran set they keep the
		// previous run's values.
		sunr1=sunriseV;
		
		// Uses LONGRAH1, which still holds the 05:30 positions for the chosen date.
		Calculate_Tithi();
		System.out.println("After Calculate Tithi, tithi deg="+tithiDEG);
		// Repeats the paksha choice that Calculate_Tithi made from the same tithiDEG; an
		// elongation of exactly 0 leaves that value unchanged.
		if((tithiDEG>0) && (tithiDEG<=180)) {
			currentpaksha="Shukla";
		}
		if((tithiDEG>180) && (tithiDEG<=360)) {
			currentpaksha="Krishna";
		}
		
		// fcurrtithi and cpaksha keep this tithi, because later Calculate_Tithi calls overwrite
		// currtithi and currentpaksha.
		ctithi=currtithi;
		fcurrtithi=ctithi;
		cpaksha=currentpaksha;

		System.out.println("tithi= "+ctithi+" currentpaksha="+cpaksha);
		
		// positions for the next day
		NewPlaCalc(c1.get(Calendar.DAY_OF_MONTH)
				,c1.get(Calendar.MONTH)+1
				,c1.get(Calendar.YEAR));
		// The next-day call filled Planets, so slots 1 (Sun) and 10 (Moon) hold the next-day
		// longitudes that the daily speeds are built from.
		nextLONGRAH1 = Planets[1];
		nextLONGRAH2 = Planets[10];
		System.out.println("in newplacalc nextlongrah1="+nextLONGRAH1+" nextLONGRAH2="+nextLONGRAH2);
	}
	
	/**
	 * Same ephemeris pass as NewPlaCalc() for the given day (month 1-based) at local time
	 * suns1:suns2, without updating sunrise, tithi or lagnapl. Results land in Planets, LONGRAH2
	 * and nextLONGRAH1/2; callers that want them as the reference copy LONGRAH2 into LONGRAH1.
	 * With suns1 6, suns2 12 and UTC+5:30 east, H = 6 - 5.5 + 0.2 = 0.7 UT.
	 */
	public static void NewPlaCalc(int iday,int imonth,int iyear) {
		double Jd,ayn;
		double[] X = new double[22];
		d2r=Math.PI/180;
		r2d=180/Math.PI;
		String HS$="P";
		double ihour,imin;
		ihour=suns1;
		int NumberOfPlanets,ret_flag;
		String NatalD1$,NatalD2$;
		NumberOfPlanets=16;
		System.out.println("Number of Planets:"+NumberOfPlanets);
		// tz is recomputed here, so whatever compute() left in it has no effect on H.
		tz = DatabaseHelper.tzhr + (DatabaseHelper.tzmin/60d);
		if(DatabaseHelper.longEW==1)
			tz=-1.0 * tz;
		NatalD1$ = "EAST";
		NatalD2$ = "NORTH";
		System.out.println("NatalD1$= "+NatalD1$+" NatalD2$="+NatalD2$+" HS$="+HS$+"tz="+tz);
		double NatalTimeZone =tz;
		ihour=ihour+NatalTimeZone;
		imin=suns2;
		double dlon = Double.parseDouble(DatabaseHelper.longdeg);
		dlon+=Double.parseDouble(DatabaseHelper.longmin)/60;
		double dlat = Double.parseDouble(DatabaseHelper.latdeg);
		dlat+=Double.parseDouble(DatabaseHelper.latmin)/60;
		if(DatabaseHelper.latNS==0)
			dlat = -1.0 * dlat;
		if(DatabaseHelper.longEW==1)
			dlon = -1.0 * dlon;
		lat=dlat;
		lon=dlon;
		Jd=mdy2julian(imonth,iday,iyear);
		double f;
		if(lon<0) {
			f=(mhr-tz);
		}
		else {
			f=(mhr+tz);
		}
		double t=(Jd-2415020.0+(f/24)-.5)/36525;
		ayn=calcAyanamsa(t);
		H=ihour+(imin/60);
		SwissEph dt = new SwissEph();
		tjd_ut=SweDate.getJulDay(iyear,imonth,iday,H);
		tjd_et=tjd_ut+(SweDate.getDeltaT(tjd_ut));
		d1=X[0];			
		int k,iflag,arg1,arg2;
		arg1=0;
		arg2=258;
		for(int Y=0;Y<=15;Y++) {
			k=Y;
			if(Y==0)
				k=1;
			if(Y==1)
				k=10; // Moon is kept in the 10th slot
			if(Y==12)
				k=13;
			if(Y==15)
				k=16;
			iflag = 258;
			dt.swe_calc(tjd_et,Y,iflag,X,cbuffer);
			if(Y==10) {
				MLN=X[0];
				Planets[11]=MLN;
				Planets[12]=CRUNCH(MLN+180);
				System.out.println("MLN= "+MLN);
			}
			if(Y==11) {
				double TLN=X[0];
				System.out.println("TLN= "+TLN);
			}
			if((Y!=10) && (Y!=11) && (Y!=13) && (Y!=14)) {// not for the nodes, apogee and earth
				Planets[k]=X[0];
				SpeedX[k]=X[3];
			}
			iflag = iflag+2048; // equatorial coordinates
			dt.swe_calc(tjd_et,Y,iflag,X,cbuffer);
			if(Y==10) {
				MLN_Decl=X[1];
			}
			else if(Y==11) {
				TLN_Decl=X[1];
			}
			else {
				DECL[k]=X[1];
			}
		}
		t$="P";
		for(int Y=1;Y<=16;Y++) {		
			if(SpeedX[Y]<0d) {
				RETROPL[Y]="R";
			}
			else {
				RETROPL[Y]="";
			}
		}
		Planets[11]=MLN;
		Planets[12]=CRUNCH(MLN+180);
		ret_flag=dt.swe_calc(tjd_et, arg1, arg2, X, cbuffer);
		System.out.println("ret_flag= "+ret_flag);
		for(int i=1; i<=13; i++) {
			Planets[i] =Planets[i]+ayn;
			if(Planets[i]<0)
				Planets[i] = Planets[i] + 360;
			Convert360toDMS(Planets[i]);						
			planetSign[i]= Qi;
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
		// nextLONGRAH1/2 take this call's Sun and Moon, which the no-argument version relies on;
		// karanend1 saves and restores them where it needs the earlier values.
		nextLONGRAH1 = Planets[1];
		nextLONGRAH2 = Planets[10];
				
		LONGRAH2[2]=Planets[1]; 		//SUN
		LONGRAH2[4]=Planets[4]; 		//MARS
		LONGRAH2[5]=Planets[2]; 		//MERCURY
		LONGRAH2[6]=Planets[5]; 		//JUPITER
		LONGRAH2[7]=Planets[3];	    	//VENUS
		LONGRAH2[8]=Planets[6]; 		//SATURN
		LONGRAH2[9]=Planets[11];		//RAHU
		LONGRAH2[10]=Planets[12];		//KETU
		LONGRAH2[3]=Planets[10];		//MOON
	}
	
	/**
	 * Reduces an angle to [0, 360): 430 gives 70 and -30 gives 330. Both formulas equal X -
	 * floor(X/360)*360; the last branch is reached only for NaN, where both comparisons are false.
	 */
	public static double CRUNCH(double X) {
		if(X>=0) {
			return X-(Math.floor((X)/360.0d) * 360.0d );
		}
		else if(X < 0) {
			return X-((Math.floor((X)/360d)+1)*360d) + 360d;
		}
		else {
			return 0.1d;
		}
	}
	
	/**
	 * Whole degrees to a 1-based sign: 45.7 gives z3 = 45 and Qi = 2; the results are left in the
	 * static fields rather than returned.
	 */
	public static void Convert360toDMS(double z) {						
		z3=(int)(z);
		Qi=z3/30 + 1;
	}
	
	/**
	 * Returns the ayanamsa in degrees, negative for dates near t = 1. Off is reused: first an
	 * angle in degrees for the second sine term, then the total in arcseconds, then degrees after
	 * the shift by 80861.27 and the division by 3600. d2r must be set first, which NewPlaCalc
	 * does.
	 */
	public static double calcAyanamsa(double t) {
		double ln;
		//*** Mean Node ***
		ln= ((933060 - (6962911 * t)+ (7.5 * (t * t)))/3600) % 360;
		//*** Twice the longitude of the Mean Sun ***
		Off = ((2013816 + (2.59205536E08 * t))/3600);
		Off = ((17.23 * Math.sin((d2r*ln))) + (1.27 * Math.sin((d2r*Off)))- (t * (5025.64 + (1.11 * t))));
		Off = (Off - 80861.27) / 3600;
		return Off;
	}
	
	/**
	 * Integer Julian day number of a calendar date, month 1-based. For 1 Jan 2000: im = 6800*12 +
	 * 1 - 3 = 81598, j = floor((2*10 + 7 + 365*81598)/12) + 1 + 1699 - 32083 = 2451558, and the
	 * Gregorian correction 16 - 67 + 38 = -13 gives 2451545. Day numbers up to 2299171 skip that
	 * correction.
	 */
	public static double mdy2julian(double m,double d,double y) {
		double im = (((y+4800)*12)+m)-3;
		double j = ((2*(im-(Math.floor(im/12)*12))+7+(365*im))/12);
		j = Math.floor(j)+d+Math.floor(im/48)-32083;
		if(j>2299171) {
			j = j+(Math.floor(im/4800d) - Math.floor(im/1200d) + 38);
		}
		return j;
	}
	
	/**
	 * Derives the tithi from the Moon-minus-Sun elongation in LONGRAH1, wrapped into [0, 360) and
	 * split into 12-degree steps. Moon 100 and Sun 40 give 60 degrees, 5 steps passed, tithi 6
	 * Shukla; Moon 10 and Sun 200 give 170 degrees, tithi 15 Shukla; 190 degrees gives 15.83
	 * steps, Krishna tithi 1. With flagkaran false it also refreshes the Moon's nakshatra and
	 * sign.
	 */
	public static void Calculate_Tithi() {
		double finallong;
		System.out.println("Longrah1="+LONGRAH1[3]+" and Longrah2="+LONGRAH[2]);
		if (LONGRAH1[3] < LONGRAH1[2])
           finallong = (LONGRAH1[3] + 360) - LONGRAH1[2];
		else 
			finallong  = LONGRAH1[3] - LONGRAH1[2]; 
		double tithipassed =  (finallong/12.0);
		System.out.println("tithipassed="+tithipassed);
		int s = (int)(tithipassed);
		tithiDEG = finallong ;
		System.out.println("Tithi Degree: "+tithiDEG);
		if(s<15) {
			currtithi= (int)(tithipassed)+1;
			currentpaksha="Shukla";
		}
		else {
			currtithi= (int)(tithipassed-15)+1;
			currentpaksha="Krishna";
		}
		if (tithipassed == 15) {
			currtithi= (int)(tithipassed-15)+1;
			currentpaksha="Krishna";
		}
		// The paksha is finally set from the elongation alone: above 0 up to 180 is Shukla, above
		// 180 is Krishna.
		if(tithiDEG>0 && tithiDEG <=180) {
			currentpaksha="Shukla";
		}
		if(tithiDEG>180 && tithiDEG <=360) {
			currentpaksha="Krishna";
		}
		if(!flagkaran)
			getplanetarydets();
	}
	
	/**
	 * Splits each LONGRAH1 longitude in slots 2 to 10 into degree, minute, sign, nakshatra and
	 * quarter values, keeping only the Moon's (slot 3) in shared fields: Nakshatra, nextnakshatra,
	 * rashino and rashiName.
	 */
	public static void getplanetarydets() {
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
		
		String[] ss					= new String[13];
		String[] pll					= new String[13];
		String[] LORD_gbl			= new String[13];

		// Index 0 stays null, since nakshatra numbers run 1 to 27; getNewPanchang compares these
		// spellings literally.
		String[] NKS =new String[28];
		NKS[1] = "Ashwini";
		NKS[2] = "Bharni";
		NKS[3] = "Kritika";
		NKS[4] = "Rohini";
		NKS[5] = "Mrigshira";
		NKS[6] = "Adra";
		NKS[7] = "Pu.Wasu";
		NKS[8] = "Pushya";
		NKS[9] = "Ashlesha";
		NKS[10] = "Magha";
		NKS[11] = "PurwaPhalguni";
		NKS[12] = "U.Falguni";
		NKS[13] = "Hast";
		NKS[14] = "Chitra";
		NKS[15] = "Swati";
		NKS[16] = "Vishakha";
		NKS[17] = "Anuradha";
		NKS[18] = "Jyeshtha";
		NKS[19] = "Mula";
		NKS[20] = "PurwaAshara";
		NKS[21] = "UttarAshara";
		NKS[22] = "Shrawan";
		NKS[23] = "Dhanishtha";
		NKS[24] = "Shatbhisha";
		NKS[25] = "PurwaBhadrapad";
		NKS[26] = "UttraBhadrapad";
		NKS[27] = "Rewati";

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
		for (int i=2;i<=10;i++) {
			xdf[i] = Math.floor(LONGRAH1[i]);
			xdd[i] = xdf[i] % 30;
			awq[i] = (LONGRAH1[i] - xdf[i]) * 60;
			xmf[i] = Math.floor(awq[i]);
			xsf[i] = Math.floor((awq[i] - xmf[i])* 600 + .5)/10;
			xss[i] = Math.floor(xsf[i]);
			signq[i] = Math.floor((LONGRAH1[i]  / 30)) + 1;
			int signA = (int) signq[1];
			hosq[i] = (signq[i] - signA + 13) %12;
			if (hosq[i] == 0) {
				hosq[i] = 12;
			}
			// There are 27 nakshatras of 13°20' each: the Moon at 100 degrees gives 7.5, nakshatra
			// 8 (Pushya), quarter floor(0.5/0.25) + 1 = 3, and sign floor(100/30) + 1 = 4
			// (Cancer).
			lmw[i]  = (LONGRAH1[i] * 27/360);
			nkw[i] =  Math.floor(lmw[i]) + 1;
			plw[i] =  nkw[i] % 9;
			if(plw[i] == 0) {
				plw[i] = 9;
			}
			fz[i] =  (lmw[i]  - Math.floor(lmw[i] )) / .25;
			mych[i]=Math.floor(fz[i] ) + 1;
			// nakshatra and sign of the Moon
			if(i==3) {
				Nakshatra = NKS[(int) nkw[i]];
				
				// After Rewati (27), the next nakshatra wraps to Ashwini.
				if((int) nkw[i] < 27) {
					nextnakshatra = NKS[(int) nkw[i] + 1];
				}
				else if((int) nkw[i] == 27){
					nextnakshatra = NKS[1];
				} 
				else {
					nextnakshatra = NKS[(int) nkw[i] - 27];
				}
				System.out.println("Next Nakshatra: "+nextnakshatra);
				rashino=(int)signq[i];
				rashiName=getrashiname(rashino);
			}
		}
	}
	
	// yoga and next yoga
	public static void calculate_yoga() {
		double finallong = LONGRAH1[3] + LONGRAH1[2];
		if(finallong > 360) {
			finallong = finallong - 360;
		}
		double ouryoga= finallong/13.333333D;
		yogaDEG = finallong;
		int yoga= (int)ouryoga;
		yoga+=1;
		System.out.println("Yoga Number: "+yoga);
		yogaName = getyoganame(yoga);
		// find next yoga as well
		yoga+=1;
		if(yoga>27) {
			yoga=yoga-27;
		}
		nextyoga=getyoganame(yoga);
	}
	
	/**
	 * Maps 1 to 27 to a yoga name; any other number gives a single space.
	 */
	public static String getyoganame(int yoga) {
			String yogastr;
			switch(yoga) {
				case 1:
					yogastr="Vishkumbha";
					break;
				case 2:
					yogastr="Priti";
					break;
				case 3:
					yogastr="Ayusman";
					break;
				case 4:
					yogastr="Saubhagya";
					break;
				case 5:
					yogastr="Sobhana";
					break;
				case 6:
					yogastr="Atiganda";
					break;
				case 7:
					yogastr="Sukarma";
					break;
				case 8:
					yogastr="Dhriti";
					break;
				case 9:
					yogastr="Sula";
					break;
				case 10:
					yogastr="Ganda";
					break;
				case 11:
					yogastr="Vriddhi";
					break;
				case 12:
					yogastr="Dhruva";
					break;
				case 13:
					yogastr="Vyaghata";
					break;
				case 14:
					yogastr="Harsana";
					break;
				case 15:
					yogastr="Vajra";
					break;
				case 16:
					yogastr="Siddhi";
					break;
				case 17:
					yogastr="Vyatipat";
					break;
				case 18:
					yogastr="Variyan";
					break;
				case 19:
					yogastr="Parigha";
					break;
				case 20:
					yogastr="Siva";
					break;
				case 21:
					yogastr="Siddha";
					break;
				case 22:
					yogastr="Sadhya";
					break;
				case 23:
					yogastr="Shubha";
					break;
				case 24:
					yogastr="Sukla";
					break;
				case 25:
					yogastr="Brahma";
					break;
				case 26:
					yogastr="Indra";
					break;
				case 27:
					yogastr="Vaidhriti";
					break;
				default:
					yogastr=" ";
					break;
			}
			return yogastr;
	}
	
	/**
	 * Sign number 1 to 12 to its name; other values give a single space, which
	 * getCurrentHindiRashiEnd matches to no sign.
	 */
	public static String getrashiname(int rashino) {
		String rashi;
		switch (rashino) {
			case 1:
				rashi="Aries";
				break;
			case 2:
				rashi="Taurus";
				break;
			case 3:
				rashi="Gemini";
				break;
			case 4:
				rashi="Cancer";
				break;
			case 5:
				rashi="Leo";
				break;
			case 6:
				rashi="Virgo";
				break;
			case 7:
				rashi="Libra";
				break;
			case 8:
				rashi="Scorpio";
				break;
			case 9:
				rashi="Sagittarius";
				break;
			case 10:
				rashi="Capricorn";
				break;
			case 11:
				rashi="Aquarius";
				break;
			case 12:
				rashi="Pisces";
				break;
			default:
				rashi=" ";
				break;
		}
		return rashi;
	}

	/**
	 * Each tithi covers 12 degrees of elongation: Shukla tithi n runs from 12(n-1) to 12n and
	 * Krishna tithi n lies 180 degrees later, so Krishna 3 is 204 to 216. Numbers outside 1 to 15
	 * leave startDEG and endDEG unchanged. The paksha test compares references; it matches because
	 * paksha values in this file come only from the literals, which Java interns.
	 */
	public static  void tithiRange(int tithi, String paksha) {
		if(paksha=="Krishna") {
			switch(tithi) {
				case 1:
					startDEG=180;
					endDEG=192;
					break;
				case 2:
					startDEG=192;
					endDEG=204;
					break;
				case 3:
					startDEG=204;
					endDEG=216;
					break;
				case 4:
					startDEG=216;
					endDEG=228;
					break;
				case 5:
					startDEG=228;
					endDEG=240;
					break;
				case 6:
					startDEG=240;
					endDEG=252;
					break;
				case 7:
					startDEG=252;
					endDEG=264;
					break;
				case 8:
					startDEG=264;
					endDEG=276;
					break;
				case 9:
					startDEG=276;
					endDEG=288;
					break;
				case 10:
					startDEG=288;
					endDEG=300;
					break;
				case 11:
					startDEG=300;
					endDEG=312;
					break;
				case 12:
					startDEG=312;
					endDEG=324;
					break;
				case 13:
					startDEG=324;
					endDEG=336;
					break;
				case 14:
					startDEG=336;
					endDEG=348;
					break;
				case 15:
					startDEG=348;
					endDEG=360;
					break;
			}
		}
		else {
			switch(tithi) {
				case 1:
					startDEG=0;
					endDEG=12;
					break;
				case 2:
					startDEG=12;
					endDEG=24;
					break;
				case 3:
					startDEG=24;
					endDEG=36;
					break;
				case 4:
					startDEG=36;
					endDEG=48;
					break;
				case 5:
					startDEG=48;
					endDEG=60;
					break;
				case 6:
					startDEG=60;
					endDEG=72;
					break;
				case 7:
					startDEG=72;
					endDEG=84;
					break;
				case 8:
					startDEG=84;
					endDEG=96;
					break;
				case 9:
					startDEG=96;
					endDEG=108;
					break;
				case 10:
					startDEG=108;
					endDEG=120;
					break;
				case 11:
					startDEG=120;
					endDEG=132;
					break;
				case 12:
					startDEG=132;
					endDEG=144;
					break;
				case 13:
					startDEG=144;
					endDEG=156;
					break;
				case 14:
					startDEG=156;
					endDEG=168;
					break;
				case 15:
					startDEG=168;
					endDEG=180;
					break;
			}
		}
		
	}

	/**
	 * Speeds come from today's LONGRAH1 against the next-day longitudes; the remaining elongation
	 * in arcminutes over the relative speed gives days, times 24 for hours after 05:30. Tithideg
	 * 60 in Shukla 6 (ending at 72) gives 720 / (792 - 58.8) * 24 = 23.57 hours, shown as "29:04"
	 * once getTimeStr adds 05:30. With flagkaran false it also times the nakshatra, the yoga and
	 * the Moon's sign change.
	 */
	public static void tithiend(int tithi,double tithideg) {
		// current hindi tithi end
		tithiRange(tithi,currentpaksha);
		System.out.println("startDEG="+startDEG+" and endDEG="+endDEG);
		System.out.println("LONGRAH1[2]="+LONGRAH1[2]+" and nextLONGRAH1="+nextLONGRAH1+" and longrah1[3]="+LONGRAH1[3]);
		speedSUN=calculatespeed(LONGRAH1[2],nextLONGRAH1);
		speedMON=calculatespeed(LONGRAH1[3],nextLONGRAH2);
		
		double timetaken = (endDEG-tithideg) * 60;
		double speedfactor=  speedMON - speedSUN;
		timetaken1 = (timetaken/speedfactor) * 24;
		System.out.println("timetaken= "+timetaken1);
		tithiEND = getTimeStr(timetaken1);
		// Replaced below by the 05:30-based value unless flagkaran is set.
		dbltithitime=timetaken1+suntime;
		if(!flagkaran) {
			dbltithitime=timetaken1+5.50D;
			System.out.println("before naksremaindeg="+LONGRAH1[3]);
			double remaindeg=NakshatraRemainDeg(LONGRAH1[3])*60;// 60 minutes
			timetaken= remaindeg/speedMON * 24d;
			naksdbl=5.5D+timetaken;
			naksEND=getTimeStr(timetaken);
			System.out.println("Nakshatra End= "+naksEND);
			remaindeg=YogaRemainDeg(yogaDEG)*60;
			// The yoga advances at the sum of both speeds, since it is built from the sum of the
			// longitudes.
			timetaken=remaindeg/(speedSUN+speedMON) * 24d;
			yogadbl=5.5D+timetaken;
			yogaEND=getTimeStr(timetaken);
			getCurrentHindiRashiEnd(LONGRAH1[3],speedMON,rashiName);
			System.out.println("Rashiname-"+rashiName+" rasidbl="+rasidbl+" and rasino= "+rashino);
			// rasidbl is the clock hour of the Moon's sign change; before 12:00 the text names
			// both signs and rashiName moves to the next sign, wrapping 12 to 1.
			if(rasidbl<12) {
				rashino++;
				if(rashino>12)
					rashino=rashino-12;
				System.out.println("rashino="+rashino);
				prerashi=rashiName;
				rashiName=getrashiname(rashino);
				rashistr = "Rashi: "+prerashi+" Till "+rasiend1+" then "+rashiName;
			}
			else {
				rashistr="Rashi: "+rashiName;
			}
			System.out.println("rashistr-"+rashistr);
		}
	}

	/**
	 * Degrees left to the next multiple of 13.333333: 140 lies between 133.33 and 146.67 and
	 * leaves 6.67. A value past the 27th boundary, about 360, falls through to 0.1.
	 */
	public static double YogaRemainDeg(double yogadeg) {
		double[] yogasdeg = new double[28];
		yogasdeg[0] = 0D;
		double remaindeg=0.1D;
		for(int i=1;i<28;i++) {
			yogasdeg[i] = yogasdeg[i-1]+13.333333D;
			if (yogadeg < yogasdeg[i]) {
				remaindeg = (yogasdeg[i] - yogadeg);
				return remaindeg;
			}
		}
		return remaindeg;
	}
	
	/**
	 * The same 13.333333-degree boundaries applied to the Moon's longitude: 100 leaves 106.67 -
	 * 100 = 6.67.
	 */
	public static double NakshatraRemainDeg(double m)  {
		double[] naksdeg = new double[28];
		naksdeg[0] = 0d;
		double remaindeg=0.1D;
		for(int i=1;i<28;i++) {
			naksdeg[i] = naksdeg[i-1]+13.333333D;
			if (m < naksdeg[i]) {
				remaindeg = (naksdeg[i] - m);
				return remaindeg;
			}
		}
		return remaindeg;
	}

	/**
	 * Daily motion in arcminutes from two longitudes one day apart, adding 360 when the later one
	 * wrapped past 0: 350 then 3 gives (363 - 350) * 60 = 780.
	 */
	public static  double calculatespeed(double longrah,double nexlongrah) {
			double component1;
			if (nexlongrah < longrah) {
				component1 = nexlongrah + 360;
			}
			else {
				component1 = nexlongrah;
			}
						  
			double speedfactor=  (component1 - longrah) * 60;
			return speedfactor;
	}

	/**
	 * Turns hours after 05:30 into an "HH:MM" clock string; results can exceed 24, meaning the
	 * next day. For example, 2.75 gives 7 hours and 75 minutes, carried to "08:15".
	 */
	public static String getTimeStr(double t) {
		// hours and minutes from sunrise (05:30) offset
		int endhr = (int)t + 5;
		double t1 = t - (int)t;
		t1 = t1*60 + 30;
		int endmin = (int)t1;
		t1 = t1 - (int)t1;
		int endsec = (int)(t1*60);
		if(endmin>=60) {
			endmin=endmin-60;
			endhr++;
		}
		if(endsec>60) {
			endsec=endsec-60;
			endmin++;
		}
		String e1 = endhr+"";
		String e2 = endmin+"";
		if(e1.length()==1)
			e1 = "0"+e1;
		if(e2.length()==1)
			e2 = "0"+e2;
		String tstr = e1+":"+e2;
		return tstr;
	}
	
	/**
	 * Sets Karan1 and Karan2 for the current tithi through getKaranName; karanend1 later decides
	 * their end times.
	 */
	public static void calculateKaran(double d) {
		double deghalf = d/2;
		double timetaken = (deghalf/(speedMON-speedSUN)) * 24;
		String karanend=getTimeStr(timetaken);
		getKaranName(currtithi,currentpaksha);
		System.out.println("for currtithi: "+currtithi+" Karan1: "+Karan1+" till "+karanend);
	}
	
	/**
	 * Karan1 is the karana of the tithi's first half and Karan2 that of its second: Shukla 1
	 * starts with Kinstughna, the seven-name cycle from Bava then repeats, and Krishna 14 and 15
	 * end with Sakuna, Chatuspada and Naga. Numbers outside 1 to 15 leave both fields as they
	 * were.
	 */
	public static void getKaranName(int tithi,String paksha) {
		if(paksha=="Krishna") {
			switch(tithi) {
				case 1:
					Karan1="Balava";Karan2="Kaulava";
					break;
				case 2:
					Karan1="Taitila";Karan2="Gara";
					break;
				case 3:
					Karan1="Vanija";Karan2="Vishti";
					break;
				case 4:
					Karan1="Bava";Karan2="Balava";
					break;
				case 5:
					Karan1="Kaulava";Karan2="Taitila";
					break;
				case 6:
					Karan1="Gara";Karan2="Vanija";
					break;
				case 7:
					Karan1="Vishti";Karan2="Bava";
					break;
				case 8:
					Karan1="Balava";Karan2="Kaulava";
					break;
				case 9:
					Karan1="Taitila";Karan2="Gara";
					break;
				case 10:
					Karan1="Vanija";Karan2="Vishti";
					break;
				case 11:
					Karan1="Bava";Karan2="Balava";
					break;
				case 12:
					Karan1="Kaulava";Karan2="Taitila";
					break;
				case 13:
					Karan1="Gara";Karan2="Vanija";
					break;
				case 14:
					Karan1="Vishti";Karan2="Sakuna";
					break;
				case 15:
					Karan1="Chatuspada";Karan2="Naga";
					break;
			}			
			
		}
		else {
			switch(tithi) {
				case 1:
					Karan1="Kinstughna";Karan2="Bava";
					break;
				case 2:
					Karan1="Balava";Karan2="Kaulava";
					break;
				case 3:
					Karan1="Taitila";Karan2="Gara";
					break;
				case 4:
					Karan1="Vanija";Karan2="Vishti";
					break;
				case 5:
					Karan1="Bava";Karan2="Balava";
					break;
				case 6:
					Karan1="Kaulava";Karan2="Taitila";
					break;
				case 7:
					Karan1="Gara";Karan2="Vanija";
					break;
				case 8:
					Karan1="Vishti";Karan2="Bava";
					break;
				case 9:
					Karan1="Balava";Karan2="Kaulava";
					break;
				case 10:
					Karan1="Taitila";Karan2="Gara";
					break;
				case 11:
					Karan1="Vanija";Karan2="Vishti";
					break;
				case 12:
					Karan1="Bava";Karan2="Balava";
					break;
				case 13:
					Karan1="Kaulava";Karan2="Taitila";
					break;
				case 14:
					Karan1="Gara";Karan2="Vanija";
					break;
				case 15:
					Karan1="Vishti";Karan2="Bava";
					break;
			}
			
		}
	}

	/**
	 * Tithi 15 is Amavasya in Krishna and Purnima in Shukla; any other number outside 1 to 14
	 * returns an empty string.
	 */
	public static String getTithiName(int tithi, String paksha) {
		String tithiName="";
		switch (tithi) {
			case 1:
				tithiName = "Pratipada";
				break;
			case 2:
				tithiName = "Dwitiya";
				break;
			case 3:
				tithiName = "Tritiya";
				break;
			case 4:
				tithiName = "Chaturthi";
				break;
			case 5:
				tithiName = "Panchami";
				break;
			case 6:
				tithiName = "Sashthi";
				break;
			case 7:
				tithiName = "Saptami";
				break;
			case 8:
				tithiName = "Ashtami";
				break;
			case 9:
				tithiName = "Navami";
				break;
			case 10:
				tithiName = "Dashami";
				break;
			case 11:
				tithiName = "Ekadashi";
				break;
			case 12:
				tithiName = "Dwadashi";
				break;
			case 13:
				tithiName = "Trayodashi";
				break;
			case 14:
				tithiName = "Chaturdashi";
				break;
			default:
					if((paksha=="Krishna") && (tithi==15))
						tithiName = "Amavasya";
					else if((paksha=="Shukla") && (tithi==15)) 
						tithiName = "Purnima";
		}
		return tithiName;
	}

	/**
	 * Sets the radian constants that radians() and degrees() need and computes sunrise and sunset
	 * for the bdets date; it also overwrites the static lat and tz with its arguments.
	 */
	public static void compute(double la,double ln,double tz1) {
		Rad_Deg = 180/Math.PI;	       // Constant to convert Radian to Degrees
		Deg_Rad = Math.PI/180;   	       // Constant to convert Degrees to Radians
		int day1 = bdets.mDay;
		int month1 = bdets.mMonth +1;
		int year1 = bdets.mYear;
		
		lat = la;
		double lng = ln;
		tz=tz1;

		compute_current_date(lat,lng,year1,month1,day1,tz);
	}
	
	/**
	 * Needs the order shown: calcsun fills sp before rmstime reads it, and sunHR and sunMIN are
	 * copied right after the sunrise call because the sunset call reuses sun1 and sun2.
	 */
	public static void compute_current_date(double lat,double lng,int year, int month, int day, double tz){
		double jd0;
		// julian date for 00h00 on the selected date
		jd0 = mdy_jd(year, month, day, 0, 0, 0);
		// sun's coordinates for the selected date
		calcsun(jd0, 0, 0, 0, tz);
		// sunrise/sunset times using the sun's coordinates
		rmstime(jd0, lat, lng, tz, SUNSET, sp.lng, sp.lat);
		sunriseV=rms.rise;
		sunsetV=rms.set1;
		sunrise1=gethourminutes(rms.rise);
		sunHR=sun1;
		sunMIN=sun2;
		sunset1=gethourminutes(rms.set1);
	}
	/*********************************************************************
	Calculates Sun coordinates: Right Ascension, Declination
	Results are saved in sp.lng (right ascension) and sp.lat (declination)
	*********************************************************************/

	public static void  calcsun(double jd, double hh, double mm,
	                                double ss, double tz)
	{  double  h, t, lo, m, rm, e, c, tl, r, nut, al, obliq, sunra, sundecl,v;
	      h = (mm / 60) + hh;   // Hour
	      h = 15 * (h + ss / 3600);  // 00h00 is zero degrees
	      System.out.println("h:"+h);
	 
	      // Shifts the local-midnight Julian date by the zone to UT and counts Julian centuries
	      // from JD 2451545 (J2000); the factor is 1/36525.
	      double myt = (tz / 24);
	      double myt1 = jd - myt - 2451545D;
	      t = myt1 * 2.7378507871321e-05;
	 
	      lo = 280.46645D + 36000.76983D * t + 0.0003032D * (t * t); // Mean Longitude
	      
	      m = 357.5291D + 35999.0503D * t - 0.0001559D * (t * t) - 0.00000048D * (t * t * t);
	      rm = radians(m);
	      e = 0.016708617D - 0.000042037D * t - 0.0000001236D * (t * t) ;
	      c = (1.9146D - 0.004817D * t - 0.000014D * (t * t)) * Math.sin(rm) ;// Equation of Center
	      c = c + (0.019993D - 0.000101D * t) * Math.sin(2D * rm) ;
	      c = c + 0.00029D * Math.sin(3D * rm);
	 
	      tl = lo + c;   // True longitude
	      v = m + c;     // True Anomaly
	      r = (1.000001018D * (1D - e * e)) / (1D + Math.cos(radians(v)) * e);   // Earth Radius in AUs
	      System.out.println("r:"+r);
	 
	      nut = 125.04D-1934.136D * t;    // Longitude of the node
	      // Apparent longitude: the node term adds the nutation correction and 0.00569 the
	      // aberration.
	      al = radians(tl - 0.00569D - 0.00478D * Math.sin(radians(nut)));
	 
	      obliq = 23.4391666666667D-(0.0130041666666666D * t)
		      -(0.000000163888888D * (t * t))+(5.03611111111e-08D * (t * t * t));  // Obliquity
	      obliq = radians(obliq + 0.00256D * Math.cos(radians(nut)));
	 
	      // -- calculate right ascension --
	      sunra = degrees(Math.atan2(Math.cos(obliq) * Math.sin(al), Math.cos(al)));
	      if(sunra < 0) {
		      sunra = sunra + 360D ;         // if negative then add 360
	      }
	      // -- calculate declination --
	      sundecl = degrees(Math.asin(Math.sin(obliq) * Math.sin(al)));
	 
	      sp.lat = sundecl;
	      sp.lng = sunra;
	}
	/**
	 * Rad_Deg is 0 until compute() runs.
	 */
	public static double degrees(double t) {
		return (Rad_Deg * t);
	}
	/****************************************************************************
	Returns Rise Set Transit
	Input: Julian date, latitude, longitude, time zone, atcr (twilight),
	sun's right ascension and declination
	Results are saved in rms.rise, rms.set1, rms.transit
	******************************************************************************/
	public static void rmstime(double jd,double lat,double lng,double timezone,double atcr,double ra,double decl) {
		double gmtsid,X,Y,Z;
		rms.jd=jd; // save current julian date		
		// Hours to a fraction of a day: 5.5 gives 0.229.
		timezone = timezone * convday;
		gmtsid=sidtime(((int)(jd)) + 0.5d,0d);
		// Fraction of the day at which the Sun crosses the meridian, from right ascension,
		// longitude (positive west) and Greenwich sidereal time at 0h.
		rms.transit = (ra + lng - gmtsid)/360;
		atcr = radians(atcr);
		lat= radians(lat);
		decl= radians(decl);
		// Z is the cosine of the hour angle at which the Sun's centre reaches altitude atcr; rise
		// and set lie that angle, as a fraction of a turn, before and after transit, and adding
		// the zone fraction gives local time.
		X= Math.sin(atcr) - (Math.sin(lat) * Math.sin(decl));
		Y= (Math.cos(lat)) * (Math.cos(decl));
		Z= X/Y;

		if (Z < 1 && Z > -1) {
			Z = degrees(Math.acos(Z));
			Z = Z * convcircle;
			rms.rise = 24 * mod1(rms.transit - Z + timezone);
			rms.set1 = 24 * mod1(rms.transit + Z + timezone);
			rms.transit = 24 * mod1(rms.transit + timezone);
		}
		else {
			// A Z of 1 or more in size means the altitude is never crossed that day: -100 when the
			// Sun stays below it, 100 when it stays above; rmsCheck passes these flags through.
			if(Z>=0)
				Z=-100;
			else Z=100;
			rms.rise = Z;
			rms.transit = Z;
			rms.set1 = Z;
		}
	}
	/**
	 * Fractional part mapped into [0, 1) as a day fraction: 1.3 gives 0.3 and -0.2 gives 0.8.
	 */
	public static double mod1(double w) {
		double data1=w;
		w=Math.abs(w);
		double resolved=w-((int)w);
		if(data1<0)
			resolved = 1 - resolved;
		return resolved;
	}
		
	/**
	 * Returns set minus rise, or the ±100 flag unchanged when there is no rise or set.
	 */
	public static double rmsCheck(double s,double r) {
		if((r==-100) || (r==100))
			return r;
		return s - r;
	}
	
	public static double rms_diff() {
		return rmsCheck(rms.set1, rms.rise);
	}
	// Uses Gregorian calendar for all dates from 15 October 1582
	public  static double mdy_jd(double yr, double mo, double da, double hh,
              double mm, double ss)
	{  double jd, b, a;
		// Two-digit years are read as 1951 to 2050: 51 becomes 1951 and 50 becomes 2050.
		if (yr < 100){
		  if(yr > 50)
			  yr += 1900;
		  else
			  yr += 2000;
		}
		// January and February count as months 13 and 14 of the previous year, so the leap day
		// falls at the end of the counted year.
		if(mo < 3) {
		    yr -= 1;
		    mo += 12;
		}
		// Test for Julian/Gregorian Calendar in use from 15 October 1582
		if(((100 * mo + da + 10000 * yr)) < 15821015){
		    b = 0;
		}
		else {
		    a = ((int)(yr / 100));
		    b = 2 - a + ((int)(a / 4));
		}
		// For 1 Jan 2000 at 0h (month 13 of 1999): b = 2 - 19 + 4 = -13 and jd = 2452653 + 428 + 1
		// - 13 - 1524.5 = 2451544.5, the midnight before J2000's noon.
		jd = ((int)(365.25 * (4716 + yr)) + (int)(30.6001 * (1 + mo))+ da+b-1524.5);
	   
		return hh / 24 + jd + mm / 1440 + ss / 86400;
	}
			
	/**
	 * jd_mdy Julian date to D M Y, result in r
	 * @param rjd
	 */
	public static void jd_mdy(double rjd) {
		double z, f, a, b, c, d, e;
		// Adding 0.5 moves the day start from noon to midnight, so the integer part is the civil
		// day.
		rjd += .5d;
		z=((int)(rjd));
		f = rjd - z;
		// Julian calendar before 15 October 1582
		if(z < 2299161d) {
			a = z;
		}
		else {
			b = ((int) ((z - 1867216.25d) / 36524.25d));
			a = 1 + z + b - ((int)(b / 4));
		}
		b = a + 1524d;
		c = ((int)((b - 122.1d) / 365.25d));
		d = ((int)(365.25d * c));
		e = ((int)((b - d) / 30.6001d));
		// Month
		if(e < 14) {
			r.mo = e - 1;
		}
		else {
			r.mo = e - 13;
		}
		// Day + day fraction
		r.da = b - d - ((int)(30.6001d * e)) + f;
		// Year
		if(r.mo < 3) {
			r.yr = (int)(c - 4715d);
		}
		else {
			r.yr = (int)(c - 4716d);
		}
		// The day fraction is peeled into whole hours, minutes and seconds, each truncated.
		a = r.da;
		r.da = (int)(r.da);
		r.hh = 24d * (a - r.da);
		a = r.hh;
		r.hh = (int)(r.hh);
		r.mm = (int)(60d * (a - r.hh));
		a = r.mm;
		r.ss = 60d * (a - r.mm);
		r.ss = (int)(r.ss);
	}
		
	public static String gethourminutes(double d) {
		// separate hours and minutes from the decimal value
		int thr = (int)(d);
		double t = (d - (int)(d)) * 60;
		// Besides the returned text, the parts are left in sun1 and sun2, which
		// compute_current_date copies into sunHR and sunMIN; minutes are not zero-padded, so 6.25
		// gives "6:15" and 9.0 gives "9:0".
		sun1 = thr;
		sun2 =t;
		return thr+":"+(int)(t);
	}
	// Calculates sidereal time of Greenwich 00h00 on current julian date
	public static double  sidtime(double jd, double lng)
	{       double  t, stl;
		// t is Julian centuries from J2000 at the day's 0h; the linear term adds about 360.9856
		// degrees per day, and lng, passed as 0 by rmstime, would be subtracted for local sidereal
		// time.
		t = (((int)(jd) + 0.5d) - 2451545) * 2.7378507871321e-05;
		stl = 280.46061837D;
		stl += 360.98564736629D * (jd - 2451545);
		stl += 0.000387933D * t * t;
		stl = (stl - (t * t * t) * 2.58331180573495e-08 - lng) * convcircle;
		return (stl - (int)stl) * 360;
	}

	public static double radians(double m) {
		return (Deg_Rad * m);
	}
		
	/**
	 * Times karana ends from the previous day's tithi end: steps bdets back a day, reruns
	 * NewPlaCalc and tithiend with flagkaran set, then moves bdets forward to the original date.
	 * preendtime and preendtime2 come from the same string, so tithilength is 24 and tithihalf 12;
	 * a previous end of 20:30 gives t1 = 32.5 - 24 = 8.5.
	 */
	public static void karanend3(Calendar c1) {
		Calendar dt = Calendar.getInstance();
		flagkaran=true;
		ctithi=currtithi;
		cpaksha=currentpaksha;
		tithiend1=tithiEND;
		int dy = bdets.mDay;
		int mn = bdets.mMonth;
		int yr = bdets.mYear;
		dt.set(yr,mn,dy);
		dt.add(Calendar.DAY_OF_MONTH,-1);
		dy=dt.get(Calendar.DAY_OF_MONTH);
		mn=dt.get(Calendar.MONTH);
		yr=dt.get(Calendar.YEAR);
		bdets.mDay=dy;
		bdets.mMonth=mn;
		bdets.mYear=yr;
		NewPlaCalc();
		tithiend(currtithi,tithiDEG);
		preendtime1=tithiEND;
		String[] c=preendtime1.split(":");
		double s1=Double.parseDouble(c[0]);
		double preendtime=s1+(Double.parseDouble(c[1])/60.0D);
		flagkaran = false;
		System.out.println("preendtime1= "+preendtime1);
		
		c=preendtime1.split(":");
		s1=Double.parseDouble(c[0]);
		double preendtime2=s1+(Double.parseDouble(c[1])/60.0D);
		
		double tithilength=24.0-preendtime2;
		tithilength+=preendtime;
		double tithihalf=tithilength/2.0D;
		double t1=tithilength - tithihalf;
		t1+=preendtime2;
		if(t1>24) 
			t1=t1-24;
		
		// tithi can overlap or be smaller
		double t2 = preendtime;
		double tempcomp = tithihalf+5.5D;
		// In this branch Karan2 is shown until t2, followed by the next tithi's first karana;
		// going from tithi 15 to 1 flips the paksha.
		if(((int)t2 == (int)preendtime2) && ((int)t2 < (int)tempcomp)) {
			// keep this karan name
			Karan1=Karan2;
			
			// calculate next karan
			if(ctithi==15) {
				ctithi=1;
				if(cpaksha.equals("Krishna"))
					cpaksha="Shukla";
				else if(cpaksha.equals("Shukla"))
					cpaksha="Krishna";
			}
			else ctithi++;
			String mykaran=Karan1;
			getKaranName(ctithi,cpaksha);
			Karan2=Karan1;
			Karan1=mykaran;
			t1=t2;
			KaranEND11 = getTimeStr2(t1);
			Karan2END = "";
		}
		else {
			KaranEND11 = getTimeStr2(t1);
			Karan2END = getTimeStr2(t2);
		}
		dt.add(Calendar.DAY_OF_MONTH, 1);
		dy=dt.get(Calendar.DAY_OF_MONTH);
		mn=dt.get(Calendar.MONTH);
		yr=dt.get(Calendar.YEAR);
		bdets.mDay=dy;
		bdets.mMonth=mn;
		bdets.mYear=yr;
	}
		
	/**
	 * Like getTimeStr but without the 05:30 offset: 8.5 gives "08:30" and 22.25 gives "22:15".
	 */
	public static String getTimeStr2(double d) {
		// separate hours and minutes from the decimal value
		int thr = (int)(d);
		double t = (d - (int)(d)) * 60;
		int endmin = (int)t;
		double t1 = t - (int)t;
		int endsec = (int)(t1*60);
		if(endmin>=60) {
			endmin=endmin-60;
			thr++;
		}
		if(endsec>60) {
			endsec=endsec-60;
			endmin++;
		}
		String e1 = thr+"";
		String e2 = endmin+"";
		if(e1.length()==1)
			e1 = "0"+e1;
		if(e2.length()==1)
			e2 = "0"+e2;
		String tstr = e1+":"+e2;
		return tstr;
	}
		
	/**
	 * Splits sunrise to sunset into eight equal parts and picks one by weekday (Calendar's 1 =
	 * Sunday to 7 = Saturday): Rahu Kaal is part 8, 2, 7, 5, 6, 4, 3 from Sunday to Saturday, and
	 * Yamaganda part 5, 4, 3, 2, 1, 7, 6. Sunrise 6.0 and sunset 18.0 give 1.5-hour parts, so
	 * Monday's Rahu Kaal is "7:30 to 9:0". Yamaganda goes to yamagandamstr; the Rahu range is
	 * returned.
	 */
	public static String getrahukaal() {
		double[] rtime = new double[9];
		// day time divided into 8 parts
		double diff = (sunsetV-sunriseV)/8;
		rtime[0]=sunriseV;
		for(int i=1;i<=8;i++) {
			rtime[i] = rtime[i-1]+diff;
		}
		Calendar dt = Calendar.getInstance();
		
		dt.set(bdets.mYear,bdets.mMonth,bdets.mDay);
		int j = dt.get(Calendar.DAY_OF_WEEK);
		int weekno = j;
		switch(weekno) {
			case 1:
				j=8;
				yamacount=5;
				break;
			case 2:
				j=2;
				yamacount=4;
				break;
			case 3:
				j=7;
				yamacount=3;
				break;
			case 4:
				j=5;
				yamacount=2;
				break;
			case 5:
				j=6;
				yamacount=1;
				break;
			case 6:
				j=4;
				yamacount=7;
				break;
			case 7:
				j=3;
				yamacount=6;
				break;
			default:
				break;
		}
		String ystart = gethourminutes(rtime[yamacount-1]);
		String yend = gethourminutes(rtime[yamacount]);
		yamagandamstr = ystart+" to "+yend;
		String rstart = gethourminutes(rtime[j-1]);
		String rend = gethourminutes(rtime[j]);
		return  rstart+" to "+rend;
	}
	
	/**
	 * Hours after 05:30 until the Moon leaves its sign: the sign's upper bound minus the
	 * longitude, in arcminutes, over speedMon per day, times 24. The Moon at 100 in Cancer at 792
	 * per day gives 1200 / 792 * 24 = 36.4 hours and rasidbl 41.9. An unmatched name leaves both
	 * bounds at 0; the name tests compare references, relying on rasi coming from getrashiname's
	 * literals.
	 */
	public static void getCurrentHindiRashiEnd(double deg,double speedMon,String rasi) {
		int uend=0,lend=0;
		if(rasi=="Aries") {
			lend=0;
			uend=30;
		}
		if(rasi=="Taurus") {
			lend=30;
			uend=60;
		}
		if(rasi=="Gemini") {
			lend=60;
			uend=90;
		}
		if(rasi=="Cancer") {
			lend=90;
			uend=120;
		}
		if(rasi=="Leo") {
			lend=120;
			uend=150;	
		}
		if(rasi=="Virgo") {
			lend=150;
			uend=180;	
		}
		if(rasi=="Libra") {
			lend=180;
			uend=210;	
		}
		if(rasi=="Scorpio") {
			lend=210;
			uend=240;	
		}
		if(rasi=="Sagittarius") {
			lend=240;
			uend=270;	
		}
		if(rasi=="Capricorn") {
			lend=270;
			uend=300;
		}
		if(rasi=="Aquarius") {
			lend=300;
			uend=330;
		}
		if(rasi=="Pisces") {
			lend=330;
			uend=360;
		}
		System.out.println("lend:"+lend);
		double timetaken = ((uend - deg) * 60)/speedMon ;
		timetaken = timetaken * 24;
		rasidbl=5.5D+timetaken;
		rasiend1 = getTimeStr(timetaken);
	}

	/**
	 * rashino*30 is the upper bound of the Moon's sign; the time to reach it uses speedMON, which
	 * tithiend must have set. If the change falls after midnight (clock hour over 24), rasiend is
	 * left empty; the Moon at 100 in sign 4 needs 36.4 hours, so it is empty.
	 */
	public static void rashiend() {
		double rend=(rashino*30)-LONGRAH1[3];
		// convert decimal degrees to time
		double etime=(60*rend)/speedMON*24;
		if((etime + 5.5)>24) {
			rasiend="";
		}
		else {
			rasiend=getTimeStr(etime);
		}
	}
	
	/**
	 * Used after LONGRAH1 was moved to sunrise: the remaining arc is timed from sunrise, then
	 * sunrise minus 05:30 is added so that getTimeStr's fixed 05:30 base still yields the clock
	 * time; a 6:12 sunrise adds 0.7 hours. speedMON is the value from the earlier tithiend.
	 */
	public static void naksend() {
		System.out.println("longrah1[3]="+LONGRAH1[3]+" and nextLONGRAH2="+nextLONGRAH2);
		double remaindeg=NakshatraRemainDeg(LONGRAH1[3]);
		remaindeg=remaindeg*60;// 60 minutes
		double timediffHR=sunHR-5;
		double timediffMIN=(sunMIN-30);
		double timetaken= remaindeg/speedMON * 24d;
		timetaken+=timediffHR+ (timediffMIN/60);

		naksdbl=5.5D+ timetaken;
		naksEND=getTimeStr(timetaken);
	}
	/**
	 * The same sunrise shift as naksend, using the sum of both speeds because the yoga follows the
	 * sum of the longitudes.
	 */
	public static void yogaendt() {
		double timediffHR=sunHR-5D;
		double timediffMIN=sunMIN - 30D;
		double remaindeg=YogaRemainDeg(yogaDEG);
		remaindeg=remaindeg*60;// 60 minutes
		double timetaken=remaindeg/(speedSUN+speedMON) * 24d + timediffHR + (timediffMIN/60);
		yogadbl=5.5D+timetaken;
		yogaEND=getTimeStr(timetaken);
	}

	/**
	 * Finds when the current karana ends. It moves c1 to the previous day, takes that day's 05:30
	 * positions as the reference and today's as next-day values, and times the previous tithi's
	 * end. The karana change is put midway between that end and today's tithi end (tithiend2).
	 * flagkaran stays true throughout, so tithiend leaves the day's nakshatra, yoga and rashi
	 * results alone.
	 */
	public static void karanend1(Calendar c1) {
		c1.add(Calendar.DAY_OF_MONTH,-1);
		int dy = c1.get(Calendar.DAY_OF_MONTH);
		int mn = c1.get(Calendar.MONTH)+1;
		int yr = c1.get(Calendar.YEAR);
		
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
		
		flagkaran=true;
		Calculate_Tithi();
		System.out.println("inn karanend1 currtithi="+currtithi);
		c1.add(Calendar.DAY_OF_MONTH, 1);
		dy = c1.get(Calendar.DAY_OF_MONTH);
		mn = c1.get(Calendar.MONTH)+1;
		yr = c1.get(Calendar.YEAR);
		System.out.println("for nextlongrah karanend1 next date is= "+dy+" mn= "+mn+" yr= "+yr);
		NewPlaCalc(dy,mn,yr);
		nextLONGRAH1=Planets[1];
		nextLONGRAH2=Planets[10];
		double nxtlongrah1=nextLONGRAH1;
		double nxtlongrah2=nextLONGRAH2;
		tithiend(currtithi,tithiDEG);
		String preendtime1=tithiEND;
		System.out.println("preendtime1="+preendtime1);
		String[] c=preendtime1.split(":");
		double s1=Double.parseDouble(c[0]);
		double s2=Double.parseDouble(c[1]);
		double preendtime=s1+(s2/60.0D);
		
		// timetaken1 now holds a clock hour parsed from tithiEND, no longer hours after 05:30.
		timetaken1=preendtime;
		int CT=fcurrtithi;
		System.out.println("CT="+CT);
		int I=0;
		System.out.println("fcurrtithi="+fcurrtithi+" currtithi="+currtithi+"I="+I);
		// CT undoes a wrap across pakshas: today 2 after yesterday 14 counts as 17, a gap of 3. A
		// gap above 1 means a whole tithi passed between the two 05:30 readings, so the
		// calculation is repeated one hour past yesterday's tithi end hour.
		if(fcurrtithi < currtithi)
			CT=fcurrtithi+15;
		
		if(CT-currtithi>1) {
			System.out.println("I am in CT-currtithi");
			flagSUNRISE=false;
			c1.add(Calendar.DAY_OF_MONTH,-1);
			dy = c1.get(Calendar.DAY_OF_MONTH);
			mn = c1.get(Calendar.MONTH)+1;
			yr = c1.get(Calendar.YEAR);
			suns1=1+s1;
			suns2=s2;
			System.out.println("now date is:"+dy+"-"+mn+"-"+yr);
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
			Calculate_Tithi();
			// NewPlaCalc overwrote the next-day longitudes with this call's values; the ones saved
			// from today's 05:30 run are put back for the speed calculation.
			nextLONGRAH1=nxtlongrah1;
			nextLONGRAH2=nxtlongrah2;
			System.out.println("Now currtithi:"+currtithi+" and tithideg="+tithiDEG);
			tithiend(currtithi,tithiDEG);
			
			System.out.println("I am in CT-currtithi and here tithiend="+tithiEND);
			flagSUNRISE=true;
		}
		
		preendtime1=tithiEND;
		System.out.println("prentime2="+preendtime1);
		c=preendtime1.split(":");
		s1=Double.parseDouble(c[0]);
		timetaken1=s1+(Double.parseDouble(c[1])/60d);
		// tithiend2 holds today's tithi end string, set by the caller before this method.
		preendtime1=tithiend2;
		c=preendtime1.split(":");
		s1=Double.parseDouble(c[0]);
		timetaken2=(Double.parseDouble(c[1])/60d)+s1;

		// Length of the current tithi from yesterday's end to today's: ends at 29:00 and 34:00
		// give 24 - 29 + 34 = 29 hours, and the karana change at 14.5 + 29 = 43.5, wrapped to
		// 19.5.
		double dlength=24.0;
		double tithilength=dlength-timetaken1;
		System.out.println("tithilength="+tithilength);
		// tithi can end on next day as well
		double ttaken2=timetaken2;
		System.out.println("ttaken2="+ttaken2);
		// A negative value means yesterday's end already passed midnight; a today end below 12 is
		// then moved a day on before adding.
		if((tithilength<0) && (timetaken2<12)) {
			ttaken2=timetaken2+24;
		}
		
		tithilength=tithilength+ttaken2;
		System.out.println("final tithilength="+tithilength);
		double tithihalf=tithilength/2.0D;
		double t1=tithilength - tithihalf;
		t1=t1+timetaken1;
		if(t1>24) 
			t1=t1-24;
		
		// tithi can overlap or be smaller
		double t2 = timetaken2;
		System.out.println("t2="+t2+" mytithiend="+mytithiend);
		double tempcomp = tithihalf+suntime;
		// If today's tithi ends in the same hour as mytithiend and before sunrise plus half the
		// tithi, the second-half karana is shown until that end, followed by the next tithi's
		// first karana; tithi 15 wraps to 1 with the paksha flipped.
		if(((int)t2 == (int)mytithiend) && (t2 < tempcomp)) {
			// keep this karan name
			Karan1=Karan2;
			System.out.println("karan1="+Karan1);
			
			// calculate next karan
			if(ctithi==15) {
				ctithi=1;
				if(cpaksha=="Krishna")
					cpaksha="Shukla";
				else if(cpaksha=="Shukla")
					cpaksha="Krishna";
			}
			else ctithi++;
			String mykaran=Karan1;
			getKaranName(ctithi,cpaksha);
			Karan2=Karan1;
			System.out.println("Karan2="+Karan2);
			
			Karan1=mykaran;
			t1=t2;
			t2=0D;// no next karan is applicable
			Karanend11 = getTimeStr2(t1);
			Karanend2 = "";
			System.out.println("Karanend11="+Karanend11);
		}
		else {
			Karanend11 = getTimeStr2(t1);
			Karanend2 = getTimeStr2(t2);
		}
		System.out.println("suntime="+suntime);
		// A midpoint before sunrise means the first-half karana ended before the day began, so the
		// names shift by one karana in the same way and only one end time is kept.
		if((t1<suntime)) {
			// keep this karan name
			Karan1=Karan2;
			
			// calculate next karan
			if(ctithi==15) {
				ctithi=1;
				if(cpaksha=="Krishna")
					currentpaksha="Shukla";
				if(cpaksha=="Shukla")
					currentpaksha="Krishna";
			}
			else ctithi++;
			String mykaran=Karan1;
			getKaranName(ctithi,currentpaksha);
			Karan2=Karan1;
			Karan1=mykaran;
			t1=t2;
			Karanend11 = getTimeStr2(t1);
			Karanend2 = "";
		}
		else {
			Karanend11 = getTimeStr2(t1);
			Karanend2 = getTimeStr2(t2);
		}
		// Cleared so that the next run's NewPlaCalc() and Calculate_Tithi again update sunrise and
		// the nakshatra.
		flagkaran=false;
	}
	
	/**
	 * The full sequence behind getNewPanchang, matching the calc button: 05:30 positions, tithi,
	 * yoga, tithi end, kshaya checks and the Moon's sign end, then recomputation at sunrise for
	 * any tithi, nakshatra or yoga ending before it, then karana ends and Rahu Kaal. Unlike the
	 * button, it keeps c1 on the chosen date and does not recompute next-day positions for the
	 * nakshatra.
	 */
	public static void CalcPanchang() {
		suns1=5d;suns2=30d;
		int dy,mn,yr;
		NewPlaCalc();
		Calendar c1 = Calendar.getInstance();
		String[] weekdays = new DateFormatSymbols().getWeekdays();
		c1.set(bdets.mYear, bdets.mMonth, bdets.mDay);
		
		String wday = weekdays[c1.get(Calendar.DAY_OF_WEEK)];
		System.out.println("Weekday is: "+wday);
		flagkaran=false;
		tithiName=getTithiName(fcurrtithi,cpaksha);
		calculate_yoga();
		tithiend(currtithi,tithiDEG);
		System.out.println("Tithi Name= "+tithiName+" tithi end= "+tithiEND);
		// newfinaltithi keeps the 05:30 tithi before a possible recomputation at sunrise.
		newfinaltithi=fcurrtithi;
		mynaksend=naksEND;
		double chkdb=sunr1+24;
		kshayatithi=false; kshayanaks=false; kshayayoga=false;
		System.out.println("sunr1="+sunr1+" and dbltithitime="+dbltithitime);
		if(chkdb<dbltithitime) {
			kshayatithi=true;
		}
		if(chkdb<yogadbl) {
			kshayayoga=true;
		}
		if(chkdb<naksdbl) {
			kshayanaks=true;
		}
		System.out.println("kshayanaks="+kshayanaks);
		System.out.println("kshayatithi="+kshayatithi);
		rashiend();
		
		System.out.println("sunHR="+sunHR+" sunMIN="+sunMIN);
		suntime = sunHR + (sunMIN/60d);
		
		// tithi ending before sunrise
		double myt1=timetaken1+5.5D;
		ftithitime=myt1;
		if((myt1)<suntime) {
			System.out.println("Re calculating tithi "+myt1);
			flagkaran=true;
			dy=c1.get(Calendar.DAY_OF_MONTH);
			mn=c1.get(Calendar.MONTH)+1;
			yr=c1.get(Calendar.YEAR);
			suns1=sunHR;
			suns2=sunMIN;
			NewPlaCalc(dy,mn,yr);// calculate at sunrise of that day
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
			Calculate_Tithi();
			ctithi=currtithi;
			fcurrtithi=ctithi;
			cpaksha=currentpaksha;
			System.out.println("currtithi-"+fcurrtithi+" tithideg="+tithiDEG);
			System.out.println("in new tithi nextlongrah1-"+nextLONGRAH1+" nextLONGRAH2="+nextLONGRAH2);
			newtithiend(currtithi,tithiDEG);
			
			System.out.println("New Tithi end:"+tithiEND);
			tithiend1=tithiEND;
			if(chkdb<dbltithitime) {
				kshayatithi=true;
			}
			if(chkdb<yogadbl) {
				kshayayoga=true;
			}
			if(chkdb<naksdbl) {
				kshayanaks=true;
			}
			tithiName=getTithiName(currtithi,currentpaksha);
			System.out.println("KshayaTithi: "+kshayatithi);
			suns1=5d;suns2=30d;
		}
		// NewPlaCalc here also sets nextLONGRAH1/2 to the sunrise positions; naksend reads only
		// speedMON, which keeps its value from tithiend.
		if(naksdbl<suntime) {
			dy=c1.get(Calendar.DAY_OF_MONTH);
			mn=c1.get(Calendar.MONTH)+1;
			yr=c1.get(Calendar.YEAR);
			System.out.println("rechecking Nakshatra-date is:"+dy+"-"+mn+"-"+yr);
			suns1=sunHR;
			suns2=sunMIN;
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
			suns1=5d;suns2=30d;
		}
		if(yogadbl<suntime) {
			dy=c1.get(Calendar.DAY_OF_MONTH);
			mn=c1.get(Calendar.MONTH)+1;
			yr=c1.get(Calendar.YEAR);
			System.out.println("rechecking Yoga-date is:"+dy+"-"+mn+"-"+yr);
			suns1=sunHR;
			suns2=sunMIN;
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
			suns1=5d;suns2=30d;
		}
		if(!flagkaran) {
			mytithiend= timetaken1+5.5D;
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
		System.out.println("kshayanaks="+kshayanaks);
		calculateKaran(tithiDEG);
		// c1 still holds the chosen date; karanend1 steps it back to the previous day itself.
		karanend1(c1);
		rkaal=getrahukaal();
		System.out.println("before chaughadia date is "+c1.getTime());
	}
	
	// separate from tithiend(), keeps the current speeds
	public static void newtithiend(int tithi,double tithideg) {
		tithiRange(tithi,currentpaksha);
		System.out.println("startDEG="+startDEG+" and endDEG="+endDEG);
		System.out.println("LONGRAH1[2]="+LONGRAH1[2]+" and nextLONGRAH1="+nextLONGRAH1+" and longrah1[3]="+LONGRAH1[3]);
		
		// LONGRAH1 now holds sunrise positions, so the result is hours after sunrise; adding
		// suntime - 5.5 lets getTimeStr's 05:30 base produce the clock time, e.g. 20 hours after a
		// 6.2 sunrise gives "26:12".
		double timetaken = (endDEG-tithideg) * 60;
		double speedfactor=  speedMON - speedSUN;
		timetaken1 = (timetaken/speedfactor) * 24;
		System.out.println("timetaken= "+timetaken1);
		tithiEND = getTimeStr(timetaken1+suntime-5.5D);
		dbltithitime=timetaken1+suntime;
	}
	
	/**
	 * Builds the panchang text for the bdets date into DatabaseHelper.panch1 to panch10: sets a
	 * fixed location, looks up the festival by a day-MonthName-yy key, runs CalcPanchang, adjusts
	 * the kshaya flag, and adds the Gandmool status from the Moon's current and next nakshatra.
	 */
	public static void getNewPanchang() {
		Calendar dt = Calendar.getInstance();
		dt.set(bdets.mYear,bdets.mMonth,bdets.mDay);

		mDay = bdets.mDay;
		mMonth = bdets.mMonth;
		mYear = bdets.mYear;
		bdets.mDay=mDay;
		bdets.mMonth=mMonth;
		bdets.mYear=mYear;
		System.out.println("parsed date: "+mDay+"-"+mMonth+"-"+mYear);
		String myyr="";
		
		// The location is fixed here at 77°13' and 28°40' with latNS 1 (north) and longEW 1
		// (east), replacing whatever the form saved.
		DatabaseHelper.longdeg = "77";
		DatabaseHelper.longmin="13";
		DatabaseHelper.latdeg="28";
		DatabaseHelper.latmin="40";
		DatabaseHelper.latNS=1;
		DatabaseHelper.longEW=1;
		
		// clean old values
		DatabaseHelper.panch1="";
		DatabaseHelper.panch2="";
		DatabaseHelper.panch3="";
		DatabaseHelper.panch4="";
		DatabaseHelper.panch5="";
		DatabaseHelper.panch6="";
		DatabaseHelper.panch7 = "";
		DatabaseHelper.panch8 = "";
		DatabaseHelper.panch9="";
		DatabaseHelper.panch10="";
		DatabaseHelper.panch11="";
		DatabaseHelper.panch12 = "";
		// Only 2012 to 2014 get a two-digit year; any other year leaves the key ending in "-".
		if(mYear == 2012) {
			myyr="12";
		}
		if(mYear == 2013) {
			myyr="13";
		}
		if(mYear == 2014) {
			myyr="14";
		}
		
		System.out.println("before dt1");
		String dt1 = dt.get(Calendar.DAY_OF_MONTH)
				+"-"+DatabaseHelper.MonthName(dt.get(Calendar.MONTH)+1)
					   +"-"+myyr;
		System.out.println("After dt1");
		DatabaseHelper.currdt.set(mYear,mMonth,mDay); 
		System.out.println("Current Date: "+DatabaseHelper.currdt.get(Calendar.DAY_OF_MONTH)+"-"+
			DatabaseHelper.currdt.get(Calendar.MONTH)+ 
			"-"+DatabaseHelper.currdt.get(Calendar.YEAR));
		dbhelper.getcity();
		System.out.println("after get city");
		// get festival details
		String festnm = dbhelper1.getfestivaldets(dt1);
		System.out.println("Today is: "+festnm);
		
		CalcPanchang();
		// Runs after CalcPanchang because it needs tithifinalend and currsunrise from that run.
		checkKshayaTime(tithifinalend,currsunrise);
		
		String panchak = dbhelper1.GetPanchak(dt);
		System.out.println("panchak on date: "+dt.getTime()+" is "+panchak);
		
		Calendar c1 = Calendar.getInstance();
		String[] weekdays = new DateFormatSymbols().getWeekdays();
		c1.set(mYear, mMonth, mDay);
		DatabaseHelper.currdt.set(mYear, mMonth, mDay);
		String wday = weekdays[c1.get(Calendar.DAY_OF_WEEK)];
		
		System.out.println("front.nakshatra.equals="+Nakshatra.equals("Jyeshtha"));
		System.out.println("front.nextnakshatra.equals="+nextnakshatra.equals("Jyeshtha"));
		firsthalf=false;
		secondhalf=false;
		// These nakshatra spellings must match the NKS table in getplanetarydets exactly, since
		// equals compares case and spelling.
		if((Nakshatra.equals("Ashwini")) || (Nakshatra.equals("Magha")) 
				|| (Nakshatra.equals("Mula")) || (Nakshatra.equals("Ashlesha"))
				|| (Nakshatra.equals("Jyeshtha")) || (Nakshatra.equals("Rewati"))) {
			firsthalf=true;
		}
		
		if((nextnakshatra.equals("Ashwini")) || (nextnakshatra.equals("Magha")) 
				|| (nextnakshatra.equals("Mula")) || (nextnakshatra.equals("Ashlesha"))
				|| (nextnakshatra.equals("Jyeshtha")) || (nextnakshatra.equals("Rewati"))) {
			secondhalf=true;
		}
		// check for Kshaya nakshatra
		System.out.println("kshayanaks="+kshayanaks);
		// firsthalf is the nakshatra in force at 05:30 and secondhalf the one after it: only the
		// first gives Gandmool from sunrise until that nakshatra ends (from sunrise on if it is
		// kshaya), only the second from its start, and both the whole day.
		if((firsthalf) && !(secondhalf)) {
			if(kshayanaks)
				gandmoolstr="Yes from Sunrise";
			else gandmoolstr="Yes from Sunrise till "+finalnaksend;
		}
		if((!firsthalf) && (secondhalf)) {
			gandmoolstr="Yes from "+finalnaksend;
		}
		if((firsthalf) && (secondhalf)) {
			gandmoolstr="Yes";
		}
		if((!firsthalf) && (!secondhalf)) {
			gandmoolstr="No";
		}
		System.out.println("firsthalf="+firsthalf+" secondhalf="+secondhalf);
		System.out.println("Gandmoolstr= "+gandmoolstr);
		
		DatabaseHelper.panch1="Date: "+mDay+"-"+(mMonth+1)+"-"+mYear+"    "+wday;
		DatabaseHelper.panch2="Sunrise: "+currsunrise+" Sunset: "+currsunset ;
		
		// Tithi 15 names already imply the paksha, so the paksha prefix is dropped.
		if(ctithi!=15) {
			if(kshayatithi)
				DatabaseHelper.panch3="Tithi: "+cpaksha+" Paksha "+tithiName+"(Kshaya)";
			else DatabaseHelper.panch3="Tithi: "+cpaksha+" Paksha "+tithiName+" till "+tithifinalend;
		}
		else {
			if(kshayatithi)
				DatabaseHelper.panch3="Tithi: "+tithiName+"(Kshaya)";
			else 
				DatabaseHelper.panch3="Tithi: "+tithiName+" till "+tithifinalend;
		}
		DatabaseHelper.panch4="Nakshatra: "+Nakshatra+" till "+finalnaksend;
		DatabaseHelper.panch5="Yoga: "+yogaName+" till "+finalyogaend;
		DatabaseHelper.panch6="Karan: "+Karan1+" till "+Karanend11+" /"+Karan2;
		DatabaseHelper.panch7 = rashistr;
		DatabaseHelper.panch8 = "RahuKaal: "+rkaal;
		
		// With a festival, the Gandmool line moves from panch9 to panch10.
		if(festnm!="") {
			DatabaseHelper.panch9="Today is "+festnm;
			DatabaseHelper.panch10="Gandmool: "+gandmoolstr;
		}
		else {
			DatabaseHelper.panch9="Gandmool: "+gandmoolstr;
		}
   }
	
	/**
	 * Marks the tithi kshaya when sunrise falls less than half an hour after the tithi end. The
	 * end string may exceed 24, so one day is removed: "29:50" becomes 5.833, and a sunrise of
	 * "6:12" gives 6.2 - 5.833 = 0.367, which sets the flag. parseInt throws unless both strings
	 * are two colon-separated integers.
	 */
	public static void checkKshayaTime(String tithiend,String srise) {
		String tstr[] = tithiend.split(":");
		String srisestr[] = srise.split(":");
		double t1 = Integer.parseInt(tstr[0]);
		double t2 = Integer.parseInt(tstr[1]);
		int sr1 = Integer.parseInt(srisestr[0]);
		int sr2 = Integer.parseInt(srisestr[1]);
		if(t1>24) {
			t1=t1-24;
		}
		double t3 = t1+(t2/60);
		double sr3 = (sr2/60.0)+sr1;
		System.out.println("sr3-t3="+(sr3-t3));
		if(((sr3-t3) >0) && ((sr3-t3)<0.5)) {
			kshayatithi=true;
		}
		System.out.println("kshayatitihi in checkkshayatithi="+kshayatithi);
	}
}
