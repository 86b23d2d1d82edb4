/*
 * Collects one partner's birth details on an Android screen, turns them into an ascendant and a
 * Moon longitude, and scores a horoscope match against the second partner held in girldets1's
 * statics. Edits, pickers and the city spinner fill the text views; calculate and mcalculate parse
 * those views into shared static fields, and mcalculate also records the details in the 20-slot
 * boydets array. gunamilan turns a Moon longitude into the eight-slot guna1 table, and
 * finalgunamilan compares it with girldets1.guna2 and writes eight scores and their total into
 * girldets1 before the Gmilan screen starts. Much of the state is static and shared with bdets,
 * Gmilan, DatabaseHelper and globalvariables, so call order matters: guna1 and girldets1.guna2
 * must both be filled before finalgunamilan runs.
 */
package com.dravovex.newjanamkundali1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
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

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Activity for the first partner's input screen; its options menu also opens the chart list,
 * saving, today's panchang, the city form and the match result.
 */
public class boydets1 extends Activity {
	/**
	 * Menu item ids, each a distinct step above Menu.FIRST, so onOptionsItemSelected can tell the
	 * six items apart with a switch.
	 */
	public static final int NewChart = Menu.FIRST;
	public static final int Open = Menu.FIRST+1;
	public static final int Save = Menu.FIRST+2;
	public static final int Panchang = Menu.FIRST+3;
	public static final int Addcity = Menu.FIRST+4;
	public static final int Gunamilan = Menu.FIRST+5;
	/**
	 * Ids passed to showDialog and switched on in onCreateDialog: 0 builds the date picker and 1
	 * the time picker.
	 */
	static final int DATE_DIALOG_ID = 0;
	static final int Time_DIALOG_ID = 1;
	/**
	 * Twenty-slot records filled by mcalculate: 0 name, 1 day, 2 month, 3 year, 4 and 5 hour and
	 * minute text, 6 to 9 longitude and latitude degrees and minutes, 10 zone after summer time,
	 * 11 summer time, 12 war, 13 city, 14 and 15 signed longitude and latitude, 16 and 17 the east
	 * and south flags, 18 ay. Numeric slots hold a double's text, such as "15.0", which is why
	 * showdets2 parses them as doubles.
	 */
	public static String[] boydets = new String[20];
	public static String[] girldets = new String[20];
	/**
	 * FLAGboy and FLAGgirl are written from the male box by opengirl and calculate; BOYdone and
	 * GIRLdone must both be true before this screen computes a match.
	 */
	public static boolean FLAGboy = false;
	public static boolean FLAGgirl = false;
	public static boolean BOYdone = false;
	public static boolean GIRLdone = false;
	public static boolean matche = false;
	/**
	 * dbhelper works on the city atlas in "demoDB"; dbhelper2 on "panchang1", which serves the
	 * festival and panchak lookups in todaysPanchang.
	 */
	DatabaseHelper dbhelper;
	DatabaseHelper dbhelper2;
	public static String citynm,boyname1,girlname1;
	Button dob,tob,opengirl,chkgunamilan,showcity;
	/**
	 * Set by todaysPanchang: firsthalf when the current nakshatra is one of six listed names,
	 * secondhalf when the next one is.
	 */
	static boolean firsthalf, secondhalf;
	EditText nm,dy,mn,yr,hr1,min,city;
	TextView tzhr,tzmin,dst1,longdeg,longmin,latdeg,latmin,war1;
	CheckBox east, south,male;
	Spinner fillcity;
	/**
	 * Birth values in decimal form, parsed by calculate and mcalculate and copied to bdets before
	 * the chart screen opens; ln and la are made negative for east and south.
	 */
	public static double mon, day, year, hr, tz, dst, war, ln, la;
	/**
	 * Results of calculate: adeg is the ascendant in degrees, alagna its 0-based sign, ayns1 the
	 * shift from calcAyanamsa and mdeg the Moon longitude from mcalculate.
	 */
	public static double adeg, alagna, ayns1, mlagna, mdeg;
    /**
     * signq is the 1-based sign of the last longitude given to gunamilan; the int degree and
     * minute copies are what bdets receives for display.
     */
    public static int signq,ladeg,lamin,londeg,lonmin;
    public static double gmon, gyear, gday, ghr, gmin;
    /**
     * Scratch values reused across methods: jd is a day number, f first holds universal time in
     * hours and later a Moon argument, t is centuries, ay the longitude shift, d and ob Moon
     * angles.
     */
    double jd, f, t, t0, ay, d, ob;
    /**
     * Picker state: mhr and mmin in 24-hour form, mMonth 0-based as Calendar uses it, mDay and
     * mYear as shown.
     */
    public static int  mhr,mmin,m_ampm, mYear, mMonth, mDay,DYY;
    /**
     * Field loop counter used by calculate's cusp loops and by the copy loop in opengirl, so those
     * loops share it.
     */
    int i;

    public static double hmin;
	public static double pvarna,pvashya,ptara,pyoni,pgrehmaitri,pgana,pbhakoot,pnadi,ptotal;
	
   /**
    * eln and sla are true for east longitude and south latitude; calculate and mcalculate re-read
    * the boxes into them and then flip the signs of ln and la.
    */
   public static boolean eln, sla;
   public static String eaststr, southstr;
   /**
    * Shared by calcAyanamsa and calcayan: it first holds an intermediate angle and then the
    * returned shift, so each call overwrites the previous result.
    */
   public static double Off;
   /**
    * Written by ecl2equ and equ2ecl: dc is a declination in degrees and ra a right ascension in
    * hours; pln and pla receive the converted longitude and latitude.
    */
   double dc, ra, x, y, z;
   double pln,pla,plt;
   /**
    * Degree-to-radian and radian-to-degree factors, pi/180 and 180/pi.
    */
   double d2r = 0.017453292519943295;
   double r2d = 57.29577951308232;
	String lord = "KeVeSuMoMaRaJuSaMe";
	/**
	 * rlord is set as a side effect of rashiname, so code reads it right after that call.
	 */
	String zn1 = "AriTauGemCanLeoVirLibScoSagCapAquPis",rlord;
	String str;
	public static String myname;
	String[] boyguna=new String[10];
	String[] girlguna=new String[10];
	/**
	 * guna1 is filled by gunamilan: 0 sign number, 1 varna, 2 vashya, 3 yoni, 4 gana, 5 nadi, 6
	 * nakshatra number, 7 sign number again; finalgunamilan later replaces 0 with the sign lord
	 * code and 7 with the sign name.
	 */
	public static String[] guna1 = new String[10];
	public static String[] fguna1 = new String[10];
	/**
	 * Gandmool text built by todaysPanchang from firsthalf and secondhalf and copied to
	 * DatabaseHelper.panch9.
	 */
	static String gandmoolstr;
	/**
	 * Takes the picked date; monthOfYear is 0-based, so the month field shows it plus one while
	 * mMonth keeps the picker's form for the next dialog.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = 
		new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, 
				int monthOfYear, int dayOfMonth) {
			System.out.println("year is: "+ year);
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			System.out.println("I m in datelistener dialog our current date is"+mDay+"-"+mMonth+"-"+mYear);
			dy.setText(""+mDay);mn.setText(""+(mMonth+1));yr.setText(""+mYear);
			updateDisplay();
		}
	};

	/**
	 * hourOfDay runs 0 to 23; updateDisplay then writes it and the minute into hr1 and min, which
	 * calculate and mcalculate parse.
	 */
	private TimePickerDialog.OnTimeSetListener mTimeSetListener = 
		new TimePickerDialog.OnTimeSetListener() {
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			mhr = hourOfDay;
			mmin = minute;
			System.out.println("Setting time as: "+mhr+":"+mmin);
			updateDisplay();
		}
	};
    /**
     * Builds the screen with Delhi defaults and the current date and time, wires field checks,
     * pickers, buttons and the spinner, then reloads a chart when openchart or Gmilan has one
     * waiting.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        // Logs, without stopping the app, disk and network access on the main thread; the database
        // lookups in the listeners below run on that thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
        .detectDiskReads()
        .detectDiskWrites()
        .detectNetwork()   // or .detectAll() for all detectable problems
        .penaltyLog()
        .build();
StrictMode.setThreadPolicy(policy);
        setContentView(R.layout.boynew);
        nm = (EditText) findViewById(R.id.dy1);
        city = (EditText) findViewById(R.id.city);
        dy = (EditText) findViewById(R.id.dy);
        mn = (EditText) findViewById(R.id.mn);
        yr = (EditText) findViewById(R.id.yr);
        hr1 = (EditText) findViewById(R.id.hr);
        min = (EditText) findViewById(R.id.min);
        latdeg = (TextView) findViewById(R.id.latdeg);
        latmin = (TextView) findViewById(R.id.latmin);
        longdeg = (TextView) findViewById(R.id.longdeg);
        longmin = (TextView) findViewById(R.id.longmin);
        tzhr = (TextView) findViewById(R.id.tzhr);
        tzmin = (TextView) findViewById(R.id.tzmin);
        dst1 = (TextView) findViewById(R.id.dst);
        war1 = (TextView) findViewById(R.id.war);
        dob = (Button) findViewById(R.id.dob);
        tob = (Button) findViewById(R.id.tob);
        opengirl = (Button) findViewById(R.id.opengirl);
        chkgunamilan = (Button) findViewById(R.id.chkgunamilan);
        showcity = (Button) findViewById(R.id.showcity);
        south = (CheckBox) findViewById(R.id.south);
        east = (CheckBox) findViewById(R.id.east);
		male = (CheckBox) findViewById(R.id.male);
		fillcity=(Spinner) findViewById(R.id.fillcity);
         // Two helpers on separate databases, kept for the listeners and the menu for the life of
         // the screen.
         dbhelper=new DatabaseHelper(this,"demoDB");
		 dbhelper2=new DatabaseHelper(this,"panchang1");
          
		// Defaults: name "A", now as birth time, and Delhi's zone 5:30 and coordinates; calculate
		// uses these shown values until a city is picked from the spinner.
		setTitle("Input Birth Details-Partner 1");
        Calendar c = Calendar.getInstance();
        nm.setText("A");
        dy.setText("" + c.get(Calendar.DAY_OF_MONTH));
        mn.setText("" + (c.get(Calendar.MONTH) + 1));
        yr.setText("" + c.get(Calendar.YEAR));
        hr1.setText("" + c.get(Calendar.HOUR_OF_DAY));
        min.setText("" + c.get(Calendar.MINUTE));
        int cam=c.get(Calendar.AM_PM);
        System.out.println("AM_PM is: "+cam);
        male.setChecked(true);
        nm.requestFocus();
        nm.selectAll();
        city.selectAll();
        dy.selectAll();
        mn.selectAll();
        yr.selectAll();
        tzhr.setText("5");
        tzmin.setText("30");
        longdeg.setText("77");
        longmin.setText("13");
        latdeg.setText("28");
        latmin.setText("39");
        city.setText("Delhi-India");
// set current date into datepicker
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		
		mhr=c.get(Calendar.HOUR_OF_DAY);
		mmin=c.get(Calendar.MINUTE);
		m_ampm=c.get(Calendar.AM_PM);

		System.out.println("Current Date is: "+mDay+"-"+(mMonth+1)+"-"+mYear );
		System.out.println("Current Time is: "+mhr+":"+mmin+" am_pm is: "+m_ampm);
		updateDisplay();
		// Loads the Gmilan.dts record into the fields; showdets2 reads day, month, year, hour,
		// minute and city from slots 1 to 5 and 13.
		showdets2(Gmilan.dts);

// The match button is shown only once both partners are done.
if(BOYdone && GIRLdone) chkgunamilan.setVisibility(View.VISIBLE);
else chkgunamilan.setVisibility(View.INVISIBLE);
// Searches the atlas once at least two non-blank characters are typed and rebuilds the spinner
// from the refreshed city list.
city.addTextChangedListener(new TextWatcher() {
		public void afterTextChanged(Editable s)
		{
		}
	 
		public void beforeTextChanged(CharSequence s, 
			int start, int count, int after)
		{
		}
	 
		public void onTextChanged(CharSequence s, int start,
			int before, int count) {
			// An empty field is skipped, so clearing the box runs no search.
			if( !(city.getText().toString().equalsIgnoreCase("")) )
			{
				int len = city.getText().toString().trim().length();
				System.out.println("len is="+len);
				if(len>=2)
				{
					System.out.println("my edittext="+city.getText().toString());
					try{day=Double.parseDouble(dy.getText().toString());
					mon=Double.parseDouble(mn.getText().toString());
					year=Double.parseDouble(yr.getText().toString());}catch(NumberFormatException e){} // a blank date keeps the last one
					bdets.day=day;bdets.mon=mon;bdets.year=year; // the atlas takes summer time for bdets' date

					// Resets all 30 list slots to the "-" placeholder with Delhi first, so names
					// from a longer earlier search don't linger; the spinner listener ignores "-".
					for(int i=0;i<30;i++)DatabaseHelper.citystr[i]="-";
					DatabaseHelper.citystr[0] = "Delhi-India";
					dbhelper.ShowCity(city.getText().toString().trim());
					fillspinner();
			    	} 
				
			}}

});
// Moves focus to the month once the day is complete: a single digit above 3 can't begin a valid
// day, so "4" jumps on while "2" waits for a second digit.
dy.addTextChangedListener(new TextWatcher() {
		public void afterTextChanged(Editable s)
		{
		}
	 
		public void beforeTextChanged(CharSequence s, 
			int start, int count, int after)
		{
		}
	 
		public void onTextChanged(CharSequence s, int start,
			int before, int count) {
			System.out.println("in text changed listener for dy");
			if( !(dy.getText().toString().equalsIgnoreCase("")) )
			{
				int len = dy.getText().toString().trim().length();
				System.out.println("len is="+len);
				if(len==1 && Integer.parseInt(dy.getText().toString().trim())>3)
				{
				mn.requestFocus();mn.setFocusable(true);
				}
				// Two digits above 31 stay selected with a warning, so the next key replaces them;
				// 31 or less moves on to the month.
				if(len==2)
					{if(Integer.parseInt(dy.getText().toString().trim())>31){
						Toast.makeText(boydets1.this, "Invalid Date", Toast.LENGTH_SHORT).show();
				                    dy.selectAll();
									}
				else
				{
				mn.requestFocus();mn.setFocusable(true);
				}}
				
				// Cuts the text to two characters; the setText call fires this watcher again with
				// length 2, which runs the checks above on the cut value.
				if(len > 2)
					{dy.setText(dy.getText().toString().substring(0, 2));
					dy.selectAll();
					Toast.makeText(boydets1.this, "Day could not be more than 2 characters long",
					Toast.LENGTH_SHORT).show();}
				
				
			}}

});

		// Selects the day on entry so typing replaces it, and warns on leaving when it is blank.
		dy.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				 if (hasFocus) {
                               dy.selectAll();
                    }
					else{int len = dy.getText().toString().trim().length();
				System.out.println("len is="+len);
				if(len<=0){
					Toast.makeText(boydets1.this, "Day could not be blank",
								Toast.LENGTH_SHORT).show();}}
			}
		});
// A single digit 2 to 9 is a whole month, so focus moves to the year; 1 and 0 wait, since 10 to 12
// or 01 to 09 may follow.
mn.addTextChangedListener(new TextWatcher() {
		public void afterTextChanged(Editable s)
		{
		}
	 
		public void beforeTextChanged(CharSequence s, 
			int start, int count, int after)
		{
		}
	 
		public void onTextChanged(CharSequence s, int start,
			int before, int count) {
			if( !(mn.getText().toString().equalsIgnoreCase("")) )
			{
				int len = mn.getText().toString().trim().length();
				System.out.println("len is="+len);
				if(len==1){int myt=Integer.parseInt(mn.getText().toString().trim());
					if(myt>1 && myt<10)
				{
				yr.requestFocus();yr.setFocusable(true);
				}}
				// Two digits above 12 stay selected with a warning; 12 or less moves on to the
				// year.
				if(len==2)
					{if(Integer.parseInt(mn.getText().toString().trim())>12)
					{Toast.makeText(boydets1.this, "Invalid Month", Toast.LENGTH_SHORT).show();
				                    mn.selectAll();
									}
					else
				{yr.requestFocus();yr.setFocusable(true);
				}}
				// Same cut to two characters as the day field, with the same second pass through
				// this watcher.
				if(len > 2)
					{mn.setText(mn.getText().toString().substring(0, 2));
					mn.selectAll();
					Toast.makeText(boydets1.this, "Month could not be more than 2 characters long",
					Toast.LENGTH_SHORT).show();}}}

});
		mn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {mn.selectAll();}
				else{int len = mn.getText().toString().trim().length();
				System.out.println("len is="+len);
				if(len<=0){
					Toast.makeText(boydets1.this, "Month could not be blank",
								Toast.LENGTH_SHORT).show();}}
			}
		});

// Keeps at most four characters for the year; a short year is only caught when focus leaves or by
// CheckDate.
yr.addTextChangedListener(new TextWatcher() {
		public void afterTextChanged(Editable s)
		{
		}
	 
		public void beforeTextChanged(CharSequence s, 
			int start, int count, int after)
		{
		}
	 
		public void onTextChanged(CharSequence s, int start,
			int before, int count) {
			if( !(yr.getText().toString().equalsIgnoreCase("")) )
			{
				int len = yr.getText().toString().trim().length();
				System.out.println("len is="+len);
				if(len > 4)
					{yr.setText(yr.getText().toString().substring(0, 4));
					yr.selectAll();
					Toast.makeText(boydets1.this, "Year could not be more than 4 characters long",
					Toast.LENGTH_SHORT).show();}}}

});
		// On leaving, warns when the year is blank or shorter than four characters; a blank year
		// shows both warnings, as length 0 is also under 4.
		yr.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {}
				else{int len = yr.getText().toString().trim().length();
				System.out.println("len is="+len);
				if(len<=0){
					Toast.makeText(boydets1.this, "Year could not be blank!",
								Toast.LENGTH_SHORT).show();}
				if(len<4){
					Toast.makeText(boydets1.this, "Please input complete year!",
								Toast.LENGTH_SHORT).show();}}
			}
		});

		

        // Enter or the pad centre on the name field checks the date, runs calculate and opens the
        // chart screen; blank number fields make parseInt or parseDouble throw, which is caught
        // and reported.
        nm.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					switch (keyCode) {
					case KeyEvent.KEYCODE_DPAD_CENTER:
					case KeyEvent.KEYCODE_ENTER:
						// CheckDate shows its own warning, so a false result only consumes the
						// key.
						try{if(!CheckDate(Integer.parseInt(dy.getText().toString().trim()),Integer.parseInt(mn.getText().toString().trim()),Integer.parseInt(yr.getText().toString().trim())))return true;calculate();}catch(NumberFormatException e){Toast.makeText(boydets1.this, "Birth details could not be blank", Toast.LENGTH_LONG).show();return true;}
						// the chart is drawn from bdets' statics
						bdets.day=day;bdets.mon=mon;bdets.year=year;bdets.hr=hr;bdets.ghr=ghr;bdets.hmin=hmin;bdets.tz=tz;bdets.eln=eln;bdets.mdeg=mdeg;
						bdets.myname=myname;bdets.citynm=citynm;bdets.ladeg=ladeg;bdets.lamin=lamin;bdets.londeg=londeg;bdets.lonmin=lonmin;bdets.eaststr=eaststr;bdets.southstr=southstr;
						// Order here: bdets is filled first, then globalvariables is reset and its
						// planetary values are worked out, and only then does the chart screen
						// start.
						globalvariables.init();
						Gmilan.Flaggunmilan=false;
						globalvariables.getplanetarydets();
						Intent i=new Intent(boydets1.this, showlagna.class);
						startActivity(i);
						// Returning true keeps the key from the field; other keys and key-up
						// events return false and are handled normally.
						return true;
					}
				}
				return false;
			}
		});
		city.selectAll();
		nm.selectAll();
        dy.selectAll();
        mn.selectAll();
        yr.selectAll();
        // These lines leave east and male as they are and clear south if it was set, so a new
        // screen starts with a north latitude.
        if (east.isChecked()) east.setChecked(true);
        if (male.isChecked()) male.setChecked(true);
        if (south.isChecked()) south.setChecked(false);
		System.out.println("openchart flag="+openchart.openchrt);
		if (south.isChecked()) sla=true;
			if (east.isChecked()) eln=true;
			// Same placeholder reset as the city watcher, so the spinner adapter built below
			// starts with Delhi followed by 29 dashes.
			for(int i=0;i<30;i++)DatabaseHelper.citystr[i]="-";
					DatabaseHelper.citystr[0] = "Delhi-India";
	// myname takes the default name now; calculate refreshes it from the field.
	myname=nm.getText().toString();
      
		// Both buttons open managed dialogs that onCreateDialog builds from the picker state.
		dob.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});
		
		// add a click listener to the button
		tob.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog(Time_DIALOG_ID);
			}
		});

	// Checks day, month and year in that order and stops at the first blank one with focus on it;
	// then validates the date and, only when both partners are done, scores the match and opens
	// Gmilan.
	chkgunamilan.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int len = dy.getText().toString().trim().length();
				System.out.println("dy len is="+len);
				if(len<=0){
					Toast.makeText(boydets1.this, "Day could not be blank",
								Toast.LENGTH_LONG).show();dy.requestFocus();}
				else {
					len = mn.getText().toString().trim().length();
					System.out.println("mn len is="+len);
					if(len<=0){
						Toast.makeText(boydets1.this, "Month could not be blank",
								Toast.LENGTH_LONG).show();mn.requestFocus();}
					else {
					len = yr.getText().toString().trim().length();
					System.out.println("yr len is="+len);
					if(len<=0){
						Toast.makeText(boydets1.this, "Year could not be blank",
								Toast.LENGTH_LONG).show();yr.requestFocus();}
					else {boolean allokay = CheckDate(Integer.parseInt(dy.getText().toString().trim()),Integer.parseInt(mn.getText().toString().trim()),Integer.parseInt(yr.getText().toString().trim()));
					System.out.println("I am after year return and allokay="+allokay);
					if(allokay){
				 // mcalculate re-reads every field, so a blank time or coordinate ends here with a
				 // message; its longitude feeds gunamilan, which must run before finalgunamilan
				 // reads guna1.
				 if(BOYdone && GIRLdone){double l;try{l=mcalculate();}catch(NumberFormatException e){Toast.makeText(boydets1.this, "Birth details could not be blank", Toast.LENGTH_LONG).show();return;}
      	        System.out.println("done calculation");

                gunamilan(l); 
				finalgunamilan();
                // Logs the first eight entries of both tables side by side.
                for(int i=0;i<8;i++)
                {
	           System.out.println(guna1[i]+"--"+girldets1.guna2[i]);
               } 
			   Intent k1=new Intent(boydets1.this, Gmilan.class);
					     startActivity(k1);}}}}}}});
 	// Same blank checks as the match button, then records this partner's details and guna table
 	// and opens the second partner's screen.
 	opengirl.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int len = dy.getText().toString().trim().length();
				System.out.println("dy len is="+len);
				if(len<=0){
					Toast.makeText(boydets1.this, "Day could not be blank",
								Toast.LENGTH_LONG).show();dy.requestFocus();}
				
				
				else {
					len = mn.getText().toString().trim().length();
					System.out.println("mn len is="+len);
					if(len<=0){
						Toast.makeText(boydets1.this, "Month could not be blank",
								Toast.LENGTH_LONG).show();mn.requestFocus();}
					else {
					len = yr.getText().toString().trim().length();
					System.out.println("yr len is="+len);
					if(len<=0){
						Toast.makeText(boydets1.this, "Year could not be blank",
								Toast.LENGTH_LONG).show();yr.requestFocus();}
					else {if(male.isChecked()) FLAGboy=true;
					else FLAGgirl=true;
					System.out.println("in boydets1-flagboy is: " + FLAGboy);
					System.out.println("in boydets1-flaggirl is: " + FLAGgirl);

					boolean allokay = CheckDate(Integer.parseInt(dy.getText().toString().trim()),Integer.parseInt(mn.getText().toString().trim()),Integer.parseInt(yr.getText().toString().trim()));
					System.out.println("I am after year return and allokay="+allokay);
					if(allokay){
				 // mcalculate fills boydets from the fields and returns the Moon longitude, kept
				 // in mdeg for gunamilan.
				 try{mdeg = mcalculate();}catch(NumberFormatException e){Toast.makeText(boydets1.this, "Birth details could not be blank", Toast.LENGTH_LONG).show();return;}
      	        System.out.println("Clicking Boydets");

                // girldets[19] takes the second partner's name from girldets1, and Gmilan.dts gets
                // all 20 boydets slots, the record that showdets2 reloads on the next create.
                gunamilan(mdeg); girldets[19]=girldets1.girlname;
				Gmilan.matchd=false;
				for(i=0;i<20;i++) Gmilan.dts[i]=boydets[i];
				Intent m=new Intent(boydets1.this, girldets1.class);
				
					     startActivity(m);
						}}}}}});
// Keeps sla in step with the box on each tap.
south.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (((CheckBox) v).isChecked()) sla=true;
				else sla=false;
				if (south.isChecked()) sla=true;
				System.out.println("Setting south as: "+sla);
			}
		});
		// Keeps eln in step with the box on each tap.
		east.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			if (((CheckBox) v).isChecked()) eln=true;
				else eln=false;
				if (east.isChecked()) eln=true;
				System.out.println("Setting east as: "+eln);
			}
		});


	//.................Spinner.............	

		ArrayAdapter<String> ad=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,DatabaseHelper.citystr);
		// The adapter reads DatabaseHelper.citystr; fillspinner binds a new adapter after each
		// search so the spinner shows the refreshed names.
		ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fillcity.setAdapter(ad);
// A chart picked in openchart fills the fields once and the flag is cleared so a later create
// doesn't reload it; a pending match record is loaded when Gmilan.matchd is set.
if(openchart.openchrt){showdets();openchart.openchrt=false;}
if(Gmilan.matchd){showdets2(Gmilan.dts);}
		fillcity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				// Placeholder and empty items are skipped; a real city loads zone, summer time,
				// coordinates, hemisphere and war values from the atlas into the fields that
				// calculate parses.
				if(!(fillcity.getItemAtPosition(position).toString().equals("-")) && !(fillcity.getItemAtPosition(position).toString().equals(null)) && !(fillcity.getItemAtPosition(position).toString().equals("")) ){System.out.println("Selected item is: "+fillcity.getItemAtPosition(position)+" and arg2 is: "+position);
					
					dbhelper.Refresh_lat_long(fillcity.getItemAtPosition(position).toString());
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
					// Re-applies the atlas values, then sets eln and sla true for checked boxes;
					// an unchecked box leaves its flag as it was until calculate re-reads the
					// boxes.
					if(east.isChecked()) east.setChecked(DatabaseHelper.east);
					if(south.isChecked()) south.setChecked(DatabaseHelper.south);
					System.out.println("now east is: "+east.isChecked());
					System.out.println("now south is: "+south.isChecked());
					if(east.isChecked()) eln=true;
					if(south.isChecked()) sla=true;
					// war is shown as 1 or 0, the form calculate and mcalculate test with war==1.
					int mywar;
					if(!(DatabaseHelper.war)) mywar=0;
					else mywar=1;
					war1.setText(Integer.toString(mywar));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});


	//...........Spinner.............

    }//..........oncreate ends.............
	/**
	 * Builds the picker for a dialog id from the current picker state; an unknown id returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog dialog = null;

		switch(id) {
		case DATE_DIALOG_ID:
			dialog = new DatePickerDialog(this, mDateSetListener, mYear, 
					mMonth, mDay);
			break;
		case Time_DIALOG_ID:
			// true asks for a 24-hour clock, matching the 0 to 23 hour that the time listener
			// stores.
			dialog=new TimePickerDialog(this,mTimeSetListener, mhr, mmin,true );
			break;
		}
		return dialog;
	}
	/**
	 * Shows the picker state on the two buttons and writes hour and minute back to the fields;
	 * mDay 5, mMonth 0 and mYear 1990 give "Date of Birth: 5-1-1990 ".
	 */
	private void updateDisplay() {
		System.out.println("I m in UpdateDisplay our current date is"+mDay+"-"+mMonth+"-"+mYear+" and time:"+mhr+":"+mmin);
		dob.setText(
			new StringBuilder()
			// Month is 0 based so add 1
			.append("Date of Birth: ").append(mDay).append("-")
			.append(mMonth + 1).append("-").append(mYear)
			.append(" "));
		tob.setText(new StringBuilder().append("Time of Birth: ").append(mhr).append(":")
				.append(mmin));
		hr1.setText(""+mhr);
		min.setText(""+mmin);
		
	}

//....spinner....

public void fillspinner()
	{
		// Rebinds the spinner to the current citystr contents, which ShowCity has just refilled.
		ArrayAdapter<String> ad1=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,DatabaseHelper.citystr);
		ad1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fillcity.setAdapter(ad1);
	}



	/**
	 * Adds the six items in the order of their ids; returning true shows the menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, NewChart, 0, "New Chart");
		menu.add(0, Open, 0, "Open");
		menu.add(0, Save, 0, "Save");
		menu.add(0, Panchang, 0, "Panchang");
		menu.add(0, Addcity, 0, "Add City");
		menu.add(0, Gunamilan, 0, "GunaMilan");
		return true;
	}
	/**
	 * Each handled item returns true; any other id falls through to false.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()) 
		{

			
			case NewChart:
			
			{Calendar c = Calendar.getInstance();
        // Resets the fields to a blank name, now and Delhi, as onCreate does, and then opens the
        // bdets screen.
        nm.setText(" ");
        dy.setText("" + c.get(Calendar.DAY_OF_MONTH));
        mn.setText("" + (c.get(Calendar.MONTH) + 1));
        yr.setText("" + c.get(Calendar.YEAR));
        hr1.setText("" + c.get(Calendar.HOUR_OF_DAY));
        min.setText("" + c.get(Calendar.MINUTE));
       
        tzhr.setText("5");
        tzmin.setText("30");
        longdeg.setText("77");
        longmin.setText("13");
        latdeg.setText("28");
        latmin.setText("39");
        city.setText("Delhi-India");
        if (east.isChecked()) east.setChecked(true);
        if (south.isChecked()) south.setChecked(false);

			Intent i1=new Intent(this, bdets.class);
				startActivity(i1);
				
				
				
			return true;}
			case Open:
            
			{
				Intent i=new Intent(this, openchart.class);
					     startActivity(i);

				return true;
			}
			case Save:{
				
				
				// A chart opened from the list (oldchartFlag) goes to Updaterecord; otherwise
				// saverecord inserts a new one.
				if(DatabaseHelper.oldchartFlag) Updaterecord();
				else {saverecord();}
				return true;

			}
		case Panchang:{
			// todaysPanchang fills DatabaseHelper's panch lines before the panchang screen starts.
			todaysPanchang(dbhelper, dbhelper2);
				
	Intent k=new Intent(this, panchang.class);
startActivity(k);

		return true;
}
		case Addcity:{

			Intent m=new Intent(this, Addcity.class);
				startActivity(m);
		return true;}
		case Gunamilan:{
			
			
			
				 // Same path as the match button but without the date check; when either partner
				 // is missing an alert is shown instead.
				 if(BOYdone && GIRLdone){double l;try{l=mcalculate();}catch(NumberFormatException e){Toast.makeText(boydets1.this, "Birth details could not be blank", Toast.LENGTH_LONG).show();return true;}
				System.out.println("done calculation");

                gunamilan(l); 
			finalgunamilan();
			
                for(int i=0;i<8;i++)
                {
	           System.out.println(guna1[i]+"--"+girldets1.guna2[i]);
               }
			   Intent k1=new Intent(this, Gmilan.class);
					     startActivity(k1);}
						 else{
        Alerts.NOGunamilan(this);
		}
		return true;	}
		
		
	}
	return false;
	}

	/** Today's panchang for the current city, in the statics that the panchang screen shows */
	static void todaysPanchang(DatabaseHelper dbhelper, DatabaseHelper dbhelper2) {
			
			// Works on today's date with the zone fixed at 5:30 whatever city is on screen.
			Calendar dt;
				dt=Calendar.getInstance();
				
				DatabaseHelper.tzhr=5;DatabaseHelper.tzmin=30;
				
				// Today's date goes into bdets' statics with the month 0-based, as Calendar
				// returns it.
				bdets.mYear=dt.get(Calendar.YEAR);
        bdets.mMonth=dt.get(Calendar.MONTH);
        bdets.mDay=dt.get(Calendar.DAY_OF_MONTH);
				int mDay1=bdets.mDay;
				int mYear1=bdets.mYear;
				int mMonth1=bdets.mMonth;
				System.out.println("parsed date: "+mDay1+"-"+mMonth1+"-"+mYear1);
				
				dt.set(bdets.mYear,bdets.mMonth,bdets.mDay);
				
				DatabaseHelper.currdt=Calendar.getInstance();
				DatabaseHelper.currdt.set(mYear1,mMonth1,mDay1);
				// yr is the two-digit year only for 2012, 2013 and 2014 and empty otherwise; dt1
				// joins the day, DatabaseHelper.MonthName of the 1-based month and yr with dashes,
				// and is the festival lookup key.
				String yr="";
				if(mYear1==2012) yr="12";
				if(mYear1==2013) yr="13";
				if(mYear1==2014) yr="14";
				String dt1=""+dt.get(Calendar.DAY_OF_MONTH) + "-" + DatabaseHelper.MonthName(dt.get(Calendar.MONTH)+1) + "-" + yr;
				System.out.println("Current Date: "+DatabaseHelper.currdt.get(Calendar.DAY_OF_MONTH)+"-"+DatabaseHelper.currdt.get(Calendar.MONTH)+"-"+DatabaseHelper.currdt.get(Calendar.YEAR));
				dbhelper.getcity();
				// panch10 is cleared before the lookups and set again at the end from a second
				// GetPanchak call.
				DatabaseHelper.panch10="";
				String festnm=dbhelper2.getfestivaldets(dt1);
				System.out.println("Today is: "+festnm);
				
				// CalcPanchang fills the myfront statics (nakshatra, tithi, yoga, karan, times)
				// that the panch lines below read.
				myfront.CalcPanchang();
				System.out.println("calculating panchak");
				dbhelper2.GetPanchak(dt);
				

				Calendar c1=Calendar.getInstance();
				String weekdays[];
	    	// getWeekdays is indexed by Calendar.DAY_OF_WEEK, where 1 is Sunday, so the weekday
	    	// name is read straight from it.
	    	DateFormatSymbols dfs = new DateFormatSymbols();
	    	weekdays=dfs.getWeekdays();
				c1.set(mYear1,mMonth1,mDay1);
				DatabaseHelper.currdt.set(mYear1,mMonth1,mDay1);
				
				String wday=weekdays[c1.get(Calendar.DAY_OF_WEEK)];
				// Both flags start false; the four combinations give "Yes from Sunrise till" plus
				// the nakshatra end, "Yes from" plus that end, "Yes" or "No".
				firsthalf=false; secondhalf=false;
		    if(myfront.Nakshatra.equals("Ashwini") || myfront.Nakshatra.equals("Magha") || myfront.Nakshatra.equals("Mula") || myfront.Nakshatra.equals("Ashlesha") || myfront.Nakshatra.equals("Jyeshtha") || myfront.Nakshatra.equals("Rewati"))
				{firsthalf=true;}
				if(myfront.nextnakshatra.equals("Ashwini") || myfront.nextnakshatra.equals("Magha") || myfront.nextnakshatra.equals("Mula") || myfront.nextnakshatra.equals("Ashlesha") || myfront.nextnakshatra.equals("Jyeshtha") || myfront.nextnakshatra.equals("Rewati"))
				{secondhalf=true;}
				if(firsthalf==true && secondhalf==false)
				{gandmoolstr="Yes from Sunrise till "+myfront.finalnaksend;}
				if(firsthalf==false && secondhalf==true)
					{gandmoolstr ="Yes from "+myfront.finalnaksend;
						}
				if(firsthalf==true && secondhalf==true) gandmoolstr = "Yes";
				if(firsthalf==false && secondhalf==false) gandmoolstr = "No";
				System.out.println("Gandmoolstr= "+gandmoolstr);
				DatabaseHelper.panch1 =""+mDay1+"-"+(mMonth1+1)+"-"+mYear1+"    ("+wday+")";
				DatabaseHelper.panch2 = "Sunrise: "+myfront.currsunrise+"  Sunset: "+myfront.currsunset;
				// The two tithi conditions are exact opposites, so one of them always sets panch3;
				// the 15th tithi or a Purnima or Amavasya name drops the paksha line.
				if(myfront.newfinaltithi!=15 && !myfront.tithiName.matches("Purnima|Amavasya"))
				{DatabaseHelper.panch3 = myfront.tithiName + " till " + myfront.tithifinalend + "\n("+myfront.cpaksha+" Paksha)";}
				if(myfront.newfinaltithi==15 || myfront.tithiName.matches("Purnima|Amavasya"))
				{DatabaseHelper.panch3 = myfront.tithiName + " till " + myfront.tithifinalend;}
				DatabaseHelper.panch4 = myfront.Nakshatra + " till " + myfront.finalnaksend;
				
				DatabaseHelper.panch5 = myfront.yogaName + " till " + myfront.finalyogaend;
				
				DatabaseHelper.panch6 = myfront.Karan1 + " till " + myfront.Karanend11 + " /" + myfront.Karan2;
				
				DatabaseHelper.panch7 = myfront.rashistr;
				DatabaseHelper.panch8 =""+myfront.rkaal;
				DatabaseHelper.panch9 =""+gandmoolstr;
				DatabaseHelper.panch10 =""+dbhelper2.GetPanchak(DatabaseHelper.currdt);
				// panch11 holds the festival name, or "No" when the lookup returned the empty
				// literal.
				if(festnm!="") DatabaseHelper.panch11 =""+festnm;
				else DatabaseHelper.panch11 = "No";
				searchfestival.festsearch=false;
	}

	
	
	



/**
 * Parses the fields into the shared statics, works out the local sidereal angle, midheaven and
 * ascendant, shifts them by calcAyanamsa, builds house cusps and ends with mcalculate for the
 * Moon; a blank or non-numeric field throws NumberFormatException to the caller.
 */
public void calculate() {
        // calculate the ascendant, house cusps and moon position

        // month, day, year;
        mon = Math.floor(Double.parseDouble(mn.getText().toString()));
        day = Math.floor(Double.parseDouble(dy.getText().toString()));
        year = Math.floor(Double.parseDouble(yr.getText().toString()));

        // hour, min;
        hr = Math.floor(Double.parseDouble(hr1.getText().toString()));
        // Decimal hours: 14 and 45 give 14.75; likewise the zone 5 and 30 gives 5.5 and longitude
        // 77 and 13 gives about 77.217.
        hr += Double.parseDouble(min.getText().toString()) / 60;
        // time zone
        tz = Double.parseDouble(tzhr.getText().toString());
        tz += Double.parseDouble(tzmin.getText().toString())/60;
         // enter: longitude, latitude;
        ln = Math.floor(Double.parseDouble(longdeg.getText().toString()));
        ln += Double.parseDouble(longmin.getText().toString())/60;
		la = Math.floor(Double.parseDouble(latdeg.getText().toString()));
        la += Double.parseDouble(latmin.getText().toString())/60;
		// Integer copies of the degree and minute text for bdets; parseInt needs whole numbers
		// here, unlike parseDouble above.
		ladeg=Integer.parseInt(latdeg.getText().toString());
		lamin=Integer.parseInt(latmin.getText().toString());
		londeg=Integer.parseInt(longdeg.getText().toString());
		lonmin=Integer.parseInt(longmin.getText().toString());
		
		// Whole minute, date and hour copies that the nm key listener passes to bdets.
		hmin = Math.floor(Double.parseDouble(min.getText().toString()));
        gmon = Math.floor(Double.parseDouble(mn.getText().toString()));
        gday = Math.floor(Double.parseDouble(dy.getText().toString()));
        gyear = Math.floor(Double.parseDouble(yr.getText().toString()));

        ghr = Math.floor(Double.parseDouble(hr1.getText().toString()));
		citynm = city.getText().toString();
		System.out.println("citynm="+citynm);
		// The name goes to boyname1 or girlname1 by the male box.
		if(male.isChecked()){boyname1=nm.getText().toString();FLAGboy = true;FLAGgirl=false;}
		else{girlname1 = nm.getText().toString();FLAGgirl=true;FLAGboy = false;}
		FLAGboy = true;FLAGgirl=false;
     	dst =Double.parseDouble(dst1.getText().toString());
		war=Double.parseDouble(war1.getText().toString());
		myname=nm.getText().toString();
		 if (south.isChecked()) sla=true;
		else sla=false;
		 if (east.isChecked()) eln=true;
		else eln=false;
		System.out.println("eln= "+eln+" and sla= "+sla);
        // longitude is entered east-negative;
	    if (eln) {ln = -ln;eaststr="E";} else eaststr="W";
		if (sla) {la = -la;southstr="S";} else {southstr="N";}
		System.out.println("la="+la+" ln="+ln);
		System.out.println("in calculate tz= "+tz);
     	// Summer time of 1 or 2 hours enlarges the zone for east (ln<0) and shrinks it for west,
     	// so in both cases f below ends one or two hours earlier.
     	if (dst==1) {if(ln<0) tz=tz+1.000;else{tz=tz-1.000;} }
     	if (dst==2) {if(ln<0)tz=tz+2.000;else {tz=tz-2.000;} }
     	// war set to 1 takes one more hour off the clock time.
     	if(war==1) hr=hr-1;

        jd = mdy2julian(mon, day, year);
		
		System.out.println("hr: "+hr+" and tz: "+tz);
		// f is universal time in hours: east zones are subtracted, west ones added, so 14.75 at
		// zone 5.5 east gives 9.25; values below 0 or above 24 just become a fraction of a day in
		// t.
		if(ln<0) f=hr-tz;
		else f=hr+tz;
		System.out.println("f="+f);
		// t counts centuries from day number 2415020; the -0.5 moves the noon-based day number
		// back to midnight before f/24 is added.
		t = (jd - 2415020.0 + f / 24.0 - 0.5) / 36525.0;
		System.out.println("t="+t);
		ay = calcAyanamsa(t);
		
        System.out.println("JD: "+jd);
        System.out.println("AYNS: "+ay);
		
        //  ***** Ascendant / midheaven calculation;
        System.out.println("d2r="+d2r);

		System.out.println("t= "+t+" and f= "+f+" d2r= "+d2r+" Ln= "+ln);
        // ra here is the local sidereal angle in radians: sidereal hours times 15, minus ln, which
        // is negative for east and so adds.
        ra = ((6.6460656 + 2400.0513 * t + .0000258 * t * t + f) * 15 - ln) % 360 * d2r;
		System.out.println("ra="+ra);
        // A local ob in radians, so the field ob that mcalculate uses is untouched.
        double ob = (23.452294 - 0.0130125 * t) * d2r;
		System.out.println("ob="+ob);
		// atan2 gives mc, which is folded into 0..pi and moved on by pi when sin(ra) is negative,
		// putting it in the same half-turn as ra.
		double mc = Math.atan2(Math.tan(ra), Math.cos(ob));
		System.out.println("mc="+mc);
        if (mc < 0) mc = mc + Math.PI;
        if (Math. sin(ra) < 0) mc = mc + Math.PI;
        mc = mc * r2d;
        // The ascendant comes from the sidereal angle, obliquity and latitude, folded the same way
        // using cos(ra).
        double as = Math.atan2(Math.cos(ra), -Math. sin(ra) * Math.cos(ob) - Math.tan(la * d2r) * Math. sin(ob));
        if (as < 0) as = as + Math.PI;
        if (Math.cos(ra) < 0) as = as + Math.PI;
        as *= r2d % 360;
        as += ay;
		// Both points are shifted by ay from calcAyanamsa, about -23.85 near t = 1, so the cusps
		// below are in the shifted frame.
		mc += ay;
		// Allocate to Houses
		lagna(as);
		// Calculate House Cusps
       
        int y=18;
        // hs holds 24 cusp values: slots 18 to 23 split the arc from mc to the ascendant into six,
        // slots 12 to 18 split the arc from the point opposite the ascendant to mc, and slots 0 to
        // 11 are slots 12 to 23 turned by 180 degrees.
        double hs[]=new double[24];
		double x=as-mc;
		if(x<0) x+=360;
		x=x/6;
		for(i=0;i<6;i++)
		{hs[y]=i*x+mc;y++;if(y>24) y=0;}
		// The seventh step lands on mc again, since 180+as plus six sixths of mc-(180+as) is mc,
		// so slot 18 keeps the same value from both loops.
		x=mc-fix360(180+as);if(x<0) x+=360;x=x/6;y=12;for(i=0;i<7;i++)
		{hs[y]=fix360(180+as+i*x);y++;}
		// Slot 0 comes back to the ascendant: for as 100, slot 12 is 280, and 280+180=460 wraps to
		// 100.
		for(i=0;i<12;i++){hs[i]=fix360(hs[i+12]+180);}

		
		double as2=hs[0];
		
		lagna(as2);
		as=as2;
		// The ascendant goes to globalvariables.LONGRAH[1] and its 0-based sign to alagna;
		// lon2dmsz also sets the two house statics.
		globalvariables.LONGRAH[1]=as;
		alagna=lon2dmsz(as);
		System.out.println("Asc2 Deg: "+as2+" alagna="+alagna);
		
		adeg=as;
		ayns1=ay;
		// The Moon comes last because mcalculate re-parses the fields and overwrites f, t, ln, la
		// and ay, after ayns1 has kept this ay.
		mdeg = mcalculate();
		
		System.out.println("moon degree:"+mdeg);
	}
	 /**
	  * Returns the 0-based sign of a longitude, e.g. 100.5 gives 3, and leaves the absolute value
	  * in x and the sign in z; calculate uses only the field effects.
	  */
	 public double lagna(double as2)
 {
        x = Math.abs(as2);
        z = Math.floor(Math.floor(as2) / 30);
        return z;
	 }


//**************************************************************************
       
      
        double calcAyanamsa(double t)
	{
				
				// ln is an angle in arcseconds reduced to degrees by /3600 and %360; Java's %
				// keeps the sign, so it may stay negative, which sin accepts as is.
				double ln = 933060 - 6962911 * t + 7.5 *t*t;
				ln = (ln/3600)%(360);
				Off = 2013816 + 259205536.0 * t;
				Off = (Off) / 3600;

				double fx, lnr;
				lnr = d2r * ln;
				fx = 17.23*(Math.sin(lnr));
				lnr = d2r*Off;
				fx = fx + 1.27*(Math.sin(lnr));
				// The secular term lowers fx by about 5025.64 arcseconds per century; with the
				// final constant the shift comes out near -23.85 degrees at t = 1.
				fx = fx-(5025.64 + (1.11*t)) * t;
				fx = (fx - 80861.27)/3600;
				Off = fx;
				

			return Off;
	}
  /**
   * Day number of a date in integer steps from a month index im that starts each year in March, so
   * February ends the year; 1-1-2000 gives im 81598 and j 2451545. Numbers past 2299171 also get
   * the Gregorian century rule, earlier ones stay Julian.
   */
  double mdy2julian(double m,double d,double y)
		{
				 double im;
				 double j;

				 im = 12*(4800 + y) + m - 3;
				 j = (2*(im - Math.floor(im/12)*12) + 7 +365*im)/12;
				 j = Math.floor(j) + d + Math.floor(im/48) - 32083;

				if (j> 2299171) // Gregorian calendar correction
							{
							 j = j+ Math.floor(im/4800) - Math.floor(im/1200) +38;
				}

				return j;
	}
    /**
     * Returns the 0-based sign of x and sets globalvariables.house1 to it and house2 to the next,
     * so 100.5 gives 3 and 4; for the last sign house2 becomes 12, not 0.
     */
    double lon2dmsz(double x)
    {
        double s;

		double d = Math.floor(Math.abs(x));
         s = (Math.abs(x) - d)*60;
        double m = Math.floor(s);
        s = s-m;
        z  = Math.floor(d / 30);
        d = d % 30;

        globalvariables.house1=z;
        globalvariables.house2=z+1;

		return z;		

}
    /**
     * Degrees, minutes and seconds text with the sign on the degrees; the parts are doubles, so
     * -12.5 gives -12.0°30.0' 0.0".
     */
    String writedms(double x)
	{
			double sgn;
			double s;double m;double d;
			if (x < 0) sgn = -1; else sgn = 1;
			d = Math.floor(Math.abs(x));
			s = (Math.abs(x)-d)*60;
			m = Math.floor(s);
			s = s-m;
			return d*sgn+ "°"+m+"' "+Math.floor(60*s)+"\"";
	}
    /**
     * Folds by one turn only: -10 gives 350 and 370 gives 10, but 360 stays 360 and anything below
     * -360 stays negative.
     */
    double fix360( double v)
	{if (v < 0) v += 360;
	return v>360 ? v-360 : v;
	}

	  
	//**** Moon Calculation ****
	  public double mcalculate() {
		 // Re-parses the fields like calculate, finds the Moon's longitude from a trigonometric
		 // series, records the details in boydets and returns the longitude shifted by calcayan's
		 // ay; blank fields throw NumberFormatException to the caller.
		 mon = Math.floor(Double.parseDouble(mn.getText().toString()));
		 day = Math.floor(Double.parseDouble(dy.getText().toString()));
         year = Math.floor(Double.parseDouble(yr.getText().toString()));

		 // hour, min;
		hr = Math.floor(Double.parseDouble(hr1.getText().toString()));
		hr += Double.parseDouble(min.getText().toString()) / 60;

		tz = Math.floor(Double.parseDouble(tzhr.getText().toString()));
		tz += Double.parseDouble(tzmin.getText().toString())/60;

		ln = Math.floor(Double.parseDouble(longdeg.getText().toString()));
		ln += Double.parseDouble(longmin.getText().toString())/60;
		la = Math.floor(Double.parseDouble(latdeg.getText().toString()));
		la += Double.parseDouble(latmin.getText().toString())/60;
		dst =Double.parseDouble(dst1.getText().toString());
		war=Double.parseDouble(war1.getText().toString());
	 if (south.isChecked()) sla=true;
	else sla=false;
	   if (east.isChecked()) eln=true;
	  else eln=false;
	if (eln) ln = -ln;
		if (sla) la = -la;
		if (dst==1) {if(ln<0) tz=tz+1.000;else{tz -= 1.000;} }
		if (dst==2) {if(ln<0)tz=tz+2.000;else {tz -=2.000;} }
		if(war==1) hr=hr-1;
		 

		// mmdy2julian takes the same day-number steps as mdy2julian.
		jd = mmdy2julian(mon, day, year);
		System.out.println("Moon's jd: "+jd);
		if(ln<0) f=hr-tz;
		else f=hr+tz;
		// The first t is for midnight of the date, which ut2gst needs with f added there as hours;
		// the second adds f/24 for the instant itself. Both count from 2451545, so 1-1-2000 at 12
		// UT gives t = 0.
		t = (jd - 2451545.0 - 0.5) / 36525.0;
		double gst = ut2gst(t, f);
		t = (jd - 2451545.0 + f / 24.0 - 0.5) / 36525.0;
		ay = calcayan(t);
	FLAGboy = true;FLAGgirl=false;
System.out.println("flagboy="+FLAGboy);
System.out.println("flaggirl="+FLAGgirl);

	// Fills the 20-slot record in the layout noted at boydets; tz is stored after the summer-time
	// change and ln, la with their east and south signs.
	if(FLAGboy){
	    System.out.println("flagboy is true");
		boydets[0] = nm.getText().toString();
		boyname1=boydets[0];
		boydets[1] = ""+day;
		boydets[2] = ""+mon;
		boydets[3] = ""+year;
		boydets[4] = ""+hr1.getText().toString();
		boydets[5] = ""+min.getText().toString();
		boydets[6] = longdeg.getText().toString();
	    boydets[7] = longmin.getText().toString();
		boydets[8] = latdeg.getText().toString();
		boydets[9] = latmin.getText().toString();
		boydets[10] = ""+tz;
		boydets[11] = ""+dst;
		boydets[12] = ""+war;
		boydets[13] = ""+city.getText().toString();
		boydets[14] = ""+ln;
		boydets[15] = ""+la;
		boydets[16] =""+eln;
		boydets[17] =""+sla;
		boydets[18] = "" + ay;

	}
	else{
	System.out.println("flaggirl is true");
		girldets[0] = nm.getText().toString();
		girlname1=girldets[0];
		girldets[1] = ""+day;
		girldets[2] = ""+mon;
		girldets[3] = ""+year;
		girldets[4] = ""+hr1.getText().toString();
		girldets[5] = ""+min.getText().toString();
		girldets[6] = longdeg.getText().toString();
	    girldets[7] = longmin.getText().toString();
		girldets[8] = latdeg.getText().toString();
		girldets[9] = latmin.getText().toString();
		girldets[10] = ""+tz;
		girldets[11] = ""+dst;
		girldets[12] = ""+war;
		girldets[13] = ""+city.getText().toString();
		girldets[14] = ""+ln;
		girldets[15] = ""+la;
		girldets[16] =""+eln;
		girldets[17] =""+sla;
		girldets[18] = "" + ay;
	    }
	 
  // ob here is the field, in degrees, unlike calculate's local value in radians; ecl2equ and
  // equ2ecl expect degrees.
  ob = 23.452294 - .0130125 * t;
  double l, m, mm, e, p, b, r;
  // Mean longitude l, elongation d, solar anomaly m, lunar anomaly mm and argument f in degrees,
  // each linear in t; f and d overwrite the time values they held before.
  l = 218.3164591 + 481267.88134236 * t;
  d = 297.8502042 + 445267.1115168 * t;
  m = 357.5291092 + 35999.0502909 * t;
  mm = 134.9634114 + 477198.8676313 * t;
  f = 93.2720993 + 483202.0175273 * t;

   // *** in radians;
   d = d * d2r;
   // l stays in degrees while the four arguments are turned into radians for sin and cos.
   m = m * d2r;
   mm = mm * d2r;
   f = f * d2r;

     // *** calculate longitude of the moon;
  e = 1 - .002516 * t - .0000074 * t * t;
  // p sums periodic corrections to the longitude in degrees; e multiplies each term containing m
  // and falls slowly as t grows.
  p = 6.288774 * Math.sin(mm) + 1.274027 * Math.sin(2 * d - mm) + .658314 * Math.sin(2 * d) + .213618 * Math.sin(2 * mm) - .185116 * e * Math.sin(m) - .114332 *Math.sin(2 * f);
  p += .058793 * Math.sin(2 * d - 2 * mm) + .057066 * e * Math.sin(2 * d - m - mm) + .053322 * Math.sin(2 * d + mm) + .045758 * e * Math.sin(2 * d - m) - .040923 * e * Math.sin(m - mm) - .03472 * Math.sin(d) - .030383 * e * Math.sin(m + mm);
  p += .015327 * Math.sin(2 * d - 2 * f) - .012528 * Math.sin(2 * f + mm) + .010980 * Math.sin(mm - 2 * f) + .010675 *Math.sin(4 * d - mm) + .010034 * Math.sin(3 * mm);
  p += .008548 *Math.sin(4 * d - 2 * mm) - .007888 * e * Math.sin(2 * d + m - mm) - .006766 * e * Math.sin(2 * d + m) - .005163 * Math.sin(d - mm) + .004987 * e * Math.sin(d + m) + .004036 * e * Math.sin(2 * d - m + mm) + .003994 * Math.sin(2 * d + 2 * mm);

  // b is the latitude in degrees, built from the same arguments and the same e factor.
  b = 5.128122 * Math.sin(f) + .280602 * Math.sin(f + mm) + .277693 * Math.sin(mm - f) + .173237 * Math.sin(2 * d - f) + .055413 * Math.sin(2 * d - mm + f) + .046271 * Math.sin(2 * d - mm - f);
  b += .032573 * Math.sin(2 * d + f) + .017198 * Math.sin(2 * mm + f) + .009266 *Math.sin(2 * d + mm - f) + .008823 *Math.sin(2 * mm - f) + .008247 *e * Math.sin(2 * d - m - f) + .004324 *Math.sin(2 * d - f - 2 * mm);
  b += .004200*Math.sin(2 * d + f + mm) + .003372 *e*Math.sin(f - m - 2 * d) + .002472*e*Math.sin(2 * d + f - m - mm) + .002222*e*Math.sin(2 * d + f - m) + .002072*e*Math.sin(2 * d - f - m - mm) + .001877*e*Math.sin(f - m + mm);
  b += .001828*Math.sin(4 * d - f - mm) - .001803*e*Math.sin(f + m) - .001750*Math.sin(3 * f) + .001570*e*Math.sin(mm - m - f) - .001487*Math.sin(f + d) - .001481*e*Math.sin(f + m + mm);

  // r comes out near 0.95 degrees; later 1/sin of it gives a distance near 60 for the observer
  // correction.
  r = 0.950724 + 0.051818 * Math.cos(mm) + 0.009531 * Math.cos(2 * d - mm) + 0.007843 * Math.cos(2 * d) + 0.002824 * Math.cos(2 * mm) + .000857 *Math.cos(2 * d + mm) + .000533 *e*Math.cos(2 * d - m);
  r += 0.000401*e*Math.cos(2 * d - m - mm) + 0.000320*e*Math.cos(mm - m) - 0.000271*Math.cos(d) - 0.000264*e*Math.cos(m + mm) - 0.000198*Math.cos(2 * f - mm) + .000173*Math.cos(3 * mm);
  r += .000167*Math.cos(4 * d - mm) - 0.000111*e*Math.cos(m) + .000103 *Math.cos(4 * d - 2 * mm) - .000084 *Math.cos(2 * mm - 2 * d) - .000083*e*Math.cos(2 * d + m) + .000079*Math.cos(2 * d + 2 * mm) + .000072*Math.cos(4 * d);

  // Longitude plus corrections, wrapped into 0..360 by whole turns.
  l = l + p;
  while (l < 0) l = l + 360;
  while (l > 360) l = l - 360;

  // ecl2equ writes ra in hours and dc in degrees into the fields read below.
  ecl2equ(l, b, ob);

  // local sidereal time in hours
  ln = -ln;
  // ln becomes local sidereal time in hours: the sign flip undoes the east-negative input, /15
  // turns degrees into hours and gst is added, so 77.2 east adds about 5.15 hours.
  ln = ln / 15;
  ln = ln + gst;
  while (ln < 0) ln = ln + 24;
  while (ln > 24) ln = ln - 24;
  // h is the hour angle in degrees.
  double h = (ln - ra) * 15;

     // *** parallax correction for the observer's position;
  double s, c;
  // u, with s and c, places the observer on a flattened Earth from the latitude la.
  double u = Math.atan(0.996647 * Math.tan(d2r * la));

  s = 0.996647 * Math.sin(u);
  c = Math.cos(u);

  // r becomes a distance ratio; for 0.95 degrees, 1/sin gives about 60.3.
  r = 1 / Math.sin(d2r * r);

  // dlt is the shift in right ascension as seen from the observer; ra takes it in hours, and hh
  // keeps the shifted hour angle for the new dc.
  double dlt = Math.atan2(Math.sin(d2r * h) * c, (Math.cos(d2r * dc) * r) - (Math.cos(d2r * h) * c));
  dlt *= r2d;
  double hh = h + dlt;

  dlt /= 15;
  ra -= dlt;
  dc = Math.atan(Math.cos(d2r * hh) * ((Math.sin(d2r * dc) * r - s) / (Math.cos(d2r * dc) * r * Math.cos(d2r * h) - c)));
  dc *= r2d;

  // equ2ecl writes the observer's longitude and latitude into pln and pla.
  equ2ecl(ra, dc, ob);      
  // The result is l plus ay, brought back by one turn if it falls below zero.
  l += ay;
  if(l<0) l+=360;

	return l;
}
	 /**
	  * Same form as calcAyanamsa but with angles given in degrees and the 85886.27 constant, for t
	  * counted from 2451545; at t = 0 it gives about -23.85.
	  */
	 double calcayan(double t)
{

			double ln;

			ln = 125.044555 - 1934.1361849 * t + .0020762 *t*t;

			Off = 280.466449 + 36000.7698231 * t + .0003106 * t * t;

            double fx;
		
			fx = 17.23* Math.sin(d2r*ln);
			fx += 1.27*Math.sin(d2r*Off);
			fx -= (5025.64 + 1.11*t)*t;
			fx = (fx - 85886.27)/3600;
					
			Off = fx;
			return Off;
}
   /**
    * Turns a day number back into month, day and year by integer steps; the parts are doubles, so
    * 2451545 gives "(M/D/Y) 1.0/1.0/2000.0".
    */
   String mjul2mdy(double JD)
	{
			 double IT,IK,JT,K;
			 String str;
			 double L = Math.floor(.5 + JD) + 68569;
			 double N = Math.floor(4*L/146097);
			 L = L - Math.floor((146097*N+3)/4);
			 IT= Math.floor(4000*(1+L)/1461001);
			 L = L - Math.floor(1461*IT/4) + 31;
			 JT= Math.floor(80*L/2447);
			 K = L- Math.floor(2447*JT/80);
			 L = Math.floor(JT/11);
			 JT= JT+2-12*L;
			 IK= 100*(N-49)+IT+L;
             str="(M/D/Y) ";
              str=str+Math.floor(JT);
             str=str+"/"+Math.floor(K);
            str=str+"/"+Math.floor(IK);
			 return str;
			
	}	



/**
 * Sidereal time in hours for t at midnight plus ut clock hours scaled by 1.002737909, since
 * sidereal hours run faster; wrapped into 0..24 by whole days.
 */
double ut2gst(double t, double ut)
{
			t0 = 6.697374558 + (2400.051336 * t) + (.0000258620 * t * t);
			t0 = t0 + ( ut * 1.002737909);
		   // GST in hrs
		   while(t0 < 0) t0 += 24;
           while(t0 > 24) t0 -= 24;

		   return t0;

}   
    /**
     * Same day-number steps as mdy2julian, used by mcalculate; 1-1-2000 again gives 2451545.
     */
    double mmdy2julian(double m, double d, double y)
	{
				 double im;
				 double j;

				im = 12 * (4800 + y) + m - 3;
				j = (2 *(im - Math.floor(im/12) * 12) + 7 + (365 * im))/12;
				j = Math.floor(j) + d + Math.floor(im /48) - 32083;
     
				if (j > 2299171)
				 {
					 j += Math.floor(im / 4800) - Math.floor(im / 1200) + 38;
				 }// the previous formulas use gregorian corrections;

				return j;
	}


// convert ecliptical to equatorial;
public void ecl2equ(double ln, double la, double ob)
{
	// dc is the declination in degrees.
	y = Math.asin(Math.sin(d2r*la) * Math.cos(d2r*ob) + Math.cos(d2r*la) * Math.sin(d2r*ob) * Math.sin(d2r*ln));
	dc = r2d*y;
	// ra is the right ascension in hours, 0 up to 24, from atan2 shifted by 360 when negative.
	y = Math.sin(d2r*ln) * Math.cos(d2r*ob) - Math.tan(d2r*la) * Math.sin(d2r*ob);
	x = Math.cos(d2r*ln);
	x = Math.atan2(y,x);
	x = r2d*x;
	if (x < 0) x = x + 360;
	ra = x / 15;

									
}     

// convert equatorial to ecliptical;
public void equ2ecl(double ra, double dc, double ob)
{
	    // The parameter ra shadows the field, so the hours-to-degrees change stays local.
	    ra=ra*15;
	
		y = Math.sin(d2r*ra)*Math.cos(d2r*ob) + Math.tan(d2r*dc) * Math.sin(d2r*ob);
		x = Math.cos(d2r*ra);
		x = Math.atan2(y, x);

		x = x * r2d;
		if (x < 0) x = x + 360;
		pln = x;
		y = Math.asin(Math.sin(d2r*dc)*Math.cos(d2r*ob) - Math.cos(d2r*dc)*Math.sin(d2r*ob)*Math.sin(d2r*(ra)));
		pla = r2d*y;


}
/**
 * Returns the 0-based sign of x and leaves it in z, e.g. 359.9 gives 11.
 */
double mlon2dmsz(double x)
	{
		z = Math.floor(Math.abs(x));
		double s = (Math.abs(x) - z) * 60;
		double m = Math.floor(s);
        s = s - m;
        z = Math.floor(z / 30);

		return z;
	}
  /**
   * Loads a chart picked in openchart: the date from db (day, month, year), name, hour, minute and
   * city from s, and s[6] into DatabaseHelper.clid.
   */
  public void  showdets()
  {
	 	 Calendar cal = Calendar.getInstance();
                // Calendar is lenient by default, so an out-of-range day rolls over, e.g.
                // 31-2-2001 becomes 03-03-2001; the format pads day and month to two digits.
                cal.set(Integer.parseInt(openchart.db[2]),Integer.parseInt(openchart.db[1])-1,Integer.parseInt(openchart.db[0]));
        String[] dt=(DateFormat.format("dd-MM-yyyy", cal)).toString().split("-");

        	System.out.println("dy: "+dt[0]);
        	System.out.println("mn: "+dt[1]);
        	System.out.println("yr: "+dt[2]);
		Calendar c1=Calendar.getInstance();
		c1.set(Integer.parseInt(dt[2]),Integer.parseInt(dt[1])-1,Integer.parseInt(dt[0]));			
		nm.setText(openchart.s[0].toString());

		mDay=c1.get(Calendar.DAY_OF_MONTH);
		mMonth=c1.get(Calendar.MONTH);
		mYear=c1.get(Calendar.YEAR);
		System.out.println("actual year is: "+mYear+" and month is: "+mMonth+" day is: "+mDay);
        dy.setText(""+dt[0]);
        mn.setText(""+dt[1]);
        yr.setText(""+dt[2]);
        hr1.setText(openchart.s[2].toString());
		mhr=Integer.parseInt(openchart.s[2].toString());
		if(mhr>=24) mhr=mhr-12;
		min.setText(openchart.s[3].toString());
		mmin=Integer.parseInt(openchart.s[3].toString());
		city.setText(openchart.s[4].toString());
		DatabaseHelper.clid=openchart.s[6].toString();
		System.out.println("clid= "+DatabaseHelper.clid);
		updateDisplay();
		// A non-empty city re-runs the atlas search so the spinner lists it.
		if(!city.getText().toString().equals("")) {System.out.println("city exist!");
	    dbhelper.ShowCity(city.getText().toString());
		fillspinner();}
  }
  /**
   * Same as showdets for a boydets-style record; its numeric slots hold text such as "15.0", hence
   * parseDouble and a cast. The name comes from boydets[0], not from dts.
   */
  public void  showdets2(String[] dts)
  {
	System.out.println(" i m in showdets2");
	System.out.println("dts[1]="+dts[1]+"  dts[2]="+dts[2]+"  dts[3]="+dts[3]);
	 	 Calendar cal = Calendar.getInstance();
                cal.set((int)Double.parseDouble(dts[3]),(int)Double.parseDouble(dts[2])-1,(int)Double.parseDouble(dts[1]));
	System.out.println(" after cal");      
          String[] dt=(DateFormat.format("dd-MM-yyyy", cal)).toString().split("-");

        	System.out.println("dy: "+dt[0]);
        	System.out.println("mn: "+dt[1]);
        	System.out.println("yr: "+dt[2]);
		Calendar c1=Calendar.getInstance();
		c1.set(Integer.parseInt(dt[2]),Integer.parseInt(dt[1])-1,Integer.parseInt(dt[0]));			
		nm.setText(boydets[0]);

		mDay=c1.get(Calendar.DAY_OF_MONTH);
          mMonth=c1.get(Calendar.MONTH);
          mYear=c1.get(Calendar.YEAR);
		System.out.println("actual year is: "+mYear+" and month is: "+mMonth+" day is: "+mDay);
        dy.setText(""+dt[0]);
        mn.setText(""+dt[1]);
        yr.setText(""+dt[2]);
        hr1.setText(dts[4].toString());
		
		mhr=(int)Double.parseDouble(dts[4].toString());
	if(mhr>=24) mhr=mhr-12;
		System.out.println("Current Time is: "+mhr+":"+mmin);
		min.setText(dts[5].toString());
		mmin=(int)Double.parseDouble(dts[5].toString());
		city.setText(dts[13].toString());
		updateDisplay();
		if(!city.getText().toString().equals("")) {System.out.println("city exist!");
	    dbhelper.ShowCity(city.getText().toString());
		fillspinner();}
  }
 /**
  * Inserts the field texts into "clientdata"; "done" shows the saved alert, any other returned
  * text the already-exists alert with it, and an exception shows CatchError and neither alert.
  */
 public void saverecord() {
       
        boolean ok = true;
        String s="";
        try {
            String nm1 = nm.getText().toString();
            String dy1 = dy.getText().toString();
            String mn1 = mn.getText().toString();
            String yr1 = yr.getText().toString();
            String hr2 = hr1.getText().toString();
            String min1 = min.getText().toString();
            String city1 = city.getText().toString();
			  DatabaseHelper dbhelper=new DatabaseHelper(this,"clientdata");
            s= dbhelper.saverecord(nm1, dy1, mn1, yr1, hr2, min1, city1);
        } catch (Exception ex) {
            ok = false;
            CatchError(ex.toString());
        } finally {
           if(ok && s.equals("done"))
            Alerts.Showrecordsaved(this);
			
			else if(ok) Alerts.RecordAlreadyExist(this,s);
        }

        }
 /**
  * Hands the current texts, with an empty message, to Alerts.RecordAlreadyExist1.
  */
 public void Updaterecord() {
       
        String s="";
        
            String nm1 = nm.getText().toString();
            String dy1 = dy.getText().toString();
            String mn1 = mn.getText().toString();
            String yr1 = yr.getText().toString();
            String hr2 = hr1.getText().toString();
            String min1 = min.getText().toString();
            String city1 = city.getText().toString();
			Alerts.RecordAlreadyExist1(this,s,nm1,dy1,mn1,yr1,hr2,min1,city1);
        
		}
 /**
  * Shows the exception text in a plain dialog titled for saving.
  */
 void CatchError(String Exception) {
        Dialog diag = new Dialog(this);
        diag.setTitle("Saving Client Record!");
        TextView txt = new TextView(this);
        txt.setText(Exception);
        diag.setContentView(txt);
        diag.show();
    }

	 /**
	  * Turns a longitude l from 0 up to 360 into guna1 and sets signq, after clearing both names.
	  * For 100.5: xdd 10, signq 4, nakshatra 8, quarter 3, so guna1 reads 4, Brahmin, Jalchar,
	  * Mesh, Devta, Madhya, 8, 4.
	  */
	 public static void gunamilan(double l) {
        int xdf = 0;
        int xdd = 0;
        int xmf = 0;
        int xsf = 0;
        int xss = 0;
        int nkw = 0;
        int plw = 0;
        int mych = 0;
        int count = 0;
		boyname1="";
		girlname1="";
		System.out.println("in gunamilan l="+l);
		
        // xdd is the whole degree in the sign, xmf the minute and xsf the second: the fraction of
        // a minute is taken in tenths with rounding and integer division by 10 drops the tenth, so
        // 0.3456 of a minute gives 207 tenths and 20 seconds.
        xdf = (int)l;
        xdd = xdf % 30;
        double awq = (l - xdf) * 60;
        xmf = (int) awq;
        xsf = (int)((awq - xmf) * 600 + .5) / 10;
        xss = xsf;

        // signq runs 1 to 12 in 30-degree signs, nkw 1 to 27 in parts of 360/27 degrees, and mych
        // 1 to 4 is the quarter within that part.
        signq = (int)(l / 30) + 1;
        double lmw = (27 * l / 360);
        nkw = (int) lmw + 1;
        plw = (nkw % 9);
        double fz = (( lmw - (int) lmw) / 0.25);
        mych =(int) fz + 1;
		System.out.println("mych="+mych+" and signq="+signq);
		
        int nkw1 = nkw;
        // A narrow span inside nakshatra 21 becomes 28: 277.75 has xdd 7, xmf 45 and second 0, so
        // nkw1 is 28 and the yoni is Nakul; finalgunamilan maps 28 back to 21 for tara.
        if (nkw1 == 21 && xdd > 6 && xmf > 40 && xdd < 10 && xmf < 53 && xss < 20) nkw1 = 28;
        
			 // count walks the slots; each group of tests covers every sign 1 to 12 and every
			 // nakshatra 1 to 27 once, so for l from 0 up to 360 the layout noted at guna1 holds.
			 guna1[count] = ""+signq;
			count++;
			if (signq == 4 || signq == 8 || signq == 12) 
			{guna1[count] = "Brahmin";count++;}

			if (signq == 1 || signq == 5 || signq == 9) 
			{guna1[count] = "Kshatriya";count++;}

			if (signq == 2 || signq == 6 || signq == 10) 
			{guna1[count] = "Vaishya";count++;}

			if (signq == 3 || signq == 7 || signq == 11) 
			{guna1[count] = "Shudra";count++;}

			switch(signq)
			{
			case 1:guna1[count] = "Chatuspaad";count++;break;
			case 2:guna1[count] = "Chatuspaad";count++;break;
			case 3:guna1[count] = "Dwipaad";count++;break;
			case 4:guna1[count] = "Jalchar";count++;break;
			case 5:guna1[count] = "Vanchar";count++;break;
			case 6:guna1[count] = "Dwipaad";count++;break;
			case 7:guna1[count] = "Dwipaad";count++;break;
			case 8:guna1[count] = "Keet";count++;break;
			// Signs 9 and 10 split at degree 15 of the sign; xdd is always 0 to 29 when l is not
			// negative.
			case 9:if (xdd < 15) {guna1[count] = "Dwipaad";count++;}if (xdd >= 15 && xdd < 30) {guna1[count] = "Chatuspaad";count++;}break;
			case 10:if (xdd < 15) { guna1[count] = "Chatuspaad";count++;}if (xdd >= 15 && xdd < 30) {guna1[count] = "Jalchar";count++;}break;
			case 11:guna1[count] = "Dwipaad";count++;break;
			case 12:guna1[count] = "Jalchar";count++;break;
			}
			
			switch(nkw1)
			{
				case 1:guna1[count] = "Ashwa";count++;break;
				case 2:guna1[count] = "Gaj";count++;break;
				case 3:guna1[count] = "Mesh";count++;break;
				case 4:guna1[count] = "Sarp";count++;break;
				case 5:guna1[count] = "Sarp";count++;break;
				case 6:guna1[count] = "Shwan";count++;break;
				case 7:guna1[count] = "Marjar";count++;break;
				case 8:guna1[count] = "Mesh";count++;break;
				case 9:guna1[count] = "Marjar";count++;break;
				case 10:guna1[count] = "Mushak";count++;break;
				case 11:guna1[count] = "Mushak";count++;break;
				case 12:guna1[count] = "Gao";count++;break;
				case 13:guna1[count] = "Mahish";count++;break;
				case 14:guna1[count] = "Vyaghr";count++;break;
				case 15:guna1[count] = "Mahish";count++;break;
				case 16:guna1[count] = "Vyaghr";count++;break;
				case 17:guna1[count] = "Mrig";count++;break;
				case 18:guna1[count] = "Mrig";count++;break;
				case 19:guna1[count] = "Shwan";count++;break;
				case 20:guna1[count] = "Vanar";count++;break;
				case 21:guna1[count] = "Nakul";count++;break;
				case 22:guna1[count] = "Vanar";count++;break;
				case 23:guna1[count] = "Sinh";count++;break;
				case 24:guna1[count] = "Ashwa";count++;break;
				case 25:guna1[count] = "Sinh";count++;break;
				case 26:guna1[count] = "Gao";count++;break;
				case 27:guna1[count] = "Gaj";count++;break;
				case 28:guna1[count] = "Nakul";count++;break;
			}
			if (nkw == 1 || nkw == 5 || nkw == 7 || nkw == 8 || nkw == 13 || nkw == 15 || nkw == 17 || nkw == 22 || nkw == 27) 
			{guna1[count] = "Devta";count++;}
			if (nkw == 2 || nkw == 4 || nkw == 6 || nkw == 11 || nkw == 12 || nkw == 20 || nkw == 21 || nkw == 25 || nkw == 26) 
			{guna1[count] = "Manushya";count++;}
			if (nkw == 3 || nkw == 9 || nkw == 10 || nkw == 14 || nkw == 16 || nkw == 18 || nkw == 19 || nkw == 23 || nkw == 24) 
			{guna1[count] = "Rakshas";count++;}
			if (nkw == 1 || nkw == 6 || nkw == 7 || nkw == 12 || nkw == 13 || nkw == 18 || nkw == 19 || nkw == 24 || nkw == 25) 
			{guna1[count] = "Aadi";count++;}
			if (nkw == 2 || nkw == 5 || nkw == 8 || nkw == 11 || nkw == 14 || nkw == 17 || nkw == 20 || nkw == 23 || nkw == 26) 
			{guna1[count] = "Madhya";count++;}
			if (nkw == 3 || nkw == 4 || nkw == 9 || nkw == 10 || nkw == 15 || nkw == 16 || nkw == 21 || nkw == 22 || nkw == 27)
			{guna1[count] = "Anta";count++;}
			// Slot 6 keeps nkw1, so 28 can appear there, while gana and nadi above used nkw.
			guna1[count] = Integer.toString(nkw1);
			count++;
			// The last slot repeats the sign number without advancing count, so exactly 8 slots
			// are written.
			guna1[count] = ""+signq;
      for(int i=0;i<8;i++)
             System.out.println("boy guna1["+i+"]= "+guna1[i]);
        }
		/**
		 * Returns the sign name for 1 to 12 and sets rlord to its lord code; any other value
		 * returns "" and leaves rlord as it was.
		 */
		public String rashiname(int signq) {
		String rnam="";
		switch(signq)
		{
			case 1:rnam="Aries";rlord="Ma";break;
			case 2:rnam="Taurus";rlord="Ve";break;
			case 3:rnam="Gemini";rlord="Me";break;
			case 4:rnam="Cancer";rlord="Mo";break;
			case 5:rnam="Leo";rlord="Su";break;
			case 6:rnam="Virgo";rlord="Me";break;
			case 7:rnam="Libra";rlord="Ve";break;
			case 8:rnam="Scorpio";rlord="Ma";break;
			case 9:rnam="Sagittarius";rlord="Ju";break;
			case 10:rnam="Capricorn";rlord="Sa";break;
			case 11:rnam="Aquarius";rlord="Sa";break;
			case 12:rnam="Pisces";rlord="Ju";break;
		}
		return (rnam);}
		
/**
 * Same table as gunamilan, written into girldets1.guna2 for the second partner; signq here is
 * local, so the static signq stays the first partner's, and the names are filled from the field
 * only when empty.
 */
public void gunamilan1(double l) 
	{
        int xdf = 0;
        int xdd = 0;
        int xmf = 0;
        int xsf = 0;
        int xss = 0;
        int nkw = 0;
        int plw = 0;
        int mych = 0;
        int signq = 0;
        int count = 0;
		if(boyname1=="") boyname1=nm.getText().toString();
		if(girlname1=="") girlname1=nm.getText().toString();
		
        xdf = (int)l;
        xdd = xdf % 30;
        double awq = (l - xdf) * 60;
        xmf = (int) awq;
        xsf = (int)((awq - xmf) * 600 + .5) / 10;
        xss = xsf;

        signq = (int)(l / 30) + 1;
        double lmw = (27 * l / 360);
        nkw = (int) lmw + 1;
        plw = (nkw % 9);
        double fz = (( lmw - (int) lmw) / 0.25);
        mych =(int) fz + 1;
		System.out.println("mych="+mych+" and signq="+signq);
        int nkw1 = nkw;
        if (nkw1 == 21 && xdd > 6 && xmf > 40 && xdd < 10 && xmf < 53 && xss < 20) nkw1 = 28;
        
		System.out.println("boydets="+count+" nkw="+nkw+" nkw1="+nkw1);
			 girldets1.guna2[count] = ""+signq;
			count++;
			if (signq == 4 || signq == 8 || signq == 12) 
			{girldets1.guna2[count] = "Brahmin";count++;}

			if (signq == 1 || signq == 5 || signq == 9) 
			{girldets1.guna2[count] = "Kshatriya";count++;}

			if (signq == 2 || signq == 6 || signq == 10) 
			{girldets1.guna2[count] = "Vaishya";count++;}

			if (signq == 3 || signq == 7 || signq == 11) 
			{girldets1.guna2[count] = "Shudra";count++;}

			switch(signq)
			{
			case 1:girldets1.guna2[count] = "Chatuspaad";count++;break;
			case 2:girldets1.guna2[count] = "Chatuspaad";count++;break;
			case 3:girldets1.guna2[count] = "Dwipaad";count++;break;
			case 4:girldets1.guna2[count] = "Jalchar";count++;break;
			case 5:girldets1.guna2[count] = "Vanchar";count++;break;
			case 6:girldets1.guna2[count] = "Dwipaad";count++;break;
			case 7:girldets1.guna2[count] = "Dwipaad";count++;break;
			case 8:girldets1.guna2[count] = "Keet";count++;break;
			case 9:if (xdd < 15) {girldets1.guna2[count] = "Dwipaad";count++;}if (xdd >= 15 && xdd < 30) {girldets1.guna2[count] = "Chatuspaad";count++;}break;
			case 10:if (xdd < 15) { girldets1.guna2[count] = "Chatuspaad";count++;}if (xdd >= 15 && xdd < 30) {girldets1.guna2[count] = "Jalchar";count++;}break;
			case 11:girldets1.guna2[count] = "Dwipaad";count++;break;
			case 12:girldets1.guna2[count] = "Jalchar";count++;break;
			}
			switch(nkw1)
			{
				case 1:girldets1.guna2[count] = "Ashwa";count++;break;
				case 2:girldets1.guna2[count] = "Gaj";count++;break;
				case 3:girldets1.guna2[count] = "Mesh";count++;break;
				case 4:girldets1.guna2[count] = "Sarp";count++;break;
				case 5:girldets1.guna2[count] = "Sarp";count++;break;
				case 6:girldets1.guna2[count] = "Shwan";count++;break;
				case 7:girldets1.guna2[count] = "Marjar";count++;break;
				case 8:girldets1.guna2[count] = "Mesh";count++;break;
				case 9:girldets1.guna2[count] = "Marjar";count++;break;
				case 10:girldets1.guna2[count] = "Mushak";count++;break;
				case 11:girldets1.guna2[count] = "Mushak";count++;break;
				case 12:girldets1.guna2[count] = "Gao";count++;break;
				case 13:girldets1.guna2[count] = "Mahish";count++;break;
				case 14:girldets1.guna2[count] = "Vyaghr";count++;break;
				case 15:girldets1.guna2[count] = "Mahish";count++;break;
				case 16:girldets1.guna2[count] = "Vyaghr";count++;break;
				case 17:girldets1.guna2[count] = "Mrig";count++;break;
				case 18:girldets1.guna2[count] = "Mrig";count++;break;
				case 19:girldets1.guna2[count] = "Shwan";count++;break;
				case 20:girldets1.guna2[count] = "Vanar";count++;break;
				case 21:girldets1.guna2[count] = "Nakul";count++;break;
				case 22:girldets1.guna2[count] = "Vanar";count++;break;
				case 23:girldets1.guna2[count] = "Sinh";count++;break;
				case 24:girldets1.guna2[count] = "Ashwa";count++;break;
				case 25:girldets1.guna2[count] = "Sinh";count++;break;
				case 26:girldets1.guna2[count] = "Gao";count++;break;
				case 27:girldets1.guna2[count] = "Gaj";count++;break;
				case 28:girldets1.guna2[count] = "Nakul";count++;break;
			}
			if (nkw == 1 || nkw == 5 || nkw == 7 || nkw == 8 || nkw == 13 || nkw == 15 || nkw == 17 || nkw == 22 || nkw == 27) 
			{girldets1.guna2[count] = "Devta";count++;}
			if (nkw == 2 || nkw == 4 || nkw == 6 || nkw == 11 || nkw == 12 || nkw == 20 || nkw == 21 || nkw == 25 || nkw == 26) 
			{girldets1.guna2[count] = "Manushya";count++;}
			if (nkw == 3 || nkw == 9 || nkw == 10 || nkw == 14 || nkw == 16 || nkw == 18 || nkw == 19 || nkw == 23 || nkw == 24) 
			{girldets1.guna2[count] = "Rakshas";count++;}
			if (nkw == 1 || nkw == 6 || nkw == 7 || nkw == 12 || nkw == 13 || nkw == 18 || nkw == 19 || nkw == 24 || nkw == 25) 
			{girldets1.guna2[count] = "Aadi";count++;}
			if (nkw == 2 || nkw == 5 || nkw == 8 || nkw == 11 || nkw == 14 || nkw == 17 || nkw == 20 || nkw == 23 || nkw == 26) 
			{girldets1.guna2[count] = "Madhya";count++;}
			if (nkw == 3 || nkw == 4 || nkw == 9 || nkw == 10 || nkw == 15 || nkw == 16 || nkw == 21 || nkw == 22 || nkw == 27)
			{girldets1.guna2[count] = "Anta";count++;}
			girldets1.guna2[count] = Integer.toString(nkw1);
			count++;
			girldets1.guna2[count] = ""+signq;
			
      for(int i=0;i<8;i++)
             System.out.println("guna["+i+"]= "+girldets1.guna2[i]);
        }
/**
 * Scores the two tables into girldets1's eight fields and ptotal, the highest possible total being
 * 1+2+3+4+5+6+7+8 = 36. It needs guna1, girldets1.guna2 and girldets1.signq already set, rewrites
 * slots 0 and 7 of both tables, and clears two match flags at the end.
 */
public void finalgunamilan()
	{
	// Seven scores are reset so an unmatched label leaves 0; pbhakoot is always assigned further
	// down.
	girldets1.pvarna=0;girldets1.pvashya=0;girldets1.pgana=0;girldets1.pyoni=0;girldets1.ptara=0;girldets1.pgrehmaitri=0;girldets1.pnadi=0;
	System.out.println("boydets1.guna1[1]="+guna1[1]);
		// Varna: 1 when the second partner's class equals the first's or comes before it in the
		// order Brahmin, Kshatriya, Vaishya, Shudra, else 0.
		if(guna1[1]=="Brahmin")
			{	if(girldets1.guna2[1]=="Brahmin"){girldets1.pvarna=1.00;}
				if(girldets1.guna2[1]=="Kshatriya"){girldets1.pvarna=0.00;}
				if(girldets1.guna2[1]=="Vaishya"){girldets1.pvarna=0.00;}
				if(girldets1.guna2[1]=="Shudra"){girldets1.pvarna=0.00;}}
			if(guna1[1]=="Kshatriya")
			{	if(girldets1.guna2[1]=="Brahmin"){girldets1.pvarna=1.00;}
				if(girldets1.guna2[1]=="Kshatriya"){girldets1.pvarna=1.00;}
				if(girldets1.guna2[1]=="Vaishya"){girldets1.pvarna=0.00;}
				if(girldets1.guna2[1]=="Shudra"){girldets1.pvarna=0.00;}}
			if(guna1[1]=="Vaishya")
			{	if(girldets1.guna2[1]=="Brahmin"){girldets1.pvarna=1.00;}
				if(girldets1.guna2[1]=="Kshatriya"){girldets1.pvarna=1.00;}
				if(girldets1.guna2[1]=="Vaishya"){girldets1.pvarna=1.00;}
				if(girldets1.guna2[1]=="Shudra"){girldets1.pvarna=0.00;}}
			if(guna1[1]=="Shudra")
			{	if(girldets1.guna2[1]=="Brahmin"){girldets1.pvarna=1.00;}
				if(girldets1.guna2[1]=="Kshatriya"){girldets1.pvarna=1.00;}
				if(girldets1.guna2[1]=="Vaishya"){girldets1.pvarna=1.00;}
				if(girldets1.guna2[1]=="Shudra"){girldets1.pvarna=1.00;}}
			//vashya
			System.out.println("boydets1.guna1[2]="+guna1[2]);
			System.out.println("girldets1.guna2[2]="+girldets1.guna2[2]);
			// Vashya: the block is chosen by guna1[2] and the score by guna2[2]; Chatuspaad with
			// Dwipaad gives 0.5 and any matching pair 2.
			if(guna1[2]=="Chatuspaad")
			{	if(girldets1.guna2[2]=="Chatuspaad"){girldets1.pvashya=2;}
				if(girldets1.guna2[2]=="Dwipaad"){girldets1.pvashya=.5;}
				if(girldets1.guna2[2]=="Jalchar"){girldets1.pvashya=1;}
				if(girldets1.guna2[2]=="Vanchar"){girldets1.pvashya=0;}
				if(girldets1.guna2[2]=="Keet")	{girldets1.pvashya=2;}}
			if(guna1[2]=="Dwipaad")
			{	if(girldets1.guna2[2]=="Chatuspaad"){girldets1.pvashya=.5;}
				if(girldets1.guna2[2]=="Dwipaad"){girldets1.pvashya=2;}
				if(girldets1.guna2[2]=="Jalchar"){girldets1.pvashya=.5;}
				if(girldets1.guna2[2]=="Vanchar"){girldets1.pvashya=0;}
				if(girldets1.guna2[2]=="Keet"){girldets1.pvashya=1;}}
			if(guna1[2]=="Jalchar")
			{	if(girldets1.guna2[2]=="Chatuspaad"){girldets1.pvashya=1;}
				if(girldets1.guna2[2]=="Dwipaad"){girldets1.pvashya=0;}
				if(girldets1.guna2[2]=="Jalchar"){girldets1.pvashya=2;}
				if(girldets1.guna2[2]=="Vanchar"){girldets1.pvashya=2;}
				if(girldets1.guna2[2]=="Keet")	{girldets1.pvashya=2;}}
			if(guna1[2]=="Vanchar")
			{	if(girldets1.guna2[2]=="Chatuspaad"){girldets1.pvashya=0;}
				if(girldets1.guna2[2]=="Dwipaad"){girldets1.pvashya=0;}
				if(girldets1.guna2[2]=="Jalchar"){girldets1.pvashya=2;}
				if(girldets1.guna2[2]=="Vanchar"){girldets1.pvashya=2;}
				if(girldets1.guna2[2]=="Keet")	{girldets1.pvashya=0;}}
			if(guna1[2]=="Keet")
			{	if(girldets1.guna2[2]=="Chatuspaad"){girldets1.pvashya=1;}
				if(girldets1.guna2[2]=="Dwipaad"){girldets1.pvashya=1;}
				if(girldets1.guna2[2]=="Jalchar"){girldets1.pvashya=1;}
				if(girldets1.guna2[2]=="Vanchar"){girldets1.pvashya=0;}
				if(girldets1.guna2[2]=="Keet"){girldets1.pvashya=2;}}
			//end vashya
			//tara dina
		System.out.println("boydets1.guna1[6]="+guna1[6]);
		System.out.println("girldets1.guna2[6]="+girldets1.guna2[6]);
		// nakshatra 28 counts as 21 for tara
		if("28".equals(guna1[6])) guna1[6]="21";
		if("28".equals(girldets1.guna2[6])) girldets1.guna2[6]="21";
		
		// Tara counts from one nakshatra to the other, inclusive, around 27: b 8 and g 12 give
		// btara 5 and then gtara 24, and equal nakshatras give btara 28.
		int b = Integer.parseInt(guna1[6]);
		int g= Integer.parseInt(girldets1.guna2[6]);
		int gtara=Integer.parseInt(girldets1.guna2[6]);
		int btara=Integer.parseInt(guna1[6]);
		if (btara < gtara) {btara = g - b + 1;}else   {btara = 27 - b + g + 1;}
		
		if (gtara < btara){gtara = b - g + 1;}else   {gtara = 27 - g + b + 1;} ;
		
		double pboy=0,pgirl=0;
		// Each count is reduced to 1..9, with 9 for multiples of 9; 3, 5 and 7 score 0, the rest
		// 1.5. For 5 and 24, j1 is 5 and j2 is 6, so ptara is 1.5.
		int j1 = btara % 9;
		if(j1==0)j1=9;
		int j2 = gtara % 9;
		if(j2==0)j2=9;

    	if (j1 == 1 || j1 == 2 || j1 == 4 || j1 == 6 || j1 == 8 || j1 == 9) pboy = 1.5;
    	if (j1 == 3 || j1 == 5 || j1 == 7) pboy = 0;

		if (j2 == 1 || j2 == 2 || j2 == 4 || j2 == 6 || j2 == 8 || j2 == 9) pgirl = 1.5;
		if (j2 == 3 || j2 == 5 || j2 == 7) pgirl = 0;

    	if (pboy == 1.5 && pgirl == 1.5)girldets1.ptara = 3;
    	if (pboy == 1.5 && pgirl == 0 || pboy == 0 && pgirl == 1.5) girldets1.ptara = 1.5;
    	if (pboy == 0 && pgirl == 0) girldets1.ptara = 0;
		String gtaraname = gettaraname(j2);String btaraname = gettaraname(j1);
		System.out.println("gtaraname="+gtaraname);System.out.println("btaraname="+btaraname);
		
	// yoni kut dina
	int gy = getyonicount(guna1[3]);
	int by = getyonicount(girldets1.guna2[3]);
	// Size 15 so codes 1 to 14 index directly; new int arrays start at zero, so slot 0 stays zero.
	int yn1[][]=new int[15][15];
	yn1[1][1] = 4;yn1[1][2] = 2;yn1[1][3] = 3;yn1[1][4] = 2;yn1[1][5] = 2;yn1[1][6] = 3;yn1[1][7] = 3;yn1[1][8] = 2;yn1[1][9] = 0;yn1[1][10] = 1;yn1[1][11] = 3;yn1[1][12] = 2;yn1[1][13] = 2;yn1[1][14] = 1;
	yn1[2][1] = 2;yn1[2][2] = 4;yn1[2][3] = 3;yn1[2][4] = 2;yn1[2][5] = 2;yn1[2][6] = 3;yn1[2][7] = 2;yn1[2][8] = 3;yn1[2][9] = 3;yn1[2][10] = 1;yn1[2][11] = 3;yn1[2][12] = 2;yn1[2][13] = 2;yn1[2][14] = 0;
	yn1[3][1] = 3;yn1[3][2] = 3;yn1[3][3] = 4;yn1[3][4] = 2;yn1[3][5] = 2;yn1[3][6] = 3;yn1[3][7] = 2;yn1[3][8] = 3;yn1[3][9] = 3;yn1[3][10] = 1;yn1[3][11] = 3;yn1[3][12] = 0;yn1[3][13] = 2;yn1[3][14] = 1;
	yn1[4][1] = 2;yn1[4][2] = 2;yn1[4][3] = 2;yn1[4][4] = 4;yn1[4][5] = 2;yn1[4][6] = 1;yn1[4][7] = 1;yn1[4][8] = 2;yn1[4][9] = 2;yn1[4][10] = 2;yn1[4][11] = 2;yn1[4][12] = 1;yn1[4][13] = 0;yn1[4][14] = 2;
	yn1[5][1] = 2;yn1[5][2] = 2;yn1[5][3] = 2;yn1[5][4] = 2;yn1[5][5] = 4;yn1[5][6] = 1;yn1[5][7] = 1;yn1[5][8] = 2;yn1[5][9] = 2;yn1[5][10] = 2;yn1[5][11] = 0;yn1[5][12] = 2;yn1[5][13] = 2;yn1[5][14] = 2;
	yn1[6][1] = 3;yn1[6][2] = 3;yn1[6][3] = 3;yn1[6][4] = 1;yn1[6][5] = 1;yn1[6][6] = 4;yn1[6][7] = 0;yn1[6][8] = 3;yn1[6][9] = 3;yn1[6][10] = 2;yn1[6][11] = 3;yn1[6][12] = 2;yn1[6][13] = 2;yn1[6][14] = 2;
	yn1[7][1] = 3;yn1[7][2] = 2;yn1[7][3] = 2;yn1[7][4] = 1;yn1[7][5] = 1;yn1[7][6] = 0;yn1[7][7] = 4;yn1[7][8] = 3;yn1[7][9] = 3;yn1[7][10] = 2;yn1[7][11] = 3;yn1[7][12] = 2;yn1[7][13] = 1;yn1[7][14] = 2;
	yn1[8][1] = 2;yn1[8][2] = 3;yn1[8][3] = 3;yn1[8][4] = 2;yn1[8][5] = 2;yn1[8][6] = 3;yn1[8][7] = 3;yn1[8][8] = 4;yn1[8][9] = 3;yn1[8][10] = 0;yn1[8][11] = 3;yn1[8][12] = 2;yn1[8][13] = 2;yn1[8][14] = 1;
	yn1[9][1] = 0;yn1[9][2] = 3;yn1[9][3] = 3;yn1[9][4] = 2;yn1[9][5] = 2;yn1[9][6] = 3;yn1[9][7] = 3;yn1[9][8] = 3;yn1[9][9] = 4;yn1[9][10] = 1;yn1[9][11] = 3;yn1[9][12] = 2;yn1[9][13] = 2;yn1[9][14] = 1;
	yn1[10][1] = 1;yn1[10][2] = 1;yn1[10][3] = 1;yn1[10][4] = 2;yn1[10][5] = 2;yn1[10][6] = 2;yn1[10][7] = 2;yn1[10][8] = 0;yn1[10][9] = 1;yn1[10][10] = 4;yn1[10][11] = 1;yn1[10][12] = 2;yn1[10][13] = 2;yn1[10][14] = 3;
	yn1[11][1] = 3;yn1[11][2] = 3;yn1[11][3] = 3;yn1[11][4] = 2;yn1[11][5] = 0;yn1[11][6] = 3;yn1[11][7] = 3;yn1[11][8] = 3;yn1[11][9] = 3;yn1[11][10] = 1;yn1[11][11] = 4;yn1[11][12] = 2;yn1[11][13] = 2;yn1[11][14] = 1;
	yn1[12][1] = 2;yn1[12][2] = 2;yn1[12][3] = 0;yn1[12][4] = 1;yn1[12][5] = 2;yn1[12][6] = 2;yn1[12][7] = 2;yn1[12][8] = 2;yn1[12][9] = 2;yn1[12][10] = 2;yn1[12][11] = 2;yn1[12][12] = 4;yn1[12][13] = 2;yn1[12][14] = 2;
	yn1[13][1] = 2;yn1[13][2] = 2;yn1[13][3] = 2;yn1[13][4] = 0;yn1[13][5] = 2;yn1[13][6] = 2;yn1[13][7] = 1;yn1[13][8] = 2;yn1[13][9] = 2;yn1[13][10] = 2;yn1[13][11] = 2;yn1[13][12] = 2;yn1[13][13] = 4;yn1[13][14] = 2;
	yn1[14][1] = 1;yn1[14][2] = 0;yn1[14][3] = 1;yn1[14][4] = 2;yn1[14][5] = 2;yn1[14][6] = 2;yn1[14][7] = 2;yn1[14][8] = 1;yn1[14][9] = 1;yn1[14][10] = 3;yn1[14][11] = 1;yn1[14][12] = 2;yn1[14][13] = 2;yn1[14][14] = 4;

	girldets1.pyoni = yn1[gy][by];
	
	//code for getting graha rashi
	String grashilord="";
	System.out.println("Gmilan.matchd="+Gmilan.matchd);
	// Graha maitri: when Gmilan.matchd is set, guna2[0] is taken as a lord code already; otherwise
	// rashiname on girldets1.signq sets rlord.
	if(Gmilan.matchd){
	grashilord=girldets1.guna2[0];}
	else{String rnm="";
	 			rnm=rashiname(girldets1.signq);
				System.out.println("rnm="+rnm);
				grashilord=rlord;}
	System.out.println("grashilord="+grashilord+" boydets1.guna1[0]="+guna1[0]);
	// code for getting boy rashi
	String brashilord="";
				// rashiname runs here for its rlord side effect; the name itself is fetched again
				// for bhakoot.
				rashiname(signq);
				brashilord=rlord;
				// The table below picks its block by the second partner's lord and the score by
				// the first's, from 0 to 5; Mo with Me gives 1, and a code outside the seven
				// leaves 0.
				System.out.println("brashilord="+brashilord+" and grashilord="+grashilord);

	// rashi lord grahamaitri
	
if(grashilord=="Su")
	{	if(brashilord=="Su") girldets1.pgrehmaitri = 5;
		if(brashilord=="Mo") girldets1.pgrehmaitri = 5;
		if(brashilord=="Ma") girldets1.pgrehmaitri = 5;
		if(brashilord=="Me") girldets1.pgrehmaitri = 4;
		if(brashilord=="Ju") girldets1.pgrehmaitri = 5;
		if(brashilord=="Ve") girldets1.pgrehmaitri = 0;
		if(brashilord=="Sa") girldets1.pgrehmaitri = 0;
	}
	
	if(grashilord=="Mo")
	{	if(brashilord=="Su") girldets1.pgrehmaitri = 5;
		if(brashilord=="Mo") girldets1.pgrehmaitri = 5;
		if(brashilord=="Ma") girldets1.pgrehmaitri = 4;
		if(brashilord=="Me") girldets1.pgrehmaitri = 1;
		if(brashilord=="Ju") girldets1.pgrehmaitri = 4;
		if(brashilord=="Ve") girldets1.pgrehmaitri = .5;
		if(brashilord=="Sa") girldets1.pgrehmaitri = .5;
	}
	
	if(grashilord=="Ma")
	{	if(brashilord=="Su") girldets1.pgrehmaitri = 5;
		if(brashilord=="Mo") girldets1.pgrehmaitri = 4;
		if(brashilord=="Ma") girldets1.pgrehmaitri = 5;
		if(brashilord=="Me") girldets1.pgrehmaitri = .5;
		if(brashilord=="Ju") girldets1.pgrehmaitri = 5;
		if(brashilord=="Ve") girldets1.pgrehmaitri = 1;
		if(brashilord=="Sa") girldets1.pgrehmaitri = .5;
	}
	
	if(grashilord=="Me")
	{	if(brashilord=="Su") girldets1.pgrehmaitri = 4;
		if(brashilord=="Mo") girldets1.pgrehmaitri = 1;
		if(brashilord=="Ma") girldets1.pgrehmaitri = .5;
		if(brashilord=="Me") girldets1.pgrehmaitri = 5;
		if(brashilord=="Ju") girldets1.pgrehmaitri = .5;
		if(brashilord=="Ve") girldets1.pgrehmaitri = 5;
		if(brashilord=="Sa") girldets1.pgrehmaitri = 4;
	}
	
	if(grashilord=="Ju")
	{	if(brashilord=="Su") girldets1.pgrehmaitri = 5;
		if(brashilord=="Mo") girldets1.pgrehmaitri = 4;
		if(brashilord=="Ma") girldets1.pgrehmaitri = 5;
		if(brashilord=="Me") girldets1.pgrehmaitri = .5;
		if(brashilord=="Ju") girldets1.pgrehmaitri = 5;
		if(brashilord=="Ve") girldets1.pgrehmaitri = .5;
		if(brashilord=="Sa") girldets1.pgrehmaitri = 3;
	}
	
	if(grashilord=="Ve")
	{	if(brashilord=="Su") girldets1.pgrehmaitri = 0;
		if(brashilord=="Mo") girldets1.pgrehmaitri = .5;
		if(brashilord=="Ma") girldets1.pgrehmaitri = 3;
		if(brashilord=="Me") girldets1.pgrehmaitri = 5;
		if(brashilord=="Ju") girldets1.pgrehmaitri = .5;
		if(brashilord=="Ve") girldets1.pgrehmaitri = 5;
		if(brashilord=="Sa") girldets1.pgrehmaitri = 5;
	}
	
	if(grashilord=="Sa")
	{	if(brashilord=="Su") girldets1.pgrehmaitri = 0;
		if(brashilord=="Mo") girldets1.pgrehmaitri = .5;
		if(brashilord=="Ma") girldets1.pgrehmaitri = .5;
		if(brashilord=="Me") girldets1.pgrehmaitri = 4;
		if(brashilord=="Ju") girldets1.pgrehmaitri = 3;
		if(brashilord=="Ve") girldets1.pgrehmaitri = 5;
		if(brashilord=="Sa") girldets1.pgrehmaitri = 5;
	}
	
	//end graha maitri dina
	//code for gana dina
	if(guna1[4]=="Devta")
	{	if(girldets1.guna2[4]=="Devta"){girldets1.pgana=6;}
		// Gana: the first partner's group picks the block and the second's the score, so Devta
		// with Manushya gives 5 but Manushya with Devta gives 6.
		if(girldets1.guna2[4]=="Manushya"){girldets1.pgana=5;}
		if(girldets1.guna2[4]=="Rakshas"){girldets1.pgana=1;}
	}
	if(guna1[4]=="Manushya")
	{	if(girldets1.guna2[4]=="Devta"){girldets1.pgana=6;}
		if(girldets1.guna2[4]=="Manushya"){girldets1.pgana=6;}
		if(girldets1.guna2[4]=="Rakshas"){girldets1.pgana=0;}
	}
	if(guna1[4]=="Rakshas")
	{	if(girldets1.guna2[4]=="Devta"){girldets1.pgana=1;}
		if(girldets1.guna2[4]=="Manushya"){girldets1.pgana=0;}
		if(girldets1.guna2[4]=="Rakshas"){girldets1.pgana=6;}
	}
	//end gana dina
	//bhakoot dina
	int bh[][]=new int[13][13];
	
	// Bhakoot table of 7 or 0 for each pair of signs, row by the second partner's sign and column
	// by the first's; row and column 0 stay zero.
	bh[1][1] = 7;bh[1][2] = 0;bh[1][3] = 7;bh[1][4] = 7;bh[1][5] = 0;bh[1][6] = 0;bh[1][7] = 7;bh[1][8] = 0;bh[1][9] = 0;bh[1][10] = 7;bh[1][11] = 7;bh[1][12] = 0;
	bh[2][1] = 0;bh[2][2] = 7;bh[2][3] = 0;bh[2][4] = 7;bh[2][5] = 7;bh[2][6] = 0;bh[2][7] = 0;bh[2][8] = 7;bh[2][9] = 0;bh[2][10] = 0;bh[2][11] = 7;bh[2][12] = 7;
	bh[3][1] = 7;bh[3][2] = 0;bh[3][3] = 7;bh[3][4] = 0;bh[3][5] = 7;bh[3][6] = 7;bh[3][7] = 0;bh[3][8] = 0;bh[3][9] = 7;bh[3][10] = 0;bh[3][11] = 0;bh[3][12] = 7;
	bh[4][1] = 7;bh[4][2] = 7;bh[4][3] = 0;bh[4][4] = 7;bh[4][5] = 0;bh[4][6] = 7;bh[4][7] = 7;bh[4][8] = 0;bh[4][9] = 0;bh[4][10] = 7;bh[4][11] = 0;bh[4][12] = 0;
	bh[5][1] = 0;bh[5][2] = 7;bh[5][3] = 7;bh[5][4] = 0;bh[5][5] = 7;bh[5][6] = 0;bh[5][7] = 7;bh[5][8] = 7;bh[5][9] = 0;bh[5][10] = 0;bh[5][11] = 7;bh[5][12] = 0;
	bh[6][1] = 0;bh[6][2] = 0;bh[6][3] = 7;bh[6][4] = 7;bh[6][5] = 0;bh[6][6] = 7;bh[6][7] = 0;bh[6][8] = 7;bh[6][9] = 7;bh[6][10] = 0;bh[6][11] = 0;bh[6][12] = 7;
	bh[7][1] = 7;bh[7][2] = 0;bh[7][3] = 0;bh[7][4] = 7;bh[7][5] = 7;bh[7][6] = 0;bh[7][7] = 7;bh[7][8] = 0;bh[7][9] = 7;bh[7][10] = 7;bh[7][11] = 0;bh[7][12] = 0;
	bh[8][1] = 0;bh[8][2] = 7;bh[8][3] = 0;bh[8][4] = 0;bh[8][5] = 7;bh[8][6] = 7;bh[8][7] = 0;bh[8][8] = 7;bh[8][9] = 0;bh[8][10] = 7;bh[8][11] = 7;bh[8][12] = 0;
	bh[9][1] = 0;bh[9][2] = 0;bh[9][3] = 7;bh[9][4] = 0;bh[9][5] = 0;bh[9][6] = 7;bh[9][7] = 7;bh[9][8] = 0;bh[9][9] = 7;bh[9][10] = 0;bh[9][11] = 7;bh[9][12] = 7;
	bh[10][1] = 7;bh[10][2] = 0;bh[10][3] = 0;bh[10][4] = 7;bh[10][5] = 0;bh[10][6] = 0;bh[10][7] = 7;bh[10][8] = 7;bh[10][9] = 0;bh[10][10] = 7;bh[10][11] = 0;bh[10][12] = 7;
	bh[11][1] = 7;bh[11][2] = 7;bh[11][3] = 0;bh[11][4] = 0;bh[11][5] = 7;bh[11][6] = 0;bh[11][7] = 0;bh[11][8] = 7;bh[11][9] = 7;bh[11][10] = 0;bh[11][11] = 7;bh[11][12] = 0;
	bh[12][1] = 0;bh[12][2] = 7;bh[12][3] = 7;bh[12][4] = 0;bh[12][5] = 0;bh[12][6] = 7;bh[12][7] = 0;bh[12][8] = 0;bh[12][9] = 7;bh[12][10] = 7;bh[12][11] = 0;bh[12][12] = 0;
	
	// rashi
	
	String brashi=rashiname(signq);
	int bsignq = signq;
	String grashi="";
	int gsignq;
	System.out.println("Gmilan.matchd="+Gmilan.matchd);
	if(Gmilan.matchd){
	grashi=girldets1.guna2[0];
	System.out.println("girldets1 signq="+girldets1.signq);
	gsignq = girldets1.signq;}
		else{
	
			grashi=rashiname(girldets1.signq);
			gsignq = girldets1.signq;}
	
		// Both sign numbers must lie in 0 to 12 to index the table; signs 4 and 4 give 7.
		girldets1.pbhakoot = bh[gsignq][bsignq];
	System.out.println("grashi="+grashi);
	System.out.println("brashi="+brashi);
	
	//end bhkoot dina
	//code for nadi dina
		System.out.println("guna1[5]="+guna1[5]);
		System.out.println("girldets1.guna2[5]="+girldets1.guna2[5]);
	// Nadi: 8 when the two groups differ and 0 when they match.
	if(guna1[5]=="Aadi")
	{	if(girldets1.guna2[5]=="Aadi"){girldets1.pnadi=0;}
		if(girldets1.guna2[5]=="Madhya"){girldets1.pnadi=8;}
		if(girldets1.guna2[5]=="Anta"){girldets1.pnadi=8;}
	}
	if(guna1[5]=="Madhya")
	{	if(girldets1.guna2[5]=="Aadi"){girldets1.pnadi=8;}
		if(girldets1.guna2[5]=="Madhya"){girldets1.pnadi=0;}
		if(girldets1.guna2[5]=="Anta"){girldets1.pnadi=8;}
	}
	if(guna1[5]=="Anta")
	{	if(girldets1.guna2[5]=="Aadi"){girldets1.pnadi=8;}
		if(girldets1.guna2[5]=="Madhya"){girldets1.pnadi=8;}
		if(girldets1.guna2[5]=="Anta"){girldets1.pnadi=0;}
	}
	// end of nadi dina
	girldets1.ptotal=girldets1.pvarna+girldets1.pvashya+girldets1.ptara+girldets1.pyoni+girldets1.pgrehmaitri+girldets1.pgana+girldets1.pbhakoot+girldets1.pnadi;

	// After scoring, slot 0 of each table holds the lord code and slot 7 the sign name instead of
	// the sign number.
	guna1[0]=brashilord;girldets1.guna2[0]=grashilord;
	guna1[7]=brashi;girldets1.guna2[7]=grashi;
	System.out.println("ptotal="+girldets1.ptotal);
	System.out.println("pvarna="+girldets1.pvarna);
	System.out.println("pvashya="+girldets1.pvashya);
	System.out.println("ptara="+girldets1.ptara);
	System.out.println("pyoni="+girldets1.pyoni);
	System.out.println("pgrehmaitri="+girldets1.pgrehmaitri);
	System.out.println("pgana="+girldets1.pgana);
	System.out.println("pbhakoot="+girldets1.pbhakoot);
	System.out.println("pnadi="+girldets1.pnadi);
	// Both flags are cleared, so a later call takes the rashiname path unless Gmilan.matchd is set
	// again.
	Gmilan.matchd=false;Matchdets.Flaggunmilan=false;
}
	/**
	 * Maps a yoni label to 1 to 14, or 0 for any other text; the codes index yn1.
	 */
	public int getyonicount(String yn)
	{int y=0;
	 if(yn=="Ashwa") y=1;
	 if(yn=="Gaj") y=2;
	 if(yn=="Mesh") y=3;
	 if(yn=="Sarp") y=4;
	 if(yn=="Shwan") y=5;
	 if(yn=="Marjar") y=6;
	 if(yn=="Mushak") y=7;
	 if(yn=="Gao") y=8;
	 if(yn=="Mahish") y=9;
	 if(yn=="Vyaghr") y=10;
	 if(yn=="Mrig") y=11;
	 if(yn=="Vanar") y=12;
	 if(yn=="Nakul") y=13;
	 if(yn=="Sinh") y=14;return y;}
	
	/**
	 * Name for a tara count 1 to 9; any other value gives "0".
	 */
	public String gettaraname(int tara){
		String s="0";
		switch (tara) {
            case 1:  s = "Janam";break;
            case 2:  s = "Sampat";break;
            case 3:  s = "Vipat";break;
            case 4:  s = "Khshem";break;
            case 5:  s = "Pratyeri";break;             
            case 6:  s = "Sadhak";break;
            case 7:  s = "Vadh";break;
            case 8:  s = "Mitra";break;
            case 9:  s = "Atimitra";break;
            }
	return s;

	}
	
	/**
	 * Checks month 1 to 12, the day against the month's length and a four-digit year, showing a
	 * toast for the problem found. February has 29 days when the year divides by 4 and not by 100
	 * unless by 400, so 29-2-1900 fails and 29-2-2000 passes.
	 */
	public boolean CheckDate(int dy,int mn,int yr){
		int rem; boolean myFLAG=false;

		if(mn>=1 && mn<=12)
					{	myFLAG=true;
						if(mn==1){if(dy<1||dy>31){myFLAG=false;Toast.makeText(boydets1.this, "Invalid Date", Toast.LENGTH_LONG).show();return myFLAG;} else{myFLAG=true;}}
						if(mn==2){rem=yr%4;System.out.println("remainder is: "+rem);if(rem==0 && (yr%100!=0 || yr%400==0)){if(dy<1||dy>29){myFLAG=false;Toast.makeText(boydets1.this, "Invalid Date", Toast.LENGTH_LONG).show();return myFLAG;} else{myFLAG=true;}}
						else {if(dy<1||dy>28){myFLAG=false;Toast.makeText(boydets1.this, "Invalid Date", Toast.LENGTH_LONG).show();return myFLAG;} else{myFLAG=true;}}}
						if(mn==3){if(dy<1||dy>31){myFLAG=false;Toast.makeText(boydets1.this, "Invalid Date", Toast.LENGTH_LONG).show();return myFLAG;} else{myFLAG=true;}}
		if(mn==4){if(dy<1||dy>30){myFLAG=false;Toast.makeText(boydets1.this, "Invalid Date", Toast.LENGTH_LONG).show();return myFLAG;} else{myFLAG=true;}}
		if(mn==5){if(dy<1||dy>31){myFLAG=false;Toast.makeText(boydets1.this, "Invalid Date", Toast.LENGTH_LONG).show();return myFLAG;} else{myFLAG=true;}}
		if(mn==6){if(dy<1||dy>30){myFLAG=false;Toast.makeText(boydets1.this, "Invalid Date", Toast.LENGTH_LONG).show();return myFLAG;} else{myFLAG=true;}}
		if(mn==7){if(dy<1||dy>31){myFLAG=false;Toast.makeText(boydets1.this, "Invalid Date", Toast.LENGTH_LONG).show();return myFLAG;} else{myFLAG=true;}}
		if(mn==8){if(dy<1||dy>31){myFLAG=false;Toast.makeText(boydets1.this, "Invalid Date", Toast.LENGTH_LONG).show();return myFLAG;} else{myFLAG=true;}}
		if(mn==9){if(dy<1||dy>30){myFLAG=false;Toast.makeText(boydets1.this, "Invalid Date", Toast.LENGTH_LONG).show();return myFLAG;} else{myFLAG=true;}}
		if(mn==10){if(dy<1||dy>31){myFLAG=false;Toast.makeText(boydets1.this, "Invalid Date", Toast.LENGTH_LONG).show();return myFLAG;} else{myFLAG=true;}}
		if(mn==11){if(dy<1||dy>30){myFLAG=false;Toast.makeText(boydets1.this, "Invalid Date", Toast.LENGTH_LONG).show();return myFLAG;} else{myFLAG=true;}}
		if(mn==12){if(dy<1||dy>31){myFLAG=false;Toast.makeText(boydets1.this, "Invalid Date", Toast.LENGTH_LONG).show();return myFLAG;} else{myFLAG=true;}}
		
		// A year shorter than four characters, such as 999, fails even when the day passed; a
		// negative year counts its minus sign in that length.
		if((""+yr).trim().length()<4){myFLAG=false;Toast.makeText(boydets1.this, "Please input complete year!",
					Toast.LENGTH_LONG).show();}
		}
		else {myFLAG=false;Toast.makeText(boydets1.this, "Invalid Month", Toast.LENGTH_LONG).show();}		
		return myFLAG;}		
}
