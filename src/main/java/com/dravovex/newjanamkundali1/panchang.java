/*
 * Shows one day's almanac rows and lets the user step to the previous or next day or pick a date,
 * recomputing the rows each time. The row texts live in static fields DatabaseHelper.panch1 to
 * panch11, and the day itself lives in DatabaseHelper.currdt. onCreate only displays what those
 * statics already hold. Each day change moves currdt, clears the old rows and flags, runs
 * myfront.CalcPanchang and the dbhelper1 lookups, rebuilds every row string from the myfront
 * results, and pushes the strings into the views. Other taps and the options menu open related
 * screens or a web page. The tail of the class holds calendar-provider helpers, a millisecond date
 * formatter and a tithi caption table.
 */
package com.dravovex.newjanamkundali1;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The chosen day is shared through static fields in DatabaseHelper, myfront, bdets and front2
 * rather than kept here. Returning to this activity therefore shows whatever day those statics
 * last held.
 */
public class panchang extends Activity{

	private static final String DATE_FORMAT = "dd-mm-yyyy";
	/**
	 * DATE_DIALOG_ID is the key that onCreateDialog answers for. SEARCHFEST and FESTLIST are the
	 * menu item ids created in onCreateOptionsMenu and matched in onOptionsItemSelected.
	 */
	static final int DATE_DIALOG_ID = 0, DT=1, SEARCHFEST=2,FESTLIST=3,CITY=4,SYNCTITHI=5;
	/**
	 * Day on screen, with a 0-based month as Calendar uses. onCreate seeds it from today, and
	 * onCreateDialog reads it as the picker's starting date, so it must be set before the first
	 * showDialog call.
	 */
	int mYear, mMonth, mDay;
	public static boolean Flagchangecity = true;
	/**
	 * Static Calendar set to the moment onCreate runs; DatePickerFragment.onDateSet also writes
	 * the picked date into it.
	 */
	public static Calendar c;
	static public ArrayList<String> nameOfEvent = new ArrayList<String>();
	static public ArrayList<String> startDates = new ArrayList<String>();
	static public ArrayList<String> endDates = new ArrayList<String>();
	static public ArrayList<String> descriptions = new ArrayList<String>();
	/**
	 * Rows as filled below: p1 date and weekday, p2 sunrise and sunset, p3 tithi, p4 nakshatra, p5
	 * yoga, p6 the karana pair, p7 rashistr, p8 rkaal, p9 gandmoolstr, p10 panchak, p11 festival.
	 */
	TextView p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11;
	TextView changecity,changedate,chaughadia,cityname,showfest,bhadra,yamagandam,txtknowmore;
	DialogFragment dateFragment;
	AlertDialog.Builder alertbox;
	/**
	 * Whether the current nakshatra (firsthalf) or the next one (secondhalf) is among the six
	 * names tested in the refresh code. Both are reset to false before each test, so they never
	 * carry over from the previous day.
	 */
	boolean firsthalf=false,secondhalf=false;
	String gandmoolstr="";
	/**
	 * bhadrastr holds "No" unless a karana check below replaces it with a Bhadra till/from text.
	 */
	TextView pre, nxt;DatabaseHelper dbhelper1,dbhelper;public static String bhadrastr;
	ImageView banner;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before any findViewById call, or every lookup below returns
		// null.
		setContentView(R.layout.newpanchang);
		c = Calendar.getInstance();
		// Two helpers on different databases: dbhelper ("demoDB") serves getcity, and dbhelper1
		// ("panchang1") serves the festival, panchak and chaughadia lookups.
		dbhelper = new  DatabaseHelper(this, "demoDB");
		dbhelper1 = new DatabaseHelper(this,"panchang1");
		
		System.out.println("starting");
		
		
		p1 = (TextView) findViewById(R.id.panch111);System.out.println("Read p1");
		p2 = (TextView) findViewById(R.id.panch112);System.out.println("read p2");
		p3 = (TextView) findViewById(R.id.panch113);System.out.println("Read p3");
		p4 = (TextView) findViewById(R.id.panch114);System.out.println("Read p4");
		p5 = (TextView) findViewById(R.id.panch115);System.out.println("Read p5");
		p6 = (TextView) findViewById(R.id.panch116);System.out.println("Read p6");
		p7 = (TextView) findViewById(R.id.panch117);System.out.println("Read p7");
		p8 = (TextView) findViewById(R.id.panch118);System.out.println("Read p8");
		p9 = (TextView) findViewById(R.id.panch119);System.out.println("Read p9");
		p10 = (TextView) findViewById(R.id.panch120);
		bhadra = (TextView) findViewById(R.id.bhadra);
		yamagandam = (TextView) findViewById(R.id.yamagandam);System.out.println("Read p10");
		p11 = (TextView) findViewById(R.id.panch121);
		changecity = (TextView) findViewById(R.id.changecity);
		changedate = (TextView) findViewById(R.id.changedate);
		chaughadia = (TextView) findViewById(R.id.chaughadia);
		cityname = (TextView) findViewById(R.id.cityname);
		showfest=(TextView)findViewById(R.id.showfest);
		txtknowmore=(TextView)findViewById(R.id.txtknowmore);
		System.out.println("Read p11");
		pre = (TextView) findViewById(R.id.previous);
		banner = (ImageView) findViewById(R.id.imageView1);
		// The place label reads DatabaseHelper.currcityname as it stands; it is refreshed only in
		// the previous/next handlers after getcity runs.
		cityname.setText("Place: "+DatabaseHelper.currcityname);
		System.out.println("Read pre");
		nxt = (TextView) findViewById(R.id.next);p10.setText("");p11.setText("");bhadrastr="No";
		
		// Initial Bhadra text comes from myfront's karana fields. If both checks pass, the Karan2
		// check runs second and its "Bhadra from" text wins.
		if(myfront.Karan1=="Vishti")
		{
			bhadrastr="Bhadra till "+myfront.Karanend11;
		}
		if(myfront.Karan2=="Vishti")
		{
			bhadrastr="Bhadra from "+myfront.Karanend11;
		}
		System.out.println("done till button assignment");
		// fstr joins the eleven rows with newlines only so they can be printed to the log.
		String fstr = DatabaseHelper.panch1 + "\n";
		fstr += DatabaseHelper.panch2 + "\n";
		fstr += DatabaseHelper.panch3 + "\n";
		fstr += DatabaseHelper.panch4 + "\n";
		fstr += DatabaseHelper.panch5 + "\n";
		fstr += DatabaseHelper.panch6 + "\n";
		fstr += DatabaseHelper.panch7 + "\n";
		fstr += DatabaseHelper.panch8 + "\n";
		fstr += DatabaseHelper.panch9 + "\n";
		fstr += DatabaseHelper.panch10 + "\n";
		fstr += DatabaseHelper.panch11 + "\n";
		System.out.println("fstr="+fstr);
		// Nothing is recomputed on open; the rows show the statics as some earlier calculation
		// left them.
		p1.setText(DatabaseHelper.panch1);System.out.println("after p1");
		p2.setText(DatabaseHelper.panch2);
		p3.setText(DatabaseHelper.panch3);
		p4.setText(DatabaseHelper.panch4);
		p5.setText(DatabaseHelper.panch5);
		p6.setText(DatabaseHelper.panch6);
		p7.setText(DatabaseHelper.panch7);
		p8.setText(DatabaseHelper.panch8);
		p9.setText(DatabaseHelper.panch9);
		p10.setText(DatabaseHelper.panch10);
		bhadra.setText(bhadrastr);
		yamagandam.setText(myfront.yamagandamstr);
		System.out.println("after Databasehelper.p10");
		p11.setText(DatabaseHelper.panch11);
		
		
				
		// Starting picker date is today from c, not DatabaseHelper.currdt, so the first dialog can
		// open on a different day from the one displayed.
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		alertbox = new AlertDialog.Builder(this);
		System.out.println("after alert box");
		// Banner and "know more" text both fire an ACTION_VIEW intent for a fixed web address,
		// which the system hands to whatever app handles it.
		banner.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(android.content.Intent.ACTION_VIEW,Uri.parse("http://www.astrologer.example"));
				startActivity(i);
				
			}
		});
txtknowmore.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		Intent i = new Intent(android.content.Intent.ACTION_VIEW,Uri.parse("http://www.astrologer.example"));
		startActivity(i);
		
	}
});
		changecity.setOnClickListener(new OnClickListener() 
		{	@Override
			public void onClick(View v) 
			{
				Intent j = new Intent(panchang.this, bdetscity.class);
				startActivity(j);
			}
		});
			
		
		// On SDK HONEYCOMB_MR2 and above the tap goes through showDatePickerDialog, which itself
		// calls showDialog(DATE_DIALOG_ID). Both branches therefore end at the same managed
		// dialog.
		changedate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("build version:"+android.os.Build.VERSION.SDK_INT+" build honeycom: "+android.os.Build.VERSION_CODES.HONEYCOMB_MR2);
				if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2)
				{
					 showDatePickerDialog(v);
					
				}
				
				else
				{
				showDialog(DATE_DIALOG_ID);
				}

			}
		});

		chaughadia.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The chaughadia table is computed from currdt and the current sunrise and sunset
				// before the chaughadia screen starts, so that screen opens on data for the day
				// shown here.
				dbhelper1.Chaughadia(DatabaseHelper.currdt,myfront.currsunrise,myfront.currsunset);
				Intent i = new Intent(panchang.this, chaughadia.class);
				startActivity(i);
			}
		});
		
		showfest.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(panchang.this, selfest.class);
				startActivity(i);
			}
		});
		p11.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the shared searchfestival.festsearch flag before opening festivals; the
				// Search Festival menu item sets it to true instead.
				searchfestival.festsearch=false;
				startActivity(new Intent(panchang.this, festivals.class));
			}
		});
	
		System.out.println("after banner");
		// Previous-day handler. It moves currdt back one day, clears the old rows, recomputes the
		// panchang and fills every row again. The same steps appear in the next-day handler,
		// updateDisplay and updateDateButtonText.
		pre.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				myfront.yamagandamstr="";
				// Calendar.add rolls over month and year. For example, day 1 of month 0 becomes
				// the last day of month 11 of the prior year.
				DatabaseHelper.currdt.add(Calendar.DAY_OF_MONTH, -1);

				mYear = DatabaseHelper.currdt.get(Calendar.YEAR);
				mMonth = DatabaseHelper.currdt.get(Calendar.MONTH);
				mDay = DatabaseHelper.currdt.get(Calendar.DAY_OF_MONTH);
				// Every row static is blanked first, so a failure later in this handler leaves
				// empty rows rather than the previous day's text.
				DatabaseHelper.panch1 = "";
				DatabaseHelper.panch2 = "";
				DatabaseHelper.panch3 = "";
				DatabaseHelper.panch4 = "";
				DatabaseHelper.panch5 = "";
				DatabaseHelper.panch6 = "";
				DatabaseHelper.panch7 = "";
				DatabaseHelper.panch8 = "";
				DatabaseHelper.panch9 = "";
				DatabaseHelper.panch10 = "";
				DatabaseHelper.panch11 = "";
				DatabaseHelper.panch12 = "";
				// The new date is copied into bdets and into the DYY fields of front2 and myfront.
				// This handler is the only one that also sets myfront.DYY.
				bdets.mDay=mDay;bdets.mMonth=mMonth;bdets.mYear=mYear;
				front2.DYY=mDay;
				myfront.DYY=mDay;
				// Flags reset before CalcPanchang, so a flag set for the old day stays false
				// unless the calculation sets it again.
				myfront.kshayatithi=false;
				myfront.kshayanaks=false;
				myfront.kshayayoga=false;
				myfront.flagkaran=false;
				
				
				// getcity runs before the place label is redrawn from DatabaseHelper.currcityname.
				dbhelper.getcity();
				cityname.setText("Place: "+DatabaseHelper.currcityname);
				// Two-digit year suffix exists only for the years listed. Any other year leaves yr
				// empty, so dt1 ends in a bare "-".
				String yr="";
				if(mYear==2012)
					yr="12";
				if(mYear==2013)
					yr="13";
				if(mYear==2014)
					yr="14";
				if(mYear==2015)
					yr="15";
				if(mYear==2016)
					yr="16";
				if(mYear==2017)
					yr="17";
				// Zero-pads the day: day 7 becomes "07", while day 12 stays "12".
				String mydd = "" + DatabaseHelper.currdt.get(Calendar.DAY_OF_MONTH);
				if(mydd.length()==1)
					mydd="0"+mydd;
				// Calendar months are 0-based, so 1 is added before MonthName. Month index 0 is
				// passed as 1, and dt1 reads like "07-<MonthName(1)>-<yr>".
				String dt1=mydd+"-"+DatabaseHelper.MonthName(DatabaseHelper.currdt.get(Calendar.MONTH)+1)+"-"+yr;
				
				String festnm =dbhelper1.getfestivaldets(dt1);
				System.out.println("Today is: "+festnm);

				
				p10.setText("");
				p11.setText("");
				// CalcPanchang must run before any myfront field below (Nakshatra, nextnakshatra,
				// tithi, yoga, karana, sunrise, rkaal) is read, or the rows would describe the
				// previous day.
				myfront.CalcPanchang();
				String panchak=dbhelper1.GetPanchak(DatabaseHelper.currdt);
				System.out.println("panchak on date: "+DatabaseHelper.currdt.getTime()+" is "+panchak);
				// DateFormatSymbols.getWeekdays returns an array whose index 0 is empty and whose
				// indexes 1 to 7 match Calendar.DAY_OF_WEEK. Calendar.SUNDAY, which is 1,
				// therefore picks weekdays[1].
				Calendar c1=Calendar.getInstance();
				DateFormatSymbols symbols = new DateFormatSymbols();
				String[] weekdays = symbols.getWeekdays();
				c1.set(mYear,mMonth, mDay); 
				String wday=weekdays[c1.get(Calendar.DAY_OF_WEEK)];
				// bhadrastr goes back to "No" before the karana checks, so the earlier day's
				// Bhadra text cannot remain when neither check passes.
				bhadrastr="No";
				firsthalf=false;
				secondhalf=false;
				if (myfront.Nakshatra.equals("Ashwini") || 
						myfront.Nakshatra.equals("Magha") ||
						myfront.Nakshatra.equals("Mula") ||
						myfront.Nakshatra.equals("Ashlesha") || 
						myfront.Nakshatra.equals("Jyeshtha") || 
						myfront.Nakshatra.equals("Rewati"))
				{
					firsthalf = true;

				}
				if (myfront.nextnakshatra.equals("Ashwini") || 
						myfront.nextnakshatra.equals("Magha") ||
						myfront.nextnakshatra.equals("Mula") ||
						myfront.nextnakshatra.equals("Ashlesha") || 
						myfront.nextnakshatra.equals("Jyeshtha") || 
						myfront.nextnakshatra.equals("Rewati"))
				{
					secondhalf = true;

				}
				// These four tests cover every true/false pair of firsthalf and secondhalf, so
				// gandmoolstr is always set. Only current: "Yes from Sunrise till <end>", or just
				// "Yes from Sunrise" when the nakshatra is kshaya. Only next: "Yes from <end>".
				// Both: "Yes". Neither: "No".
				if(firsthalf && !secondhalf)
				{
					if(myfront.kshayanaks)
					{
						gandmoolstr="Yes from Sunrise";
					}else
					gandmoolstr="Yes from Sunrise till "+myfront.finalnaksend;
					
				}
				if(!firsthalf && secondhalf)
				{
					gandmoolstr="Yes from "+myfront.finalnaksend;
				}
				if(firsthalf && secondhalf)
				{
					gandmoolstr="Yes";
				}
				if(!firsthalf && !secondhalf)
				{
					gandmoolstr="No";
				}
				System.out.println("Gandmoolstr= "+gandmoolstr);
				// Day and month are not padded here. Day 5 of month index 0 prints as "5-1-<year>
				// (<weekday>)".
				DatabaseHelper.panch1 ="" + (mDay) + "-" + (mMonth + 1) + "-"+ mYear+"    ("+wday+")";
				DatabaseHelper.panch2 = "Sunrise: "+myfront.currsunrise+"  Sunset: "+myfront.currsunset;
	
				// Tithi row: "<name> till <end>" or "<name>(Kshaya)". The paksha goes on a second
				// line only when newfinaltithi is not 15 and the name is neither Purnima nor
				// Amavasya; the name check ignores case.
				if(myfront.newfinaltithi!=15)
				{
					if(!myfront.kshayatithi)
					{
						if(myfront.tithiName.equalsIgnoreCase("Purnima")||myfront.tithiName.equalsIgnoreCase("Amavasya"))
							DatabaseHelper.panch3 = myfront.tithiName+" till " + myfront.tithifinalend;
						else
							DatabaseHelper.panch3 = myfront.tithiName+" till " + myfront.tithifinalend+"\n("+myfront.cpaksha+" Paksha)";
					}
					else
					{
						if(myfront.tithiName.equalsIgnoreCase("Purnima")||myfront.tithiName.equalsIgnoreCase("Amavasya"))
							DatabaseHelper.panch3 = myfront.tithiName+"(Kshaya)";
							
						else
							DatabaseHelper.panch3 = myfront.tithiName+"(Kshaya)\n("+myfront.cpaksha+" Paksha)";
					}
				}else
				{
					if(!myfront.kshayatithi)
					{
						DatabaseHelper.panch3 = myfront.tithiName+" till "+myfront.tithifinalend;
						
					}else
					{
						DatabaseHelper.panch3 = myfront.tithiName+"(Kshaya)";
					}
				}
				// Nakshatra and yoga rows follow the same rule: an end time unless the matching
				// kshaya flag is set.
				if(!myfront.kshayanaks)
					DatabaseHelper.panch4 = myfront.Nakshatra+" till " + myfront.finalnaksend;
				else
					DatabaseHelper.panch4 = myfront.Nakshatra+"(Kshaya)";
				if(!myfront.kshayayoga)
					DatabaseHelper.panch5 = myfront.yogaName+" till " + myfront.finalyogaend;
				else
					DatabaseHelper.panch5 = myfront.yogaName+"(Kshaya)";
				
				if(myfront.Karan1=="Vishti")
				{
					bhadrastr="Bhadra till "+myfront.Karanend11;
				}
				if(myfront.Karan2=="Vishti")
				{
					bhadrastr="Bhadra from "+myfront.Karanend11;
				}
				// Karana row shows the first karana with its end time, then the second after " /".
				DatabaseHelper.panch6 =myfront.Karan1+" till "+myfront.Karanend11+ " /" +myfront.Karan2 ;
				DatabaseHelper.panch7 = myfront.rashistr;
				DatabaseHelper.panch8 = "" + myfront.rkaal;
				DatabaseHelper.panch9 = "" + gandmoolstr;
				DatabaseHelper.panch10 = "" + panchak;
				// Festival row shows the dbhelper1 result, with "No" as the fallback text.
				if (festnm!= "") {
					DatabaseHelper.panch11 = "" + festnm;
				} else {
					DatabaseHelper.panch11 = "No";
				}
				String fstr = DatabaseHelper.panch1+"/n";
				fstr += DatabaseHelper.panch2+"/n";
				fstr += DatabaseHelper.panch3+"/n";
				fstr += DatabaseHelper.panch4+"/n";
				fstr += DatabaseHelper.panch5+"/n";
				fstr += DatabaseHelper.panch6+"/n";
				fstr += DatabaseHelper.panch7+"/n";
				fstr += DatabaseHelper.panch8+"/n";
				fstr += DatabaseHelper.panch9+"/n";
			
				// Views are updated only after every static row is rebuilt, so all eleven rows
				// change together.
				p1.setText(DatabaseHelper.panch1);
				p2.setText(DatabaseHelper.panch2);
				p3.setText(DatabaseHelper.panch3);
				p4.setText(DatabaseHelper.panch4);
				p5.setText(DatabaseHelper.panch5);
				p6.setText(DatabaseHelper.panch6);
				p7.setText(DatabaseHelper.panch7);
				p8.setText(DatabaseHelper.panch8);
				p9.setText(DatabaseHelper.panch9);
				p10.setText(DatabaseHelper.panch10);
				p11.setText(DatabaseHelper.panch11);
				bhadra.setText(bhadrastr);
				yamagandam.setText(myfront.yamagandamstr);
			}
		});
	
	
		System.out.println("after pre onclicklistener");
		
		// Tapping the tithi row toasts the tithi name over the caption that TithiCaption gives for
		// myfront.fcurrtithi and myfront.cpaksha.
		p3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				String tithicap=TithiCaption(myfront.fcurrtithi,myfront.cpaksha);
				
				Toast.makeText(panchang.this, myfront.tithiName+"-\n"+tithicap, Toast.LENGTH_LONG).show();
			}
		});
		System.out.println("after p9 onclicklistener");
		// Next-day handler: the same steps as the previous-day handler with +1 day. It leaves
		// myfront.DYY as it was, and it resets bhadrastr before CalcPanchang rather than after.
		nxt.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				
				p10.setText("");
				p11.setText("");
				myfront.yamagandamstr="";
				DatabaseHelper.panch1 = "";
				DatabaseHelper.panch2 = "";
				DatabaseHelper.panch3 = "";
				DatabaseHelper.panch4 = "";
				DatabaseHelper.panch5 = "";
				DatabaseHelper.panch6 = "";
				DatabaseHelper.panch7 = "";
				DatabaseHelper.panch8 = "";
				DatabaseHelper.panch9 = "";
				DatabaseHelper.panch10 = "";
				DatabaseHelper.panch11 = "";
				DatabaseHelper.panch12 = "";
				myfront.kshayatithi=false;
				myfront.kshayanaks=false;
				myfront.kshayayoga=false;
				// Rolls forward across month and year ends. For example, the last day of month 11
				// becomes day 1 of month 0 of the next year.
				DatabaseHelper.currdt.add(Calendar.DAY_OF_MONTH, 1);
				
				bhadrastr="No";
				mDay = DatabaseHelper.currdt.get(Calendar.DAY_OF_MONTH);
				mMonth = DatabaseHelper.currdt.get(Calendar.MONTH);
				mYear = DatabaseHelper.currdt.get(Calendar.YEAR);
				bdets.mDay=mDay;bdets.mMonth=mMonth;bdets.mYear=mYear;
				front2.DYY=mDay;
				myfront.flagkaran=false;	
				// getcity runs first, and the place label is redrawn from
				// DatabaseHelper.currcityname after it.
				dbhelper.getcity();
				cityname.setText("Place: "+DatabaseHelper.currcityname);
				String yr="";
				if(mYear==2012)
					yr="12";
				if(mYear==2013)
					yr="13";
				if(mYear==2014)
					yr="14";
				if(mYear==2015)
					yr="15";
				
				if(mYear==2016)
					yr="16";
				if(mYear==2017)
					yr="17";
				String mydd = "" + DatabaseHelper.currdt.get(Calendar.DAY_OF_MONTH);
				if(mydd.length()==1)
					mydd="0"+mydd;
				String dt1=mydd+"-"+DatabaseHelper.MonthName(DatabaseHelper.currdt.get(Calendar.MONTH)+1)+"-"+yr;
				
				// Festival text is fetched by the dt1 key before the calculation; only that key
				// feeds it.
				String festnm =dbhelper1.getfestivaldets(dt1);
				System.out.println("Today is: "+festnm);
				
				// Recalculation must come before the nakshatra, tithi and karana fields are read
				// below.
				myfront.CalcPanchang();
				String panchak=dbhelper1.GetPanchak(DatabaseHelper.currdt);
				System.out.println("panchak on date: "+DatabaseHelper.currdt.getTime()+" is "+panchak);
				Calendar c1=Calendar.getInstance();
				DateFormatSymbols symbols = new DateFormatSymbols();
				String[] weekdays = symbols.getWeekdays();
				c1.set(mYear,mMonth, mDay); 
				String wday=weekdays[c1.get(Calendar.DAY_OF_WEEK)];
				
				firsthalf=false;
				secondhalf=false;
				if (myfront.Nakshatra.equals("Ashwini") || 
						myfront.Nakshatra.equals("Magha") ||
						myfront.Nakshatra.equals("Mula") ||
						myfront.Nakshatra.equals("Ashlesha") || 
						myfront.Nakshatra.equals("Jyeshtha") || 
						myfront.Nakshatra.equals("Rewati"))
				{
					firsthalf = true;

				}
				if (myfront.nextnakshatra.equals("Ashwini") || 
						myfront.nextnakshatra.equals("Magha") ||
						myfront.nextnakshatra.equals("Mula") ||
						myfront.nextnakshatra.equals("Ashlesha") || 
						myfront.nextnakshatra.equals("Jyeshtha") || 
						myfront.nextnakshatra.equals("Rewati"))
				{
					secondhalf = true;

				}
				if(firsthalf && !secondhalf)
				{
					if(myfront.kshayanaks)
					{
						gandmoolstr="Yes from Sunrise";
					}else
					gandmoolstr="Yes from Sunrise till "+myfront.finalnaksend;
					
				}
				if(!firsthalf && secondhalf)
				{
					gandmoolstr="Yes from "+myfront.finalnaksend;
				}
				if(firsthalf && secondhalf)
				{
					gandmoolstr="Yes";
				}
				if(!firsthalf && !secondhalf)
				{
					gandmoolstr="No";
				}
				System.out.println("Gandmoolstr= "+gandmoolstr);
				DatabaseHelper.panch1 ="" + (mDay) + "-" + (mMonth + 1) + "-"+ mYear+"    ("+wday+")";
				DatabaseHelper.panch2 ="Sunrise: "+myfront.currsunrise+" Sunset: "+myfront.currsunset;
				
				
				// Same tithi formatting as in the previous-day handler: a paksha line only for
				// non-15 tithis other than Purnima and Amavasya.
				if(myfront.newfinaltithi!=15)
				{
					
					if(!myfront.kshayatithi)
					{
						if(myfront.tithiName.equalsIgnoreCase("Purnima")||myfront.tithiName.equalsIgnoreCase("Amavasya"))
							DatabaseHelper.panch3 = myfront.tithiName+" till " + myfront.tithifinalend;
						else
							DatabaseHelper.panch3 = myfront.tithiName+" till " + myfront.tithifinalend+"\n("+myfront.cpaksha+" Paksha)";
					}
					else
					{
						if(myfront.tithiName.equalsIgnoreCase("Purnima")||myfront.tithiName.equalsIgnoreCase("Amavasya"))
							DatabaseHelper.panch3 = myfront.tithiName+"(Kshaya)";
							
						else
							DatabaseHelper.panch3 = myfront.tithiName+"(Kshaya)\n("+myfront.cpaksha+" Paksha)";
					}
				}else
				{
					if(!myfront.kshayatithi)
					{
						DatabaseHelper.panch3 = myfront.tithiName+" till "+myfront.tithifinalend;
						
					}else
					{
						DatabaseHelper.panch3 = myfront.tithiName+"(Kshaya)";
					}
				}
				if(!myfront.kshayanaks)
					DatabaseHelper.panch4 = myfront.Nakshatra+" till " + myfront.finalnaksend;
				else
					DatabaseHelper.panch4 = myfront.Nakshatra+"(Kshaya)";
				if(!myfront.kshayayoga)
					DatabaseHelper.panch5 = myfront.yogaName+" till " + myfront.finalyogaend;
				else
					DatabaseHelper.panch5 = myfront.yogaName+"(Kshaya)";
				// When both karana checks pass, the Karan2 text overrides the Karan1 text because
				// it is assigned last.
				if(myfront.Karan1=="Vishti")
				{
					bhadrastr="Bhadra till "+myfront.Karanend11;
				}
				if(myfront.Karan2=="Vishti")
				{
					bhadrastr="Bhadra from "+myfront.Karanend11;
				}
				DatabaseHelper.panch6 = myfront.Karan1+" till "+myfront.Karanend11+ " /" +myfront.Karan2 ;
				
				DatabaseHelper.panch7 = myfront.rashistr;
				DatabaseHelper.panch8 = "" + myfront.rkaal;
				DatabaseHelper.panch9 = "" + gandmoolstr;
				DatabaseHelper.panch10 = "" + panchak;
				if (festnm != "") {
					DatabaseHelper.panch11 = "" + festnm;
				} else {
					DatabaseHelper.panch11 = "No";
				}
				String fstr = DatabaseHelper.panch1+"/n";
				fstr += DatabaseHelper.panch2+"/n";
				fstr += DatabaseHelper.panch3+"/n";
				fstr += DatabaseHelper.panch4+"/n";
				fstr += DatabaseHelper.panch5+"/n";
				fstr += DatabaseHelper.panch6+"/n";
				fstr += DatabaseHelper.panch7+"/n";
				fstr += DatabaseHelper.panch8+"/n";
				fstr += DatabaseHelper.panch9+"/n";
				
				p1.setText(DatabaseHelper.panch1);
				p2.setText(DatabaseHelper.panch2);
				p3.setText(DatabaseHelper.panch3);
				p4.setText(DatabaseHelper.panch4);
				p5.setText(DatabaseHelper.panch5);
				p6.setText(DatabaseHelper.panch6);
				p7.setText(DatabaseHelper.panch7);
				p8.setText(DatabaseHelper.panch8);
				p9.setText(DatabaseHelper.panch9);
				p10.setText(DatabaseHelper.panch10);
				p11.setText(DatabaseHelper.panch11);
				bhadra.setText(bhadrastr);
				yamagandam.setText(myfront.yamagandamstr);

	
			}
		});

		System.out.println("after next onclicklistener");
	}
		
		
		

	
	/**
	 * Adds two items: SEARCHFEST in group Menu.FIRST + 1 and FESTLIST in group Menu.FIRST + 2.
	 * Returning true makes the menu show.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		
		menu.add(Menu.FIRST + 1, SEARCHFEST, Menu.NONE, "Search Festival");
		menu.add(Menu.FIRST + 2, FESTLIST, Menu.NONE, "Festival List");
		
		return true;
	}

	/**
	 * Returns true for the two known ids. Any other id returns false so the framework's default
	 * handling still runs.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean result = true;

		switch (item.getItemId()) 
		{
		

		case SEARCHFEST: {

			
			// Sets the shared flag to true before opening searchfestival, the opposite of the p11
			// tap.
			searchfestival.festsearch=true;
			Intent k = new Intent(this, searchfestival.class);
			startActivity(k);

		}
			break;
			
			case FESTLIST: {

				Intent l = new Intent(this, festmonthwise.class);
				startActivity(l);

			}
			break;
			
			
		default:
			result = false;
			break;
		}

		return result;

	}

	/**
	 * Managed-dialog factory. Only DATE_DIALOG_ID builds a DatePickerDialog, seeded from mYear,
	 * mMonth and mDay; any other id gets null.
	 */
	protected Dialog onCreateDialog(int id) {
		
		Dialog dialog = null;
		switch (id) {
		case DATE_DIALOG_ID:
			dialog = new DatePickerDialog(this, mDateSetListener, mYear,
					mMonth, mDay);
			
			break;
		}
		return dialog;
	}
	
	/**
	 * The picked values replace mYear, mMonth and mDay before updateDisplay, because updateDisplay
	 * reads those fields rather than taking arguments.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			
	
				mYear = year;
				mMonth = monthOfYear;
				mDay = dayOfMonth;
					
					updateDisplay();

		}
	};
	
	/**
	 * Refreshes every row for the date in mYear, mMonth and mDay. It follows the same steps as the
	 * next-day handler but does not redraw the place label.
	 */
	private void updateDisplay() {
		// Calendar.set changes only year, month and day; currdt keeps its hour and minute.
		DatabaseHelper.currdt.set(mYear, mMonth,mDay);
		myfront.yamagandamstr="";
		// Reading the fields back picks up Calendar's normalised date. An out-of-range day such as
		// 31 in a 30-day month would come back as day 1 of the next month.
		mDay = DatabaseHelper.currdt.get(Calendar.DAY_OF_MONTH);
		mMonth = DatabaseHelper.currdt.get(Calendar.MONTH);
		mYear = DatabaseHelper.currdt.get(Calendar.YEAR);
		bdets.mDay=mDay;bdets.mMonth=mMonth;bdets.mYear=mYear;
		front2.DYY=mDay;
		myfront.flagkaran=false;
		dbhelper.getcity();
		String yr="";
		if(mYear==2012)
			yr="12";
		if(mYear==2013)
			yr="13";
		if(mYear==2014)
			yr="14";
		if(mYear==2015)
			yr="15";
		
		if(mYear==2016)
			yr="16";
		if(mYear==2017)
			yr="17";
		String mydd = "" + DatabaseHelper.currdt.get(Calendar.DAY_OF_MONTH);
		if(mydd.length()==1)
			mydd="0"+mydd;
		String dt1=mydd+"-"+DatabaseHelper.MonthName(DatabaseHelper.currdt.get(Calendar.MONTH)+1)+"-"+yr;
		
		String festnm =dbhelper1.getfestivaldets(dt1);
		System.out.println("Today is: "+festnm);
		
		// CalcPanchang runs only after currdt holds the new date, since it must compute for that
		// day.
		myfront.CalcPanchang();
		String panchak=dbhelper1.GetPanchak(DatabaseHelper.currdt);
		System.out.println("panchak on date: "+DatabaseHelper.currdt.getTime()+" is "+panchak);
		Calendar c1=Calendar.getInstance();
		DateFormatSymbols symbols = new DateFormatSymbols();
		String[] weekdays = symbols.getWeekdays();
		c1.set(mYear,mMonth, mDay); 
		String wday=weekdays[c1.get(Calendar.DAY_OF_WEEK)];
		bhadrastr="No";
		firsthalf=false;
		secondhalf=false;
		if (myfront.Nakshatra.equals("Ashwini") || 
				myfront.Nakshatra.equals("Magha") ||
				myfront.Nakshatra.equals("Mula") ||
				myfront.Nakshatra.equals("Ashlesha") || 
				myfront.Nakshatra.equals("Jyeshtha") || 
				myfront.Nakshatra.equals("Rewati"))
		{
			firsthalf = true;

		}
		if (myfront.nextnakshatra.equals("Ashwini") || 
				myfront.nextnakshatra.equals("Magha") ||
				myfront.nextnakshatra.equals("Mula") ||
				myfront.nextnakshatra.equals("Ashlesha") || 
				myfront.nextnakshatra.equals("Jyeshtha") || 
				myfront.nextnakshatra.equals("Rewati"))
		{
			secondhalf = true;

		}
		System.out.println("Kshayanaks="+myfront.kshayanaks);
		if(firsthalf && !secondhalf)
		{
			if(myfront.kshayanaks)
			{
				gandmoolstr="Yes from Sunrise";
			}else
			gandmoolstr="Yes from Sunrise till "+myfront.finalnaksend;
			
		}
		if(!firsthalf && secondhalf)
		{
			gandmoolstr="Yes from "+myfront.finalnaksend;
		}
		if(firsthalf && secondhalf)
		{
			gandmoolstr="Yes";
		}
		if(!firsthalf && !secondhalf)
		{
			gandmoolstr="No";
		}
		// Date row built from the normalised fields, month shown 1-based.
		DatabaseHelper.panch1 ="" + (mDay) + "-" + (mMonth + 1) + "-"+ mYear+"    ("+wday+")";
		DatabaseHelper.panch2 ="Sunrise: "+myfront.currsunrise+" Sunset: "+myfront.currsunset;
		
		
		// The paksha line is left off for Purnima, Amavasya and tithi 15, as in the handlers.
		if(myfront.newfinaltithi!=15)
		{
			
			if(!myfront.kshayatithi)
			{
				if(myfront.tithiName.equalsIgnoreCase("Purnima")||myfront.tithiName.equalsIgnoreCase("Amavasya"))
					DatabaseHelper.panch3 = myfront.tithiName+" till " + myfront.tithifinalend;
				else
					DatabaseHelper.panch3 = myfront.tithiName+" till " + myfront.tithifinalend+"\n("+myfront.cpaksha+" Paksha)";
			}
			else
			{
				if(myfront.tithiName.equalsIgnoreCase("Purnima")||myfront.tithiName.equalsIgnoreCase("Amavasya"))
					DatabaseHelper.panch3 = myfront.tithiName+"(Kshaya)";
					
				else
					DatabaseHelper.panch3 = myfront.tithiName+"(Kshaya)\n("+myfront.cpaksha+" Paksha)";
			}
		}else
		{
			if(!myfront.kshayatithi)
			{
				DatabaseHelper.panch3 = myfront.tithiName+" till "+myfront.tithifinalend;
				
			}else
			{
				DatabaseHelper.panch3 = myfront.tithiName+"(Kshaya)";
			}
		}
		if(!myfront.kshayanaks)
			DatabaseHelper.panch4 = myfront.Nakshatra+" till " + myfront.finalnaksend;
		else
			DatabaseHelper.panch4 = myfront.Nakshatra+"(Kshaya)";
		if(!myfront.kshayayoga)
			DatabaseHelper.panch5 = myfront.yogaName+" till " + myfront.finalyogaend;
		else
			DatabaseHelper.panch5 = myfront.yogaName+"(Kshaya)";
		// Karan2's check comes second, so its "Bhadra from" text wins if both pass.
		if(myfront.Karan1=="Vishti")
		{
			bhadrastr="Bhadra till "+myfront.Karanend11;
		}
		if(myfront.Karan2=="Vishti")
		{
			bhadrastr="Bhadra from "+myfront.Karanend11;
		}
		DatabaseHelper.panch6 = myfront.Karan1+" till "+myfront.Karanend11+ " /" +myfront.Karan2 ;
		
		DatabaseHelper.panch7 = myfront.rashistr;
		DatabaseHelper.panch8 = "" + myfront.rkaal;
		DatabaseHelper.panch9 = "" + gandmoolstr;
		DatabaseHelper.panch10 = "" + panchak;
		if (festnm != "") {
			DatabaseHelper.panch11 = "" + festnm;
		} else {
			DatabaseHelper.panch11 = "No";
		}
		String fstr = DatabaseHelper.panch1+"/n";
		fstr += DatabaseHelper.panch2+"/n";
		fstr += DatabaseHelper.panch3+"/n";
		fstr += DatabaseHelper.panch4+"/n";
		fstr += DatabaseHelper.panch5+"/n";
		fstr += DatabaseHelper.panch6+"/n";
		fstr += DatabaseHelper.panch7+"/n";
		fstr += DatabaseHelper.panch8+"/n";
		fstr += DatabaseHelper.panch9+"/n";
	
		p1.setText(DatabaseHelper.panch1);
		p2.setText(DatabaseHelper.panch2);
		p3.setText(DatabaseHelper.panch3);
		p4.setText(DatabaseHelper.panch4);
		p5.setText(DatabaseHelper.panch5);
		p6.setText(DatabaseHelper.panch6);
		p7.setText(DatabaseHelper.panch7);
		p8.setText(DatabaseHelper.panch8);
		p9.setText(DatabaseHelper.panch9);
		p10.setText(DatabaseHelper.panch10);
		p11.setText(DatabaseHelper.panch11);
		bhadra.setText(bhadrastr);
		yamagandam.setText(myfront.yamagandamstr);
		
		
	}
	
	
	
	/**
	 * Opens the system calendar editor on one fixed event id with a fixed start time, marked
	 * all-day.
	 */
	@SuppressLint("NewApi")
	public void SyncTithiWithCalendar()
	{
		long eventID=760;
		// The event URI is the CalendarContract events URI with the id appended, the form the
		// editor intent expects.
		Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventID);
		   Intent intent = new Intent(Intent.ACTION_EDIT, uri);

		     Calendar startTime = Calendar.getInstance();
		     startTime.set(2014, 03, 9, 0, 30);
		   intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME,startTime.getTimeInMillis());
		     intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY,true);
		   // startActivity returns at once, so the toast appears as the editor opens rather than
		   // after the user saves.
		   startActivity(intent);
		   
		   Toast.makeText(this, "Editing done", Toast.LENGTH_SHORT).show();

	
	}
	
	
	/**
	 * Reads every event row through cnt's resolver, then inserts one all-day event at cal's time
	 * into the calendar of the first event returned.
	 */
	public void ADDCALEVENT(Calendar cal, Context cnt)
	{
		
Cursor cursor;
	
	
	
	System.out.println("before fetching calendar events");
	// The query has no selection or sort order, so it returns all event rows the provider exposes
	// in the provider's own order.
	cursor=cnt.getContentResolver().query(Uri.parse("content://com.android.calendar/events"),
	            new String[] { "calendar_id", "title", "description",
	                    "dtstart", "dtend", "eventLocation" }, null,
	                    null, null);
	System.out.println("After fetching calendar events");
	// Walks exactly getCount rows from the first one. Column 0 (calendar_id) fills calendars, and
	// column 1 (title) fills CNames.
	cursor.moveToFirst();
	// fetching calendars name
	String CNames[] = new String[cursor.getCount()];
	int []calendars=new int[cursor.getCount()];
	
	System.out.println("calendar names count"+CNames.length);
	for (int i = 0; i < CNames.length; i++) 
	{

	      calendars[i] = cursor.getInt(0);
	        System.out.println("calendarid["+i+"]="+calendars[i]);  
	        CNames[i] = cursor.getString(1);
	        System.out.println("calendarNames["+i+"]="+CNames[i]);
	        
	    
	    cursor.moveToNext();

	}

	if(calendars.length==0) { cursor.close(); return; } // no event gives a calendar id
	ContentValues contentEvent = new ContentValues();
	// The calendar id comes from the first event row read, not from the calendars table.
	contentEvent.put("calendar_id", calendars[0]);
	contentEvent.put("title", "Wedding");
	contentEvent.put("description", "Wedding Party");
	contentEvent.put("eventLocation", "New York");
	System.out.println("Calendar date="+cal.getTime());
	// dtstart and dtend are both cal's millisecond time, with allDay and hasAlarm set to 1.
	Long cal1=cal.getTimeInMillis();
	contentEvent.put("dtstart",cal1 );
	contentEvent.put("dtend", cal1);
	contentEvent.put("allDay", 1);
	contentEvent.put("hasAlarm", 1);

	Uri eventsUri = Uri.parse("content://com.android.calendar/events");
	 // The insert goes through this activity's resolver, while the query used the one from cnt.
	 getContentResolver().insert(eventsUri, contentEvent);
	cursor.close();

	
	}
	/**
	 * Formats epoch milliseconds in the device's default time zone with pattern yyyy-MM-dd. MM is
	 * 1-based and zero-padded, so Calendar month index 2 prints as "03".
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getDate(long milliSeconds)

	{

	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");



	Calendar calendar = Calendar.getInstance();

	calendar.setTimeInMillis(milliSeconds);



	return formatter.format(calendar.getTime());

	}
	
	/**
	 * Maps a tithi number to a fixed caption: 1 to 14 each have one caption. For 15, newpaksha
	 * chooses between two. Any other number, including 0 or negatives, returns the empty string.
	 */
	public static String TithiCaption(int tithi, String newpaksha)
	{
		String tcaption="";
		switch (tithi)
		{
		case 1 :
			tcaption="Tithi-Pratipada-Ruled by Lord AgniDev"; 
			break;
		case 2 :
			tcaption="Tithi-Dwitiya-Ruled by Lord Brahma"; 
			break;
		case 3 :
			tcaption="Tithi-Tritiya-Ruled by Goddess Gauri"; 
			break;
		case 4 :
			tcaption="Tithi-Chaturthi-Ruled by Lord Ganesha"; 
			break;
		case 5 :
			tcaption="Tithi-Panchami-Ruled by Lord Naagraj"; 
			break;
		case 6 :
			tcaption="Tithi-Sashthi-Ruled by Lord Kartikey"; 
			break;
		case 7 :
			tcaption="Tithi-Saptami-Ruled by Lord Sun"; 
			break;
		case 8 :
			tcaption="Tithi-Ashtami-Ruled by Lord Rudra"; 
			break;
		case 9 :
			tcaption="Tithi-Navami-Ruled by Goddess Durga"; 
			break;
		case 10 :
			tcaption="Tithi-Dashami-Ruled by Dharmaraja"; 
			break;
		case 11 :
			tcaption="Tithi-Ekadashi- NO RICE TODAY -Ruled by Rudra"; 
			break;
		case 12 :
			tcaption="Tithi-Dwadashi-Ruled by Lord Vishnu"; 
			break;
		case 13 :
			tcaption="Tithi-Trayodashi-Ruled by Kaamdev"; 
			break;
		case 14 :
			tcaption="Tithi-Chaturdashi-Ruled by Lord Shiva and Kaali"; 
			break;
		// The Purnima caption is used only when the test on newpaksha passes; every other value
		// gives the Amavasya caption.
		case 15 :
			if(newpaksha=="'kqDy")
				tcaption="Tithi-Purnima-Ruled by Chandra Dev"; 
			else
			tcaption="Tithi-Amavasya-Dedicated to Pittr"; 
			
			
		}
		return tcaption;
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@SuppressLint("NewApi")
	public void showDatePickerDialog(View v) {
	    showDialog(DATE_DIALOG_ID); // a managed dialog: the activity rebuilds it after rotation, which the inner DatePickerFragment cannot be

	  
	}
	/**
	 * Inner, non-static DialogFragment, so its methods read and write the activity's mDay, mMonth,
	 * mYear, helpers and views directly.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@SuppressLint("ValidFragment")
	class DatePickerFragment extends DialogFragment implements 

	        DatePickerDialog.OnDateSetListener {

	        @SuppressLint("NewApi")
			@Override

	        public Dialog onCreateDialog(Bundle savedInstanceState) {

	            // Use the current date as the default date in the picker

	            final Calendar c = Calendar.getInstance();

	            // The picker starts at today, taken from the local c declared above, which shadows
	            // the activity's static c inside this method.
	            int year = c.get(Calendar.YEAR);

	            int month = c.get(Calendar.MONTH);

	            int day = c.get(Calendar.DAY_OF_MONTH);

	            // Create a new instance of DatePickerDialog and return it

	            return new DatePickerDialog(getActivity(), this, year, month, day);

	        }

	      

			/**
			 * Refreshes every row like updateDisplay. The difference is that the non-15 tithi
			 * branch always adds the paksha line, including for Purnima and Amavasya.
			 */
			public void updateDateButtonText() {

					System.out.println("in update date button: mday="+mDay+" mmonth="+mMonth+" mYear="+mYear);
					
					// Only year, month and day change; reading the fields back afterwards gives
					// the normalised date.
					DatabaseHelper.currdt.set(mYear, mMonth,mDay);
					myfront.yamagandamstr="";
					mDay = DatabaseHelper.currdt.get(Calendar.DAY_OF_MONTH);
					mMonth = DatabaseHelper.currdt.get(Calendar.MONTH);
					mYear = DatabaseHelper.currdt.get(Calendar.YEAR);
					bdets.mDay=mDay;bdets.mMonth=mMonth;bdets.mYear=mYear;
					front2.DYY=mDay;
					myfront.flagkaran=false;
					dbhelper.getcity();
					String yr="";
					if(mYear==2012)
						yr="12";
					if(mYear==2013)
						yr="13";
					if(mYear==2014)
						yr="14";
					if(mYear==2015)
						yr="15";
					
					if(mYear==2016)
						yr="16";
					if(mYear==2017)
						yr="17";
					String mydd = "" + DatabaseHelper.currdt.get(Calendar.DAY_OF_MONTH);
					if(mydd.length()==1)
						mydd="0"+mydd;
					String dt1=mydd+"-"+DatabaseHelper.MonthName(DatabaseHelper.currdt.get(Calendar.MONTH)+1)+"-"+yr;
					
					String festnm =dbhelper1.getfestivaldets(dt1);
					System.out.println("Today is: "+festnm);
					
					// Recalculation has to happen after currdt is set and before any myfront
					// result is read.
					myfront.CalcPanchang();
					String panchak=dbhelper1.GetPanchak(DatabaseHelper.currdt);
					System.out.println("panchak on date: "+DatabaseHelper.currdt.getTime()+" is "+panchak);
					Calendar c1=Calendar.getInstance();
					DateFormatSymbols symbols = new DateFormatSymbols();
					String[] weekdays = symbols.getWeekdays();
					c1.set(mYear,mMonth, mDay); 
					String wday=weekdays[c1.get(Calendar.DAY_OF_WEEK)];
					bhadrastr="No";
					firsthalf=false;
					secondhalf=false;
					if (myfront.Nakshatra.equals("Ashwini") || 
							myfront.Nakshatra.equals("Magha") ||
							myfront.Nakshatra.equals("Mula") ||
							myfront.Nakshatra.equals("Ashlesha") || 
							myfront.Nakshatra.equals("Jyeshtha") || 
							myfront.Nakshatra.equals("Rewati"))
					{
						firsthalf = true;

					}
					if (myfront.nextnakshatra.equals("Ashwini") || 
							myfront.nextnakshatra.equals("Magha") ||
							myfront. nextnakshatra.equals("Mula") ||
							myfront.nextnakshatra.equals("Ashlesha") || 
							myfront.nextnakshatra.equals("Jyeshtha") || 
							myfront.nextnakshatra.equals("Rewati"))
					{
						secondhalf = true;

					}
					System.out.println("Kshayanaks="+myfront.kshayanaks);
					if(firsthalf && !secondhalf)
					{
						if(myfront.kshayanaks)
						{
							gandmoolstr="Yes from Sunrise";
						}else
						gandmoolstr="Yes from Sunrise till "+myfront.finalnaksend;
						
					}
					if(!firsthalf && secondhalf)
					{
						gandmoolstr="Yes from "+myfront.finalnaksend;
					}
					if(firsthalf && secondhalf)
					{
						gandmoolstr="Yes";
					}
					if(!firsthalf && !secondhalf)
					{
						gandmoolstr="No";
					}
					DatabaseHelper.panch1 ="" + (mDay) + "-" + (mMonth + 1) + "-"+ mYear+"    ("+wday+")";
					DatabaseHelper.panch2 = "Sunrise: "+myfront.currsunrise+" Sunset: "+myfront.currsunset;
					
					System.out.println("update button: newfinaltithi="+myfront.newfinaltithi+" kshayatithi="+myfront.kshayatithi);
					// The two tithi cases differ only in whether the paksha line is appended;
					// kshaya replaces the end time in both.
					if(myfront.newfinaltithi!=15)
					{
						if(!myfront.kshayatithi)
							DatabaseHelper.panch3 = myfront.tithiName+" till " + myfront.tithifinalend+"\n("+myfront.cpaksha+" Paksha)";
						else
							DatabaseHelper.panch3 = myfront.tithiName+"(Kshaya)\n("+myfront.cpaksha+" Paksha)";
					}else
					{
						if(!myfront.kshayatithi)
						{
							DatabaseHelper.panch3 = myfront.tithiName+" till "+myfront.tithifinalend;
							
						}else
						{
							DatabaseHelper.panch3 = myfront.tithiName+"(Kshaya)";
						}
					}
					if(!myfront.kshayanaks)
						DatabaseHelper.panch4 = myfront.Nakshatra+" till " + myfront.finalnaksend;
					else
						DatabaseHelper.panch4 = myfront.Nakshatra+"(Kshaya)";
					if(!myfront.kshayayoga)
						DatabaseHelper.panch5 = myfront.yogaName+" till " + myfront.finalyogaend;
					else
						DatabaseHelper.panch5 = myfront.yogaName+"(Kshaya)";
					// Bhadra text: if both karana checks pass, the later Karan2 assignment wins.
					if(myfront.Karan1=="Vishti")
					{
						bhadrastr="Bhadra till "+myfront.Karanend11;
					}
					if(myfront.Karan2=="Vishti")
					{
						bhadrastr="Bhadra from "+myfront.Karanend11;
					}
					DatabaseHelper.panch6 = myfront.Karan1+" till "+myfront.Karanend11+ " /" +myfront.Karan2 ;
					
					DatabaseHelper.panch7 = myfront.rashistr;
					DatabaseHelper.panch8 = "" + myfront.rkaal;
					DatabaseHelper.panch9 = "" + gandmoolstr;
					DatabaseHelper.panch10 = "" + panchak;
					if (festnm != "") {
						DatabaseHelper.panch11 = "" + festnm;
					} else {
						DatabaseHelper.panch11 = "No";
					}
					String fstr = DatabaseHelper.panch1+"/n";
					fstr += DatabaseHelper.panch2+"/n";
					fstr += DatabaseHelper.panch3+"/n";
					fstr += DatabaseHelper.panch4+"/n";
					fstr += DatabaseHelper.panch5+"/n";
					fstr += DatabaseHelper.panch6+"/n";
					fstr += DatabaseHelper.panch7+"/n";
					fstr += DatabaseHelper.panch8+"/n";
					fstr += DatabaseHelper.panch9+"/n";
				
					p1.setText(DatabaseHelper.panch1);
					p2.setText(DatabaseHelper.panch2);
					p3.setText(DatabaseHelper.panch3);
					p4.setText(DatabaseHelper.panch4);
					p5.setText(DatabaseHelper.panch5);
					p6.setText(DatabaseHelper.panch6);
					p7.setText(DatabaseHelper.panch7);
					p8.setText(DatabaseHelper.panch8);
					p9.setText(DatabaseHelper.panch9);
					p10.setText(DatabaseHelper.panch10);
					p11.setText(DatabaseHelper.panch11);
					bhadra.setText(bhadrastr);
					yamagandam.setText(myfront.yamagandamstr);
			


	        }

	        /**
	         * Here c is the activity's static c, because the local c exists only inside
	         * onCreateDialog. The picked date therefore overwrites panchang.c as well as mDay,
	         * mMonth and mYear.
	         */
	        @SuppressLint("NewApi")
			@Override

	        public void onDateSet(DatePicker view, int year, int month, int day) {

	            // Store the chosen date and refresh the panchang

	        	  c.set(Calendar.YEAR, year);
	              c.set(Calendar.MONTH, month);
	              c.set(Calendar.DAY_OF_MONTH, day);
	                mDay=day;
	                mMonth=month;
	                mYear=year;
	                System.out.println("In DateSet-day="+day+" month="+month+" year="+year);
	                // The refresh reads the just-stored fields, so they must be assigned before
	                // this call.
	                updateDateButtonText();
	        }

			

	}

}
