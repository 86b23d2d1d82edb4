/*
 * Collects the second partner's birth date, time and place, turns them into the Moon's sidereal
 * longitude, and scores a match against the attributes the first partner's screen left in
 * boydets1.guna1. The match path is a button or menu item that checks the date with CheckDate,
 * then calls mcalculate for the longitude, then gunamilan1 to fill guna2 with sign, varna, vashya,
 * yoni, gana, nadi and nakshatra entries. finalgunamilan then sets the eight static point values
 * and ptotal before Gmilan opens. calculate instead builds the ascendant and house cusps for a
 * chart screen, and the menu also reaches panchang, save and open screens. State moves through
 * public statics shared with bdets, boydets1, Gmilan, DatabaseHelper, openchart and
 * globalvariables, and several helpers hand back results through fields such as ra, dc, rlord and
 * z, so call order matters.
 */
package com.dravovex.newjanamkundali1;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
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

public class girldets1 extends Activity {

    /**
     * Item ids for the options menu; onOptionsItemSelected switches on these same values, so each
     * must stay distinct.
     */
    public static final int NewChart=1;
	public static final int Open=2;
	public static final int Save=3;
	public static final int Panchang=4;
	public static final int Addcity=5;
	public static final int Gunamilan=6;
	/**
	 * Ids passed to showDialog and matched in onCreateDialog; they only need to differ from each
	 * other, not from the menu ids.
	 */
	static final int DATE_DIALOG_ID = 0;
	static final int Time_DIALOG_ID=1;
	public static int DYY;
	public static double Off;
	/**
	 * Results of calculate: mdeg holds the Moon's sidereal longitude, adeg the ascendant in
	 * degrees, alagna its 0-based sign index and ayns1 the ayanamsa value used.
	 */
	public static double mdeg,mlagna,alagna,adeg,ayns1;
	/**
	 * Hemisphere flags: sla follows the south box and eln the east box; calculate and mcalculate
	 * use them to negate latitude and longitude.
	 */
	public static boolean bnm,gnm,sla,eln;
	public static boolean FLAGboy=false,FLAGgirl=false;
	/**
	 * Filled by calculate and mcalculate from the text fields: hr is decimal hours, tz is decimal
	 * hours after the summer-time shift, ln and la are signed degrees with east longitude and
	 * south latitude negative, and dst and war are the numbers typed in their fields.
	 */
	public static double day,mon,year,hr,tz,ln,la,dst,war;
	/**
	 * Whole-number copies of the entered date, hour and minute kept for the chart screen; ghr and
	 * hmin are copied to bdets on Enter.
	 */
	public static double gmon,gday,gyear,ghr,gmin,hmin;
	/**
	 * Integer degrees and minutes of latitude and longitude as typed, copied to bdets for display.
	 */
	public static int ladeg,lamin,londeg,lonmin;
	public static String myname,eaststr,southstr,boyname,girlname,citynm;
	/**
	 * Date and time shown on the date and time buttons and used to seed the picker dialogs; mMonth
	 * is 0-based like Calendar.MONTH.
	 */
	public static int mDay;
	public static int mMonth;
	public static int mYear;
	public static int m_ampm;
	public static int mhr;
	public static int mmin;
	/**
	 * Sign number, 1 to 12, of the last longitude passed to gunamilan1.
	 */
	public static int signq;
	/**
	 * Points for each of the eight comparisons and their sum, set by finalgunamilan for the result
	 * screen.
	 */
	public static double pvarna,pvashya,ptara,pyoni,pgrehmaitri,pgana,pbhakoot,pnadi,ptotal;
	/**
	 * Twenty-slot birth record filled by mcalculate when FLAGboy is set: name, day, month, year,
	 * hour, minute, longitude and latitude text, time zone, dst, war, city, signed longitude and
	 * latitude, the east and south flags and the ayanamsa, in slots 0 to 18.
	 */
	public static String boydets[]=new String[20];
	public static String girldets[]=new String[20];
	/**
	 * This partner's match attributes, written by gunamilan1 at indexes 0 to 7 as sign number,
	 * varna, vashya, yoni, gana, nadi, nakshatra number and sign number; finalgunamilan later
	 * replaces slot 0 with the sign lord code and slot 7 with the sign name.
	 */
	public static String guna2[]=new String[10];
	/**
	 * Receives the sign number and the nakshatra number from gunamilan1 alongside the named
	 * entries.
	 */
	public static String fguna2[]=new String[10];
	/**
	 * Filled by the static gunamilan in the same layout as guna2.
	 */
	public static String guna1[]=new String[10];

    CheckBox	east, south,male;
    boolean secondhalf,firsthalf;
    TextView latdeg, latmin, longdeg, longmin, tzhr, tzmin;
    EditText	dy, mn, yr, hr1, min, city;
    Spinner fillcity;
	EditText dst1,war1;
	Button openboy,tob,dob,chkgunamilan,showcity;
	DatabaseHelper dbhelper,dbhelper2;
    EditText nm;
	/**
	 * Text stating whether the day's nakshatra falls in the listed group, built in the Panchang
	 * menu branch.
	 */
	String gandmoolstr;
	/**
	 * Two-letter sign lord code left here by rashiname as a side effect; it must be read right
	 * after each call.
	 */
	String rlord;
	String str;
	int i;
	/**
	 * Working values shared between methods: ecl2equ sets ra in hours and dc in degrees, equ2ecl
	 * sets pln and pla, ut2gst sets t0, and x, y and z hold scratch results. mcalculate reuses f
	 * and d for lunar arguments after using f for universal time.
	 */
	double ay,d,dc,f,jd,ob,pla,pln,plt,ra,t,t0,x,y,z;
	// degrees to radians and radians to degrees
	double d2r=0.017453292519943295;
	/**
	 * Radians to degrees, the inverse of d2r.
	 */
	double r2d=57.29577951308232;
	String boyguna[]=new String[10];
	String girlguna[]=new String[10];
	String lord="KeVeSuMoMaRaJuSaMe";
	String zn1="AriTauGemCanLeoVirLibScoSagCapAquPis";

    /**
     * Stores the picked date in the statics. The picker's month is 0-based, so the month field
     * gets monthOfYear+1, while mMonth keeps the 0-based value for updateDisplay and the next
     * dialog.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    System.out.println("year is: " + year);
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    System.out.println("I m in datelistener dialog our current date is"+mDay+"-"+mMonth+"-"+mYear);
                    dy.setText(""+mDay);mn.setText(""+(mMonth+1));yr.setText(""+mYear);
                    updateDisplay();
             }
   };
   /**
    * Stores the picked 24-hour time; updateDisplay then copies mhr and mmin into the hour and
    * minute fields, which is how the picker's choice reaches the calculation.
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
     * Builds the menu from the item ids declared at the top of the class; returning true makes it
     * show.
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
	 * Dispatches menu items; each handled case returns true, and an unmatched id falls through to
	 * false.
	 */
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
       
           switch (item.getItemId()) {
           case  Addcity:
  				
       			Intent	m=new Intent(girldets1.this,Addcity.class);
   				startActivity(m);
   				return true;
           // Resets the inputs to the current date and time with the Delhi coordinates and a +5:30
           // zone, then opens the bdets screen.
           case  NewChart:
               	Calendar c = Calendar.getInstance();
                 	nm.setText(" ");
				dy.setText(""+c.get(Calendar.DAY_OF_MONTH));
				mn.setText(""+(c.get(Calendar.MONTH)+1));
				yr.setText(""+c.get(Calendar.YEAR));
				hr1.setText(""+c.get(Calendar.HOUR_OF_DAY));
				min.setText(""+c.get(Calendar.MINUTE));
				tzhr.setText("5");
				tzmin.setText("30");
				longdeg.setText("77");
				longmin.setText("13");
				latdeg.setText("28");
				latmin.setText("39");
				city.setText("Delhi-India");
							if(east.isChecked()) {
				east.setChecked(true);
				}
				// A ticked south box is cleared, so the latitude counts as north to match the
				// default coordinates.
				if(south.isChecked()) {
				south.setChecked(false);
				}
				 Intent j = new Intent(girldets1.this,bdets.class);
		    	  	startActivity(j);
				return true;
            // An opened chart goes through the update alert; otherwise a new record is inserted.
            case  Save:
            	if (DatabaseHelper.oldchartFlag) {
    				Updaterecord();
    			}
    			else {
    				saverecord();
    			}
            	return true;
            case  Open:   	
		    	 Intent i = new Intent(girldets1.this,openchart.class);
				startActivity(i);
            	return true;
            // Builds the text lines for today's panchang. It fixes the zone at +5:30, puts today's
            // date into bdets and DatabaseHelper.currdt, and asks dbhelper2 for festival and
            // panchak data. It then runs myfront.CalcPanchang and stores each line in
            // DatabaseHelper.panch1 to panch11 before opening the panchang screen.
            case  Panchang:   	
		    	Calendar dt = Calendar.getInstance();
				DatabaseHelper.tzhr=5;
				DatabaseHelper.tzmin=30;
				bdets.mYear = dt.get(Calendar.YEAR);
				bdets.mMonth = dt.get(Calendar.MONTH);
				bdets.mDay = dt.get(Calendar.DAY_OF_MONTH);

				int mDay=bdets.mDay;
				int mYear=bdets.mYear;
				int mMonth=bdets.mMonth;

				System.out.println("parsed date: "+mDay+"-"+mMonth+"-"+mYear);
				dt.set(bdets.mYear, bdets.mMonth, bdets.mDay);
				DatabaseHelper.currdt = Calendar.getInstance();
				DatabaseHelper.currdt.set(mYear, mMonth, mDay);
              	String yr="";

				// Two-digit year suffix for the festival lookup key; only these three years are
				// mapped, and any other year leaves the suffix empty.
				if(mYear==2012) yr="12";
              	if(mYear==2013) yr="13";
              	if(mYear==2014) yr="14";
		    	// Lookup key of the form day-month-yy, where the month part is whatever
		    	// DatabaseHelper.MonthName returns for the 1-based month.
		    	String dt1=dt.get(Calendar.DAY_OF_MONTH)+"-"+DatabaseHelper.MonthName(dt.get(Calendar.MONTH)+1)+"-"+yr;
		    	System.out.println("Current Date: "+DatabaseHelper.currdt.get(Calendar.DAY_OF_MONTH)+"-"+DatabaseHelper.currdt.get(Calendar.MONTH)+"-"+DatabaseHelper.currdt.get(Calendar.YEAR));

				dbhelper.getcity();
				DatabaseHelper.panch10="";			
    			String festnm=dbhelper2.getfestivaldets(dt1);
    			
    			System.out.println("Today is: "+festnm);
    			myfront.CalcPanchang( ) ;
				System.out.println("calculating panchak");
                dbhelper2.GetPanchak(dt);
					Calendar c1 = Calendar.getInstance();   
	    			// DateFormatSymbols.getWeekdays is indexed by Calendar.DAY_OF_WEEK, so index 1
	    			// is Sunday and slot 0 holds an empty name.
	    			String[] weekdays = new DateFormatSymbols().getWeekdays(); 
	    			c1.set(mYear, mMonth, mDay);
	    			DatabaseHelper.currdt.set(mYear, mMonth, mDay);
	    			String wday =  weekdays[c1.get(Calendar.DAY_OF_WEEK)];
	    			// firsthalf marks that the current nakshatra is one of the six listed, and
	    			// secondhalf that the next one is; the four combinations pick the gandmool
	    			// text, with finalnaksend as the change-over time.
	    			firsthalf=false;secondhalf=false;
	    			if(myfront.Nakshatra.equals("Ashwini")||myfront.Nakshatra.equals("Magha")||myfront.Nakshatra.equals("Mula")||myfront.Nakshatra.equals("Ashlesha")||myfront.Nakshatra.equals("Jyeshtha")||myfront.Nakshatra.equals("Rewati"))
	    				 firsthalf=true;
	    			if(myfront.nextnakshatra.equals("Ashwini")||myfront.nextnakshatra.equals("Magha")||myfront.nextnakshatra.equals("Mula")||myfront.nextnakshatra.equals("Ashlesha")||myfront.nextnakshatra.equals("Jyeshtha")||myfront.nextnakshatra.equals("Rewati"))
	    				secondhalf=true;
	    			if(firsthalf && !secondhalf)
	    				gandmoolstr="Yes from Sunrise till "+myfront.finalnaksend;
	    			if(!firsthalf && secondhalf)
	    				gandmoolstr="Yes from "+myfront.finalnaksend;
	    			if(firsthalf && secondhalf)
	    				gandmoolstr="Yes";
	    			if(!firsthalf && !secondhalf)
	    				gandmoolstr="No";
	    			System.out.println("Gandmoolstr= "+gandmoolstr);
					// First line: the date with a 1-based month, then the weekday name in
					// brackets.
					DatabaseHelper.panch1=""+mDay+"-"+(mMonth+1)+"-"+mYear+"    ("+wday+")";
					DatabaseHelper.panch2="Sunrise: "+myfront.currsunrise+"  Sunset: "+myfront.currsunset;
					// The paksha line is added only when the tithi number is not 15 and the name
					// is neither Purnima nor Amavasya.
					if(myfront.newfinaltithi!=15 && !myfront.tithiName.matches("Purnima|Amavasya"))					
					DatabaseHelper.panch3=myfront.tithiName+" till "+myfront.tithifinalend+"\n("+myfront.cpaksha+" Paksha)";
					else
						DatabaseHelper.panch3=myfront.tithiName+" till "+myfront.tithifinalend;
					DatabaseHelper.panch4=myfront.Nakshatra+" till "+myfront.finalnaksend;
					DatabaseHelper.panch5=myfront.yogaName+" till "+myfront.finalyogaend;
					DatabaseHelper.panch6=myfront.Karan1+" till "+myfront.Karanend11+" /"+myfront.Karan2;
					DatabaseHelper.panch7=myfront.rashistr;
					DatabaseHelper.panch8=""+myfront.rkaal;
					DatabaseHelper.panch9=""+gandmoolstr;
					DatabaseHelper.panch10=""+dbhelper2.GetPanchak(DatabaseHelper.currdt);
					if(festnm!="" )
						DatabaseHelper.panch11=""+festnm;
					else
						DatabaseHelper.panch11="No";
					
					searchfestival.festsearch=false;
					Intent k = new Intent(girldets1.this,panchang.class);
					startActivity(k);
				return true;
          // Same flow as the match button. Blank fields are reported by the button's own handler,
          // then the date is checked, the Moon longitude computed, both match steps run and the
          // result screen opens.
          case  Gunamilan:
        	  if(dy.getText().toString().trim().length()<=0||mn.getText().toString().trim().length()<=0||this.yr.getText().toString().trim().length()<=0)
        		  {chkgunamilan.performClick();return true;} // the button tells which field is blank
        	  if(!CheckDate(Integer.parseInt(dy.getText().toString().trim()),Integer.parseInt(mn.getText().toString().trim()),Integer.parseInt(this.yr.getText().toString().trim()))) return true;
        	  // A text field that does not parse as a number aborts the match with a message
        	  // instead of letting the exception escape.
        	  double l;try{l=mcalculate();}catch(NumberFormatException e){Toast.makeText(girldets1.this,"Birth details could not be blank",Toast.LENGTH_LONG).show();return true;}
				System.out.println("done calculation");
				gunamilan1(l);
				finalgunamilan();
				for(int i1=0;i1<8;i1++)
					System.out.println(boydets1.guna1[i1]+"--"+guna2[i1]);
				 Intent k1 = new Intent(girldets1.this,Gmilan.class);
				 startActivity(k1);
				return true;
            }
		return false;
        
    }
	/**
	 * Turns a sidereal Moon longitude l in degrees into this partner's attributes in guna2.
	 * Degrees, minutes and seconds within the sign come first, then the sign number (30 degrees
	 * each) and the nakshatra number (27 equal parts of 360). For l=100.5: xdd=10, xmf=30, signq=4
	 * and lmw=7.5375, so nkw=8, and guna2 becomes 4, Brahmin, Jalchar, Mesh, Devta, Madhya, 8, 4.
	 */
	public void gunamilan1(double l) {
		
		int count,mych,nkw,xdf,xdd,xmf,xsf,xss,nkw1,plw;
		double fz,awq,lmw;
		int i,boydets;
		
		count=0; 	
		boydets=0;
		if (boydets1.boyname1 == "") boydets1.boyname1 = nm.getText().toString();
		if (boydets1.girlname1 == "") boydets1.girlname1 = nm.getText().toString();
		
	 // xdf is whole degrees, xdd the degree inside the sign, and xmf whole arc minutes.
	 xdf = (int) l;
	 xdd = xdf % 30;
	 awq = (l - xdf) * 60;
	 xmf = (int) awq;
	 // Seconds are rounded to a tenth and then cut by integer division: a fractional minute of
	 // 0.3456 gives 207.36+0.5, cast to 207, divided by 10 to give 20 seconds.
	 xsf = (int) (((awq - xmf) * 600) + 0.5) / 10;
	 xss = xsf;
	  // Sign number counted from 1, each sign spanning 30 degrees.
	  signq = (int)(l/30) + 1;
	 // Position as a count of 27 equal parts of the circle; nkw counts from 1.
	 lmw = 27 * l / 360;
	 nkw = (int)lmw + 1;
	 plw = nkw % 9;
	 // mych is the quarter, 1 to 4, of the nakshatra, taken from the fractional part in 0.25
	 // steps; here it is only printed.
	 fz = (lmw - (int)lmw) / 0.25f;
	 mych = (int)fz + 1;
	  System.out.println("mych="+mych+" and signq="+signq);
	  nkw1 = nkw ;
	 // A narrow window inside nakshatra 21 is renumbered 28. Example l=278.75: xdd=8, xmf=45,
	 // xss=0 and nkw=21, so nkw1 becomes 28. The yoni is Nakul either way, gana and nadi still use
	 // nkw, and finalgunamilan maps 28 back to 21 before the tara count, so only slot 6 shows the
	 // difference.
	 if(nkw1 == 21 ) {
	   if(xdd > 6 && xmf > 40 && xdd < 10 && xmf < 53 && xss < 20) nkw1 = 28;
	   }
	 System.out.println("boydets="+boydets+" nkw="+nkw+" nkw1="+nkw1);
	 // Slot 0 is the sign number as text; finalgunamilan parses it back with Integer.parseInt.
	 guna2[count]=""+signq;
	 fguna2[count]=""+signq;
	 count++;
	 // Varna by sign: every sign from 1 to 12 falls in exactly one of these four groups, so
	 // exactly one entry is added.
	 if(signq==4 || signq==8 || signq==12){
		 guna2[count]="Brahmin";
		 count++;
	 }
	 if(signq==1 || signq==5 || signq==9){
		 guna2[count]="Kshatriya";
		 count++;
	 }
	 if(signq==2 || signq==6 || signq==10){
		 guna2[count]="Vaishya";
		 count++;
	 }
	 if(signq==3 || signq==7 || signq==11){
		 guna2[count]="Shudra";
		 count++;
	 }
	 fguna2[count]=""+signq;
	 
	   // Vashya by sign. Signs 9 and 10 change type at 15 degrees into the sign, and xdd is 0 to
	   // 29 for any non-negative l, so one entry is added.
	   switch (signq) {
	        case 1:
	          guna2[count] = "Chatuspaad";
	          count++;
	          break;
	        case 2:
		          guna2[count] = "Chatuspaad";
		          count++;
		          break;
	        case 3:
		          guna2[count] = "Dwipaad";
		          count++;
		          break;
	        case 4:
		          guna2[count] = "Jalchar";
		          count++;
		          break;
	        case 5:
		          guna2[count] = "Vanchar";
		          count++;
		          break;
	        case 6:
		          guna2[count] = "Dwipaad";
		          count++;
		          break;
	        case 7:
		          guna2[count] = "Dwipaad";
		          count++;
		          break;
	        case 8:
		          guna2[count] = "Keet";
		          count++;
		          break;
	        case 9:
	           if(xdd < 15) {
	              guna2[count] = "Dwipaad";
	              count++;
	           }
	           if(xdd >= 15 && xdd < 30) {
	        	  guna2[count] = "Chatuspaad";
	        	  count++;
	           }
	           break;
	        case 10:
	           if(xdd < 15) {
	              guna2[count] = "Chatuspaad";
	              count++;
	           }
	           if(xdd >= 15 && xdd < 30) {
	              guna2[count]= "Jalchar";
	              count++;
	           }
	           break;
	        case 11:
		          guna2[count] = "Dwipaad";
		          count++;
		          break;
	        case 12:
		          guna2[count] = "Jalchar";
		          count++;
		          break;
	        default:
	        	break;
	     }

	
	 fguna2[count]=nkw1+"";
	 

	   // Yoni by nakshatra number, 1 to 28; the 14 distinct names here are the keys getyonicount
	   // turns into table indexes.
	   switch (nkw1) {
	       case 1:
	       guna2[count] = "Ashwa";
	       count++;
	       break;
	      case 2:
	         guna2[count] = "Gaj";
	         count++;
	         break;
	      case 3:
	          guna2[count] = "Mesh";
	          count++;
	          break;
	      case 4:
	          guna2[count] = "Sarp";
	          count++;
	          break;
	      case 5:
	          guna2[count] = "Sarp";
	          count++;
	          break;
	      case 6:
	          guna2[count] = "Shwan";
	          count++;
	          break;
	      case 7:
	         guna2[count] = "Marjar";
	         count++;
	         break;
	      case 8:
	         guna2[count] = "Mesh";
	         count++;
	         break;
	     case 9:
	         guna2[count] = "Marjar";
	         count++;
	         break;
	      case 10:
	         guna2[count] = "Mushak";
	         count++;
	         break;
	      case 11:
	         guna2[count] = "Mushak";
	         count++;
	         break;
	      case 12:
	         guna2[count] = "Gao";
	         count++;
	         break;
	      case 13:
	         guna2[count] = "Mahish";
	         count++;
	         break;
	      case 14:
	         guna2[count] = "Vyaghr";
	         count++;
	         break;
	      case 15:
	         guna2[count] = "Mahish";
	         count++;
	         break;
	      case 16:
	         guna2[count] = "Vyaghr";
	         count++;
	         break;
	      case 17:
	         guna2[count] = "Mrig";
	         count++;
	         break;
	      case 18:
	         guna2[count] = "Mrig";
	         count++;
	         break;
	      case 19:
	         guna2[count] = "Shwan";
	         count++;
	         break;
	      case 20:
	         guna2[count] = "Vanar";
	         count++;
	         break;
	      case 21:
	         guna2[count] = "Nakul";
	         count++;
	         break;
	     case 22:
	         guna2[count] = "Vanar";
	         count++;
	         break;
	      case 23:
	         guna2[count] = "Sinh";
	         count++;
	         break;
	      case 24:
	         guna2[count]="Ashwa";
	         count++;
	         break;
	      case 25:
	         guna2[count] = "Sinh";
	         count++;
	         break;
	      case 26:
	         guna2[count] = "Gao";
	         count++;
	         break;
	      case 27:
	         guna2[count] = "Gaj";
	         count++;
	         break;
	      case 28:
	         guna2[count] = "Nakul";
	         count++;
	         break;
	      default:
	         break;
	   }
	   
	 
	 // Gana by nakshatra: the three lists split 1 to 27 with no overlap, so exactly one entry is
	 // added and the later slots stay at fixed indexes.
	 if(nkw == 1 || nkw == 5 || nkw == 7 || nkw== 8 || nkw == 13 || nkw == 15 || nkw == 17 || nkw == 22 || nkw == 27) {
	    guna2[count] = "Devta";
	     count++;
	 }
	 if (nkw == 2 || nkw == 4 || nkw ==6 || nkw == 11 || nkw == 12 || nkw == 20 || nkw == 21 || nkw == 25 || nkw == 26) {
	    guna2[count] = "Manushya";
	    count++;
	 }
	 if (nkw == 3 || nkw == 9 || nkw ==10 || nkw == 14 || nkw == 16 || nkw == 18 || nkw == 19 || nkw == 23 || nkw == 24) {
	    guna2[count] = "Rakshas";
	    count++;
	 }
	 // Nadi by nakshatra, again from three disjoint lists that together cover 1 to 27.
	 if (nkw == 1 || nkw == 6 || nkw == 7 || nkw== 12 || nkw == 13 || nkw == 18 ||nkw == 19 || nkw == 24 || nkw == 25) {
	    guna2[count] = "Aadi";
	    count++;
	 }
	 if (nkw == 2 ||nkw == 5 || nkw == 8 || nkw == 11 || nkw == 14 || nkw == 17 ||nkw == 20 ||nkw == 23 || nkw == 26) {
	    guna2[count] = "Madhya";
	    count++;
	 }
	 if (nkw==3 || nkw==4 || nkw==9 || nkw==10 || nkw== 15 || nkw==16 || nkw==21 || nkw==22 || nkw == 27) {
	    guna2[count] = "Anta";
	    count++;
	 }
	 // Slot 6 gets the nakshatra number, which may be 28, and slot 7 the sign number; count is not
	 // advanced past slot 7.
	 guna2[count] = Integer.toString(nkw1);count++;
	 guna2[count] =""+signq;
	 for (i=0;i<8;i++)
		 System.out.println("guna["+i+"]= "+guna2[i]);


}
	/**
	 * Scores the match by comparing boydets1.guna1, the other partner, slot by slot with guna2,
	 * and writes the eight point values and ptotal. The highest entries in its tables are 1, 2, 3,
	 * 4, 5, 6, 7 and 8, a total of 36. The == tests match because both arrays are filled from the
	 * same string literals, which Java interns. gunamilan1 must run before every call, since this
	 * method replaces guna2[0] with a lord code that Integer.parseInt cannot read.
	 */
	public void finalgunamilan(){
		// Scores are reset first, so a pair not named in a table scores 0; pbhakoot and ptotal are
		// assigned outright further down.
		pvarna=0;pvashya=0;pgana=0;pyoni=0;ptara=0;pgrehmaitri=0;pnadi=0;
		System.out.println("boydets1.guna1[1]="+boydets1.guna1[1]);
		// The varna point is 1 when this partner's varna ranks the same as or above the other's in
		// the order Brahmin, Kshatriya, Vaishya, Shudra; a Shudra entry in guna1 accepts all four.
		if(boydets1.guna1[1]=="Brahmin") {
			if(guna2[1]=="Brahmin")
				pvarna=1;
			if(guna2[1]=="Kshatriya")
				pvarna=0;
			if(guna2[1]=="Vaishya")
				pvarna=0;
			if(guna2[1]=="Shudra")
				pvarna=0;
		}
		if(boydets1.guna1[1]=="Kshatriya") {
			if(guna2[1]=="Brahmin")
				pvarna=1;
			if(guna2[1]=="Kshatriya")
				pvarna=1;
			if(guna2[1]=="Vaishya")
				pvarna=0;
			if(guna2[1]=="Shudra")
				pvarna=0;
		}
		if(boydets1.guna1[1]=="Vaishya") {
			if(guna2[1]=="Brahmin")
				pvarna=1;
			if(guna2[1]=="Kshatriya")
				pvarna=1;
			if(guna2[1]=="Vaishya")
				pvarna=1;
			if(guna2[1]=="Shudra")
				pvarna=0;
		}
		if(boydets1.guna1[1]=="Shudra") {
			if(guna2[1]=="Brahmin")
				pvarna=1;
			if(guna2[1]=="Kshatriya")
				pvarna=1;
			if(guna2[1]=="Vaishya")
				pvarna=1;
			if(guna2[1]=="Shudra")
				pvarna=1;
		}
		System.out.println("boydets1.guna1[2]="+boydets1.guna1[2]);
		System.out.println("guna2[2]="+guna2[2]);
		// The vashya table is not symmetric: Chatuspaad against Keet gives 2, but Keet against
		// Chatuspaad gives 1. Values are 0, 0.5, 1 or 2.
		if(boydets1.guna1[2]=="Chatuspaad") {
			if(guna2[2]=="Chatuspaad")
				pvashya=2;
			if(guna2[2]=="Dwipaad")
				pvashya=.5;
			if(guna2[2]=="Jalchar")
				pvashya=1;
			if(guna2[2]=="Vanchar")
				pvashya=0;
			if(guna2[2]=="Keet")
				pvashya=2;
		}
		if(boydets1.guna1[2]=="Dwipaad") {
			if(guna2[2]=="Chatuspaad")
				pvashya=.5;
			if(guna2[2]=="Dwipaad")
				pvashya=2;
			if(guna2[2]=="Jalchar")
				pvashya=.5;
			if(guna2[2]=="Vanchar")
				pvashya=0;
			if(guna2[2]=="Keet")
				pvashya=1;
		}
		if(boydets1.guna1[2]=="Jalchar") {
			if(guna2[2]=="Chatuspaad")
				pvashya=1;
			if(guna2[2]=="Dwipaad")
				pvashya=0;
			if(guna2[2]=="Jalchar")
				pvashya=2;
			if(guna2[2]=="Vanchar")
				pvashya=2;
			if(guna2[2]=="Keet")
				pvashya=2;
		}
		if(boydets1.guna1[2]=="Vanchar") {
			if(guna2[2]=="Chatuspaad")
				pvashya=0;
			if(guna2[2]=="Dwipaad")
				pvashya=0;
			if(guna2[2]=="Jalchar")
				pvashya=2;
			if(guna2[2]=="Vanchar")
				pvashya=2;
			if(guna2[2]=="Keet")
				pvashya=0;
		}
		if(boydets1.guna1[2]=="Keet") {
			if(guna2[2]=="Chatuspaad")
				pvashya=1;
			if(guna2[2]=="Dwipaad")
				pvashya=1;
			if(guna2[2]=="Jalchar")
				pvashya=1;
			if(guna2[2]=="Vanchar")
				pvashya=0;
			if(guna2[2]=="Keet")
				pvashya=2;
		}
		
		//----------------------tara-------------------------------
		
		System.out.println("boydets1.guna1[6]="+boydets1.guna1[6]);
		System.out.println("guna2[6]="+guna2[6]);
		// The renumbered 28 from gunamilan1 counts as 21 for tara.
		if("28".equals(boydets1.guna1[6]))
			boydets1.guna1[6]="21";
		if("28".equals(guna2[6]))
			guna2[6]="21";
		int b = Integer.parseInt(boydets1.guna1[6]);
		int g = Integer.parseInt(guna2[6]);
		int gtara=Integer.parseInt(guna2[6]);int btara=Integer.parseInt(boydets1.guna1[6]);
		// Counts inclusively from one nakshatra to the other around the circle of 27; the second
		// test compares with the already updated btara. Example b=5, g=12: btara becomes 8; 12 is
		// not below 8, so gtara=27-12+5+1=21. Then j1=8 and j2=3 give 1.5 and 0, so ptara is 1.5.
		if(btara<gtara){
			btara = (g-b)+1;
			}
		else{
			btara = 27 - b + g + 1;
			}
		if (gtara < btara){
			gtara = (b - g)+1;
			}
		else {
			gtara = 27 - g + b +1;
			}
		double pboy=0,pgirl=0;
		
		// Reduces each count to 1 to 9, with 9 standing for a remainder of 0; 3, 5 and 7 score 0
		// and the rest 1.5 per side, so ptara is 0, 1.5 or 3.
		int j1=btara%9;
		if(j1==0) j1=9;
		int j2=gtara%9;
		if(j2==0) j2=9;
		if((j1 == 1)|| (j1 == 2)|| (j1 == 4)|| (j1 == 6)|| (j1 == 8)|| (j1 == 9)) pboy=1.5;
		if((j1 ==3)|| (j1 == 5)|| (j1 == 7)) pboy=0;
		if( (j2 == 1) || (j2 ==2)|| (j2 ==4)|| (j2 ==6) || (j2 ==8) || (j2 ==9)) pgirl=1.5;
		if((j2 ==3)|| (j2 == 5)|| (j2 == 7)) pgirl=0;
		if(pboy==1.5 && pgirl==1.5) ptara=3;
		if((pboy==1.5 && pgirl==0) || (pboy==0 && pgirl==1.5)) ptara=1.5;
		if(pboy==0 && pgirl==0) ptara=0;
		// The tara names are only printed.
		String gtaraname=gettaraname(j2); 
		String btaraname=gettaraname(j1);
		System.out.println("gtaraname="+gtaraname);
		System.out.println("btaraname="+btaraname);
		//-------------------------Yoni---------------------------------
		int gy=getyonicount(boydets1.guna1[3]);
		// Yoni names become indexes 1 to 14. Row and column 0 are never assigned and stay 0, so an
		// unrecognised name scores 0.
		int by=getyonicount(guna2[3]);
		// 14 by 14 table with 4 on the diagonal and entries from 0 to 4, used from index 1.
		int yn1[][]=new int[15][15];
		yn1[1][1]=4;yn1[1][2]=2;yn1[1][3]=3;yn1[1][4]=2;yn1[1][5]=2;yn1[1][6]=3;yn1[1][7]=3;yn1[1][8]=2;yn1[1][9]=0;yn1[1][10]=1;yn1[1][11]=3;yn1[1][12]=2;yn1[1][13]=2;yn1[1][14]=1;
		yn1[2][1]=2;yn1[2][2]=4;yn1[2][3]=3;yn1[2][4]=2;yn1[2][5]=2;yn1[2][6]=3;yn1[2][7]=2;yn1[2][8]=3;yn1[2][9]=3;yn1[2][10]=1;yn1[2][11]=3;yn1[2][12]=2;yn1[2][13]=2;yn1[2][14]=0;
		yn1[3][1]=3;yn1[3][2]=3;yn1[3][3]=4;yn1[3][4]=2;yn1[3][5]=2;yn1[3][6]=3;yn1[3][7]=2;yn1[3][8]=3;yn1[3][9]=3;yn1[3][10]=1;yn1[3][11]=3;yn1[3][12]=0;yn1[3][13]=2;yn1[3][14]=1;
		yn1[4][1]=2;yn1[4][2]=2;yn1[4][3]=2;yn1[4][4]=4;yn1[4][5]=2;yn1[4][6]=1;yn1[4][7]=1;yn1[4][8]=2;yn1[4][9]=2;yn1[4][10]=2;yn1[4][11]=2;yn1[4][12]=1;yn1[4][13]=0;yn1[4][14]=2;
		yn1[5][1]=2;yn1[5][2]=2;yn1[5][3]=2;yn1[5][4]=2;yn1[5][5]=4;yn1[5][6]=1;yn1[5][7]=1;yn1[5][8]=2;yn1[5][9]=2;yn1[5][10]=2;yn1[5][11]=0;yn1[5][12]=2;yn1[5][13]=2;yn1[5][14]=2;
		yn1[6][1]=3;yn1[6][2]=3;yn1[6][3]=3;yn1[6][4]=1;yn1[6][5]=1;yn1[6][6]=4;yn1[6][7]=0;yn1[6][8]=3;yn1[6][9]=3;yn1[6][10]=2;yn1[6][11]=3;yn1[6][12]=2;yn1[6][13]=2;yn1[6][14]=2;
		yn1[7][1]=3;yn1[7][2]=2;yn1[7][3]=2;yn1[7][4]=1;yn1[7][5]=1;yn1[7][6]=0;yn1[7][7]=4;yn1[7][8]=3;yn1[7][9]=3;yn1[7][10]=2;yn1[7][11]=3;yn1[7][12]=2;yn1[7][13]=1;yn1[7][14]=2;
		yn1[8][1]=2;yn1[8][2]=3;yn1[8][3]=3;yn1[8][4]=2;yn1[8][5]=2;yn1[8][6]=3;yn1[8][7]=3;yn1[8][8]=4;yn1[8][9]=3;yn1[8][10]=0;yn1[8][11]=3;yn1[8][12]=2;yn1[8][13]=2;yn1[8][14]=1;
		yn1[9][1]=0;yn1[9][2]=3;yn1[9][3]=3;yn1[9][4]=2;yn1[9][5]=2;yn1[9][6]=3;yn1[9][7]=3;yn1[9][8]=3;yn1[9][9]=4;yn1[9][10]=1;yn1[9][11]=3;yn1[9][12]=2;yn1[9][13]=2;yn1[9][14]=1;
		yn1[10][1]=1;yn1[10][2]=1;yn1[10][3]=1;yn1[10][4]=2;yn1[10][5]=2;yn1[10][6]=2;yn1[10][7]=2;yn1[10][8]=0;yn1[10][9]=1;yn1[10][10]=4;yn1[10][11]=1;yn1[10][12]=2;yn1[10][13]=2;yn1[10][14]=3;
		yn1[11][1]=3;yn1[11][2]=3;yn1[11][3]=3;yn1[11][4]=2;yn1[11][5]=0;yn1[11][6]=3;yn1[11][7]=3;yn1[11][8]=3;yn1[11][9]=3;yn1[11][10]=1;yn1[11][11]=4;yn1[11][12]=2;yn1[11][13]=2;yn1[11][14]=1;
		yn1[12][1]=2;yn1[12][2]=2;yn1[12][3]=0;yn1[12][4]=1;yn1[12][5]=2;yn1[12][6]=2;yn1[12][7]=2;yn1[12][8]=2;yn1[12][9]=2;yn1[12][10]=2;yn1[12][11]=2;yn1[12][12]=4;yn1[12][13]=2;yn1[12][14]=2;
		yn1[13][1]=2;yn1[13][2]=2;yn1[13][3]=2;yn1[13][4]=0;yn1[13][5]=2;yn1[13][6]=2;yn1[13][7]=1;yn1[13][8]=2;yn1[13][9]=2;yn1[13][10]=2;yn1[13][11]=2;yn1[13][12]=2;yn1[13][13]=4;yn1[13][14]=2;
		yn1[14][1]=1;yn1[14][2]=0;yn1[14][3]=1;yn1[14][4]=2;yn1[14][5]=2;yn1[14][6]=2;yn1[14][7]=2;yn1[14][8]=1;yn1[14][9]=1;yn1[14][10]=3;yn1[14][11]=1;yn1[14][12]=2;yn1[14][13]=2;yn1[14][14]=4;
		
		// Row is the other partner's yoni and column this partner's.
		pyoni=yn1[gy][by];
		String rnm,brashilord,grashilord,brashi,grashi;
				// When Gmilan.matchd is set, guna1[0] is taken as the lord code as it stands;
				// otherwise the sign number in boydets1.signq becomes a lord through rashiname's
				// side effect on rlord.
				if (Gmilan.matchd) brashilord=boydets1.guna1[0];
				else {
				rnm=rashiname(boydets1.signq);
				System.out.println("rnm="+rnm);
			    brashilord=rlord;
				}	
				rnm=rashiname(Integer.parseInt(guna2[0]));
				grashilord=rlord;
				// The graha points below are keyed by this partner's lord in the outer test and
				// the other's in the inner test; values are 0, 0.5, 1, 3, 4 or 5.
				System.out.println("brashilord="+brashilord+" and grashilord="+grashilord);
	//---------------------------------------Rashi Karak-----------------------------------------
			if(grashilord=="Su"){
				if(brashilord=="Su")
					pgrehmaitri=5;
				if(brashilord=="Mo")
					pgrehmaitri=5;
				if(brashilord=="Ma")
					pgrehmaitri=5;
				if(brashilord=="Me")
					pgrehmaitri=4;
				if(brashilord=="Ju")
					pgrehmaitri=5;
				if(brashilord=="Ve")
					pgrehmaitri=0;
				if(brashilord=="Sa")
					pgrehmaitri=0;
			}
			if(grashilord=="Mo"){
				if(brashilord=="Su")
					pgrehmaitri=5;
				if(brashilord=="Mo")
					pgrehmaitri=5;
				if(brashilord=="Ma")
					pgrehmaitri=4;
				if(brashilord=="Me")
					pgrehmaitri=1;
				if(brashilord=="Ju")
					pgrehmaitri=4;
				if(brashilord=="Ve")
					pgrehmaitri=.5;
				if(brashilord=="Sa")
					pgrehmaitri=.5;
			}
			if(grashilord=="Ma"){
				if(brashilord=="Su")
					pgrehmaitri=5;
				if(brashilord=="Mo")
					pgrehmaitri=4;
				if(brashilord=="Ma")
					pgrehmaitri=5;
				if(brashilord=="Me")
					pgrehmaitri=0.5;
				if(brashilord=="Ju")
					pgrehmaitri=5;
				if(brashilord=="Ve")
					pgrehmaitri=1;
				if(brashilord=="Sa")
					pgrehmaitri=.5;
			}
			if(grashilord=="Me"){
				if(brashilord=="Su")
					pgrehmaitri=4;
				if(brashilord=="Mo")
					pgrehmaitri=1;
				if(brashilord=="Ma")
					pgrehmaitri=.5;
				if(brashilord=="Me")
					pgrehmaitri=5;
				if(brashilord=="Ju")
					pgrehmaitri=.5;
				if(brashilord=="Ve")
					pgrehmaitri=5;
				if(brashilord=="Sa")
					pgrehmaitri=4;
			}
			if(grashilord=="Ju"){
				if(brashilord=="Su")
					pgrehmaitri=5;
				if(brashilord=="Mo")
					pgrehmaitri=4;
				if(brashilord=="Ma")
					pgrehmaitri=5;
				if(brashilord=="Me")
					pgrehmaitri=.5;
				if(brashilord=="Ju")
					pgrehmaitri=5;
				if(brashilord=="Ve")
					pgrehmaitri=.5;
				if(brashilord=="Sa")
					pgrehmaitri=3;
			}
			if(grashilord=="Ve"){
				if(brashilord=="Su")
					pgrehmaitri=0;
				if(brashilord=="Mo")
					pgrehmaitri=.5;
				if(brashilord=="Ma")
					pgrehmaitri=3;
				if(brashilord=="Me")
					pgrehmaitri=5;
				if(brashilord=="Ju")
					pgrehmaitri=.5;
				if(brashilord=="Ve")
					pgrehmaitri=5;
				if(brashilord=="Sa")
					pgrehmaitri=5;
			}
			if(grashilord=="Sa"){
				if(brashilord=="Su")
					pgrehmaitri=0;
				if(brashilord=="Mo")
					pgrehmaitri=.5;
				if(brashilord=="Ma")
					pgrehmaitri=.5;
				if(brashilord=="Me")
					pgrehmaitri=4;
				if(brashilord=="Ju")
					pgrehmaitri=3;
				if(brashilord=="Ve")
					pgrehmaitri=5;
				if(brashilord=="Sa")
					pgrehmaitri=5;
			}
			//-----------------------------------Gana----------------------------------------
			if(boydets1.guna1[4]=="Devta") {
				// Gana scores 6 for the same gana, and 5, 1 or 0 for mixed pairs depending on
				// which partner holds which.
				if(guna2[4]=="Devta")
					pgana=6;
				if(guna2[4]=="Manushya")
					pgana=5;
				if(guna2[4]=="Rakshas")
					pgana=1;
			}
			if(boydets1.guna1[4]=="Manushya") {
				if(guna2[4]=="Devta")
					pgana=6;
				if(guna2[4]=="Manushya")
					pgana=6;
				if(guna2[4]=="Rakshas")
					pgana=0;
			}
			if(boydets1.guna1[4]=="Rakshas") {
				if(guna2[4]=="Devta")
					pgana=1;
				if(guna2[4]=="Manushya")
					pgana=0;
				if(guna2[4]=="Rakshas")
					pgana=6;
			}
			//---------------------------Bhakoot--------------------------------
			int bh[][]=new int[13][13];
			// 12 by 12 table used from index 1, every entry 0 or 7; index 0 is never set and stays
			// 0.
			bh[1][1]=7;bh[1][2]=0;bh[1][3]=7;bh[1][4]=7;bh[1][5]=0;bh[1][6]=0;bh[1][7]=7;bh[1][8]=0;bh[1][9]=0;bh[1][10]=7;bh[1][11]=7;bh[1][12]=0;
			bh[2][1]=0;bh[2][2]=7;bh[2][3]=0;bh[2][4]=7;bh[2][5]=7;bh[2][6]=0;bh[2][7]=0;bh[2][8]=7;bh[2][9]=0;bh[2][10]=0;bh[2][11]=7;bh[2][12]=7;
			bh[3][1]=7;bh[3][2]=0;bh[3][3]=7;bh[3][4]=0;bh[3][5]=7;bh[3][6]=7;bh[3][7]=0;bh[3][8]=0;bh[3][9]=7;bh[3][10]=0;bh[3][11]=0;bh[3][12]=7;
			bh[4][1]=7;bh[4][2]=7;bh[4][3]=0;bh[4][4]=7;bh[4][5]=0;bh[4][6]=7;bh[4][7]=7;bh[4][8]=0;bh[4][9]=0;bh[4][10]=7;bh[4][11]=0;bh[4][12]=0;
			bh[5][1]=0;bh[5][2]=7;bh[5][3]=7;bh[5][4]=0;bh[5][5]=7;bh[5][6]=0;bh[5][7]=7;bh[5][8]=7;bh[5][9]=0;bh[5][10]=0;bh[5][11]=7;bh[5][12]=0;
			bh[6][1]=0;bh[6][2]=0;bh[6][3]=7;bh[6][4]=7;bh[6][5]=0;bh[6][6]=7;bh[6][7]=0;bh[6][8]=7;bh[6][9]=7;bh[6][10]=0;bh[6][11]=0;bh[6][12]=7;
			bh[7][1]=7;bh[7][2]=0;bh[7][3]=0;bh[7][4]=7;bh[7][5]=7;bh[7][6]=0;bh[7][7]=7;bh[7][8]=0;bh[7][9]=7;bh[7][10]=7;bh[7][11]=0;bh[7][12]=0;
			bh[8][1]=0;bh[8][2]=7;bh[8][3]=0;bh[8][4]=0;bh[8][5]=7;bh[8][6]=7;bh[8][7]=0;bh[8][8]=7;bh[8][9]=0;bh[8][10]=7;bh[8][11]=7;bh[8][12]=0;
			bh[9][1]=0;bh[9][2]=0;bh[9][3]=7;bh[9][4]=0;bh[9][5]=0;bh[9][6]=7;bh[9][7]=7;bh[9][8]=0;bh[9][9]=7;bh[9][10]=0;bh[9][11]=7;bh[9][12]=7;
			bh[10][1]=7;bh[10][2]=0;bh[10][3]=0;bh[10][4]=7;bh[10][5]=0;bh[10][6]=0;bh[10][7]=7;bh[10][8]=7;bh[10][9]=0;bh[10][10]=7;bh[10][11]=0;bh[10][12]=7;
			bh[11][1]=7;bh[11][2]=7;bh[11][3]=0;bh[11][4]=0;bh[11][5]=7;bh[11][6]=0;bh[11][7]=0;bh[11][8]=7;bh[11][9]=7;bh[11][10]=0;bh[11][11]=7;bh[11][12]=0;
			bh[12][1]=0;bh[12][2]=7;bh[12][3]=7;bh[12][4]=0;bh[12][5]=0;bh[12][6]=7;bh[12][7]=0;bh[12][8]=0;bh[12][9]=7;bh[12][10]=7;bh[12][11]=0;bh[12][12]=0;
			
			grashi=rashiname(Integer.parseInt(guna2[0]));
			int bsignq;
			// Both branches take the sign number from boydets1.signq; only the sign text stored
			// for display differs.
			if(Gmilan.matchd) {
				brashi=boydets1.guna1[0];
				System.out.println("boydets1 signq="+boydets1.signq);
				bsignq=boydets1.signq;
			}
			else{
				brashi=rashiname(boydets1.signq);
				bsignq=boydets1.signq;
			}	
			int gsignq=Integer.parseInt(guna2[0]);
			// Row is this partner's sign and column the other's: signs 1 and 1 give 7, signs 1 and
			// 2 give 0.
			pbhakoot=bh[gsignq][bsignq];
			
			System.out.println("grashi="+grashi);
			System.out.println("brashi="+brashi);
			//-----------------------Nadi ------------------------------------
			System.out.println("guna1[5]="+boydets1.guna1[5]);
			System.out.println("guna2[5]="+guna2[5]);
			// Nadi gives 8 points when the two nadis differ and 0 when they are the same.
			if(boydets1.guna1[5]=="Aadi") {
				if(guna2[5]=="Aadi")
					pnadi=0;
				if(guna2[5]=="Madhya")
					pnadi=8;
				if(guna2[5]=="Anta")
					pnadi=8;
			}
			if(boydets1.guna1[5]=="Madhya") {
				if(guna2[5]=="Aadi")
					pnadi=8;
				if(guna2[5]=="Madhya")
					pnadi=0;
				if(guna2[5]=="Anta")
					pnadi=8;
			}
			if(boydets1.guna1[5]=="Anta") {
				if(guna2[5]=="Aadi")
					pnadi=8;
				if(guna2[5]=="Madhya")
					pnadi=8;
				if(guna2[5]=="Anta")
					pnadi=0;
			}
			// Sum of the eight points; when every table's top value is reached it is 36.
			ptotal=pvarna+pvashya+ptara+pyoni+pgrehmaitri+pgana+pbhakoot+pnadi;
	//-----------rashi lords and rashi names into the guna arrays------------------------------------
			boydets1.guna1[0]=brashilord;
			// From here, slot 0 holds the lord code and slot 7 the sign name in both arrays, which
			// is why gunamilan1 has to run again before the next scoring.
			guna2[0]=grashilord;
			boydets1.guna1[7]=brashi;
			guna2[7]=grashi;
			System.out.println("ptotal="+ptotal);
			System.out.println("pvarna="+pvarna);
			System.out.println("pvashya="+pvashya);
			System.out.println("ptara="+ptara);
			System.out.println("pyoni="+pyoni);
			System.out.println("pgrehmaitri="+pgrehmaitri);
			System.out.println("pgana="+pgana);
			System.out.println("pbhakoot="+pbhakoot);
			System.out.println("pnadi="+pnadi);
	// Both match flags are cleared, so the next run derives the other partner's lord from its sign
	// number.
	Gmilan.matchd=false;Matchdets.Flaggunmilan=false;

	}
	/**
	 * Maps a yoni name to its 1-based index in the yoni table by comparing with the literals
	 * gunamilan1 and gunamilan store; any other value gets 0, which selects the all-zero row or
	 * column.
	 */
	public int getyonicount(String yn){
		int cnt;
		if(yn=="Ashwa") cnt=1;
		else
		if(yn=="Gaj") cnt=2;
		else
		if(yn=="Mesh") cnt=3;
		else
		if(yn=="Sarp") cnt=4;
		else
		if(yn=="Shwan") cnt=5;
		else
		if(yn=="Marjar") cnt=6;
		else
		if(yn=="Mushak") cnt=7;
		else
		if(yn=="Gao") cnt=8;
		else
		if(yn=="Mahish") cnt=9;
		else
		if(yn=="Vyaghr") cnt=10;
		else
		if(yn=="Mrig") cnt=11;
		else
		if(yn=="Vanar") cnt=12;
		else
		if(yn=="Nakul") cnt=13;
		else
		if(yn=="Sinh") cnt=14;
		else
			cnt=0;
		
		return cnt;
	}
    /**
     * Reads the input fields into the statics, builds the sidereal ascendant and house cusps for
     * the chart screen, then calls mcalculate for the Moon. A field that is not a number throws
     * NumberFormatException, which the Enter key handler catches.
     */
    public void  calculate()
    {
    	
    	double mc,as,as2,ob;

    	mon=Math.floor(Double.parseDouble(mn.getText().toString()));
    	day=Math.floor(Double.parseDouble(dy.getText().toString()));
    	year=Math.floor(Double.parseDouble(yr.getText().toString()));
   		hr=Math.floor(Double.parseDouble(hr1.getText().toString()));
    	// Hour and minute combine into decimal hours: 10 and 30 give 10.5.
    	hr=hr+Double.parseDouble(min.getText().toString())/60.0;
    	tz=Double.parseDouble(tzhr.getText().toString());
    	tz=tz+Double.parseDouble(tzmin.getText().toString())/60.0;
    	
    	ln=Math.floor(Double.parseDouble(longdeg.getText().toString()));
    	ln=ln+Double.parseDouble(longmin.getText().toString())/60.0;
    	la=Math.floor(Double.parseDouble(latdeg.getText().toString()));
    	la=la+Double.parseDouble(latmin.getText().toString())/60.0;
    	    	
    	ladeg=Integer.parseInt(latdeg.getText().toString());
    	lamin=Integer.parseInt(latmin.getText().toString());
    	londeg=Integer.parseInt(longdeg.getText().toString());
    	lonmin=Integer.parseInt(longmin.getText().toString());
    	
    	
    	hmin=Math.floor(Double.parseDouble(min.getText().toString()));
    	gmon=Math.floor(Double.parseDouble(mn.getText().toString()));
    	gday=Math.floor(Double.parseDouble(dy.getText().toString()));
    	gyear=Math.floor(Double.parseDouble(yr.getText().toString()));
    	ghr=Math.floor(Double.parseDouble(hr1.getText().toString()));
    	citynm=city.getText().toString();
    	System.out.println("citynm="+citynm);
    	 
    	if(male.isChecked()) {boyname=nm.getText().toString();FLAGboy=true;FLAGgirl=false;}
        else {girlname=nm.getText().toString();FLAGgirl=true;FLAGboy=false;}
             FLAGboy=false;FLAGgirl=true;
    	dst=Double.parseDouble(dst1.getText().toString());
    	war=Double.parseDouble(war1.getText().toString());
    	myname=nm.getText().toString();
    	if(south.isChecked()) sla=true;
    		else sla=false;
    	if(east.isChecked()) eln=true;
    		else eln=false;
    	System.out.println("eln= "+eln+" and sla= "+sla);
    	// East longitude and south latitude become negative, while eaststr and southstr keep the
    	// letters for display.
    	if(eln==true) {
    		ln=-ln;eaststr="E";
    		}
    	else eaststr="W";
    	
    	if(sla==true) {
    		la=-la;southstr="S";
    	}
    	else southstr="N";
    	
    	
    	System.out.println("la="+la+" ln="+ln);
    	System.out.println("in calculate tz= "+tz);
    	// A dst of 1 or 2 shifts the zone by that many hours, up for east longitudes and down for
    	// west: a 5.5 east zone with dst 1 becomes 6.5.
    	if(dst==1) {
    			if(ln<0)
    				tz=tz+1;
    			else
    				tz=tz-1;
    	}
    	if(dst==2){
    			if(ln<0)
    				tz=tz+2;
    			else
    				tz=tz-2;
    	}
    	// A war value of 1 takes one hour off the entered time.
    	if(war==1)
    		hr=hr-1;
		// jd is a whole day number; the time of day enters separately through f.
		jd=mdy2julian(mon,day,year);
		System.out.println("hr: "+hr+" and tz: "+tz);
    	// Local time to universal time: east subtracts the zone and west adds it, so 10:30 in
    	// Delhi with zone 5.5 gives f=5.0.
    	if(ln<0)
    		f=hr-tz;
    	else
    		f=hr+tz;
    	System.out.println("f="+f);
    	// Days since day number 2415020, plus the fraction of the day from f, divided by 36525 to
    	// give centuries.
    	t=(( jd-2415020+f/24.0-0.5)/36525.0 );
    	System.out.println("t="+t);
		ay=calcAyanamsa(t);
				 
				System.out.println("JD: "+jd);
				System.out.println("AYNS: "+ay);
		System.out.println("d2r="+d2r);
		System.out.println("t= "+t+" and f= "+f+" d2r= "+d2r+" Ln= "+ln);
				
				
	    // Sidereal angle of the meridian: sidereal hours plus universal hours, times 15 for
	    // degrees, minus the signed longitude (so east longitude is added), taken modulo 360 and
	    // converted to radians.
	    ra=((((6.6460656+2400.0513*t +(   2.58e-5)*t*t)+f)*15.0-ln)%360.0)*d2r;
	    System.out.println("ra="+ra);
		      
	      // Obliquity of the ecliptic in radians, falling linearly with t.
	      ob=(23.452294-0.0130125*t)*d2r;

	      System.out.println("ob="+ob);
	      // Midheaven from the meridian angle. The two tests choose the quadrant because atan2 of
	      // a tangent covers only half a turn.
	      mc=Math.atan2(Math.tan( ra ),Math.cos(ob ) );
	      System.out.println("mc="+mc);
	      if ( mc < 0.0) mc += Math.PI;
	      if ( Math.sin(ra) < 0.0) mc += Math.PI;

	      mc*= r2d ;
	      
	      // Ascendant from the meridian angle, the obliquity and the latitude, with the same kind
	      // of quadrant correction.
	      as= Math.atan2(Math.cos(ra), -Math.sin(ra)*Math.cos(ob) - Math.tan(d2r*la)*Math.sin(ob));
	      if ( as < 0.0) as =as + Math.PI;
	      if ( Math.cos(ra) < 0.0) as =as + Math.PI;
	      // r2d is below 360, so the modulo leaves it unchanged and this line only converts to
	      // degrees.
	      as=as*(r2d % 360.0);
	      // calcAyanamsa returns a negative number for present-day dates, about -24 for t near
	      // 1.2, so adding it turns tropical longitudes into sidereal ones.
	      as=as+ay;
	      mc=mc+ay;
	      
	  // h holds 24 cusp values: slots 18 onward start at the midheaven, 12 to 18 start opposite
	  // the ascendant, and 0 to 11 are the points opposite 12 to 23.
	  double L,h[]=new double[24];
		lagna(as);
		
		// The arc from midheaven to ascendant is cut into six equal steps: with ascendant 100 and
		// midheaven 10, L=15 and h[18] to h[23] get 10, 25, 40, 55, 70 and 85.
		L=as - mc;
		if (L < 0.0) L += 360;
		L /= 6;
		int j=18;
		for(i=0;i<6;i++) {
			h[j]=mc + i*L;
			j++;
			if (j>24) j=0;
		}

		// The next quadrant runs from the point opposite the ascendant to the midheaven, seven
		// values into h[12] to h[18]. With the numbers above, L=90/6=15, h[12]=280, and h[18]
		// comes back to 10.
		L=mc - fix360(180 + as);
		if (L < 0.0) L += 360;
		L /= 6;
		j=12;
		for(i=0;i<7;i++) {
			h[j]=fix360(180 + as + i*L);
			j++;
		}

		// h[0] becomes fix360(h[12]+180), the ascendant folded into 0 to 360, so as keeps its
		// value apart from that folding.
		for(i=0;i<12;i++) {
			h[i]=fix360(h[i+12]+180);
			}
		as2=h[0];
		lagna(as2);
		as=as2;
		// The ascendant is published in slot 1 of globalvariables.LONGRAH for other screens.
		globalvariables.LONGRAH[1]=as;
		
	    // Sign index 0 to 11 of the ascendant; lon2dmsz also sets globalvariables.house1 and
	    // house2.
	    alagna=lon2dmsz(as);
	    System.out.println("Asc2 Deg: "+as2+" alagna="+alagna);
	    
	    adeg=as;ayns1=ay;
	    // The Moon longitude comes from mcalculate, which reads the same fields again.
	    mdeg=mcalculate();
	    System.out.println("moon degree:"+mdeg);
    }
	/**
	 * Returns the 0-based sign index of a longitude and leaves it in z, with the absolute value in
	 * x; 100.5 gives 3.
	 */
	public double lagna(double as2) {
		x=Math.abs(as2);
		z=Math.floor(Math.floor(as2)/30);
        return z;
        
    }
    
	/**
	 * Ayanamsa in degrees for t in centuries: two periodic terms plus a precession term linear in
	 * t, all in arc seconds, shifted by a fixed offset and divided by 3600. The result is also
	 * left in the static Off.
	 */
	double  calcAyanamsa(double t)
	{


	      double  ln ;

		  // This local ln is an angle in degrees from a polynomial in t, used only in the first
		  // sine term; it hides the longitude field.
		  ln =(933060.0 - 6962911.0*t + 7.5*t*t)/3600 % 360.0;
		  Off = (2.59205536E8*t + 2013816)/3600;
		  Off =   17.23 * Math.sin(d2r*ln) + 1.27*Math.sin(d2r*Off)  - (5025.64+1.11*t) * t;
		  Off =  (Off - 80861.27)/3600;

	      return Off;
	}
	
	
	/**
	 * Day number from a March-based month count, with a calendar correction once the result passes
	 * 2299171. For 1 January 2000: MM=81598, and L=2451558 before the correction of 16-67+38=-13,
	 * giving 2451545.
	 */
	double  mdy2julian(double m,double d,double y)
	// Calculate JD for a mdy date :
	// inputs  :
	//  m :month
	//  d :day
	//  y :year
	// output :
	//  JD julian day
	{
	 
	  double MM,IK,L,IY,JT;

	  IY = y;
	  IK = m;
	  JT = d;
	  // Months are counted from March so February falls at the end of the year; January 2000
	  // becomes month 81598.
	  MM = 12 * ( IY + 4800.0 ) + IK-3;
	  L  = 2 * ( MM-Math.floor( MM/12.0 )*12.0 )+7+365*MM;
	  L  = Math.floor( L/12.0 )+JT+Math.floor( MM/48.0 )-32083;
	  // Days past this point get the century leap-day correction.
	  if ( L > 2299171.0 ) {
	    L += Math.floor( MM/4800.0 )-Math.floor( MM/1200.0 )+38;
	  }

	  return L;
	}
	
	
	/**
	 * Returns the sign index floor(|x|/30), stores it in z and globalvariables.house1, and stores
	 * the next number in house2; the degree, minute and second parts are worked out but not
	 * returned.
	 */
	double  lon2dmsz(double x)
	{
	   double D,MN,RS,S;
	  x =Math.abs(x);
	  D =Math.floor( x );
	  S =( x-D )*60.0;
	  MN =Math.floor( S );
	  RS =( S-MN );

	  z =Math.floor( D/30.0 );
	  D =D % 30.0;

	  globalvariables.house1 = z ;
	  globalvariables.house2 = z + 1;

	  return z;
	}




	/**
	 * Formats a signed angle as degrees, minutes and whole seconds, with the sign on the degrees.
	 * Because the parts are doubles, -12.5 gives -12.0° 30.0' 0.0 followed by a double quote.
	 */
	String writedms(double  x)
	{
	  String str1="";
	  double D,MN,RS,S,SGN;

	  if( x<0 )  SGN = -1.0 ;
	  else  SGN = 1.0 ;
	  x =Math.abs( x );
	  D =Math.floor( x );
	  S =( x-D )*60.0;
	  MN =Math.floor( S );
	  RS =( S-MN );

	  str1= D*SGN + "° " + MN + "' " + Math.floor(RS*60.0) + "\"";

	  
	  return str1;
	}



	/**
	 * Wraps a value into 0 to 360 with a single step: -10 gives 350 and 370 gives 10, but 730
	 * gives 370, so inputs must lie within one turn of that range.
	 */
	double  fix360(double x)
	{
	 
	  if ( x < 0 )  x += 360;
	  if ( x > 360 )  x += - 360;

	  return x;
	}

    /**
     * Reads the fields again, records them in a 20-slot record and returns the Moon's sidereal
     * longitude in degrees. The longitude, latitude and distance come from sine and cosine series
     * in mean arguments; the position is then turned into equatorial coordinates and shifted for
     * the observer's place. Afterwards the fields f, d, ln, ra, dc, ob and jd hold intermediate
     * values rather than the inputs.
     */
    public double mcalculate()
    {
    	
    double r,s,u,dlt,h,hh,c,gst;
    double l,M;

    	mon=Math.floor(Double.parseDouble(mn.getText().toString()));
    	day=Math.floor(Double.parseDouble(dy.getText().toString()));
    	year=Math.floor(Double.parseDouble(yr.getText().toString()));
    	hr=Math.floor(Double.parseDouble(hr1.getText().toString()));
    	hr=hr+Double.parseDouble(min.getText().toString())/60.0;
    	// Unlike calculate, the zone hours are floored before the minutes are added; for
    	// whole-number input the result is the same.
    	tz=Math.floor(Double.parseDouble(tzhr.getText().toString()));
    	tz=tz+Double.parseDouble(tzmin.getText().toString())/60.0;
    	ln=Math.floor(Double.parseDouble(longdeg.getText().toString()));
    	ln=ln+Double.parseDouble(longmin.getText().toString())/60.0;
    	la=Math.floor(Double.parseDouble(latdeg.getText().toString()));
    	la=la+Double.parseDouble(latmin.getText().toString())/60.0;

    	dst=Double.parseDouble(dst1.getText().toString());
    	war=Double.parseDouble(war1.getText().toString());
    	if(south.isChecked()) sla=true;
		else sla=false;
	if(east.isChecked()) eln=true;
		else eln=false;

	if(eln==true) ln=-ln;
	
	if(sla==true) la=-la;
	if(dst==1) {
			if(ln<0)
				tz=tz+1;
			else
				tz=tz-1;
	}
	if(dst==2){
			if(ln<0)
				tz=tz+2;
			else
				tz=tz-2;
	}
	if(war==1)
		hr=hr-1;
	// Same arithmetic as mdy2julian, so 1 January 2000 gives 2451545.
	jd=mmdy2julian(mon,day,year);
	
	
	System.out.println("Moon's jd: "+jd);
	if(ln<0)
		f=hr-tz;
	else
		f=hr+tz;
	// The first t leaves out the time of day, because ut2gst needs sidereal time at 0h and adds f
	// at the sidereal rate itself.
	t=(jd-2451545.0-0.5)/36525.0;
	gst = ut2gst(t,f);
	// The second t includes the time of day and drives both the ayanamsa and the Moon series; it
	// counts centuries from day number 2451545.
	t=(jd-2451545+f/24.0-0.5)/36525.0;
	
	ay=calcayan(t); /* precession */
	
	
	// Slots 0 to 18 take the typed text for name, time and coordinates, but the shifted tz, the
	// signed ln and la and the flags as computed. showdets2 reads day, month, year, hour, minute
	// and city back from this layout.
	if (FLAGboy){
		System.out.println("flagboy is true");
		boydets[0]=nm.getText().toString();boyname=boydets[0];
		boydets[1]=""+day;
		boydets[2]=""+mon;
		boydets[3]=""+year;
		boydets[4]=""+hr1.getText().toString();
		boydets[5]=""+min.getText().toString();
		boydets[6]=longdeg.getText().toString();
		boydets[7]=longmin.getText().toString();
		boydets[8]=latdeg.getText().toString();
		boydets[9]=latmin.getText().toString();
		boydets[10]=""+tz;
		boydets[11]=""+dst;
		boydets[12]=""+war;
		boydets[13]=""+city.getText().toString();
		boydets[14]=""+ln;
		boydets[15]=""+la;
		boydets[16]=""+eln;
		boydets[17]=""+sla;
		boydets[18]=""+ay;
	}
	else{
		System.out.println("flaggirl is true");
		boydets1.girldets[0]=nm.getText().toString();girlname=boydets1.girldets[0];
		boydets1.girldets[1]=""+day;
		boydets1.girldets[2]=""+mon;
		boydets1.girldets[3]=""+year;
		boydets1.girldets[4]=""+hr1.getText().toString();
		boydets1.girldets[5]=""+min.getText().toString();
		boydets1.girldets[6]=longdeg.getText().toString();
		boydets1.girldets[7]=longmin.getText().toString();
		boydets1.girldets[8]=latdeg.getText().toString();
		boydets1.girldets[9]=latmin.getText().toString();
		boydets1.girldets[10]=""+tz;
		boydets1.girldets[11]=""+dst;
		boydets1.girldets[12]=""+war;
		boydets1.girldets[13]=""+city.getText().toString();
		boydets1.girldets[14]=""+ln;
		boydets1.girldets[15]=""+la;
		boydets1.girldets[16]=""+eln;
		boydets1.girldets[17]=""+sla;
		boydets1.girldets[18]=""+ay;
	}
		// Obliquity in degrees, kept in the ob field for ecl2equ and equ2ecl.
		ob=23.452294-0.0130125*t;
		double e,b,p,L,m;
		// Mean arguments in degrees, each linear in t. d, m, M and f are converted to radians next
		// for the series; L stays in degrees because it is only added to p.
		L=218.3164591+481267.88134236*t;
		d=297.8502042+445267.1115168*t;
		m=357.5291092+35999.0502909*t;
		M=134.9634114+477198.8676313*t;
		f=93.2720993+483202.0175273*t;
		d=d*d2r;
		m=m*d2r;
		M=M*d2r;
		f=f*d2r;
		// e scales every term that contains m.
		e=1-0.002516*t-0.0000074*t*t;
		
		// p is the longitude correction in degrees, summed from periodic terms.
		p=1.0*6.288774*Math.sin( 1.0*M )+1.274027*Math.sin( 2.0*d-M )+0.658314*Math.sin( 2.0*d );
		p=p+0.213618*Math.sin( 2.0*M )-0.185116*e*Math.sin( m )-0.114332*Math.sin( 2.0*f );
		p=p+0.058793*Math.sin( 2.0*d-2.0*M )+0.057066*e*Math.sin( 2.0*d-m-M );
		p=p+0.053322*Math.sin( 2.0*d+M )+0.045758*e*Math.sin( 2.0*d-m )-0.040923*e*Math.sin( m-M );
		p=p-0.034720*Math.sin( d )-0.030383*e*Math.sin( m+M );
		p=p+0.015327*Math.sin( 2.0*d-2.0*f )-0.012528*Math.sin( 2.0*f+M )+0.010980*Math.sin( M-2.0*f );
		p=p+0.010675*Math.sin( 4.0*d-M )+0.010034*Math.sin( 3.0*M )+0.008548*Math.sin( 4.0*d-2.0*M );
		p=p-0.007888*e*Math.sin( 2.0*d+m-M )-0.006766*e*Math.sin( 2.0*d+m );
		p=p-0.005163*Math.sin( d-M )+0.004987*e*Math.sin( d+m )+0.004036*e*Math.sin( 2.0*d-m+M )+0.003994*Math.sin( 2.0*d+2.0*M );
		// b is the ecliptic latitude in degrees.
		b=5.128122*Math.sin( f )+0.280602*Math.sin( f+M )+0.277693*Math.sin( M-f );
		b+=0.173237*Math.sin( 2.0*d-f )+0.055413*Math.sin( 2.0*d-M+f )+0.046271*Math.sin( 2.0*d-M-f );
		b+=0.032573*Math.sin( 2.0*d+f )+0.017198*Math.sin( 2.0*M+f )+0.009266*Math.sin( 2.0*d+M-f );
		b+=0.008823*Math.sin( 2.0*M-f )+0.008247*e*Math.sin( 2.0*d-m-f )+0.004324*Math.sin( 2.0*d-f-2.0*M );
		b+=0.004200*Math.sin( 2.0*d+f+M )+0.003372*e*Math.sin( f-m-2.0*d )+0.002472*e*Math.sin( 2.0*d+f-m-M );
		b+=0.002222*e*Math.sin( 2.0*d+f-m )+0.002072*e*Math.sin( 2.0*d-f-m-M )+0.001877*e*Math.sin( f-m+M );
		b+=0.001828*Math.sin( 4.0*d-f-M )-0.001803*e*Math.sin( f+m )-0.001750*Math.sin( 3.0*f )+0.001570*e*Math.sin( M-m-f );
		b+=-0.001487*Math.sin( f+d )-0.001481*e*Math.sin( f+m+M );
		// r is an angle in degrees, turned into a distance in Earth radii by 1/sin(r) further
		// down.
		r=0.950724+0.051818*Math.cos( M )+0.009531*Math.cos( 2.0*d-M )+0.007843*Math.cos( 2.0*d )+0.002824*Math.cos( 2.0*M );
		r+=0.000857*Math.cos( 2.0*d+M )+0.000533*e*Math.cos( 2.0*d-m )+0.000401*e*Math.cos( 2.0*d-m-M );
		r+=0.000320*e*Math.cos( M-m )-0.000271*Math.cos( d )-0.000264*e*Math.cos( m+M )-0.000198*Math.cos( 2.0*f-M );  
		r+=0.000173*Math.cos( 3.0*M )+0.000167*Math.cos( 4.0*d-M )-0.000111*e*Math.cos( m )+0.000103*Math.cos( 4.0*d-2.0*M );
		r+=-0.000084*Math.cos( 2.0*M-2.0*d )-0.000083*e*Math.cos( 2.0*d+m )+0.000079*Math.cos( 2.0*d+2.0*M )+0.000072*Math.cos( 4.0*d );

		// True longitude L+p, wrapped into 0 to 360.
		l=L+p;
			while(l<0.0) l=l+360.0;
			while(l>360.0) l=l-360.0;
			// Leaves the Moon's right ascension in ra, in hours, and its declination in dc, in
			// degrees.
			ecl2equ(l,b,ob);
		// local sidereal time in hours from the Greenwich sidereal time
		ln=-ln;
		// The negation just above makes east longitude positive again; dividing by 15 gives hours
		// so gst can be added.
		ln=ln/15.0;
		ln=ln+gst;
		while(ln<0.0) ln=ln+24.0;
		while(ln>24.0) ln=ln-24.0;

		// Hour angle in degrees: local sidereal time minus right ascension, times 15.
		h=(ln-ra)*15.0;

		// parallax correction of right ascension and declination
		u=Math.atan(0.996647*Math.tan(d2r*la));
		// s and c come from the reduced latitude u and feed the parallax shifts below.
		s=0.996647*Math.sin(u);
		c=Math.cos(u);

		// The parallax angle becomes a distance in Earth radii: for r near 0.95 degrees this is
		// about 60.
		r=1.0/Math.sin(d2r*r);
		// dlt is the parallax shift in right ascension, first in degrees and then divided by 15 to
		// subtract from ra in hours; hh is the shifted hour angle used for the declination.
		dlt=Math.atan2(Math.sin(d2r*h)*c,Math.cos(d2r*dc)*r-Math.cos(d2r*h)*c);
		dlt=dlt*r2d;
		hh=h+dlt;

		dlt=dlt/15.0;
		ra=ra-dlt;
		dc=Math.atan(Math.cos(d2r*hh)*((Math.sin(d2r*dc)*r-s)/(Math.cos(d2r*dc)*r*Math.cos(d2r*h)-c)));
		dc=dc*r2d;
		// Leaves the corrected ecliptic longitude in pln and latitude in pla; the value returned
		// below is built from l, not from pln.
		equ2ecl(ra,dc,ob);

			// Adding the negative ayanamsa gives the sidereal longitude, and a result below 0 is
			// brought back by adding 360.
			l=l+ay;if(l<0.0) l=l+360.0;
		return l;
	}


	/**
	 * Ayanamsa for mcalculate, built the same way as calcAyanamsa but with different polynomial
	 * terms and offset; the result is also left in Off.
	 */
	double calcayan(double t)
	{

	  
	  double ln;

	  ln =125.044555 - 1934.1361849 * t + 0.0020762*t*t;
	  Off = 280.466449 + 36000.7698231 * t + 0.0003106*t*t;
	  Off =   17.23 * Math.sin(d2r*ln) + 1.27* Math.sin(d2r*Off)- (5025.64+1.11*t) * t;
	  
	  Off =  (Off - 85886.27)/3600;

	  return Off;
	}

	/**
	 * Turns a day number back into month, day and year text. Tracing 2451545 gives J=1, K=1 and
	 * IK=2000, so the result reads (M/D/Y) 1.0/1.0/2000.0, because Math.floor returns doubles.
	 */
	String mjul2mdy(double JD)
	{

	  String str1="";
	  double  I,L,N,J,K,IK ;
	  
		L  = Math.floor(JD + 0.5 ) + 68569;
		N = Math.floor( ( 4.0 * L ) / 146097.0 );
		L = L - Math.floor( ( 146097.0 * N + 3.0 ) / 4.0 );
		I = Math.floor( ( 4000.0 * ( L  + 1 ) ) / 1461001.0 );
		L = L - Math.floor( ( 1461.0 * I ) / 4.0 ) + 31;
		J = Math.floor( ( 80 * L ) / 2447.0 );
		K = L - Math.floor( ( 2447.0 * J ) / 80.0 );
		L = Math.floor( J / 11.0 );
		J = J + 2.0 - 12.0 * L;
		IK = 100.0 * ( N - 49 ) + I + L;

		str1="(M/D/Y) ";
		str1=str1+Math.floor(J);
		str1=str1+"/"+Math.floor(K);
		str1=str1+"/"+Math.floor(IK);

		return str1;
	}



	/**
	 * Sidereal time in hours: the value at 0h for t, plus the universal hours f times the sidereal
	 * rate, wrapped into 0 to 24 and also stored in t0.
	 */
	double ut2gst(double  t, double f)
	{
	  
	  t0=6.697374558+2400.051336*t+2.5862e-5*t*t;
	  t0=t0+f*1.002737909;
	  while(t0<0) t0=t0+24.0;
	  while(t0>24.0) t0=t0-24.0;
	  return  t0;
	}


	/**
	 * Same arithmetic as mdy2julian; this is the copy mcalculate uses.
	 */
	double mmdy2julian(double  m,double d,double y)
	{

	 double L, IY, JT, IK, MM;
	  

		IY = y;
		IK = m;
		JT = d;
		MM = 12 * ( IY + 4800 ) + IK  - 3;
		L  = 2 * ( MM - Math.floor( MM/12.0 ) * 12.0 ) + 7 + 365 * MM;
		L  = Math.floor( L/12.0 ) + JT + Math.floor( MM/48.0 ) - 32083.0;
		if( L > 2299171.0 ){
			L += Math.floor( MM/4800.0 ) - Math.floor( MM/1200.0 ) + 38;
			}
			return L;
	}
	/**
	 * Converts ecliptic longitude and latitude in degrees into declination in dc (degrees) and
	 * right ascension in ra (hours, 0 to 24), using the fields x and y as scratch.
	 */
	public void ecl2equ(double ln,double la,double ob)
	{
	y = Math.asin(Math.sin(d2r*la )*Math.cos(d2r*ob )
				+Math.cos(d2r*la )*Math.sin(d2r*ob )
				*Math.sin(d2r*ln) );
	    
	    dc = r2d*y ;
		

	//    RIGHT ASCENSION
	 y =  Math.sin(d2r*ln )*Math.cos(d2r*ob)-
	            Math.tan(d2r*la)*Math.sin(d2r*ob );
	      x =  Math.cos(d2r*ln);
	        x= Math.atan2(y,x);
		
		x = r2d*x ;
		if(x<0) x=x+360.0;

		ra=x/15.0;
	}
	/**
	 * Reverse of ecl2equ: right ascension in hours and declination in degrees become ecliptic
	 * longitude in pln, 0 to 360, and latitude in pla. The local d hides the field d.
	 */
	public void equ2ecl(double ra,double dc,double ob)
	{
		double d= ra*15.0 ;
	      y =  Math.sin(d2r*d)*Math.cos(d2r*ob)+
	            (Math.tan(d2r*dc))*(Math.sin(d2r*ob));
	      x =  Math.cos(d2r*d);
	      x= Math.atan2(y,x);
	   x = r2d*x ;

	  while(x<0)
		  x=x+360.0;

	  pln=x;

	 y =  Math.asin(Math.sin(d2r*dc)*Math.cos(d2r*ob)-
	                 Math.cos(d2r*dc)*Math.sin(d2r*ob)*Math.sin(d2r*d)      );

	 pla=r2d*y;
	}
	 /**
	  * Sign index floor(|x|/30), also stored in z; unlike lon2dmsz it sets no globals.
	  */
	 double mlon2dmsz( double x)
	{
	double D,MN,RS,S;
	  x =Math.abs( x );
	  D =Math.floor( x );
	  S =( x-D )*60.0;
	  MN =Math.floor( S );
	  RS =( S-MN );
	  z =Math.floor( D/30.0 );
	  D =D % 30.0;
	  return z;
	}
	/**
	 * Fills the form from the chart picked in openchart: the date from db[0] to db[2], and the
	 * name, hour, minute, city and client id from s[0], s[2], s[3], s[4] and s[6]. The date passes
	 * through Calendar, which rolls an overflowing day forward, so 31-2-2013 comes out as
	 * 03-03-2013.
	 */
	public void showdets() {
		Calendar cal = Calendar.getInstance();
		 int year1=Integer.parseInt( openchart.db[2]);
		 int mm=Integer.parseInt(  openchart.db[1]);
		 int day=Integer.parseInt( openchart.db[0]);
		cal.set(year1, mm-1, day);
	    
		// DateFormat gives zero-padded dd-MM-yyyy text, which is split back into its three parts.
		String dt[]=(DateFormat.format("dd-MM-yyyy",cal)+"").split("-");
		System.out.println("dy: "+dt[0]);
		System.out.println("mn: "+dt[1]);
		System.out.println("yr: "+dt[2]);
		
		Calendar c1 = Calendar.getInstance();
		 c1.set(Integer.parseInt(dt[2]), Integer.parseInt(dt[1])-1, Integer.parseInt(dt[0]));
		 nm.setText(openchart.s[0].toString());
		 
		 mDay=c1.get(Calendar.DAY_OF_MONTH);
		 mMonth=c1.get(Calendar.MONTH);
		 mYear=c1.get(Calendar.YEAR);
		 
		 
		 System.out.println("actual year is: "+mYear+" and month is: "+mMonth+" day is: "+mDay);
		 dy.setText(""+dt[0]);mn.setText(""+dt[1]);yr.setText(""+dt[2]);
		 hr1.setText(openchart.s[2].toString());
		 mhr=Integer.parseInt(openchart.s[2].toString());
		 // Hours of 24 or more are reduced by 12 before the time picker sees them.
		 if(mhr>=24)
			 mhr=mhr-12;
		 min.setText(openchart.s[3].toString());
		 mmin=Integer.parseInt(openchart.s[3].toString());
		 city.setText(openchart.s[4].toString());
		 DatabaseHelper.clid=openchart.s[6].toString();
		 System.out.println("clid= "+DatabaseHelper.clid);
		 // updateDisplay rewrites the hour and minute fields from mhr and mmin, so the reduced
		 // hour replaces the one just set.
		 updateDisplay();
		 // When a city is given, its matches are loaded into DatabaseHelper.citystr and the
		 // spinner is rebuilt from them.
		 if (!city.getText().toString().equals("")) {
			 System.out.println("city exist!");
			 dbhelper.ShowCity(city.getText().toString());
	       		 fillspinner();
	       	 } 
	    }
	/**
	 * Fills the form from a 20-slot record in the layout mcalculate writes: day, month, year, hour
	 * and minute from slots 1 to 5 and city from slot 13. They are parsed as doubles because some
	 * were stored from double values such as 12.0. The name comes from boydets1.girldets[0], not
	 * from the record.
	 */
	public void showdets2(String dts[]) {
		System.out.println(" i m in showdets2");
		System.out.println("dts[1]="+dts[1]+"  dts[2]="+dts[2]+"  dts[3]="+dts[3]);
		Calendar cal = Calendar.getInstance();
		 int year1=(int) Double.parseDouble( dts[3]);
		 int mm=(int) Double.parseDouble(  dts[2]);
		 int day=(int) Double.parseDouble( dts[1]);
		cal.set(year1, mm-1, day);
		System.out.println(" after cal");
		String dt[]=(DateFormat.format("dd-MM-yyyy",cal)+"").split("-");
		System.out.println("dy: "+dt[0]);
		System.out.println("mn: "+dt[1]);
		System.out.println("yr: "+dt[2]);
		
		Calendar c1 = Calendar.getInstance();
		 c1.set(Integer.parseInt(dt[2]), Integer.parseInt(dt[1])-1, Integer.parseInt(dt[0]));
		 nm.setText(boydets1.girldets[0]);
		 
		 mDay=c1.get(Calendar.DAY_OF_MONTH);
		 mMonth=c1.get(Calendar.MONTH);
		 mYear=c1.get(Calendar.YEAR);
		 
		 
		 System.out.println("actual year is: "+mYear+" and month is: "+mMonth+" day is: "+mDay);
		 dy.setText(""+dt[0]);mn.setText(""+dt[1]);yr.setText(""+dt[2]);
		 hr1.setText(dts[4].toString());
		 mhr=(int)Double.parseDouble(dts[4].toString());
		 if(mhr>=24)
			 mhr=mhr-12;
		 min.setText(dts[5].toString());
		 mmin=(int)Double.parseDouble(dts[5].toString());
		 city.setText(dts[13].toString());
		 updateDisplay();
		 if (!city.getText().toString().equals("")) {
			 System.out.println("city exist!");
			 dbhelper.ShowCity(city.getText().toString());
	       		 fillspinner();
	       	 } 
	    }
	/**
	 * Inserts the current form as a client record in the clientdata database. A result of done
	 * shows the saved alert, and any other result is shown as an existing record. An exception
	 * opens CatchError and, through ok, suppresses both alerts.
	 */
	public void saverecord() {
	 	  boolean ok;
	 	     ok=true;
	 	     String s="";
	 	     try {
	 	    String nm1,dy1,mn1,yr1,hr2,min1,city1;
	 	    nm1=nm.getText().toString();dy1=dy.getText().toString();mn1=mn.getText().toString();yr1=yr.getText().toString();
	 	    hr2=hr1.getText().toString();min1=min.getText().toString();
	 	    city1=city.getText().toString();
	       	 
	       	DatabaseHelper dbhelper=new DatabaseHelper(this,"clientdata");
	       
	       	s=dbhelper.saverecord(nm1,dy1,mn1,yr1,hr2,min1,city1);
	 	     }
	 	     catch (Exception ex) {
	 	   	ok=false;    
	 	   	CatchError(ex.toString( ));
	 	     }
	 	     finally {
	 	      if (ok && s.equals("done")) {
	 		Alerts.Showrecordsaved(this);
	 	      }
	 	      else if (ok) {
	 	    	  Alerts.RecordAlreadyExist(this,s);
	 	      }
	 	     }
	 	}
	/**
	 * Sends the current form to the alert for an existing record; s stays empty here.
	 */
	public void	 Updaterecord() {
	 	     String s="";
	 	     String nm1,dy1,mn1,yr1,hr2,min1,city1;
	   	    nm1=nm.getText().toString();dy1=dy.getText().toString();mn1=mn.getText().toString();yr1=yr.getText().toString();
	   	    hr2=hr1.getText().toString();min1=min.getText().toString();
	   	    city1=city.getText().toString();
	 	       Alerts.RecordAlreadyExist1(this,s,nm1,dy1,mn1,yr1,hr2,min1,city1);
	}
	/**
	 * Shows the exception text in a plain dialog titled for record saving.
	 */
	void CatchError(String Exception) {
	    	 Dialog diag = new Dialog(this);
	    	 diag.setTitle("Saving Client Record!");
	    	
	    	 TextView txt=new TextView(this);
	    	 txt.setText(Exception);
	    	 diag.setContentView(txt);
	          diag.show();
	     }

	
	/**
	 * Static twin of gunamilan1 that fills girldets1.guna1 instead of guna2, clears boyname and
	 * girlname, and leaves fguna2 alone; its local signq hides the static one. The openboy button
	 * uses it before the other partner's screen opens.
	 */
	public static void gunamilan(double l) {
		
		int count,mych,nkw,signq,xdf,xdd,xmf,xsf,xss,nkw1,plw;
		double fz,awq,lmw;
	
		boyname="";girlname="";
		count=0; 	
		
	 xdf = (int) l;
	 xdd = xdf % 30;
	 awq = (l - xdf) * 60;
	 xmf = (int) awq;
	 xsf = (int) (((awq - xmf) * 600) + 0.5) / 10;
	 xss = xsf;
	  signq = (int)(l/30) + 1;
	 lmw = 27 * l / 360;
	 nkw = (int)lmw + 1;
	 plw = nkw % 9;
	 fz = (lmw - (int)lmw) / 0.25f;
	 mych = (int)fz + 1;
	  System.out.println("mych="+mych+" and signq="+signq);
	  nkw1 = nkw ;
	 if(nkw1 == 21 ) {
	   if(xdd > 6 && xmf > 40 && xdd < 10 && xmf < 53 && xss < 20) nkw1 = 28;
	   }
	 guna1[count]=""+signq;
	 count++;
	 if(signq==4 || signq==8 || signq==12){
		 guna1[count]="Brahmin";
		 count++;
	 }
	 if(signq==1 || signq==5 || signq==9){
		 guna1[count]="Kshatriya";
		 count++;
	 }
	 if(signq==2 || signq==6 || signq==10){
		 guna1[count]="Vaishya";
		 count++;
	 }
	 if(signq==3 || signq==7 || signq==11){
		 guna1[count]="Shudra";
		 count++;
	 }	 
	   switch (signq) {
	        case 1:
	          guna1[count] = "Chatuspaad";
	          count++;
	          break;
	        case 2:
		          guna1[count] = "Chatuspaad";
		          count++;
		          break;
	        case 3:
		          guna1[count] = "Dwipaad";
		          count++;
		          break;
	        case 4:
		          guna1[count] = "Jalchar";
		          count++;
		          break;
	        case 5:
		          guna1[count] = "Vanchar";
		          count++;
		          break;
	        case 6:
		          guna1[count] = "Dwipaad";
		          count++;
		          break;
	        case 7:
		          guna1[count] = "Dwipaad";
		          count++;
		          break;
	        case 8:
		          guna1[count] = "Keet";
		          count++;
		          break;
	        case 9:
	           if(xdd < 15) {
	              guna1[count] = "Dwipaad";
	              count++;
	           }
	           if(xdd >= 15 && xdd < 30) {
	        	  guna1[count] = "Chatuspaad";
	        	  count++;
	           }
	           break;
	        case 10:
	           if(xdd < 15) {
	              guna1[count] = "Chatuspaad";
	              count++;
	           }
	           if(xdd >= 15 && xdd < 30) {
	              guna1[count]= "Jalchar";
	              count++;
	           }
	           break;
	        case 11:
		          guna1[count] = "Dwipaad";
		          count++;
		          break;
	        case 12:
		          guna1[count] = "Jalchar";
		          count++;
		          break;
	        default:
	        	break;
	     }
	   switch (nkw1) {
	       case 1:
	       guna1[count] = "Ashwa";
	       count++;
	       break;
	      case 2:
	         guna1[count] = "Gaj";
	         count++;
	         break;
	      case 3:
	          guna1[count] = "Mesh";
	          count++;
	          break;
	      case 4:
	          guna1[count] = "Sarp";
	          count++;
	          break;
	      case 5:
	          guna1[count] = "Sarp";
	          count++;
	          break;
	      case 6:
	          guna1[count] = "Shwan";
	          count++;
	          break;
	      case 7:
	         guna1[count] = "Marjar";
	         count++;
	         break;
	      case 8:
	         guna1[count] = "Mesh";
	         count++;
	         break;
	     case 9:
	         guna1[count] = "Marjar";
	         count++;
	         break;
	      case 10:
	         guna1[count] = "Mushak";
	         count++;
	         break;
	      case 11:
	         guna1[count] = "Mushak";
	         count++;
	         break;
	      case 12:
	         guna1[count] = "Gao";
	         count++;
	         break;
	      case 13:
	         guna1[count] = "Mahish";
	         count++;
	         break;
	      case 14:
	         guna1[count] = "Vyaghr";
	         count++;
	         break;
	      case 15:
	         guna1[count] = "Mahish";
	         count++;
	         break;
	      case 16:
	         guna1[count] = "Vyaghr";
	         count++;
	         break;
	      case 17:
	         guna1[count] = "Mrig";
	         count++;
	         break;
	      case 18:
	         guna1[count] = "Mrig";
	         count++;
	         break;
	      case 19:
	         guna1[count] = "Shwan";
	         count++;
	         break;
	      case 20:
	         guna1[count] = "Vanar";
	         count++;
	         break;
	      case 21:
	         guna1[count] = "Nakul";
	         count++;
	         break;
	     case 22:
	         guna1[count] = "Vanar";
	         count++;
	         break;
	      case 23:
	         guna1[count] = "Sinh";
	         count++;
	         break;
	      case 24:
	         guna1[count]="Ashwa";
	         count++;
	         break;
	      case 25:
	         guna1[count] = "Sinh";
	         count++;
	         break;
	      case 26:
	         guna1[count] = "Gao";
	         count++;
	         break;
	      case 27:
	         guna1[count] = "Gaj";
	         count++;
	         break;
	      case 28:
	         guna1[count] = "Nakul";
	         count++;
	         break;
	      default:
	         break;
	   }
	 
	 if(nkw == 1 || nkw == 5 || nkw == 7 || nkw== 8 || nkw == 13 || nkw == 15 || nkw == 17 || nkw == 22 || nkw == 27) {
	    guna1[count] = "Devta";
	     count++;
	 }
	 if (nkw == 2 || nkw == 4 || nkw ==6 || nkw == 11 || nkw == 12 || nkw == 20 || nkw == 21 || nkw == 25 || nkw == 26) {
	    guna1[count] = "Manushya";
	    count++;
	 }
	 if (nkw == 3 || nkw == 9 || nkw ==10 || nkw == 14 || nkw == 16 || nkw == 18 || nkw == 19 || nkw == 23 || nkw == 24) {
	    guna1[count] = "Rakshas";
	    count++;
	 }
	 if (nkw == 1 || nkw == 6 || nkw == 7 || nkw== 12 || nkw == 13 || nkw == 18 ||nkw == 19 || nkw == 24 || nkw == 25) {
	    guna1[count] = "Aadi";
	    count++;
	 }
	 if (nkw == 2 ||nkw == 5 || nkw == 8 || nkw == 11 || nkw == 14 || nkw == 17 ||nkw == 20 ||nkw == 23 || nkw == 26) {
	    guna1[count] = "Madhya";
	    count++;
	 }
	 if (nkw==3 || nkw==4 || nkw==9 || nkw==10 || nkw== 15 || nkw==16 || nkw==21 || nkw==22 || nkw == 27) {
	    guna1[count] = "Anta";
	    count++;
	 }
	 // Same layout as guna2: slot 6 the nakshatra number, slot 7 the sign number.
	 guna1[count] = Integer.toString(nkw1);count++;
	  guna1[count] =""+signq;
	 for (int i=0;i<8;i++)
		 System.out.println("guna["+i+"]= "+guna1[i]);
}
	/**
	 * Tara names for counts 1 to 9; anything else gives the text 0.
	 */
	public String gettaraname(int tara){
		String s="";
		switch(tara){
		case 1:
			s="Janam";
			break;
			
			case 2:
				s="Sampat";
				break;
				
			case 3:
			s="Vipat";
			break;
		
			case 4:
			s="Khshem";
			break;
			case 5:
			s="Pratyeri";
			break;
			case 6:
			s="Sadhak";
			break;
			case 7:
			s="Vadh";
			break;
			case 8:
			s="Mitra";
			break;
			case 9:
			s="Atimitra";
			break;
			default:
				s="0";
				break;
			
			}
return s;
		}
	 
		/**
		 * Returns the English sign name for 1 to 12 and puts that sign's lord code in rlord; 8
		 * gives Scorpio with rlord Ma. For any other number it returns an empty name and leaves
		 * rlord as the previous call set it.
		 */
		public  String rashiname(int signq){
			String rname="";
			switch (signq) {
	        case 1:
	        	rname="Aries";
	        	rlord="Ma";
	          break;
	        case 2:
	           rname="Taurus";
	           rlord="Ve";
	          break;
	        case 3:
	        	rname="Gemini";
	        	rlord="Me";
	          break;
	        case 4:
	        	rname="Cancer";
	        	rlord="Mo";
	          break; 
	        case 5:
	        	rname="Leo";
	        	rlord="Su";
	          break;
	        case 6:
	        	rname="Virgo";
	        	rlord="Me";
	          
	          break;
	        case 7:
	        	rname="Libra";
	        	rlord="Ve";
	           break;
	        case 8:
	        	rname="Scorpio";
	        	rlord="Ma";
	           break;
	        case 9:
	        	rname="Sagittarius";
	        	rlord="Ju";
	           break;
	        case 10:
	        	rname="Capricorn";
	        	rlord="Sa";
		          break;
	        case 11:
	        	rname="Aquarius";
	        	rlord="Sa";
		          break;
	        case 12:
	        	rname="Pisces";
	        	rlord="Ju";
		          break;
	     }
		return rname;
			
		}
	    /**
	     * Checks month 1 to 12 and the day against the month's length, with February allowed 29
	     * days in leap years; each failure shows a toast and returns false. A year with fewer than
	     * four digits also fails, but only once the day check has passed.
	     */
	    public boolean CheckDate(int dy,int mn,int yr)
	    {
	    	boolean myFLAG=false;
	    	int  rem;
	    	if(mn>=1&&mn<=12) {
	    		myFLAG=true;
	    	
	    			if(mn==1) {
	    				if(dy<=0||dy>31) {
	    					myFLAG=false;
	                   		Toast.makeText(this,"Invalid Date",Toast.LENGTH_LONG).show();
	                   	 	return myFLAG;
	    				}
	    				else
	    				myFLAG=true;
	    			}
	    			if(mn==2) {
	    				rem=yr%4;
	    				System.out.println("remainder is: "+rem);
	    				// Leap rule: divisible by 4 and not by 100 unless also by 400, so 2000
	    				// allows 29 February and 1900 does not.
	    				if (rem==0 && (yr%100!=0 || yr%400==0)) {
	    					if(dy<=0||dy>29) {
	    						myFLAG=false;
	        					Toast.makeText(this,"Invalid Date",Toast.LENGTH_LONG).show();
	        					return myFLAG;
	        				}
	    					else
	    						myFLAG=true;
	    						
	    				}
	    				else {
	    					if(dy<=0||dy>28) {
	    						myFLAG=false;
	        					Toast.makeText(this,"Invalid Date",Toast.LENGTH_LONG).show();
	        					return myFLAG;
	        				}
	    					else
	    						myFLAG=true;
	    				}
	    			}	
	    			if(mn==3) {
	    				if(dy<=0||dy>31) {
        					myFLAG=false;
        					Toast.makeText(this,"Invalid Date",Toast.LENGTH_LONG).show();
        					return myFLAG;
        				}
	    				else
	    						myFLAG=true;
	    			}
	    			if(mn==4) {
	    				if(dy<=0||dy>30) {
        					myFLAG=false;
        					Toast.makeText(this,"Invalid Date",Toast.LENGTH_LONG).show();
        					return myFLAG;
        				}
	    				else
	    						myFLAG=true;
    				}
	    			if(mn==5) {
	    				if(dy<=0||dy>31) {
        					myFLAG=false;
        					Toast.makeText(this,"Invalid Date",Toast.LENGTH_LONG).show();
        					return myFLAG;
        				}
	    				else
	    						myFLAG=true;
    				}
	    			if(mn==6) {
	    				if(dy<=0||dy>30) {
        					myFLAG=false;
        					Toast.makeText(this,"Invalid Date",Toast.LENGTH_LONG).show();
        					return myFLAG;
        				}
	    				else
	    						myFLAG=true;
    				}
	    			if(mn==7) {
	    					if(dy<=0||dy>31) {
        						myFLAG=false;
        						Toast.makeText(this,"Invalid Date",Toast.LENGTH_LONG).show();
        						return myFLAG;
        					}
	    					else
	    						myFLAG=true;
    				}
	    			if(mn==8) {
    					if(dy<=0||dy>31) {
    						myFLAG=false;
    						Toast.makeText(this,"Invalid Date",Toast.LENGTH_LONG).show();
    						return myFLAG;
    					}
    					else
	    						myFLAG=true;
				}
	    			if(mn==9) {
    					if(dy<=0||dy>30) {
    						myFLAG=false;
    						Toast.makeText(this,"Invalid Date",Toast.LENGTH_LONG).show();
    						return myFLAG;
    					}
    					else
	    						myFLAG=true;
				}
	    			if(mn==10) {
    					if(dy<=0||dy>31) {
    						myFLAG=false;
    						Toast.makeText(this,"Invalid Date",Toast.LENGTH_LONG).show();
    						return myFLAG;
    					}
    					else
	    						myFLAG=true;
				}
	    			if(mn==11) {
    					if(dy<=0||dy>30) {
    						myFLAG=false;
    						Toast.makeText(this,"Invalid Date",Toast.LENGTH_LONG).show();
    						return myFLAG;
    					}
    					else
	    						myFLAG=true;
				}
	    			if(mn==12) {
    					if(dy<=0||dy>31) {
    						myFLAG=false;
    						Toast.makeText(this,"Invalid Date",Toast.LENGTH_LONG).show();
    						return myFLAG;
    					}
    					else
	    						myFLAG=true;
				}
	    			// The year arrives as an int, so leading zeros are lost: 0999 counts as three
	    			// digits.
	    			String s=""+yr;
	    			if(s.trim().length()<4)
    					{Toast.makeText(this,"Please input complete year!", Toast.LENGTH_LONG).show();myFLAG=false;}
	    				
	    	}
	    	else {
	    		myFLAG=false;
				Toast.makeText(this,"Invalid Month",Toast.LENGTH_LONG).show();
	    	}
	    	return myFLAG;
	   }
	    /**
	     * Binds the views, opens the demoDB and panchang1 helpers and fills the form with the
	     * current date and time and Delhi defaults. showdets2 then overwrites these from
	     * Gmilan.dts1, so that record must hold data in mcalculate's layout before this screen
	     * starts. The input watchers and button handlers are attached after that.
	     */
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.girlnew);
	     	nm=(EditText)findViewById(R.id.dy1);
	        city=(EditText)findViewById(R.id.city);
	        dy=(EditText)findViewById(R.id.dy);
	    	mn=(EditText)findViewById(R.id.mn);
	    	yr=(EditText)findViewById(R.id.yr);
	    	hr1=(EditText)findViewById(R.id.hr);
	    	min=(EditText)findViewById(R.id.min);
	    	latdeg=(TextView)findViewById(R.id.latdeg);
	    	latmin=(TextView)findViewById(R.id.latmin);
	    	longdeg=(TextView)findViewById(R.id.longdeg);
	    	longmin=(TextView)findViewById(R.id.longmin);
	    	tzhr=(TextView)findViewById(R.id.tzhr);
	    	tzmin=(TextView)findViewById(R.id.tzmin);
	    	chkgunamilan=(Button)findViewById(R.id.chkgunamilan);
	    	dst1=(EditText)findViewById(R.id.dst);
	    	war1=(EditText)findViewById(R.id.war);
	    	dob=(Button)findViewById(R.id.dob);
	    	tob=(Button)findViewById(R.id.tob);
	    	openboy=(Button)findViewById(R.id.openboy);
	    	showcity=(Button)findViewById(R.id.showcity);
	    	south=(CheckBox)findViewById(R.id.south);
	    	east=(CheckBox)findViewById(R.id.east);
	    	male=(CheckBox)findViewById(R.id.male);
	    	fillcity=(Spinner)findViewById(R.id.fillcity);
	    	// dbhelper serves city lookups, and dbhelper2 festival and panchak lookups.
	    	dbhelper=new DatabaseHelper(girldets1.this,"demoDB");
	    	dbhelper2=new DatabaseHelper(girldets1.this,"panchang1");
	        setTitle("Input Birth Details-Partner 2");
	        final Calendar c = Calendar.getInstance();
	        // The name starts as A and is selected, so typing replaces it.
	        nm.setText("A");nm.selectAll();
	      	dy.setText(""+c.get(Calendar.DAY_OF_MONTH));
			mn.setText(""+(c.get(Calendar.MONTH)+1));
			yr.setText(""+c.get(Calendar.YEAR));
			hr1.setText(""+c.get(Calendar.HOUR_OF_DAY));
			min.setText(""+c.get(Calendar.MINUTE));
			int cam=c.get(Calendar.AM_PM);
			System.out.println( "AM_PM is: "+cam );
			tzhr.setText("5");
			tzmin.setText("30");
			longdeg.setText("77");
			longmin.setText("13");
			latdeg.setText("28");
			latmin.setText("39");
			city.setText("Delhi-India");male.setChecked(true);
			
			mYear =c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            mhr = c.get(Calendar.HOUR_OF_DAY);
            mmin = c.get(Calendar.MINUTE); 
            m_ampm=c.get(Calendar.AM_PM);
			  System.out.println("Current Date is: "+mDay+"-"+(mMonth+1)+"-"+mYear);
			  System.out.println("Current Time is: "+mhr+":"+mmin+" am_pm is: "+m_ampm);
	        updateDisplay();
	       showdets2(Gmilan.dts1);
	       nm.requestFocus();
	       nm.selectAll();
	       
	       city.selectAll();dy.selectAll();mn.selectAll();yr.selectAll();
	       
	       System.out.println("Flagboy is "+boydets1.FLAGboy);
	       System.out.println("Flagboy is "+boydets1.FLAGgirl);
	       // The male box is set to the opposite of boydets1.FLAGboy.
	       if (boydets1.FLAGboy) male.setChecked(false);
	       else male.setChecked(true);
	       // Once two characters are typed, the city watcher refreshes the suggestions: citystr is
	       // reset to - entries with Delhi-India first, ShowCity fills the matches, and
	       // fillspinner rebinds the spinner.
	       city.addTextChangedListener(new TextWatcher() {
          	 
      		@Override
      		public void afterTextChanged(Editable town) {
      			
      		}

      		@Override
      		public void beforeTextChanged(CharSequence town, int start,
      				int count, int after) {
      			
      		}

      		@Override
      		public void onTextChanged(CharSequence town, int start,
      				int before, int count) {
      			if (!city.getText().toString().equalsIgnoreCase("")) {
      			int editTextLength;
					editTextLength=city.getText().toString().trim().length();
					System.out.println("len is="+editTextLength);
				if(editTextLength>=2) {
					
					System.out.println("my edittext="+city.getText().toString());
					try {day=Double.parseDouble(dy.getText().toString());
					mon=Double.parseDouble(mn.getText().toString());
					year=Double.parseDouble(yr.getText().toString());} catch (NumberFormatException e) {} // a blank date keeps the last one
					bdets.day=day;bdets.mon=mon;bdets.year=year; // the atlas takes summer time for bdets' date
					// All 30 slots are reset so that fewer matches than last time leave no stale
					// names.
					for (int i=0;i<30;i++) 
					DatabaseHelper.citystr[i]="-";
					DatabaseHelper.citystr[0]="Delhi-India";
					dbhelper.ShowCity(city.getText().toString().trim()); 
					fillspinner();
				}
      			}
      		}
          	  
        });

	        
	         
	          // The day watcher moves focus to the month as soon as the day cannot take another
	          // digit.
	          dy.addTextChangedListener(new TextWatcher() {

	      		@Override
	      		public void afterTextChanged(Editable dy2) {
	      			
	      		}

	      		@Override
	      		public void beforeTextChanged(CharSequence dy2, int start,
	      				int count, int after) {
	      			
	      		}

				@Override
				public void onTextChanged(CharSequence dy2, int start,
						int before, int count) {
					System.out.println("in text changed listener for dy");
					if (!dy.getText().toString().equalsIgnoreCase("")) {
						int editTextLength;
						editTextLength=dy.getText().toString().trim().length();
						System.out.println("len is="+editTextLength);
						// A single digit above 3 cannot start a valid day, so 4 to 9 move straight
						// on while 1 to 3 wait for a second digit.
						if (editTextLength==1) {
							if((Integer.parseInt(dy.getText().toString().trim())>3)) {
							mn.requestFocus();
							mn.setFocusable(true);
							}
							
						}
						
					if (editTextLength==2) {
						if((Integer.parseInt(dy.getText().toString().trim())>31)) {
							
							Toast.makeText(girldets1.this,"Invalid Date",Toast.LENGTH_SHORT).show();
							dy.selectAll();
							
							
						}
						else {
							mn.requestFocus();
							mn.setFocusable(true);
						}
							
					}	
					if (editTextLength>2) {
						
						// Trimming fires this watcher again with two characters, which then check
						// the value or move on.
						dy.setText(dy.getText().toString().substring(0,2));
						dy.selectAll();
						Toast.makeText(girldets1.this,"Day could not be more than 2 characters long",Toast.LENGTH_SHORT).show();
											
					}
					}
	     	
	      		}
	         	   
	           });
	          // Leaving the day field empty only warns; it does not block further input.
	          dy.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	       	     public void onFocusChange(View v, boolean hasFocus) {
	       	          if (hasFocus)
	       	        	 dy.selectAll();
	       	          else
	       	          { 
	       	        	int editTextLength;
        				editTextLength=dy.getText().toString().trim().length();
        				System.out.println("len is="+editTextLength);
        				if(editTextLength<=0)
        					Toast.makeText(girldets1.this,"Day could not be blank",Toast.LENGTH_SHORT).show();
      						
	       	          }
	       	          
	       	          }
	       	        }); 
	      
	   
	           // The month watcher follows the same pattern as the day watcher.
	           mn.addTextChangedListener(new TextWatcher() {

		      		@Override
		      		public void afterTextChanged(Editable mn3) {
		      			
		      		}

		      		@Override
		      		public void beforeTextChanged(CharSequence mn3, int start,
		      				int count, int after) {
		      			
		      		}

					@Override
					public void onTextChanged(CharSequence mn3, int start,
							int before, int count) {
						if (!mn.getText().toString().equalsIgnoreCase("")) {
							int editTextLength;
							editTextLength=mn.getText().toString().trim().length();
							System.out.println("len is="+editTextLength);
							
							if (editTextLength==2) {
								if((Integer.parseInt(mn.getText().toString().trim())>12)) {
									
									Toast.makeText(girldets1.this,"Invalid Month",Toast.LENGTH_SHORT).show();
									mn.selectAll();
									
									
								}
								else {
									yr.requestFocus();
									yr.setFocusable(true);
								}
									
							}
							else {
								if (editTextLength==1) {
									
									int myt=Integer.parseInt(mn.getText().toString().trim());
									// Digits 2 to 9 are complete months; 1 may start 10 to 12 and
									// 0 may start 01 to 09, so those two wait for a second digit.
									if((myt>1 && myt<10)) {
										
									yr.requestFocus();yr.setFocusable(true);
									}
								}
							}
							if (editTextLength>2) {
								mn.setText(mn.getText().toString().substring(0,2));
								mn.selectAll();
								Toast.makeText(girldets1.this,"Month could not be more than 2 characters long",Toast.LENGTH_SHORT).show();
								
							}
								
							
						}
		     	
		      		}
		         	   
		           });
	           mn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		       	     public void onFocusChange(View v, boolean hasFocus) {
		       	          if (hasFocus)
		       	        	 mn.selectAll();
		       	          else
		       	          { 
		       	        	int editTextLength;
	        				editTextLength=mn.getText().toString().trim().length();
	        				System.out.println("len is="+editTextLength);
	        				if(editTextLength<=0)
	        					Toast.makeText(girldets1.this,"Month could not be blank",Toast.LENGTH_SHORT).show();
	      						
			       	 }
	       	          }
	       	        });
		           // The year watcher only caps the text at four characters.
		           yr.addTextChangedListener(new TextWatcher() {

			      		@Override
			      		public void afterTextChanged(Editable yr3) {
			      			
			      		}

			      		@Override
			      		public void beforeTextChanged(CharSequence yr3, int start,
			      				int count, int after) {
			      			
			      		}

						@Override
						public void onTextChanged(CharSequence yr3, int start,
								int before, int count) {
							if (!yr.getText().toString().equalsIgnoreCase("")) {
								int editTextLength;
								editTextLength=yr.getText().toString().trim().length();
								System.out.println("len is="+editTextLength);
								
								if (editTextLength>4) {
									yr.setText(yr.getText().toString().substring(0,4));
									yr.selectAll();
									Toast.makeText(girldets1.this,"Year could not be more than 4 characters long",Toast.LENGTH_SHORT).show();
									
								}
								
							}
			     	
			      		}
			         	   
			           });
		           yr.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			       	     public void onFocusChange(View v, boolean hasFocus) {
			       	    	 if (hasFocus) {}
			       	    	 else { 
			       	        	int editTextLength;
		        				editTextLength=yr.getText().toString().trim().length();
		        				System.out.println("len is="+editTextLength);
		        				if(editTextLength<=0)
		        					Toast.makeText(girldets1.this,"Year could not be blank!",Toast.LENGTH_SHORT).show();
		        				// This test also fires for a blank year, so an empty field gets
		        				// both messages.
		        				if (editTextLength<4) {
		        					Toast.makeText(girldets1.this,"Please input complete year!",Toast.LENGTH_LONG).show();
		        					 
		        				}
						       	 
		       	          }
				       	 }
		 	        	});
	 	          // Enter or the centre key on the name field checks the date, runs calculate,
	 	          // copies the results into bdets and opens the chart screen. Returning true
	 	          // consumes the key; other keys fall through to false.
	 	          nm.setOnKeyListener(new View.OnKeyListener() {
	 	   	        public boolean onKey(View v, int keyCode, KeyEvent event) {
	 	   	        	 if (event.getAction() == KeyEvent.ACTION_DOWN) {
	 	   	                 switch (keyCode) {
	 	   	                     case KeyEvent.KEYCODE_DPAD_CENTER:
	 	   	                     case KeyEvent.KEYCODE_ENTER:
	 	   	                    	try {if(!CheckDate(Integer.parseInt(dy.getText().toString().trim()),Integer.parseInt(mn.getText().toString().trim()),Integer.parseInt(yr.getText().toString().trim()))) return true; calculate();} catch (NumberFormatException e) {Toast.makeText(girldets1.this,"Birth details could not be blank",Toast.LENGTH_LONG).show();return true;}
	 	   	                    	// the chart is drawn from bdets' statics
	 	   	                    	bdets.day=day;bdets.mon=mon;bdets.year=year;bdets.hr=hr;bdets.ghr=ghr;bdets.hmin=hmin;bdets.tz=tz;bdets.eln=eln;bdets.mdeg=mdeg;
	 	   	                    	bdets.myname=myname;bdets.citynm=citynm;bdets.ladeg=ladeg;bdets.lamin=lamin;bdets.londeg=londeg;bdets.lonmin=lonmin;bdets.eaststr=eaststr;bdets.southstr=southstr;
	 	   	            			// globalvariables is reset before its planetary details are
	 	   	            			// computed.
	 	   	            			globalvariables.init();
	 	   	            			Gmilan.Flaggunmilan=false;
	 	   	            			globalvariables.getplanetarydets();
	 	   	            			Intent i = new Intent(girldets1.this,showlagna.class);
			 	   				startActivity(i);
	 	   	                        return true;
	 	   	            	}
	 	   	        	 }    
	 	   	            return false;
	 	   	        	 }
	 	   	        });   
	        
	       
	        
		    	if(east.isChecked() ) east.setChecked(true);
				if(male.isChecked() ) male.setChecked(true);
			// A ticked south box is cleared, so the form starts at north latitude.
			if(south.isChecked()) south.setChecked(false);
	        System.out.println("openchart flag="+openchart.openchrt);
	        // These only raise the flags; with the boxes clear, sla and eln keep earlier values
	        // until a click or a calculation sets them.
	        if ( south.isChecked() ) sla=true;
	        if ( east.isChecked() ) eln=true;
	        // Starts the city list with Delhi-India and placeholders so the spinner adapter below
	        // has entries from the start.
	        for (int i=0;i<30;i++) 
				DatabaseHelper.citystr[i]="-";
				DatabaseHelper.citystr[0]="Delhi-India";		
				
				System.out.println("after dbhelper=");
				myname=nm.getText().toString();
				System.out.println("name is:"+myname);
				
				dob.setOnClickListener(new View.OnClickListener() {
	           	 	public void onClick(View v) {
	                showDialog(DATE_DIALOG_ID);
				}
				});
				System.out.println("after dob.setonclicklistener");	
			 
				// Match button: reports the first blank of day, month and year and focuses it;
				// otherwise it checks the date, computes the Moon longitude, fills guna2, scores
				// the match and opens the result screen.
				chkgunamilan.setOnClickListener(new View.OnClickListener() {
		           	 	public void onClick(View v) {
		           		int editTextLength;
	       	        	editTextLength=dy.getText().toString().trim().length();
	        			System.out.println("dy len is="+editTextLength);
	       	    		if(editTextLength<=0) {
	       	    			Toast.makeText(girldets1.this,"Day could not be blank",Toast.LENGTH_LONG).show();;
	       	    			dy.requestFocus();
	       	    		}
	       	    		else {
	       	    			editTextLength=mn.getText().toString().trim().length();
	            			System.out.println("mn len is="+editTextLength);
	           	    		if(editTextLength<=0)
	           	    		{Toast.makeText(girldets1.this,"Month could not be blank",Toast.LENGTH_LONG).show();;mn.requestFocus();}
	           	    		else {
	           	    			editTextLength=yr.getText().toString().trim().length();
		            			System.out.println("yr len is="+editTextLength);
		           	    		if(editTextLength<=0)
		    	       			{Toast.makeText(girldets1.this,"Year could not be blank",Toast.LENGTH_LONG).show();;yr.requestFocus();}
		    	       			else
		    	       			{
		    	       				boolean allokay=true;
		    
		    	       		    	allokay=CheckDate(Integer.parseInt(dy.getText().toString().trim()),Integer.parseInt(mn.getText().toString().trim()),Integer.parseInt(yr.getText().toString().trim()) );	
		    					System.out.println("I am after year return and allokay="+allokay);
		    	    	   		  	if (allokay) {
									double l;try {l=mcalculate();} catch (NumberFormatException e) {Toast.makeText(girldets1.this,"Birth details could not be blank",Toast.LENGTH_LONG).show();return;}
									System.out.println("done calculation");
									gunamilan1(l);
									finalgunamilan();
									for(int i=0;i<8;i++)
										System.out.println(boydets1.guna1[i]+"--"+guna2[i]);
									 Intent k1 = new Intent(girldets1.this,Gmilan.class);
									 startActivity(k1);
			                		}}
	           	    				
	           	    		}
	           	    
	       	    		}
		            
					}
					});
				// Other-partner button: after the same checks it computes this partner's Moon
				// longitude into mdeg and fills girldets1.guna1 through the static gunamilan. It
				// then stores the name in slot 19, copies all 20 slots into Gmilan.dts1 for
				// showdets2 to read when this screen returns, and opens the boydets1 screen.
				openboy.setOnClickListener(new View.OnClickListener() {
		           	 	public void onClick(View v) {
		           		int editTextLength;
	       	        	editTextLength=dy.getText().toString().trim().length();
	        			System.out.println("dy len is="+editTextLength);
	       	    		if(editTextLength<=0) {
	       	    			Toast.makeText(girldets1.this,"Day could not be blank",Toast.LENGTH_LONG).show();;
	       	    			dy.requestFocus();
	       	    		}
	       	    		else {
	       	    			editTextLength=mn.getText().toString().trim().length();
	            			System.out.println("mn len is="+editTextLength);
	           	    		if(editTextLength<=0)
	           	    		{Toast.makeText(girldets1.this,"Month could not be blank",Toast.LENGTH_LONG).show();;mn.requestFocus();}
	           	    		else {
	           	    			editTextLength=yr.getText().toString().trim().length();
		            			System.out.println("yr len is="+editTextLength);
		           	    		if(editTextLength<=0)
		    	       			{Toast.makeText(girldets1.this,"Year could not be blank",Toast.LENGTH_LONG).show();;yr.requestFocus();}
		    	       			else
		    	       			{
		    	       				boolean allokay=true;
		    
		    	       		    	allokay=CheckDate(Integer.parseInt(dy.getText().toString().trim()),Integer.parseInt(mn.getText().toString().trim()),Integer.parseInt(yr.getText().toString().trim()) );	
		    					System.out.println("I am after year return and allokay="+allokay);
		    	    	   		  	if (allokay) {
		    	    	   		  			boydets1.matche=true;
						       				try {mdeg=mcalculate();} catch (NumberFormatException e) {Toast.makeText(girldets1.this,"Birth details could not be blank",Toast.LENGTH_LONG).show();return;}
						       				System.out.println("Clicking girldets1");
						       				 gunamilan(mdeg);
						       				System.out.println("in boydets1-flag is: "+boydets1.FLAGboy);
											 boydets1.girldets[19]=girlname;
											 for ( i=0;i<20;i++) 
											 	Gmilan.dts1[i]=boydets1.girldets[i];
						                	 Intent m=new Intent(girldets1.this,boydets1.class);
						              	startActivity(m);	
	           	    				}
	           	    				}
	           	    		}
	           	    
	       	    		}
	           				      				
						}
					});
				System.out.println("after openboy.setonclicklistener");	
			 

				tob.setOnClickListener(new View.OnClickListener() {
	           	 	public void onClick(View v) {
	                showDialog(Time_DIALOG_ID);
				}
				});
				System.out.println("after tob.setonclicklistener");	
			 
				// South and east clicks keep sla and eln in step with the boxes.
				south.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							if (((CheckBox) v).isChecked()) 
								sla=true; 
								else sla=false;
							if (south.isChecked()) 
								sla=true;
							System.out.println("Setting south as: "+sla);
						
							
						}
	
					});
				System.out.println("after south.setonclicklistener");	
				east.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if (((CheckBox) v).isChecked()) eln=true;
							
						else 
						
						eln=false;
						if(east.isChecked()) eln=true;
						System.out.println("Setting east as: "+eln);;
						
					}

				});
				System.out.println("after east.setonclicklistener");
				
				System.out.println("after showcity.setonclicklistener and citystr="+DatabaseHelper.citystr);
				// The spinner shows DatabaseHelper.citystr; fillspinner later replaces the adapter
				// when that array's contents change.
				ArrayAdapter<String> ad = new ArrayAdapter<String>
				  (this,android.R.layout.simple_spinner_item,DatabaseHelper.citystr );
				  ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				  fillcity.setAdapter(ad);
				// A chart picked in openchart is loaded once, then the flag is cleared so the next
				// start does not load it again.
				if(openchart.openchrt) {
					 showdets();
					 openchart.openchrt=false;
					}
				// With Gmilan.matchd set, the stored record is applied a second time, now that the
				// listeners exist.
				if(Gmilan.matchd)
					showdets2(Gmilan.dts1);
				System.out.println("after openchart.openchrt="+openchart.openchrt);
				System.out.println("after Gmilan.matchD="+Gmilan.matchd);
				// Choosing a city other than a - placeholder loads its zone, summer-time value,
				// coordinates, hemispheres and war flag from DatabaseHelper into the form.
				fillcity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		    		@Override
		    		public void onItemSelected(AdapterView<?> arg0, View arg1,
		    				int arg2, long arg3) {
		    			if(!fillcity.getItemAtPosition(arg2).toString().equals("-")&& !fillcity.getItemAtPosition(arg2).toString().equals(null)&&
		    					!fillcity.getItemAtPosition(arg2).toString().equals("") ){
		    				int mywar;
		    				System.out.println("Selected item is: "+fillcity.getItemAtPosition(arg2)+
		    						" and arg2 is: "+arg2);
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
		    				System.out.println("Setting east as: "+DatabaseHelper.east);;
		    				System.out.println("Setting south as: "+DatabaseHelper.south);
		    				if(east.isChecked()) east.setChecked(DatabaseHelper.east);
		    				if(south.isChecked()) south.setChecked(DatabaseHelper.south);
		    				System.out.println("now east is: "+east.isChecked());
		    				System.out.println("now south is: "+south.isChecked());
		    				if(east.isChecked()) eln=true;
		    				if(south.isChecked()) sla=true;
		    				
		    				// The boolean war flag becomes 0 or 1, the values calculate and
		    				// mcalculate test.
		    				if(DatabaseHelper.war==false) mywar=0; else mywar=1;
		    				war1.setText(Integer.toString(mywar));
		    						}
		    				}

		    		@Override
		    		public void onNothingSelected(AdapterView<?> arg0) {
		    			
		    		}
		                       });	
				
	    }
	    /**
	     * Builds the dialogs requested through showDialog, seeded from mYear, mMonth, mDay, mhr
	     * and mmin; the time picker runs in 24-hour mode, and an unknown id gives null.
	     */
	    @Override
	    protected Dialog onCreateDialog(int id) {
	        switch (id) {
	        case DATE_DIALOG_ID:
	            return new DatePickerDialog(this,
	                        mDateSetListener,
	                        mYear, mMonth, mDay);
	        case Time_DIALOG_ID:
	            return new TimePickerDialog(this,
	            			mTimeSetListener, mhr, mmin,true);
	        }
	        return null;
	    }
	    /**
	     * Refreshes the date and time button labels and writes mhr and mmin into the hour and
	     * minute fields, so any picker choice or loaded chart replaces what was typed there.
	     */
	    private void updateDisplay() {
	    	System.out.println("I m in UpdateDisplay our current date is"+mDay+"-"+mMonth+"-"+mYear);
	        dob.setText(
	            new StringBuilder()
	                    // Month is 0 based so add 1
	                    .append("Date of Birth: ").append(mDay).append("-")
	                    .append(mMonth + 1).append("-").append(mYear)
	                    .append(" "));
	        tob.setText(new StringBuilder()
            .append("Time of Birth: ").append(mhr).append(":")
            .append(mmin));

            
	        hr1.setText(""+mhr);min.setText(""+mmin);
	    }
	    /**
	     * Binds a new adapter over DatabaseHelper.citystr so that changes to its contents appear
	     * in the spinner.
	     */
	    public void fillspinner(){
	   
				  ArrayAdapter<String> ad1 = new ArrayAdapter<String>
				  (this,android.R.layout.simple_spinner_item,DatabaseHelper.citystr );
				  ad1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				  
				  fillcity.setAdapter(ad1);     	
			
		}


}
