/*
 * Computes a daily Hindu calendar for the date held in bdets at a place entered on screen or
 * loaded through DatabaseHelper: sunrise, sunset, tithi, paksha, nakshatra, yoga, karan, moon sign
 * and rahu kaal. Results pass through public static fields rather than return values. NewPlaCalc
 * gets sidereal longitudes from Swiss Ephemeris for the selected day and for the next day, and the
 * end-time routines divide the degrees still to go by the daily motion between those two
 * positions. If an element ends before sunrise, the calc handler and CalcPanchang compute
 * positions again at the sunrise time held in suns1/suns2, then set those back to 5 and 30. All of
 * this state is shared, so call order matters: tithiend needs nextLONGRAH1/2 and yogaDEG already
 * set, and karanend1 reads tithiend2, mytithiend and suntime set just before it.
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

public class front2 extends Activity {

	static final int DATE_DIALOG_ID = 0;
	static final int Time_DIALOG_ID = 1;
	/**
	 * compute assigns both factors, and radians and degrees multiply by them, so those two helpers
	 * return 0 until compute has run once.
	 */
	public static double Deg_Rad;
	public static double Rad_Deg;
	/**
	 * Mirrors the south checkbox; NewPlaCalc sets it back to false on every call and takes its
	 * latitude sign from DatabaseHelper.latNS instead.
	 */
	public static boolean sla;
	public static boolean eln;
	/**
	 * Whole degrees and minutes parsed from the text fields in onCreate; the calculations read the
	 * DatabaseHelper strings instead.
	 */
	public static int ladeg;
	public static int lamin;
	public static int londeg;
	public static int lonmin;

	/**
	 * Rise, set and transit times plus a day number; sunRTS keeps one as clone1.
	 */
	public static class clone {
		double rise;
		double set1;
		double transit;
		double jd;
	}

	/**
	 * Receives the calendar date and clock time that jd_mdy decodes from a Julian day, through the
	 * shared instance r.
	 */
	public static class datim {
		double da;
		int mm;// min
		double mo;
		double sgn1;
		double jd;
		double ss;
		double dow;
		int yr;
		double hh;
	}

	/**
	 * rms gets rise, transit and set as local decimal hours from rmstime; sp gets the Sun's right
	 * ascension in lng and its declination in lat from calcsun.
	 */
	public static class sunRTS {
		double rise;
		double lat;
		clone clone1;
		double gha;
		double lng;
		double jd;
		double set1;
		double transit;
	}

	public static datim r = new datim();
	public static sunRTS rms = new sunRTS();// rise,midday,set for today
	public static sunRTS sp = new sunRTS();// sun right ascension and declination

	/**
	 * gethourminutes stores the whole hour and the fractional minutes of its last argument here,
	 * so any later call overwrites them.
	 */
	public static double sun1;
	public static double sun2;
	/**
	 * Clock hour and minute at which NewPlaCalc(int,int,int) evaluates positions: 5 and 30 for the
	 * base pass, the sunrise hour and minute while a value is recomputed at sunrise.
	 */
	public static double suns1;
	public static double suns2;
	public static String sunset1;
	public static String sunrise1;
	public static String naksend1;
	public static String naksEND;
	public static double H;
	public static double tz;
	public static double lon;
	public static double lat;
	public static String cpaksha;
	public static int ctithi;
	public static double d1;
	public static int latns;
	/**
	 * Decimal sunrise hour copied in NewPlaCalc; sunr1 + 24 serves as the next sunrise in the
	 * kshaya tests.
	 */
	public static double sunr1;
	/**
	 * Local decimal hours from rmstime; getrahukaal splits the span between them.
	 */
	public static double sunsetV;
	public static double sunriseV;

	public static int longew;

	public static boolean flagSUNRISE;

	/**
	 * When true, NewPlaCalc() skips the sunrise computation, Calculate_Tithi skips
	 * getplanetarydets and tithiend computes only the tithi end, so a second pass at another time
	 * of day leaves the day's sunrise, nakshatra, yoga and moon sign as they are.
	 */
	public static boolean flagkaran;

	/**
	 * currtithi counts 1 to 15 within its paksha; fcurrtithi keeps the tithi found for the
	 * selected day, which karanend1 compares with the previous day's.
	 */
	public static int currtithi;
	public static int mhr;
	public static int fcurrtithi;
	public static String currentpaksha;

	public static String tithiEND;

	public static double sunHR;
	public static double sunMIN;
	/**
	 * Tithi end in hours from local midnight, so 17.5 means 17:30; a value above sunr1 + 24 marks
	 * the tithi as kshaya.
	 */
	public static double dbltithitime;
	public static String mynaksend;
	/**
	 * Tithi end on the base pass as clock hours (timetaken1 + 5.5); karanend1 compares its whole
	 * hour with that of the next end.
	 */
	public static double mytithiend;
	public static double ftithitime;
	/**
	 * Nakshatra and yoga ends in hours from midnight, compared with sunrise to decide on a
	 * recomputation and with sunr1 + 24 for the kshaya flags.
	 */
	public static double naksdbl;
	public static double yogadbl;
	/**
	 * Set when the matching end falls after the next sunrise, approximated by today's sunrise hour
	 * plus 24.
	 */
	public static boolean kshayatithi;
	public static boolean kshayayoga;
	public static boolean kshayanaks;
	public static double d2r;
	public static double r2d;
	public static String nextyoga;
	public static String tithiName;
	public static String yogaName;
	public static String yogaend;
	public static String finalnaksend;
	public static String finalyogaend;
	public static String tithifinalend;
	public static String tithiend1;
	/**
	 * Hours after the 5:30 base time until the tithi ends; karanend1 later reuses it for the
	 * previous tithi's end parsed back as clock hours.
	 */
	public static double timetaken1;
	public static double timetaken2;
	/**
	 * Daily motion in minutes of arc, from calculatespeed over the one-day step between LONGRAH1
	 * and nextLONGRAH1/2.
	 */
	public static double speedSUN;
	public static double speedMON;
	/**
	 * Sunrise as decimal hours, built from sunHR and sunMIN; it must be set before karanend1 and
	 * newtithiend run.
	 */
	public static double suntime;
	/**
	 * Sidereal longitudes by slot: the loop in NewPlaCalc fills slot 1 from body 0 and slot 10
	 * from body 1, slot 11 holds MLN and slot 12 its opposite point; only slots 1 to 13 get the
	 * ayanamsa offset.
	 */
	public static double[] Planets = new double[22];
	public static double tjd_ut;
	public static double MLN;
	public static double MLN_Decl;
	public static double TLN_Decl;
	public static double[] DECL = new double[22];
	public static double[] SpeedX = new double[22];
	public static StringBuffer cbuffer;

	/**
	 * "R" for a slot whose longitude speed is negative, otherwise empty; appended to labels in
	 * lagnapl.
	 */
	public static String[] RETROPL = new String[22];
	public static double[] XOPTION = new double[22];
	public static String t$;
	public static String tithiend2;
	public static String preendtime1;
	public static DatabaseHelper dbhelper;
	/**
	 * Slots 2 to 10 hold the slots of Planets labelled Su, Mo, Ma, Me, Ju, Ve, Sa, Ra, Ke.
	 * LONGRAH1 is the working copy the tithi, yoga and nakshatra routines read; LONGRAH2 is what
	 * NewPlaCalc(int,int,int) writes and callers copy into LONGRAH1.
	 */
	public static double[] LONGRAH = new double[22];
	public static double[] LONGRAH1 = new double[22];
	public static double[] LONGRAH2 = new double[22];
	public static int mmin;
	public static String karanEND;
	public static String KaranEND11;
	public static String rasiend;
	public static String rasiend1;
	/**
	 * Arc limits in degrees of Moon-minus-Sun elongation that tithiRange sets for one tithi.
	 */
	public static int endDEG;
	public static int startDEG;
	public static String yogaEND;
	public static String Karan2END;
	public static String Karan1END;
	/**
	 * Moon sign end in hours from midnight, from getCurrentHindiRashiEnd.
	 */
	public static double rasidbl;
	public static String Karan1;
	public static String Karan2;
	public static double retval;
	/**
	 * Indexed by sign number 1 to 12; each entry collects a space-separated label for every slot
	 * of Planets that lies in that sign.
	 */
	public static String[] lagnapl = new String[13];
	public static double Off;
	public static String karanName;
	public static String Karanend11;
	public static String Karanend2;
	public static String[] plaseries = new String[13];

	public static int z1a;
	/**
	 * Sign number 1 to 12 that Convert360toDMS leaves for the longitude it was last given.
	 */
	public static int Qi;
	public static int z2a;
	public static int[] planetSign = new int[17];
	public static double tjd_et;
	public static int DYY;
	public static String rashiname;
	public static String rashistr;
	public static int rashino;
	public static String prerashi;
	public static String rashiName;
	public static String Nakshatra;
	/**
	 * Sun (slot 1) and Moon (slot 10) longitudes from the latest NewPlaCalc(int,int,int) call;
	 * tithiend takes the daily speeds from them, so they must belong to the day after LONGRAH1's
	 * positions.
	 */
	public static double nextLONGRAH1;
	public static double nextLONGRAH2;
	public static String currsunrise;

	public static String currsunset;
	public static String rkaal;

	/**
	 * -50 arcminutes expressed in degrees; the altitude passed to rmstime for sunrise and sunset.
	 */
	public static final double SUNSET = -0.833333333333333;

	public static final double CIVIL = -6.;
	public static final double NAUTICAL = -12.;
	public static final double ASTRONOMICAL = -18.;
	/**
	 * 0.0416666 is 1/24, so a zone offset in hours times convday gives a fraction of a day.
	 */
	public static final double convday = 0.0416666666666667; // fraction of a day
	/**
	 * 1/15, 1/60 and 1/3600 in turn.
	 */
	public static final double convhour = 0.0666666666666667;
	public static final double convmin = 0.0166666666666667;
	public static final double convsec = 0.000277777777777778;

	/**
	 * 1/360, turning degrees into a fraction of a turn or of a day.
	 */
	public static final double convcircle = 0.00277777777777778; // fraction of a full
														// circle
	TextView latdeg, latmin, longdeg, longmin, tzhr, tzmin, dst1, war1;
	EditText city;
	Button calc, showcity, savecity;
	CheckBox south, east;
	Spinner fillcity;
	String rlord;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main1);
		// Kept in a static field so the listeners and static methods below can reach ShowCity and
		// Refresh_lat_long.
		dbhelper = new DatabaseHelper(this, "demoDB");
		city = (EditText) findViewById(R.id.city);
		latdeg = (TextView) findViewById(R.id.latdeg);
		latmin = (TextView) findViewById(R.id.latmin);
		longdeg = (TextView) findViewById(R.id.longdeg);
		longmin = (TextView) findViewById(R.id.longmin);
		tzhr = (TextView) findViewById(R.id.tzhr);
		tzmin = (TextView) findViewById(R.id.tzmin);
		dst1 = (TextView) findViewById(R.id.dst);
		war1 = (TextView) findViewById(R.id.war);

		calc = (Button) findViewById(R.id.chkgunamilan1);
		showcity = (Button) findViewById(R.id.showcity);

		south = (CheckBox) findViewById(R.id.south);
		east = (CheckBox) findViewById(R.id.east);

		fillcity = (Spinner) findViewById(R.id.fillcity);
		dbhelper = new DatabaseHelper(this, "demoDB");
		Calendar c = Calendar.getInstance();

		// Screen defaults for the starting city before any lookup.
		city.setText("Delhi");
		tzhr.setText("5");
		tzmin.setText("30");
		longdeg.setText("77");
		longmin.setText("13");
		latdeg.setText("28");
		latmin.setText("39");

		// The zone as a decimal: 5 + 30/60 = 5.5. NewPlaCalc later recomputes tz from
		// DatabaseHelper.
		tz = Double.parseDouble(tzhr.getText().toString());
		tz += Double.parseDouble(tzmin.getText().toString()) / 60;

		city.setText("Delhi-India");
		// The current date and hour go into front2's own mYear/mMonth/mDay; the calculations read
		// bdets for the date, and NewPlaCalc uses mhr.
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		DYY = mDay;
		mhr = c.get(Calendar.HOUR_OF_DAY);
		mmin = c.get(Calendar.MINUTE);
		m_ampm = c.get(Calendar.AM_PM);

		if (east.isChecked()) {
			east.setChecked(true);
		}

		if (south.isChecked())
			south.setChecked(false);

		// latns is 0 when south is checked and 1 otherwise; longew is 1 when east is checked. The
		// ephemeris code reads DatabaseHelper.latNS and longEW, not these copies.
		if (south.isChecked()) {
			sla = true;
			latns = 0;
		} else
			latns = 1;

		if (east.isChecked()) {
			eln = true;
			longew = 1;
		} else
			longew = 0;
		int i;
		// Fills the first 30 city slots with "-", the placeholder that the spinner listener skips,
		// before the adapter is built over the array.
		for (i = 0; i < 30; i++) {
			DatabaseHelper.citystr[i] = "-";

		}
		DatabaseHelper.citystr[0] = "Delhi-India";

		// The fields were set to numeric text a few lines up, so these parses succeed here.
		ladeg = Integer.parseInt(latdeg.getText().toString());
		lamin = Integer.parseInt(latmin.getText().toString());
		londeg = Integer.parseInt(longdeg.getText().toString());
		lonmin = Integer.parseInt(longmin.getText().toString());

		// Keeps sla in step with the south checkbox on each tap.
		south.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (((CheckBox) v).isChecked()) {
					sla = true;
				} else
					sla = false;

				if (south.isChecked())
					sla = true;
			}
		});

		// Keeps eln in step with the east checkbox on each tap.
		east.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (((CheckBox) v).isChecked()) {
					eln = true;
				} else
					eln = false;

				if (east.isChecked())
					eln = true;
			}
		});

		// Runs the whole panchang for the date in bdets. The order matters: base pass at 5:30,
		// tithi, yoga and nakshatra ends, sunrise rechecks, then karan and rahu kaal, each step
		// reading the statics the previous one left.
		calc.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// NewPlaCalc() evaluates the next day at suns1:suns2, so the base time has to be
				// 5:30 before it runs.
				suns1 = 5;
				suns2 = 30;

				// Fills today's positions, sunrise, tithi and paksha, then the next day's Sun and
				// Moon for the speeds.
				NewPlaCalc();
				Calendar c1 = Calendar.getInstance();
				DateFormatSymbols dfs = new DateFormatSymbols();
				String[] weekdays = dfs.getWeekdays();

				c1.set(bdets.mYear, bdets.mMonth, bdets.mDay);

				// getWeekdays is indexed by Calendar.DAY_OF_WEEK, with 1 for Sunday.
				String wday = weekdays[c1.get(Calendar.DAY_OF_WEEK)];
				flagkaran = false;

				tithiName = getTithiName(fcurrtithi, cpaksha);

				// Must come before tithiend, which reads yogaDEG to time the yoga end.
				calculate_yoga();
				tithiend(currtithi, tithiDEG);
				mynaksend = naksEND;
				// Example: sunrise at 6.2 gives chkdb 30.2, so a tithi ending at 31.0 hours from
				// today's midnight sets kshayatithi.
				double chkdb = sunr1 + 24;
				kshayatithi = false;
				kshayanaks = false;
				kshayayoga = false;

				if (chkdb < dbltithitime)
					kshayatithi = true;
				if (chkdb < yogadbl)
					kshayayoga = true;
				if (chkdb < naksdbl)
					kshayanaks = true;

				rashiend();

				suntime = sunHR + (sunMIN / 60);

				// timetaken1 counts from 5:30, so adding 5.5 gives clock hours. With timetaken1 =
				// 0.4 the tithi ends at 5.9, before a 6.25 sunrise, so the tithi that holds at
				// sunrise is computed again.
				double myt1 = timetaken1 + 5.5;
				ftithitime = myt1;
				if (myt1 < suntime) {

					flagkaran = true;

					int dy = c1.get(Calendar.DAY_OF_MONTH);
					int mn = c1.get(Calendar.MONTH) + 1;
					int yr = c1.get(Calendar.YEAR);

					// Evaluates the same date at the sunrise hour and minute. That call writes
					// only LONGRAH2, so the slots are copied into LONGRAH1, the array
					// Calculate_Tithi reads.
					suns1 = sunHR;
					suns2 = sunMIN;
					NewPlaCalc(dy, mn, yr);
					LONGRAH1[2] = LONGRAH2[2];
					LONGRAH1[3] = LONGRAH2[3];
					LONGRAH1[4] = LONGRAH2[4];
					LONGRAH1[5] = LONGRAH2[5];
					LONGRAH1[6] = LONGRAH2[6];
					LONGRAH1[7] = LONGRAH2[7];
					LONGRAH1[8] = LONGRAH2[8];
					LONGRAH1[9] = LONGRAH2[9];
					LONGRAH1[10] = LONGRAH2[10];
					currsunrise = sunrise1;
					currsunset = sunset1;

					// flagkaran is true here, so Calculate_Tithi leaves the nakshatra and sign
					// from the base pass untouched.
					Calculate_Tithi();
					ctithi = currtithi;
					fcurrtithi = ctithi;
					cpaksha = currentpaksha;

					// Reuses speedSUN and speedMON from the earlier tithiend and measures the end
					// from sunrise rather than 5:30.
					newtithiend(currtithi, tithiDEG);

					if (chkdb < dbltithitime)
						kshayatithi = true;
					if (chkdb < yogadbl)
						kshayayoga = true;
					if (chkdb < naksdbl)
						kshayanaks = true;
					tithiName = getTithiName(currtithi, currentpaksha);
					// Back to the base time so later calls of NewPlaCalc(int,int,int) start from
					// 5:30 again.
					suns1 = 5;
					suns2 = 30;

				}
				// c1 now points to the next day; each block below steps back a day, works, and
				// steps forward again.
				c1.add(Calendar.DAY_OF_MONTH, 1);

				// The nakshatra ended before sunrise: positions are taken again at sunrise, the
				// Moon's nakshatra and sign are refreshed, and the next day at sunrise supplies
				// nextLONGRAH1/2 for naksend.
				if (naksdbl < suntime) {
					c1.add(Calendar.DAY_OF_MONTH, -1);

					int dy = c1.get(Calendar.DAY_OF_MONTH);
					int mn = c1.get(Calendar.MONTH) + 1;
					int yr = c1.get(Calendar.YEAR);
					suns1 = sunHR;
					suns2 = sunMIN;
					NewPlaCalc(dy, mn, yr);
					LONGRAH1[2] = LONGRAH2[2];
					LONGRAH1[3] = LONGRAH2[3];
					LONGRAH1[4] = LONGRAH2[4];
					LONGRAH1[5] = LONGRAH2[5];
					LONGRAH1[6] = LONGRAH2[6];
					LONGRAH1[7] = LONGRAH2[7];
					LONGRAH1[8] = LONGRAH2[8];
					LONGRAH1[9] = LONGRAH2[9];
					LONGRAH1[10] = LONGRAH2[10];

					currsunrise = sunrise1;
					currsunset = sunset1;

					getplanetarydets();
					c1.add(Calendar.DAY_OF_MONTH, 1);

					dy = c1.get(Calendar.DAY_OF_MONTH);
					mn = c1.get(Calendar.MONTH) + 1;
					yr = c1.get(Calendar.YEAR);
					suns1 = sunHR;
					suns2 = sunMIN;
					NewPlaCalc(dy, mn, yr);
					nextLONGRAH1 = Planets[1];
					nextLONGRAH2 = Planets[10];
					naksend();

					suns1 = 5;
					suns2 = 30;

				}

				// The yoga ended before sunrise: same recomputation at sunrise, then yogaendt adds
				// the sunrise offset to the end time.
				if (yogadbl < suntime) {
					c1.add(Calendar.DAY_OF_MONTH, -1);

					int dy = c1.get(Calendar.DAY_OF_MONTH);
					int mn = c1.get(Calendar.MONTH) + 1;
					int yr = c1.get(Calendar.YEAR);
					suns1 = sunHR;
					suns2 = sunMIN;
					NewPlaCalc(dy, mn, yr);
					LONGRAH1[2] = LONGRAH2[2];
					LONGRAH1[3] = LONGRAH2[3];
					LONGRAH1[4] = LONGRAH2[4];
					LONGRAH1[5] = LONGRAH2[5];
					LONGRAH1[6] = LONGRAH2[6];
					LONGRAH1[7] = LONGRAH2[7];
					LONGRAH1[8] = LONGRAH2[8];
					LONGRAH1[9] = LONGRAH2[9];

					LONGRAH1[10] = LONGRAH2[10];
					calculate_yoga();
					yogaendt();
					c1.add(Calendar.DAY_OF_MONTH, 1);

					suns1 = 5;
					suns2 = 30;

				}
				// Only the 5:30-based tithi end is recorded here; after a sunrise recomputation
				// mytithiend keeps its earlier value.
				if (flagkaran == false)
					mytithiend = timetaken1 + 5.5;
				tithiend1 = tithiEND;
				tithifinalend = tithiend1;
				tithiend2 = tithiend1;// next tithi end time
				timetaken2 = timetaken1;
				finalyogaend = yogaEND;
				finalnaksend = naksEND;
				System.out.println("tithifinalend= " + tithifinalend);
				System.out.println("timetaken2= " + timetaken2);
				System.out.println("finalyogaend= " + finalyogaend);
				System.out.println("finalnaksend= " + finalnaksend);
				// Sets Karan1 and Karan2 from currtithi and currentpaksha before karanend1 times
				// and possibly shifts them.
				calculateKaran(tithiDEG);
				// Returns c1 to the selected date; karanend1 first steps it back to the previous
				// day.
				c1.add(Calendar.DAY_OF_MONTH, -1);
				karanend1(c1);
				rkaal = getrahukaal();

				DatabaseHelper.panch1 = "Date: " + bdets.mDay + "-" + (bdets.mMonth + 1)
						+ "-" + bdets.mYear + "  " + wday;
				

			}
		});

		// Searches by the typed city name, then rebuilds the spinner over DatabaseHelper.citystr
		// so the results show.
		showcity.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int day = bdets.mDay;
				int mon = bdets.mMonth;
				int year = bdets.mYear;

				System.out.println("day=" + day + " mon=" + mon + " year="
						+ year);

				dbhelper.ShowCity(city.getText().toString().trim());
				fillspinner();

			}
		});

		ArrayAdapter<String> ad = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, DatabaseHelper.citystr);
		ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fillcity.setAdapter(ad);

		fillcity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {

				// Skips the "-" placeholder and empty entries so only real city names are looked
				// up.
				if (!fillcity.getItemAtPosition(arg2).toString().equals("-")
						&& !fillcity.getItemAtPosition(arg2).toString().equals(null)
						&& !fillcity.getItemAtPosition(arg2).toString().equals("")) {
					// After the lookup the static DatabaseHelper fields are copied into the views
					// below.
					dbhelper.Refresh_lat_long(fillcity
							.getItemAtPosition(arg2).toString());
					// & fill details
					tzhr.setText(Integer.toString(DatabaseHelper.tzhr));
					tzmin.setText(Integer.toString(DatabaseHelper.tzmin));

					dst1.setText(Integer.toString(DatabaseHelper.dst));
					latdeg.setText(DatabaseHelper.latdeg);
					latmin.setText(DatabaseHelper.latmin);
					longdeg.setText(DatabaseHelper.longdeg);
					longmin.setText(DatabaseHelper.longmin);
					south.setChecked(DatabaseHelper.south);
					east.setChecked(DatabaseHelper.east);
					System.out.println("Setting east as: "
							+ DatabaseHelper.east);
					System.out.println("Setting south as: "
							+ DatabaseHelper.south);
					if (east.isChecked()) {
						east.setChecked(DatabaseHelper.east);
					}
					if (south.isChecked())
						south.setChecked(DatabaseHelper.south);

					System.out.println("now east is: " + east.isChecked());
					System.out.println("now south is: " + south.isChecked());
					if (east.isChecked()) {
						eln = true;
					}
					if (south.isChecked())
						sla = true;

					// The boolean war is shown as 0 or 1.
					int mywar = 0;
					if (DatabaseHelper.war == false)
						mywar = 0;
					else
						mywar = 1;
					war1.setText(Integer.toString(mywar));

				}

			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

	}

	public static int mDay;

	public static int mMonth;

	public static int mYear;

	public static int m_ampm;

	/**
	 * A fresh adapter is needed so the spinner rereads DatabaseHelper.citystr after a lookup.
	 */
	public void fillspinner() {
		{

			ArrayAdapter<String> ad1 = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, DatabaseHelper.citystr);
			ad1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			fillcity.setAdapter(ad1);

		}
	}

	/**
	 * Base ephemeris pass for the date in bdets at a clock time of 5:30. It also runs the sunrise
	 * computation unless flagkaran is set, fills LONGRAH and LONGRAH1 with today's values and
	 * computes the tithi. It ends by evaluating the next day, so on return Planets and LONGRAH2
	 * hold next-day values while LONGRAH and LONGRAH1 keep today's.
	 */
	public static void NewPlaCalc() {

		double[] X = new double[22];
		
		d2r = 0.017453292519943295;
		r2d = 57.29577951308232;

		int iday = bdets.mDay;
		int imonth = bdets.mMonth + 1;
		int iyear = bdets.mYear;

		String HS$ = "P";
		double ihour = 5;
		double imin = 30;
		System.out.println("tzhr=" + DatabaseHelper.tzhr + " and tzmin=" + DatabaseHelper.tzmin);
		// tzmin is an int, so dividing by 60.0 keeps the minutes: 5 and 30 give 5.5, where 30 / 60
		// would give 0.
		tz = DatabaseHelper.tzhr + (DatabaseHelper.tzmin / 60.0);
		System.out.println("in newplacalc tz=" + tz);
		Calendar c1 = Calendar.getInstance();

		c1.set(iyear, imonth - 1, iday);
		System.out.println("in newplacalc given dt is:"
				+ c1.get(Calendar.DAY_OF_MONTH) + "-" + c1.get(Calendar.MONTH)
				+ "-" + c1.get(Calendar.YEAR));
		int NumberOfPlanets = 16;
		System.out.println("Number of Planets:" + NumberOfPlanets);
		String NatalD1$ = "EAST"; // initial longit.
		System.out.println("longew= " + DatabaseHelper.longEW);
		System.out.println("latns= " + DatabaseHelper.latNS);

		// With longEW 1 and a 5.5 zone, tz becomes -5.5, so ihour = 5 - 5.5 = -0.5 and H below is
		// -0.5 + 30/60 = 0, the 0h UT equal to 5:30 local.
		if (DatabaseHelper.longEW == 1)
			tz = -1 * tz;
		String NatalD2$ = "NORTH"; // initial latit.

		System.out.println("NatalD1$= " + NatalD1$ + " NatalD2$=" + NatalD2$
				+ " HS$=" + HS$ + "tz=" + tz);

		double NatalTimeZone = tz;
		ihour = ihour + NatalTimeZone; // UTC

		lon = Double.parseDouble(DatabaseHelper.longdeg);
		lon += (Double.parseDouble(DatabaseHelper.longmin) / 60);

		lat = Double.parseDouble(DatabaseHelper.latdeg);
		lat += (Double.parseDouble(DatabaseHelper.latmin) / 60);
		// Reset on every call; the signs of lat and lon come only from DatabaseHelper.latNS and
		// longEW.
		sla = false;
		eln = true;
		// latNS 0 makes the latitude negative, for example 28°39' becomes -28.65; longEW 1 does
		// the same to the longitude.
		if (DatabaseHelper.latNS == 0)
			lat = -1 * lat;
		if (DatabaseHelper.longEW == 1)
			lon = -1 * lon;

		double jd = mdy2julian(imonth, iday, iyear);

		System.out.println("jd=" + jd + "hr: " + ihour + " and tz: " + tz);
		// compute assigns the static tz its third argument, so the sign flip on the next line acts
		// on that value when compute has run, and on the earlier one when flagkaran skipped it.
		if (flagkaran == false)
			compute(lat, lon, -1 * tz);
		tz = -1 * tz;
		double f;
		// f is the current hour mhr shifted by tz, with the sign chosen by the sign of lon; t
		// turns jd plus f/24, measured from day 2415020, into centuries of 36525 days for
		// calcAyanamsa.
		if (lon < 0)
			f = mhr - tz;
		else
			f = mhr + tz;

		double t = (jd - 2415020 + (f / 24) - .5) / 36525;

		// The returned offset, in degrees, is added below to every tropical longitude to make it
		// sidereal.
		double ayn = calcAyanamsa(t);
		System.out.println("ayn=" + ayn);
		H = ihour + (imin / 60);

		SwissEph dt = new SwissEph();

		tjd_ut = SweDate.getJulDay(iyear, imonth, iday, H);

		System.out.println("tjd_ut= " + tjd_ut);

		// Swiss Ephemeris computes positions in ephemeris time, which is UT plus delta T.
		tjd_et = tjd_ut + SweDate.getDeltaT(tjd_ut);

		System.out.println("tjd_et= " + tjd_et);
		int Y;
		d1 = X[0];

		int arg1 = 0;
		int FL11 = 258;
		int arg2 = 258;
		int ret_flag = 0;
		System.out.println("ret_flag= " + ret_flag);

		// Y is the Swiss Ephemeris body number and z its slot: body 0 goes to slot 1, body 1 to
		// slot 10, 12 to 13 and 15 to 16. Bodies 10, 11, 13 and 14 are not stored, so slots 10 and
		// 13 keep the values from bodies 1 and 12. X[0] is the longitude and X[3] the longitude
		// speed.
		for (Y = 0; Y <= 15; Y++) {

			int z = Y;//
			// NOW CALCULATING LONGITUDES AND LATITIDES AND SPEEDS, for 1 date
			if (Y == 0)
				z = 1;
			if (Y == 1)
				z = 10;
			if (Y == 12)
				z = 13;
			if (Y == 15)
				z = 16;
			int iflag = FL11;
			System.out.println("before swecalc");
			System.out.println("ret_flag= " + ret_flag + "tjd_et=" + tjd_et
					+ "Y=" + Y + "iflag=" + iflag + "X=" + X + "cbuffer="
					+ cbuffer);

			dt.swe_calc(tjd_et, Y, iflag, X, cbuffer);

			// Body 10's longitude also supplies slot 12 as the point 180 degrees away, wrapped by
			// CRUNCH.
			if (Y == 10) {
				MLN = X[0];
				Planets[11] = MLN;
				Planets[12] = CRUNCH(MLN + 180);
				System.out.println("MLN= " + MLN);
			}
			if (Y == 11) {

				double TLN = X[0];
				System.out.println("TLN= " + TLN);
			}

			if ((Y != 10) && (Y != 11) && (Y != 13) && (Y != 14)) {
				Planets[z] = X[0];
				SpeedX[z] = X[3];

			}
			// NOW CALCULATE LATITUDES AND DECLINATIONS
			iflag = FL11 + 2048;
			System.out.println("tjd_et=" + tjd_et + " Y=" + Y + " iflag="
					+ iflag + " cbuffer=" + cbuffer);
			ret_flag = dt.swe_calc(tjd_et, Y, iflag, X, cbuffer);

			if (Y == 10) {
				MLN_Decl = X[1];
			} else if (Y == 11) {
				TLN_Decl = X[1];
			} else {
				DECL[z] = X[1];
			}

		}

		t$ = "P";

		// CALCULATE RETROS
		for (Y = 1; Y <= 16; Y++) {
			if (SpeedX[Y] < 0) {
				RETROPL[Y] = "R";
			} else
				RETROPL[Y] = "";
		}

		Planets[11] = MLN;
		Planets[12] = CRUNCH(MLN + 180);
		dt.swe_calc(tjd_et, arg1, arg2, X, cbuffer);

		int i;
		// Only negative sums are wrapped by adding 360. Each slot's sign number is then recorded,
		// for example 75.4 degrees gives sign 3.
		for (i = 1; i <= 13; i++) {
			Planets[i] = (Planets[i] + ayn);
			if (Planets[i] < 0)
				Planets[i] = Planets[i] + 360;
			System.out.println("planet[" + i + "]= " + Planets[i]);
			Convert360toDMS(Planets[i]);
			planetSign[i] = Qi;
		}

		plaseries[1] = "Su";
		plaseries[2] = "Me";
		plaseries[3] = "Ve";
		plaseries[4] = "Ma";
		plaseries[5] = "Ju";
		plaseries[6] = "Sa";
		plaseries[7] = "";
		plaseries[8] = "";
		plaseries[9] = "";
		plaseries[10] = "Mo";
		plaseries[11] = "Ra";
		plaseries[12] = "Ke";

		// Reorders Planets into the LONGRAH slot order; the array is then copied into LONGRAH1 for
		// the tithi routines.
		LONGRAH[2] = Planets[1];// SUN
		LONGRAH[4] = Planets[4];// MARS
		LONGRAH[5] = Planets[2];
		LONGRAH[6] = Planets[5];
		LONGRAH[7] = Planets[3];// VeNUS
		LONGRAH[8] = Planets[6];// SATURN

		LONGRAH[9] = Planets[11];// RAHU
		LONGRAH[10] = Planets[12];// KETU
		LONGRAH[3] = Planets[10];// MOON

		LONGRAH1[2] = LONGRAH[2];
		LONGRAH1[3] = LONGRAH[3];
		LONGRAH1[4] = LONGRAH[4];
		LONGRAH1[5] = LONGRAH[5];
		LONGRAH1[6] = LONGRAH[6];
		LONGRAH1[7] = LONGRAH[7];
		LONGRAH1[8] = LONGRAH[8];
		LONGRAH1[9] = LONGRAH[9];
		LONGRAH1[10] = LONGRAH[10];

		// Entries are cleared first because labels are appended. Slots 7 to 9 have empty labels
		// and get no retrograde mark, so a Sun in sign 5 adds " Su" to lagnapl[5].
		for (i = 1; i <= 12; i++)
			lagnapl[i] = "";
		int k;
		for (k = 1; k <= 12; k++) {
			lagnapl[planetSign[k]] = lagnapl[planetSign[k]] + " "
					+ plaseries[k];
			if ((k == 7) || (k == 8) || (k == 9)) {
			} else
				lagnapl[planetSign[k]] = lagnapl[planetSign[k]]
						+ RETROPL[k];
			System.out.println("lagnapl[" + planetSign[k] + "]= "
					+ lagnapl[planetSign[k]]);
		}

		System.out.println("in newplacalc before adding 1:"
				+ c1.get(Calendar.DAY_OF_MONTH) + "-"
				+ (c1.get(Calendar.MONTH) + 1) + "-" + c1.get(Calendar.YEAR));
		// c1 is moved to the next day for the follow-up call at the end.
		c1.add(Calendar.DAY_OF_MONTH, 1);
		System.out.println("in newplacalc Next Date: "
				+ c1.get(Calendar.DAY_OF_MONTH) + "-"
				+ (c1.get(Calendar.MONTH) + 1) + "-" + c1.get(Calendar.YEAR));

		// Sunrise strings and value for the selected day, kept in the fields the later steps read.
		currsunrise = sunrise1;
		currsunset = sunset1;
		sunr1 = sunriseV;

		// Runs on LONGRAH1, which holds today's values; with flagkaran false it also refreshes the
		// Moon's nakshatra and sign.
		Calculate_Tithi();

		if ((tithiDEG > 0) && (tithiDEG <= 180))
			currentpaksha = "Shukla";
		if ((tithiDEG > 180) && (tithiDEG <= 360))
			currentpaksha = "Krishna";
		ctithi = currtithi;
		fcurrtithi = ctithi;
		cpaksha = currentpaksha;

		System.out.println("tithi= " + ctithi + " currentpaksha=" + cpaksha);

		// Next Date positions
		NewPlaCalc(c1.get(Calendar.DAY_OF_MONTH),
				c1.get(Calendar.MONTH) + 1, c1.get(Calendar.YEAR));

		nextLONGRAH1 = Planets[1];
		nextLONGRAH2 = Planets[10];

		System.out.println("in newplacalc nextlongrah1=" + nextLONGRAH1
				+ " nextLONGRAH2=" + nextLONGRAH2);

	}

	// *****************************************************
	public static void NewPlaCalc(int iday, int imonth, int iyear) {
		// Ephemeris pass for a given day, month (1-based) and year at clock time suns1:suns2,
		// without sunrise or tithi work. It writes Planets, SpeedX, planetSign, RETROPL, LONGRAH2
		// and nextLONGRAH1/2 and also overwrites tz, lat and lon; LONGRAH and LONGRAH1 are left
		// alone, so callers copy LONGRAH2 over when they want these values as the working set.
		double[] X = new double[22];

		d2r = 0.017453292519943295;
		r2d = 57.29577951308232;

		String HS$ = "P";
		double ihour = suns1;
		double imin = suns2;

		int NumberOfPlanets = 16;
		System.out.println("Number of Planets:" + NumberOfPlanets);
		tz = DatabaseHelper.tzhr + (DatabaseHelper.tzmin / 60.0);

		if (DatabaseHelper.longEW == 1)
			tz = -1 * tz;
		String NatalD1$ = "EAST"; // initial longit.
		String NatalD2$ = "NORTH"; // initial latit.

		System.out.println("NatalD1$= " + NatalD1$ + " NatalD2$=" + NatalD2$
				+ " HS$=" + HS$ + "tz=" + tz);

		double NatalTimeZone = tz;
		// Same UT shift as in NewPlaCalc(): with tz -5.5 and suns1:suns2 at 6:10, H is 6 - 5.5 +
		// 10/60 ≈ 0.67.
		ihour = ihour + NatalTimeZone; // UTC

		lon = Double.parseDouble(DatabaseHelper.longdeg);
		lon += (Double.parseDouble(DatabaseHelper.longmin) / 60);

		lat = Double.parseDouble(DatabaseHelper.latdeg);
		lat += (Double.parseDouble(DatabaseHelper.latmin) / 60);

		if (DatabaseHelper.latNS == 0)
			lat = -1 * lat;
		if (DatabaseHelper.longEW == 1)
			lon = -1 * lon;

		double jd = mdy2julian(imonth, iday, iyear);

		double f;
		if (lon < 0)
			f = mhr - tz;
		else
			f = mhr + tz;

		double t = (jd - 2415020 + (f / 24) - .5) / 36525;

		double ayn = calcAyanamsa(t);
		H = ihour + (imin / 60);

		SwissEph dt = new SwissEph();

		tjd_ut = SweDate.getJulDay(iyear, imonth, iday, H);

		tjd_et = tjd_ut + SweDate.getDeltaT(tjd_ut);
		d1 = X[0];

		int arg1 = 0;

		int FL11 = 258;
		int arg2 = 258;
		int ret_flag = 0;

		int Y;
		for (Y = 0; Y <= 15; Y++) {

			int z = Y;//
			// NOW CALCULATING LONGITUDES AND LATITIDES AND SPEEDS, for 1 date
			if (Y == 0)
				z = 1;
			if (Y == 1)
				z = 10;
			if (Y == 12)
				z = 13;
			if (Y == 15)
				z = 16;
			int iflag = FL11;

			dt.swe_calc(tjd_et, Y, iflag, X, cbuffer);

			if (Y == 10) {
				MLN = X[0];
				Planets[11] = MLN;
				Planets[12] = CRUNCH(MLN + 180);
				System.out.println("MLN= " + MLN);
			}
			if (Y == 11) {

				double TLN = X[0];
				System.out.println("TLN= " + TLN);
			}

			if ((Y != 10) && (Y != 11) && (Y != 13) && (Y != 14)) {
				Planets[z] = X[0];
				SpeedX[z] = X[3];

			}
			// NOW CALCULATE LATITUDES AND DECLINATIONS
			iflag = FL11 + 2048;
			ret_flag = dt.swe_calc(tjd_et, Y, iflag, X, cbuffer);

			if (Y == 10) {
				MLN_Decl = X[1];
			} else if (Y == 11) {
				TLN_Decl = X[1];
			} else {
				DECL[z] = X[1];
			}

		}

		t$ = "P";

		for (Y = 1; Y <= 16; Y++) {
			if (SpeedX[Y] < 0) {
				RETROPL[Y] = "R";
			} else
				RETROPL[Y] = "";
		}

		Planets[11] = MLN;
		Planets[12] = CRUNCH(MLN + 180);
		ret_flag = dt.swe_calc(tjd_et, arg1, arg2, X, cbuffer);
		System.out.println("ret_flag= " + ret_flag);

		for (int i = 1; i <= 13; i++) {
			Planets[i] = Planets[i] + ayn;
			if (Planets[i] < 0)
				Planets[i] = Planets[i] + 360;
			Convert360toDMS(Planets[i]);
			planetSign[i] = Qi;
		}

		plaseries[1] = "Su";
		plaseries[2] = "Me";
		plaseries[3] = "Ve";
		plaseries[4] = "Ma";
		plaseries[5] = "Ju";
		plaseries[6] = "Sa";
		plaseries[7] = "";
		plaseries[8] = "";
		plaseries[9] = "";
		plaseries[10] = "Mo";
		plaseries[11] = "Ra";
		plaseries[12] = "Ke";

		// Written on every call, so callers that need an earlier day's values save them first, as
		// karanend1 does.
		nextLONGRAH1 = Planets[1];
		nextLONGRAH2 = Planets[10];

		LONGRAH2[2] = Planets[1];
		LONGRAH2[4] = Planets[4];
		LONGRAH2[5] = Planets[2];
		LONGRAH2[6] = Planets[5];
		LONGRAH2[7] = Planets[3];
		LONGRAH2[8] = Planets[6];

		LONGRAH2[9] = Planets[11];// RAHU
		LONGRAH2[10] = Planets[12];// KETU

		LONGRAH2[3] = Planets[10];

	}

	/**
	 * Wraps any angle into 0 up to 360: 370 gives 10; -30 gives -30 - 0·360 + 360 = 330; -400
	 * gives -400 + 360 + 360 = 320.
	 */
	public static double CRUNCH(double X) {
		double v = 0.1;
		if (X >= 0) {
			v = X - Math.floor(X / 360.) * 360;
		} else if (X < 0) {
			v = X - (1 + Math.floor(X / 360.)) * 360 + 360;
		}

		return v;
	}

	public static int z1;
	public static int z2;
	public static int z3;

	/**
	 * Truncates to whole degrees in z3 and derives the sign: 359.9 gives 359 / 30 + 1 = 12.
	 */
	public static void Convert360toDMS(double z) {

		z3 = (int) (z);
		Qi = z3 / 30 + 1;

	}

	/**
	 * t is in centuries as built in NewPlaCalc, and the result in degrees is also left in Off. d2r
	 * must already be set, which NewPlaCalc does before calling. Java's % keeps the sign of its
	 * left side, so ln can be negative; sin takes it as it is.
	 */
	public static double calcAyanamsa(double t) {
		double ln = (933060.0 - (6962911.0 * t) + (7.5 * t * t)) / 3600
				% 360.0;
		Off = ((2.59205536e8 * t) + 2013816.0) / 3600;

		Off = (17.23 * Math.sin(d2r * ln)) + (1.27 * Math.sin(d2r * Off))
				- (5025.64 + (1.11 * t)) * t;

		Off = (Off - 80861.27) / 3600;

		return Off;
	}

	/**
	 * Integer day number with no half-day part. For 1 Jan 2000: im = 81598, j = 2481941 + 1 + 1699
	 * - 32083 = 2451558, and the correction adds 16 - 67 + 38, giving 2451545.
	 */
	public static double mdy2julian(double m, double d, double y) {// Julian Day
																	// For
																	// specified
																	// date
		double im, j;
		im = ((m) + (12 * ((y) + 4800)) - 3);
		j = ((2 * (im - (12 * Math.floor((im) / 12))) + 7 + (365 * im)) / 12);
		j = Math.floor(j) + d + Math.floor(im / 48) - 32083;
		if (j > 2299171)
			j = j + Math.floor(im / 4800) - Math.floor(im / 1200) + 38; // Gregorian
																		// calendar
																		// correction
		return j;

	}

	/**
	 * Elongation of Moon minus Sun from LONGRAH1, kept in 0 to 360, split into 12-degree tithis.
	 * Moon 100 and Sun 40 give 60/12 = 5, tithi 6 Shukla; Moon 10 and Sun 350 give 20 degrees,
	 * tithi 2 Shukla; 200 degrees give 16.67, tithi 2 Krishna.
	 */
	public static void Calculate_Tithi() {
		double l1;

		System.out.println("Longrah1="+LONGRAH1[3]+" and Longrah2="+LONGRAH[2]);
		
		if (LONGRAH1[3] < LONGRAH1[2]) {
			l1 = LONGRAH1[3] + 360;
		} else
			l1 = LONGRAH1[3];
		double finallong = l1 - LONGRAH1[2];

		double tithipassed = finallong / 12;

		System.out.println("tithipassed=" + tithipassed);
		int s = (int) (tithipassed);
		tithiDEG=finallong;

		System.out.println("Tithi Degree: "+tithiDEG);
		if (s < 15) {
			currtithi = (int) (tithipassed) + 1;
			currentpaksha = "Shukla";
		} else {
			currtithi = (int) (tithipassed - 15) + 1;
			currentpaksha = "Krishna";

		}
		if (tithipassed == 15) {
			currtithi = (int) (tithipassed - 15) + 1;
			currentpaksha = "Krishna";
		}

		// 0 to 180 degrees is shukla paksha 180 to 360 is krishna paksha
		if ((tithiDEG > 0) && (tithiDEG <= 180))
			currentpaksha = "Shukla";
		if ((tithiDEG > 180) && (tithiDEG <= 360))
			currentpaksha = "Krishna";
		// Only on a base pass; a sunrise recomputation keeps the nakshatra and sign already found.
		if (flagkaran == false)
			getplanetarydets();

		return;
	}

	/**
	 * For slots 2 to 10 of LONGRAH1 it works out sign, nakshatra (27 per circle, so
	 * longitude·27/360) and quarter. Only slot 3's results are kept: Moon at 100.0 gives 7.5,
	 * nakshatra 8 (NKS[8]) and sign 4, which feed Nakshatra, rashino and rashiName.
	 */
	public static void getplanetarydets() {

		int i;
		double[] xdf = new double[12];
		double[] xdd = new double[12];

		double[] awq = new double[12];
		double[] xmf = new double[12];
		double[] xss = new double[12];
		double[] xsf = new double[12];
		double[] signq = new double[12];
		int signA;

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

		NKS[1] = "Ashwini  ";
		NKS[2] = "Bharni  ";
		NKS[3] = "Kritika   ";
		NKS[4] = "Rohini  ";
		NKS[5] = "Mrigshira  ";
		NKS[6] = "Adra   ";
		NKS[7] = "Pu.Wasu    ";
		NKS[8] = "Pushya    ";
		NKS[9] = "Ashlesha  ";
		NKS[10] = "Magha    ";
		NKS[11] = "PurwaPhalguni";
		NKS[12] = "U.Falguni";
		NKS[13] = "Hast   ";
		NKS[14] = "Chitra   ";
		NKS[15] = "Swati   ";
		NKS[16] = "Vishakha   ";
		NKS[17] = "Anuradha  ";
		NKS[18] = "Jyeshtha  ";
		NKS[19] = "Mula    ";
		NKS[20] = "PurwaAshara  ";
		NKS[21] = "UttarAshara ";
		NKS[22] = "Shrawan   ";
		NKS[23] = "Dhanishtha  ";
		NKS[24] = "Shatbhisha  ";
		NKS[25] = "PurwaBhadrapad ";
		NKS[26] = "UttraBhadrapad";
		NKS[27] = "Rewati   ";
		ss[1] = "Aries";
		ss[2] = "Taurus";
		ss[3] = "Gemini";
		ss[4] = "Cancer";
		ss[5] = "Leo";
		ss[6] = "Virgo";
		ss[7] = "Libra";
		ss[8] = "Scorpio";
		ss[9] = "Sagittarius";
		ss[10] = "Capricorn";
		ss[11] = "Aquarius";
		ss[12] = "Pisces";
		pll[0] = "Asc";
		pll[1] = "Sun";
		pll[2] = "Mon";
		pll[3] = "Mar";
		pll[4] = "Mer";
		pll[5] = "Jup";
		pll[6] = "Ven";
		pll[7] = "Sat";
		pll[8] = "Rah";
		pll[9] = "Ket";
		LORD_gbl[1] = "Mar";
		LORD_gbl[2] = "Ven";
		LORD_gbl[3] = "Mer";
		LORD_gbl[4] = "Mon";
		LORD_gbl[5] = "Sun";
		LORD_gbl[6] = "Mer";
		LORD_gbl[7] = "Ven";
		LORD_gbl[8] = "Mar";
		LORD_gbl[9] = "Jup";
		LORD_gbl[10] = "Sat";
		LORD_gbl[11] = "Sat";
		LORD_gbl[12] = "Jup";

		for (i = 2; i <= 10; i++) {
			xdf[i] = Math.floor(LONGRAH1[i]);
			xdd[i] = xdf[i] % 30;
			awq[i] = (LONGRAH1[i] - xdf[i]) * 60;
			xmf[i] = Math.floor(awq[i]);
			xsf[i] = Math.floor(((awq[i] - xmf[i]) * 600) + 0.5) / 10;
			xss[i] = Math.floor(xsf[i]);
			signq[i] = Math.floor(LONGRAH1[i] / 30) + 1;
			signA = (int) signq[1];
			hosq[i] = ((signq[i] - (signA) + 13) % 12);
			if (hosq[i] == 0)
				hosq[i] = 12;
			lmw[i] = (LONGRAH1[i] * 27) / 360;
			nkw[i] = (Math.floor(lmw[i]) + 1);
			plw[i] = nkw[i] % 9;
			if (plw[i] == 0)
				plw[i] = 9;
			fz[i] = (((lmw[i] - Math.floor(lmw[i]))) / .25);
			mych[i] = (Math.floor(fz[i]) + 1);

			if (i == 3) {
				Nakshatra = NKS[(int) nkw[i]];

				rashino = (int) signq[i];

				rashiName = getrashiname(rashino);
			}

		}

		return;
	}

	// ---- Functions for Hindu Calendar
	public static double yogaDEG;

	/**
	 * Sum of Moon and Sun, reduced by one turn when above 360, cut into 27 parts of 13.333333
	 * degrees. Moon 200 plus Sun 190 gives 30, then 2.25, so yoga 3 and next yoga 4; after 27 the
	 * next yoga wraps to 1.
	 */
	public static void calculate_yoga() {
		double finallong;
		finallong = LONGRAH1[3] + LONGRAH1[2];
		if (finallong > 360)
			finallong = finallong - 360;

		double ouryoga = finallong / 13.333333;
		
		yogaDEG=finallong;
		int yoga = ((int)ouryoga) + 1;
		System.out.println("Yoga Number: "+yoga);

		yogaName = getyoganame(yoga);
		yoga = yoga + 1;
		if (yoga > 27)
			yoga = yoga - 27;
		nextyoga = getyoganame(yoga);
		return;
	}

	/**
	 * Numbers 1 to 27 map to names; anything else gives a single space.
	 */
	public static String getyoganame(int yoga) {
		String s;
		switch (yoga) {
		case 1:
			s = "Vishkumbha";
			break;
		case 2:
			s = "Priti";
			break;
		case 3:
			s = "Ayusman";
			break;
		case 4:
			s = "Saubhagya";
			break;
		case 5:
			s = "Sobhana";
			break;
		case 6:
			s = "Atiganda";
			break;
		case 7:
			s = "Sukarma";
			break;
		case 8:
			s = "Dhriti";
			break;

		case 9:
			s = "Sula";
			break;
		case 10:
			s = "Ganda";
			break;
		case 11:
			s = "Vriddhi";
			break;
		case 12:
			s = "Dhruva";
			break;
		case 13:
			s = "Vyaghata";
			break;
		case 14:
			s = "Harsana";
			break;
		case 15:
			s = "Vajra";
			break;
		case 16:
			s = "Siddhi";
			break;
		case 17:
			s = "Vyatipat";
			break;
		case 18:
			s = "Variyan";
			break;
		case 19:
			s = "Parigha";
			break;
		case 20:
			s = "Siva";
			break;

		case 21:
			s = "Siddha";
			break;
		case 22:
			s = "Sadhya";
			break;
		case 23:
			s = "Shubha";
			break;
		case 24:
			s = "Sukla";
			break;
		case 25:
			s = "Brahma";
			break;
		case 26:
			s = "Indra";
			break;
		case 27:
			s = "Vaidhriti";
			break;
		default:
			s = " ";
		}// end switch
		return s;
	}

	/**
	 * Sign numbers 1 to 12 map to names; anything else gives a single space.
	 */
	public static String getrashiname(int rashi) {
		String s;
		switch (rashi) {
		case 1:
			s = "Aries";
			break;
		case 2:
			s = "Taurus";
			break;
		case 3:
			s = "Gemini";
			break;
		case 4:
			s = "Cancer";
			break;
		case 5:
			s = "Leo";
			break;
		case 6:
			s = "Virgo";
			break;
		case 7:
			s = "Libra";
			break;
		case 8:
			s = "Scorpio";
			break;
		case 9:
			s = "Sagittarius";
			break;
		case 10:
			s = "Capricorn";
			break;
		case 11:
			s = "Aquarius";
			break;
		case 12:
			s = "Pisces";
			break;
		default:
			s = " ";
		}// end switch
		return s;
	}

	/**
	 * Krishna tithi n spans 180 + 12(n-1) to 180 + 12n degrees, so Krishna 3 is 204 to 216; any
	 * other paksha uses 12(n-1) to 12n. A tithi outside 1 to 15 leaves startDEG and endDEG as they
	 * were.
	 */
	public static void tithiRange(int tithi, String paksha) {

		if (paksha == "Krishna") {
			switch (tithi) {
			case 1:
				startDEG = 180;
				endDEG = 180 + 12;
				break;
			case 2:
				startDEG = 180 + 12;
				endDEG = 180 + (12 * 2);
				break;
			case 3:
				startDEG = 180 + (12 * 2);
				endDEG = 180 + (12 * 3);
				break;
			case 4:
				startDEG = 180 + (12 * 3);
				endDEG = 180 + (12 * 4);
				break;
			case 5:
				startDEG = 180 + (12 * 4);
				endDEG = 180 + (12 * 5);
				break;
			case 6:
				startDEG = 180 + (12 * 5);
				endDEG = 180 + (12 * 6);
				break;
			case 7:
				startDEG = 180 + (12 * 6);
				endDEG = 180 + (12 * 7);
				break;
			case 8:
				startDEG = 180 + (12 * 7);
				endDEG = 180 + (12 * 8);
				break;
			case 9:
				startDEG = 180 + (12 * 8);
				endDEG = 180 + (12 * 9);
				break;
			case 10:
				startDEG = 180 + (12 * 9);
				endDEG = 180 + (12 * 10);
				break;
			case 11:
				startDEG = 180 + (12 * 10);
				endDEG = 180 + (12 * 11);
				break;
			case 12:
				startDEG = 180 + (12 * 11);
				endDEG = 180 + (12 * 12);
				break;
			case 13:
				startDEG = 180 + (12 * 12);
				endDEG = 180 + (12 * 13);
				break;
			case 14:
				startDEG = 180 + (12 * 13);
				endDEG = 180 + (12 * 14);
				break;
			case 15:
				startDEG = 180 + (12 * 14);
				endDEG = 180 + (12 * 15);
				break;
			}
		}

		else {

			switch (tithi) {
			case 1:
				startDEG = 0;
				endDEG = 12;
				break;
			case 2:
				startDEG = 12;
				endDEG = 24;

				break;
			case 3:
				startDEG = 24;
				endDEG = 36;
				break;
			case 4:
				startDEG = 36;
				endDEG = 48;
				break;
			case 5:
				startDEG = 48;
				endDEG = 60;
				break;
			case 6:
				startDEG = 60;
				endDEG = 72;
				break;
			case 7:
				startDEG = 72;
				endDEG = 84;
				break;
			case 8:
				startDEG = 84;
				endDEG = 96;
				break;
			case 9:
				startDEG = 96;
				endDEG = 108;
				break;
			case 10:
				startDEG = 108;
				endDEG = 120;
				break;
			case 11:
				startDEG = 120;
				endDEG = 132;
				break;
			case 12:
				startDEG = 132;
				endDEG = 144;
				break;
			case 13:
				startDEG = 144;
				endDEG = 156;
				break;
			case 14:
				startDEG = 156;
				endDEG = 168;
				break;
			case 15:
				startDEG = 168;
				endDEG = 180;
				break;
			}// end of switch
		}

		return;

	}// end of function

	/**
	 * Tithis 1 to 14 share names across both pakshas; 15 is named by paksha, and any other number
	 * gives an empty string.
	 */
	public static String getTithiName(int tithi, String paksha) {
		String s = "";
		switch (tithi) {
		case 1:
			s = "Pratipada";
			break;
		case 2:
			s = "Dwitiya";
			break;
		case 3:
			s = "Tritiya";
			break;
		case 4:
			s = "Chaturthi";
			break;
		case 5:
			s = "Panchami";
			break;
		case 6:
			s = "Sashthi";
			break;
		case 7:
			s = "Saptami";
			break;
		case 8:
			s = "Ashtami";
			break;
		case 9:
			s = "Navami";
			break;
		case 10:
			s = "Dashami";
			break;
		case 11:
			s = "Ekadashi";
			break;
		case 12:
			s = "Dwadashi";
			break;
		case 13:
			s = "Trayodashi";
			break;
		case 14:
			s = "Chaturdashi";
			break;

		default:
			s = "";

		}// end switch

		if ((paksha == "Krishna") && (tithi == 15))
			s = "Amavasya";
		if ((paksha == "Shukla") && (tithi == 15))
			s = "Purnima";

		return s;
	}

	/**
	 * Moon-minus-Sun elongation in 0 to 360 set by Calculate_Tithi; tithiend and calculateKaran
	 * read it.
	 */
	public static double tithiDEG;

	/**
	 * Degrees to the end of the tithi, in arcminutes, over the relative daily speed give days,
	 * times 24 gives hours after 5:30. End 72, elongation 66: 360' / (780 - 60) = 0.5 day, so
	 * timetaken1 = 12, tithiEND "17:30", dbltithitime 17.5. nextLONGRAH1/2 must be the next day's
	 * positions.
	 */
	public static void tithiend(int tithi, double tithideg) {
		tithiRange(tithi, currentpaksha);
		System.out.println("startDEG=" + startDEG + " and endDEG=" + endDEG);
		//tithi ends when the longitude difference of the sun and moon reaches the end of its 12 degree range
		
		System.out.println("LONGRAH1[2]=" + LONGRAH1[2] + " and nextLONGRAH1="
				+ nextLONGRAH1+" and longrah1[3]="+LONGRAH1[3]);
		speedSUN = calculatespeed(LONGRAH1[2],nextLONGRAH1);
		speedMON = calculatespeed(LONGRAH1[3],nextLONGRAH2);
		double timetaken = (endDEG - tithideg) * 60;// in minutes
		double speedfactor = speedMON - speedSUN;
		timetaken1 = ((timetaken / speedfactor) * 24);
		System.out.println("timetaken= " + timetaken1);
		tithiEND = getTimeStr(timetaken1);
		dbltithitime = (timetaken1) + 5.5;

		if (flagkaran == false) {
			dbltithitime = (timetaken1) + 5.5;
			System.out.println("before naksremaindeg="+LONGRAH1[3]);
			// The Moon alone crosses nakshatra boundaries, so only its speed divides the remaining
			// arc.
			double remaindeg = NakshatraRemainDeg(LONGRAH1[3]);
			remaindeg = remaindeg * 60;// in minutes
			timetaken = ((remaindeg / speedMON) * 24);

			naksdbl = 5.5 + timetaken;
			naksEND = getTimeStr(timetaken);
			System.out.println("Nakshatra End= " + naksEND);
			// The yoga arc grows with the sum of both longitudes, so the two speeds are added.
			remaindeg = YogaRemainDeg(yogaDEG);
			remaindeg = remaindeg * 60;// in minutes
			timetaken = ((remaindeg / (speedSUN + speedMON)) * 24);
			yogadbl = 5.5 + timetaken;
			yogaEND = getTimeStr(timetaken);

			
			getCurrentHindiRashiEnd(LONGRAH1[3], speedMON,rashiName);
			
			System.out.println("Rashiname-" + rashiName+" rasidbl="+rasidbl+" and rasino= "+rashino);
			
			// When the sign change falls before clock hour 12, rashistr names both signs and
			// rashino and rashiName move to the next sign, 12 wrapping to 1.
			if (rasidbl < 12) {
				rashino++;
				if (rashino > 12)
					rashino = rashino - 12;

				System.out.println("rashino=" + rashino);
				prerashi = rashiName;
				rashiName = getrashiname(rashino);
				rashistr = "Rashi: " + prerashi + " Till " + rasiend1
						+ " then " + rashiName;
			} else
				rashistr = "Rashi: " + rashiName;

			System.out.println("rashistr-" + rashistr);
			
		}

	}// end of function

	/**
	 * Boundaries lie every 13.333333 degrees; 30 falls below the third one, 40, so 10 is returned.
	 * Past the last boundary, 27 × 13.333333, it returns 0.1.
	 */
	public static double YogaRemainDeg(double yogadeg) {

		double remaindeg;
		double yogasdeg[] = new double[28];
		int i;
		yogasdeg[0] = 0;
		for (i = 1; i < 28; i++) {
			yogasdeg[i] = yogasdeg[i - 1] + 13.333333;
			if (yogadeg < yogasdeg[i]) {
				remaindeg = yogasdeg[i] - yogadeg;
				return remaindeg;
			}

		}
		return .1;
	}

	// degrees left for the moon to reach the end of its current nakshatra
	public static double NakshatraRemainDeg(double moondeg) {
		// Same 13.333333-degree grid as YogaRemainDeg: a Moon at 100 gets 106.67 - 100 = 6.67, and
		// past the last boundary 0.1.
		double remaindeg;
		double naksdeg[] = new double[28];
		int i;
		naksdeg[0] = 0;
		for (i = 1; i < 28; i++) {
			naksdeg[i] = naksdeg[i - 1] + 13.333333;
			if (moondeg < naksdeg[i]) {
				remaindeg = naksdeg[i] - moondeg;
				return remaindeg;
			}

		}
		return .1;
	}

	/**
	 * Adds a turn when the second longitude has wrapped: 359.5 to 0.3 becomes 360.3 - 359.5 = 0.8
	 * degrees, which is 48 minutes of arc.
	 */
	public static double calculatespeed(double l1, double l2) {
		if (l2 < l1)
			l2 = 360 + l2;
		double speed = (l2 - l1);// long diff in deg
		speed = speed * 60;// multiplying by 60 to get minutes of arc

		return speed;
	}

	public static String getTimeStr(double x1) {// hours after 05:30 to hh:mm
		// Adds 5:30 with carry: 3.75 gives hour 8 and minute 0.75·60 + 30 = 75, so "09:15". Hours
		// past 24 are not wrapped: 20 gives "25:30".
		int endhr = (int) (x1);
		endhr += (5);// to get indian hours
		double t = x1 - (int) x1;// timetaken
		t = t * 60;
		t = t + 30;
		int endmin = (int) t;
		
		double t2 = t-((int)t);
		
		int endsec = (int) (t2 * 60);
		
		if (endmin >= 60) {
			endmin = endmin - 60;
			endhr++;
		}
		if (endsec > 60) {
			endsec = endsec - 60;
			endmin++;
		}

		String e1 = "" + endhr;
		String e2 = "" + endmin;
		if (e1.length() == 1)
			e1 = "0" + e1;
		if (e2.length() == 1)
			e2 = "0" + e2;
		String tstr = e1 + ":" + e2;

		return tstr;
	}

	/**
	 * The local karanend is half the elongation over the relative speed, in hours after 5:30; the
	 * names come from the current tithi and paksha.
	 */
	public static void calculateKaran(double d) {
		String karanend;
		double deghalf = d / 2;

		double timetaken = (deghalf / (speedMON - speedSUN) * 24);

		karanend = getTimeStr(timetaken);

		getKaranName(currtithi, currentpaksha);
		System.out.println("for currtithi: "+currtithi+" Karan1: "+Karan1+" till "+karanend);
		return;
	}

	/**
	 * Karan1 and Karan2 are the two halves of the tithi. Krishna uses the first table and any
	 * other paksha the second; a tithi outside 1 to 15 leaves both fields unchanged.
	 */
	public static void getKaranName(int tithi, String paksha) {
		if (paksha == "Krishna") {
			switch (tithi) {
			case 1:
				Karan1 = "Balava";
				Karan2 = "Kaulava";
				break;
			case 2:
				Karan1 = "Taitila";
				Karan2 = "Gara";
				break;
			case 3:
				Karan1 = "Vanija";
				Karan2 = "Vishti";
				break;
			case 4:
				Karan1 = "Bava";
				Karan2 = "Balava";
				break;
			case 5:
				Karan1 = "Kaulava";
				Karan2 = "Taitila";
				break;
			case 6:
				Karan1 = "Gara";
				Karan2 = "Vanija";
				break;
			case 7:
				Karan1 = "Vishti";
				Karan2 = "Bava";
				break;
			case 8:
				Karan1 = "Balava";
				Karan2 = "Kaulava";
				break;
			case 9:
				Karan1 = "Taitila";
				Karan2 = "Gara";
				break;
			case 10:
				Karan1 = "Vanija";
				Karan2 = "Vishti";
				break;
			case 11:
				Karan1 = "Bava";
				Karan2 = "Balava";
				break;
			case 12:
				Karan1 = "Kaulava";
				Karan2 = "Taitila";
				break;
			case 13:
				Karan1 = "Gara";
				Karan2 = "Vanija";
				break;
			case 14:
				Karan1 = "Vishti";
				Karan2 = "Sakuna";
				break;
			case 15:
				Karan1 = "Chatuspada";
				Karan2 = "Naga";
				break;
			}
		} else {

			switch (tithi) {
			case 1:
				Karan1 = "Kinstughna";
				Karan2 = "Bava";
				break;
			case 2:
				Karan1 = "Balava";
				Karan2 = "Kaulava";
				break;
			case 3:
				Karan1 = "Taitila";
				Karan2 = "Gara";
				break;
			case 4:
				Karan1 = "Vanija";
				Karan2 = "Vishti";
				break;
			case 5:
				Karan1 = "Bava";
				Karan2 = "Balava";
				break;
			case 6:
				Karan1 = "Kaulava";
				Karan2 = "Taitila";
				break;
			case 7:
				Karan1 = "Gara";
				Karan2 = "Vanija";
				break;
			case 8:
				Karan1 = "Vishti";
				Karan2 = "Bava";
				break;
			case 9:
				Karan1 = "Balava";
				Karan2 = "Kaulava";
				break;
			case 10:
				Karan1 = "Taitila";
				Karan2 = "Gara";
				break;
			case 11:
				Karan1 = "Vanija";
				Karan2 = "Vishti";
				break;
			case 12:
				Karan1 = "Bava";
				Karan2 = "Balava";
				break;
			case 13:
				Karan1 = "Kaulava";
				Karan2 = "Taitila";
				break;
			case 14:
				Karan1 = "Gara";
				Karan2 = "Vanija";
				break;
			case 15:
				Karan1 = "Vishti";
				Karan2 = "Bava";
				break;
			}

		}

		return;
	}

	// SUN RISE SET
	public static void compute(double la, double ln, double tz1) {

		// Sets the conversion factors radians and degrees rely on, then computes for the date in
		// bdets. It also overwrites the static lat and tz with its arguments.
		Rad_Deg = 180. / Math.PI;
		Deg_Rad = Math.PI / 180.;

		int day1 = bdets.mDay;
		int month1 = bdets.mMonth + 1;
		int year1 = bdets.mYear;

		lat = la;
		double lng = ln;
		tz = tz1;
		compute_current_date(lat, lng, year1, month1, day1, tz);
	}

	public static void compute_current_date(double lat, double lng, int year,
			int month, int day, double tz) {
		// jd is 0h of the date. sunHR and sunMIN must be read right after the sunrise conversion,
		// because the sunset conversion overwrites sun1 and sun2.
		double jd;

		jd = mdy_jd(year, month, day, 0, 0, 0);

		calcsun(jd, 0, 0, 0, tz);

		rmstime(jd, lat, lng, tz, SUNSET, sp.lng, sp.lat);
		sunriseV = rms.rise;
		sunsetV = rms.set1;

		sunrise1 = gethourminutes(rms.rise);
		sunHR = sun1;
		sunMIN = sun2;
		sunset1 = gethourminutes(rms.set1);

	}

	/**
	 * Builds the Sun's ecliptic longitude from a mean longitude and a sine series in m, adds a
	 * small term in nut, and turns it into right ascension (kept in 0 to 360) and declination
	 * using the obliquity. Multiplying by 2.7378507871321e-05, which is 1/36525, turns days into
	 * centuries.
	 */
	public static void calcsun(double jd, double hh, double mm, double ss,
			double tz) {

		double m, lo, e, c, v, tl;
		double al, obliq, sunra, sundecl, rm;
		double h, c1, nut, rgm;

		h = ((hh + (mm / 60) + (ss / 3600))) * 15;
		System.out.println("h:" + h);
		double tz1 = (tz / 24);
		double t = (jd - tz1 - 2451545) * 2.7378507871321e-05;
		lo = 280.46645 + 36000.76983 * t + 0.0003032 * t * t;
		m = 357.52910 + 35999.05030 * t - 0.0001559 * t * t - 0.00000048 * t * t
				* t;
		rm = radians(m);
		e = 0.016708617 - 0.000042037 * t - 0.0000001236 * t * t;
		c = (1.914600 - 0.004817 * t - 0.000014 * t * t) * Math.sin(rm);
		c += (0.019993 - 0.000101 * t) * Math.sin(2 * rm);
		c += 0.000290 * Math.sin(3 * rm);

		tl = lo + c;
		v = (m + c);
		double rad = radians(v);
		c1 = (1.000001018 * (1 - e * e));
		rgm = (1 + Math.cos(rad) * e);

		double myR = (c1 / rgm);
		System.out.println("r:" + myR);
		
		nut = 125.04 - 1934.136 * t;

		al = radians(tl - .00569 - .00478 * Math.sin(radians(nut)));

		obliq = 23.4391666666667 - 0.0130041666666666 * t - 1.63888888e-07 * t * t
				+ 5.03611111111e-08 * t * t * t;
		obliq = radians(0.00256 * Math.cos(radians(nut)) + obliq);
		sunra = degrees(Math.atan2(Math.cos(obliq) * Math.sin(al), Math.cos(al)));
		if (sunra < 0)
			sunra = sunra + 360;
		// keep angle within 0..360

		sundecl = Math.asin(Math.sin(obliq) * Math.sin(al));
		sundecl = degrees(sundecl);

		sp.lat = sundecl;
		sp.lng = sunra;

	}

	public static double degrees(double r) {// convert radians to degrees
		return Rad_Deg * r;
	}

	/**
	 * Transit is (RA + lng - sidereal angle)/360 of a day. X is the cosine of the half-day arc at
	 * altitude atcr. Latitude 28.65, declination 0 and -0.833 give X ≈ -0.0166, an arc of about
	 * 90.95 degrees or 6.06 hours before and after transit. Each time is shifted by the zone and
	 * wrapped by mod1.
	 */
	public static void rmstime(double jd, double lat, double lng,
			double timezone, double atcr, double ra, double decl) {
		double gmtsid;

		rms.jd = jd;
		double d = timezone * convday;
		gmtsid = sidtime((int) jd + 0.5, 0);
		rms.transit = (ra + lng - gmtsid) / 360;

		atcr = radians(atcr);
		double lat1 = radians(lat);
		double decl1 = radians(decl);
		double X = 0;
		X = Math.sin(atcr) - Math.sin(lat1) * Math.sin(decl1);
		X = X / (Math.cos(lat1) * Math.cos(decl1));

		if (X < 1 && X > -1) {
			X = degrees(Math.acos(X)) * convcircle;
			rms.rise = (mod1(rms.transit - X + d)) * 24;
			rms.set1 = (mod1(rms.transit + X + d)) * 24;
			rms.transit = (mod1(rms.transit + d)) * 24;
		} else {
			// No crossing of the altitude: X of 1 or more stores -100 in all three fields, X of -1
			// or less stores +100; rmsCheck passes these through unchanged.
			if (X >= 0.0)
				X = -100;
			else
				X = +100;
			rms.rise = X;
			rms.transit = X;
			rms.set1 = X;
		}

	}

	/**
	 * Fractional part in 0 to 1, counted from below for negatives: 1.3 gives 0.3 and -0.25 gives
	 * 0.75.
	 */
	public static double mod1(double t) {
		double ot = t;
		t = Math.abs(t);
		t = t - (int) t;
		if (ot < 0)
			t = 1 - t;
		return t;
	}

	/**
	 * Day length in hours, or the ±100 no-crossing value unchanged.
	 */
	public static double rmsCheck(double s, double r) {
		if (r == -100.)
			return r;
		else if (r == +100.0)
			return r;
		else
			return s - r;
	}

	public static double rms_diff() {
		return rmsCheck(rms.set1, rms.rise);
	}

	/**
	 * Two-digit years above 50 become 19xx and the rest 20xx. January and February count as months
	 * 13 and 14 of the previous year. The date packed as 10000·yr + 100·mo + da is compared with
	 * 15821015, and below it b is 0. For 1 Jan 2000 at 0h this gives 2451544.5.
	 */
	public static double mdy_jd(double yr, double mo, double da, double hh,
			double mm, double ss) {
		double b, jd;

		if (yr < 100) {
			if (yr > 50)
				yr += 1900;
			else
				yr += 2000;
		}
		if (mo < 3) {
			yr -= 1;
			mo += 12;
		}

		if ((100 * mo) + da + (10000 * yr) < 15821015) {
			b = 0;
		} else {
			double temp1 = (int) (yr / 100);
			b = 2 - (temp1) + (int) (temp1 / 4);
		}

		jd = ((int) (365.25 * (4716 + yr)) + (int) (30.6001 * (1 + mo)) + da
				+ b - 1524.5);

		return hh / 24 + jd + mm / 1440 + ss / 86400;
	}

	// -----------

	public static void jd_mdy(double jd) {// find Y,m,d from jdn
		// Inverse of mdy_jd into r: 2451544.5 gives z = 2451545, b = 15, a = 2451558, c = 6715 and
		// e = 14, so month 1, day 1, year 2000, time 0:00:00.
		double a, c, d, e, f, b, z;
		jd = jd + 0.5;
		z = (int) (jd);
		f = jd - z;
		if (z < 2299161)
			a = z;
		else {
			b = (int) ((z - 1867216.25) / 36524.25);
			a = z + 1 + b - (int) (b / 4);
		}
		b = a + 1524;
		c = (int) ((b - 122.1) / 365.25);
		d = (int) (365.25 * c);
		e = (int) ((b - d) / 30.6001);
		if (e < 14)
			r.mo = e - 1;
		else
			r.mo = e - 13;
		r.da = b - d - (int) (30.6001 * e) + f;
		if (r.mo < 3)
			r.yr = (int) (c - 4715);
		else
			r.yr = (int) (c - 4716);
		a = r.da;
		r.da = (int) (r.da);
		r.hh = 24 * (a - r.da);
		a = r.hh;

		r.hh = (int) (r.hh);
		r.mm = (int) (60 * (a - r.hh));
		a = r.mm;

		r.ss = (int) (60 * (a - r.mm));

	}// end of jd_mdy

	/**
	 * Truncates without zero padding: 6.25 gives "6:15" and sets sun1 = 6 and sun2 = 15.
	 */
	public static String gethourminutes(double x1) {
		int thr = (int) (x1);
		double t1 = x1 - ((int) x1);
		t1 = t1 * 60;

		sun1 = thr;
		sun2 = t1;
		return "" + thr + ":" + ((int) t1);
	}

	/**
	 * Degrees in 0 to 360 at jd, less lng; only the fractional turns of e are kept.
	 */
	public static double sidtime(double jd, double lng) {
		double t1, e, t;

		t = ((int) jd + .5 - 2451545) * 2.7378507871321e-05;
		t1 = 280.46061837;
		t1 += (360.98564736629 * (jd - 2451545));
		t1 += (0.000387933 * t * t);
		e = (t1 - t * t * t * 2.58331180573495e-08 - lng) * convcircle;
		t1 = (e - (int) e) * 360;
		return t1;
	}

	public static double radians(double r) {// convert degrees to radians

		return Deg_Rad * r;
	}

	/**
	 * Copies the tithi and paksha from myfront, moves bdets back a day and computes that tithi's
	 * end with flagkaran set, then splits the "hh:mm" end time to time the karan halves. bdets
	 * gets its date back at the end.
	 */
	public static void karanend3(Calendar c1) {
		// end of the 3rd karan

		Calendar dt = Calendar.getInstance();
		flagkaran = true;
		ctithi = myfront.currtithi;

		cpaksha = myfront.currentpaksha;

		tithiend1 = tithiEND;
		int dy = bdets.mDay;
		int mn = bdets.mMonth;
		int yr = bdets.mYear;
		dt.set(yr, mn, dy);
		dt.add(Calendar.DAY_OF_MONTH, -1);

		dy = dt.get(Calendar.DAY_OF_MONTH);
		mn = dt.get(Calendar.MONTH);
		yr = dt.get(Calendar.YEAR);

		bdets.mDay = dy;
		bdets.mMonth = mn;
		bdets.mYear = yr;

		NewPlaCalc();

		tithiend(currtithi, tithiDEG);
		preendtime1 = myfront.tithiEND;
		String c[] = preendtime1.split(":");

		double s1 = Double.parseDouble(c[0]);
		double preendtime = s1 + (Double.parseDouble(c[1])) / 60;
		flagkaran = false;

		System.out.println("preendtime1= " + preendtime1);
		c = preendtime1.split(":");
		s1 = Double.parseDouble(c[0]);
		double preendtime2 = s1 + (Double.parseDouble(c[1])) / 60;

		double tithilength = 24 - preendtime2;
		tithilength += preendtime;
		double tithihalf = tithilength / 2;

		double t2 = preendtime;
		double t1 = tithilength - tithihalf;
		t1 += preendtime2;
		if (t1 > 24) {
			t1 = t1 - 24;
		}

		double tempcomp = tithihalf + 5.5;
		// When the end and the previous end fall in the same hour before the half-tithi mark, the
		// second karan becomes the first and the next tithi, with paksha switching after 15,
		// supplies the new second karan.
		if ((((int) t2) == ((int) preendtime2)) && (((int) t2) < ((int) tempcomp))) {
			Karan1 = Karan2;

			if (ctithi == 15) {
				ctithi = 1;
				if (cpaksha.equals("Krishna"))
					cpaksha = "Shukla";
				else if (cpaksha.equals("Shukla"))
					cpaksha = "Krishna";
			}

			else
				ctithi = ctithi + 1;

			String mykaran = Karan1;
			getKaranName(ctithi, cpaksha);
			Karan2 = Karan1;
			Karan1 = mykaran;

			t1 = t2;

			KaranEND11 = getTimeStr2(t1);
			Karan2END = "";
		}

		else {
			KaranEND11 = getTimeStr2(t1);
			Karan2END = getTimeStr2(t2);

		}
		dt.add(Calendar.DAY_OF_MONTH, 1);

		dy = dt.get(Calendar.DAY_OF_MONTH);
		mn = dt.get(Calendar.MONTH);
		yr = dt.get(Calendar.YEAR);
		bdets.mDay = dy;
		bdets.mMonth = mn;
		bdets.mYear = yr;

	}

	public static String getTimeStr2(double t1) {
		// Like getTimeStr without the 5:30 offset: 13.5 gives "13:30".
		int endhr = (int) t1;

		t1 = t1 - (int) (t1);
		t1 = t1 * 60;
		int endmin = (int) t1;
		
		double t2 = t1-(int)t1;
		
		int endsec = (int) (t2 * 60);

		if (endmin >= 60) {
			endmin = endmin - 60;
			endhr++;
		}
		if (endsec > 60) {
			endsec = endsec - 60;
			endmin++;
		}

		String e1 = "" + endhr;
		String e2 = "" + endmin;
		if (e1.length() == 1)
			e1 = "0" + e1;
		if (e2.length() == 1)
			e2 = "0" + e2;
		String tstr = e1 + ":" + e2;

		return tstr;

	}

	public static String getrahukaal() {
		// Daylight is split into eight equal parts and the weekday picks one. Sunday (DAY_OF_WEEK
		// 1) takes the 8th, Monday the 2nd, Tuesday the 7th, Wednesday the 5th, Thursday the 6th,
		// Friday the 4th, Saturday the 3rd. Sunrise 6 and sunset 18 on a Monday give "7:30 to
		// 9:0". It also overwrites sun1 and sun2.
		double[] rtime = new double[9];
		double diff = (sunsetV - sunriseV) / 8;
		rtime[0] = sunriseV;
		int i;
		for (i = 1; i <= 8; i++)
			rtime[i] = rtime[i - 1] + diff;
		Calendar dt = Calendar.getInstance();
		dt.set(bdets.mYear, bdets.mMonth, bdets.mDay);
		int j = dt.get(Calendar.DAY_OF_WEEK);
		int weekno = j;

		switch (weekno) {
		case 1:
			j = 8;
			break;
		case 2:
			j = 2;
			break;
		case 3:
			j = 7;
			break;
		case 4:
			j = 5;
			break;
		case 5:
			j = 6;
			break;
		case 6:
			j = 4;
			break;
		case 7:
			j = 3;
			break;
		default:
			break;
		}

		String rstart = gethourminutes(rtime[j - 1]);
		String rend = gethourminutes(rtime[j]);
		return rstart + " to " + rend;

	}

	/**
	 * The sign name picks its upper edge, and a name that matches none leaves 0. Moon at 100 in
	 * Cancer with speed 800' gives 1200'/800 = 1.5 days, or 36 hours, so rasidbl is 41.5 and
	 * rasiend1 "41:30".
	 */
	public static void getCurrentHindiRashiEnd(double deg, double speedMon, String rasi) {

		int uend = 0;
		int lend = 0;
		if (rasi == "Aries") {
			lend = 0;
			uend = 30;
		}

		if (rasi == "Taurus") {
			lend = 30;
			uend = 60;
		}
		if (rasi == "Gemini") {
			lend = 60;
			uend = 90;
		}
		if (rasi == "Cancer") {
			lend = 90;
			uend = 120;
		}
		if (rasi == "Leo") {
			lend = 120;
			uend = 150;
		}

		if (rasi == "Virgo") {
			lend = 150;
			uend = 180;
		}

		if (rasi == "Libra") {
			lend = 180;
			uend = 210;
		}

		if (rasi == "Scorpio") {
			lend = 210;
			uend = 240;
		}

		if (rasi == "Sagittarius") {
			lend = 240;
			uend = 270;
		}

		if (rasi == "Capricorn") {
			lend = 270;
			uend = 300;
		}

		if (rasi == "Aquarius") {
			lend = 300;
			uend = 330;
		}

		if (rasi == "Pisces") {
			lend = 330;
			uend = 360;
		}

		System.out.println("lend:" + lend);
		double timetaken = (uend-deg)* 60;

		timetaken = (timetaken / speedMon) * 24;
		rasidbl = 5.5 + timetaken;
		rasiend1 = getTimeStr(timetaken);
	} 

	/**
	 * rashino·30 is the upper edge of the current sign, so rashino must be set first. An end after
	 * clock hour 24 leaves rasiend empty.
	 */
	public static void rashiend() {
		double rend, etime;
		rend = (rashino * 30) - LONGRAH1[3];
		etime = rend * 60 / speedMON;
		etime = etime * 24;

		if ((etime + 5.5) > 24)
			rasiend = "";
		else
			rasiend = getTimeStr(etime);

	}

	/**
	 * LONGRAH1 then holds sunrise positions, so the sunrise offset from 5:30 is added. Sunrise at
	 * 6:10 adds 1 + (-20/60) ≈ 0.67 hours.
	 */
	public static void naksend() {

		System.out.println("longrah1[3]="+LONGRAH1[3]+" and nextLONGRAH2="+nextLONGRAH2);
		double remaindeg = NakshatraRemainDeg(LONGRAH1[3]);
		remaindeg = remaindeg * 60;// in minutes
		double timediffHR = sunHR - 5;
		double timediffMIN = sunMIN - 30;
		double timetaken = ((remaindeg / speedMON) * 24) + timediffHR
				+ (timediffMIN / 60);
		naksdbl = 5.5 + timetaken;
		naksEND = getTimeStr(timetaken);

	}

	/**
	 * Same sunrise offset as naksend, applied to the yoga arc and the combined speed.
	 */
	public static void yogaendt() {
		double timediffHR = sunHR - 5;
		double timediffMIN = sunMIN - 30;
		double remaindeg = YogaRemainDeg(yogaDEG);
		remaindeg = remaindeg * 60;// in minutes
		double timetaken = ((remaindeg / (speedSUN + speedMON)) * 24) + timediffHR
				+ (timediffMIN / 60);
		yogadbl = 5.5 + timetaken;
		yogaEND = getTimeStr(timetaken);

	}

	/**
	 * Finds the previous day's tithi end and today's, then splits the span into karan halves. The
	 * previous day is computed at suns1:suns2, so those must be 5 and 30 on entry. The selected
	 * date is computed next so the speeds use a one-day step.
	 */
	public static void karanend1(Calendar c1) {

		c1.add(Calendar.DAY_OF_MONTH, -1);
		int dy = c1.get(Calendar.DAY_OF_MONTH);
		int mn = c1.get(Calendar.MONTH) + 1;
		int yr = c1.get(Calendar.YEAR);
		tithiend1 = tithiEND;

		System.out.println("in karanend1 date is= " + dy + " mn= " + mn
				+ " yr= " + yr);
		flagSUNRISE = true;
		NewPlaCalc(dy, mn, yr);

		LONGRAH1[2] = LONGRAH2[2];
		LONGRAH1[3] = LONGRAH2[3];
		LONGRAH1[4] = LONGRAH2[4];
		LONGRAH1[5] = LONGRAH2[5];
		LONGRAH1[6] = LONGRAH2[6];
		LONGRAH1[7] = LONGRAH2[7];
		LONGRAH1[8] = LONGRAH2[8];
		LONGRAH1[9] = LONGRAH2[9];
		LONGRAH1[10] = LONGRAH2[10];

		flagkaran = true;
		Calculate_Tithi();
		System.out.println("inn karanend1 currtithi=" + currtithi);

		c1.add(Calendar.DAY_OF_MONTH, 1);
		dy = c1.get(Calendar.DAY_OF_MONTH);
		mn = c1.get(Calendar.MONTH) + 1;
		yr = c1.get(Calendar.YEAR);
		System.out.println("for nextlongrah karanend1 next date is= " + dy
				+ " mn= " + mn + " yr= " + yr);
		NewPlaCalc(dy, mn, yr);

		nextLONGRAH1 = Planets[1];
		nextLONGRAH2 = Planets[10];

		// Saved because the recomputation below calls NewPlaCalc again, which overwrites
		// nextLONGRAH1/2.
		double nxtlongrah1 = nextLONGRAH1;
		double nxtlongrah2 = nextLONGRAH2;

		tithiend(currtithi, tithiDEG);
		String preendtime1 = tithiEND;
		System.out.println("preendtime1=" + preendtime1);
		String c[] = preendtime1.split(":");

		double s1, s2;
		s1 = Double.parseDouble(c[0]);
		s2 = Double.parseDouble(c[1]);

		double preendtime = s1 + s2 / 60;
		timetaken1 = preendtime;
		int CT = fcurrtithi;
		System.out.println("CT=" + CT);
		int I = 0;
		System.out.println("fcurrtithi=" + fcurrtithi + " currtithi="
				+ currtithi + "I=" + I);

		// Adding 15 compares across a paksha change: yesterday 14 and today 1 make CT 16, a gap of
		// 2, so the block runs; yesterday 15 and today 1 give a gap of 1, so it does not.
		if (fcurrtithi < currtithi) {
			CT = fcurrtithi + 15;

		}

		// A gap above one tithi means a tithi lies between them, so the previous day is computed
		// again one hour after the end just found. The block leaves c1 one day earlier than on
		// entry.
		if ((CT - currtithi) > 1)
		{
			System.out.println("I am in CT-currtithi");
			flagSUNRISE = false;
			c1.add(Calendar.DAY_OF_MONTH, -1);

			dy = c1.get(Calendar.DAY_OF_MONTH);
			mn = c1.get(Calendar.MONTH) + 1;
			yr = c1.get(Calendar.YEAR);

			suns1 = s1 + 1;
			suns2 = s2;
			System.out.println("now date is:" + dy + "-" + mn + "-" + yr);
			NewPlaCalc(dy, mn, yr);

			LONGRAH1[2] = LONGRAH2[2];
			LONGRAH1[3] = LONGRAH2[3];
			LONGRAH1[4] = LONGRAH2[4];
			LONGRAH1[5] = LONGRAH2[5];
			LONGRAH1[6] = LONGRAH2[6];
			LONGRAH1[7] = LONGRAH2[7];
			LONGRAH1[8] = LONGRAH2[8];
			LONGRAH1[9] = LONGRAH2[9];
			LONGRAH1[10] = LONGRAH2[10];
			Calculate_Tithi();
			nextLONGRAH1 = nxtlongrah1;
			nextLONGRAH2 = nxtlongrah2;
			System.out.println("Now currtithi:" + currtithi + " and tithideg="
					+ tithiDEG);
			tithiend(currtithi, tithiDEG);

			System.out
					.println("I am in CT-currtithi and here tithiend=" + tithiEND);

			flagSUNRISE = true;
		}

		preendtime1 = tithiEND;
		System.out.println("prentime2=" + preendtime1);
		c = preendtime1.split(":");
		s1 = Double.parseDouble(c[0]);
		preendtime = s1 + (Double.parseDouble(c[1])) / 60;
		timetaken1 = preendtime;

		preendtime1 = tithiend2;
		c = preendtime1.split(":");
		double dlength;
		s1 = Double.parseDouble(c[0]);
		timetaken2 = (Double.parseDouble(c[1]) / 60) + s1;

		dlength = 24;

		// Span from the previous end through midnight to today's end: ends at 10.0 and 12.5 give
		// 14 + 12.5 = 26.5 hours and a half of 13.25. The first karan then ends at 10 + 13.25 =
		// 23.25, or "23:15".
		double tithilength = dlength - timetaken1;
		System.out.println("tithilength=" + tithilength);
		double ttaken2 = timetaken2;// to avoid modifying orig val
		System.out.println("ttaken2=" + ttaken2);
		if ((tithilength < 0) && (timetaken2 < 12))
			ttaken2 = ttaken2 + 24;
		tithilength += ttaken2;
		System.out.println("final tithilength=" + tithilength);
		double tithihalf = tithilength / 2;

		double t1 = tithilength - tithihalf;
		t1 += timetaken1;
		if (t1 > 24)
			t1 = t1 - 24;

		double t2 = timetaken2;
		System.out.println("t2=" + t2 + " mytithiend=" + mytithiend);

		double tempcomp = tithihalf + suntime;
		// If today's end shares its hour with mytithiend and comes before the half-span plus
		// sunrise, the karans shift forward by one.
		if (((int) t2) == ((int) mytithiend)) {
			if (t2 < tempcomp) {
				Karan1 = Karan2;
				System.out.println("karan1=" + Karan1);
				if (ctithi == 15) {
					ctithi = 1;
					if (cpaksha == "Krishna")
						cpaksha = "Shukla";
					else if (cpaksha == "Shukla")
						cpaksha = "Krishna";
				}

				else
					ctithi = ctithi + 1;

				String mykaran = Karan1;
				getKaranName(ctithi, cpaksha);
				Karan2 = Karan1;
				System.out.println("Karan2=" + Karan2);
				Karan1 = mykaran;

				t1 = t2;
				t2 = 0;

				Karanend11 = getTimeStr2(t1);
				Karanend2 = "";
				System.out.println("Karanend11=" + Karanend11);

			}

			else {
				Karanend11 = getTimeStr2(t1);
				Karanend2 = getTimeStr2(t2);

			}

		}

		// to check if the second karan karan finishes before
		// suntime(sunrise)
		System.out.println("suntime=" + suntime);
		// A first karan ending before sunrise is already over, so the second moves up and the next
		// tithi's first karan becomes the new second.
		if (t1 < suntime) {
			Karan1 = Karan2;
			if (ctithi == 15) {
				ctithi = 1;
				if (cpaksha == "Krishna")
					currentpaksha = "Shukla";
				if (cpaksha == "Shukla")
					currentpaksha = "Krishna";
			}

			else
				ctithi = ctithi + 1;

			String mykaran = Karan1;
			getKaranName(ctithi, currentpaksha);
			Karan2 = Karan1;
			Karan1 = mykaran;

			t1 = t2;

			Karanend11 = getTimeStr2(t1);
			Karanend2 = "";

		}// end of if
		else {
			Karanend11 = getTimeStr2(t1);
			Karanend2 = getTimeStr2(t2);
		}

		flagkaran = false;
		return;
	}

	/**
	 * Static form of the calc button sequence for the date in bdets. Here c1 stays on the selected
	 * date, the nakshatra recheck computes no next-day positions, and karanend1 gets the selected
	 * date directly.
	 */
	public static void CalcPanchang() {
		suns1 = 5;
		suns2 = 30;

		NewPlaCalc();
		Calendar c1 = Calendar.getInstance();
		DateFormatSymbols dfs = new DateFormatSymbols();
		String[] weekdays = dfs.getWeekdays();

		c1.set(bdets.mYear, bdets.mMonth, bdets.mDay);

		String wday = weekdays[c1.get(Calendar.DAY_OF_WEEK)];
		System.out.println("Weekday is: " + wday);
		// displays Weekday
		myfront.flagkaran = false;
		
		tithiName = getTithiName(fcurrtithi, cpaksha);

		calculate_yoga();
		tithiend(currtithi, tithiDEG);
		System.out.println("Tithi Name= "+tithiName+" tithi end= "+tithiEND);
		mynaksend = naksEND;

		double chkdb = sunr1 + 24;
		kshayatithi = false;
		kshayanaks = false;
		kshayayoga = false;
		System.out.println("sunr1="+sunr1+" and dbltithitime="+dbltithitime);
		if (chkdb < dbltithitime)
			kshayatithi = true;

		if (chkdb < yogadbl)
			kshayayoga = true;

		if (chkdb < naksdbl)
			kshayanaks = true;
		rashiend();

		System.out.println("sunHR="+sunHR+" sunMIN="+sunMIN);
		suntime = sunHR + (sunMIN / 60);

		double myt1 = timetaken1 + 5.5;
		ftithitime = myt1;
		if (myt1 < suntime) {
			System.out.println("Re calculating tithi "+myt1);
			flagkaran = true;
			int dy = c1.get(Calendar.DAY_OF_MONTH);
			int mn = c1.get(Calendar.MONTH) + 1;
			int yr = c1.get(Calendar.YEAR);

			suns1 = sunHR;
			suns2 = sunMIN;
			NewPlaCalc(dy, mn, yr);

			LONGRAH1[2] = LONGRAH2[2];
			LONGRAH1[3] = LONGRAH2[3];
			LONGRAH1[4] = LONGRAH2[4];
			LONGRAH1[5] = LONGRAH2[5];
			LONGRAH1[6] = LONGRAH2[6];
			LONGRAH1[7] = LONGRAH2[7];
			LONGRAH1[8] = LONGRAH2[8];
			LONGRAH1[9] = LONGRAH2[9];
			LONGRAH1[10] = LONGRAH2[10];
			currsunrise = sunrise1;
			currsunset = sunset1;

			Calculate_Tithi();
			ctithi = currtithi;
			fcurrtithi = ctithi;
			cpaksha = currentpaksha;
			System.out.println("currtithi-"+fcurrtithi + " tithideg=" + tithiDEG);
			System.out.println("in new tithi nextlongrah1-"+nextLONGRAH1 +" nextLONGRAH2="+ nextLONGRAH2);
			newtithiend(currtithi, tithiDEG);
			System.out.println("New Tithi end:"+tithiEND);
			tithiend1 = tithiEND;

			if (chkdb < dbltithitime)
				kshayatithi = true;
			if (chkdb < yogadbl)
				kshayayoga = true;
			if (chkdb < naksdbl)
				kshayanaks = true;

			tithiName = getTithiName(currtithi, currentpaksha);
			suns1 = 5;
			suns2 = 30;

		}

		if (naksdbl < suntime) {
			int dy = c1.get(Calendar.DAY_OF_MONTH);
			int mn = c1.get(Calendar.MONTH) + 1;
			int yr = c1.get(Calendar.YEAR);
			System.out.println("rechecking Nakshatra-date is:"+dy+"-"+mn+"-"+yr);
			
			suns1 = sunHR;
			suns2 = sunMIN;
			NewPlaCalc(dy, mn, yr);

			LONGRAH1[2] = LONGRAH2[2];
			LONGRAH1[3] = LONGRAH2[3];
			LONGRAH1[4] = LONGRAH2[4];
			LONGRAH1[5] = LONGRAH2[5];
			LONGRAH1[6] = LONGRAH2[6];
			LONGRAH1[7] = LONGRAH2[7];
			LONGRAH1[8] = LONGRAH2[8];
			LONGRAH1[9] = LONGRAH2[9];
			LONGRAH1[10] = LONGRAH2[10];

			currsunrise = sunrise1;
			currsunset = sunset1;

			getplanetarydets();
			naksend();
			
			suns1 = 5;
			suns2 = 30;

		}

		if (yogadbl < suntime) {

			int dy = c1.get(Calendar.DAY_OF_MONTH);
			int mn = c1.get(Calendar.MONTH) + 1;
			int yr = c1.get(Calendar.YEAR);
			System.out.println("rechecking Yoga-date is:"+dy+"-"+mn+"-"+yr);

			suns1 = sunHR;
			suns2 = sunMIN;
			NewPlaCalc(dy, mn, yr);

			LONGRAH1[2] = LONGRAH2[2];
			LONGRAH1[3] = LONGRAH2[3];
			LONGRAH1[4] = LONGRAH2[4];
			LONGRAH1[5] = LONGRAH2[5];
			LONGRAH1[6] = LONGRAH2[6];
			LONGRAH1[7] = LONGRAH2[7];
			LONGRAH1[8] = LONGRAH2[8];
			LONGRAH1[9] = LONGRAH2[9];

			LONGRAH1[10] = LONGRAH2[10];
			calculate_yoga();
			yogaendt();
			suns1 = 5;
			suns2 = 30;
		}
		if (flagkaran == false)
			mytithiend = timetaken1 + 5.5;
		tithiend1 = tithiEND;
		tithifinalend = tithiend1;
		tithiend2 = tithiend1;// next tithi end time
		timetaken2 = timetaken1;
		finalyogaend = yogaEND;
		finalnaksend = naksEND;
		System.out.println("tithifinalend= " + tithifinalend);
		System.out.println("timetaken2= " + timetaken2);
		System.out.println("finalyogaend= " + finalyogaend);
		System.out.println("finalnaksend= " + finalnaksend);
		calculateKaran(tithiDEG);
		karanend1(c1);
		rkaal = getrahukaal();

	}

	/**
	 * Tithi end measured from sunrise, for a tithi found at sunrise. It reuses speedSUN and
	 * speedMON from the last tithiend, so that call must come first. timetaken1 = 10 with sunrise
	 * at 6.25 prints getTimeStr(10.75), which is "16:15", and sets dbltithitime to 16.25.
	 */
	public static void newtithiend(int tithi, double tithideg) {
		
		tithiRange(tithi, currentpaksha);
		System.out.println("startDEG=" + startDEG + " and endDEG=" + endDEG);
		// tithi is for the day of sunrise
		
		System.out.println("LONGRAH1[2]=" + LONGRAH1[2] + " and nextLONGRAH1="
				+ nextLONGRAH1+" and longrah1[3]="+LONGRAH1[3]);
	
		double timetaken = (endDEG - tithideg) * 60;// in minutes
		double speedfactor = speedMON - speedSUN;
		timetaken1 = ((timetaken / speedfactor) * 24);
		System.out.println("timetaken= " + timetaken1);
		tithiEND = getTimeStr(timetaken1 + suntime - 5.5);
		dbltithitime = (timetaken1) + suntime;

	}

}
