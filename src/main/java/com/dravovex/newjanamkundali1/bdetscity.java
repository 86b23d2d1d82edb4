/*
 * Collects a birth or event date, time and place, and turns them into sidereal astrology values
 * that it leaves in public static fields. The city search, spinner selection and default-city save
 * go through a DatabaseHelper on "demoDB", which fills the form and stores the values typed. The
 * panchang button copies the place into that helper, has myfront compute the day's panchang,
 * builds the display lines panch1 to panch11 and opens the panchang screen. calculate derives the
 * ascendant and house cusps, then calls mcalculate for the Moon's topocentric sidereal longitude.
 * gunamilan classifies a Moon longitude into the strings of guna1.
 */
package com.dravovex.newjanamkundali1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class bdetscity extends Activity {

    static final int DATE_DIALOG_ID = 0;
    public static int DYY;
    /**
     * Holds the last ayanamsa in degrees; calcAyanamsa and calcayan both overwrite it, so it
     * reflects whichever ran last.
     */
    public static double Off;
    public static final int Panchang = Menu.FIRST + 3;
    public static final int Save = Menu.FIRST + 2;
    static final int Time_DIALOG_ID = 1;

    /**
     * Date and time of the screen; mMonth is zero-based like Calendar.MONTH (January is 0), and
     * the panchang button replaces the date with the helper's current date.
     */
    public static int mDay, mMonth, mYear, mhr, mmin, m_ampm;
    /**
     * Results of calculate: hr and tz in decimal hours (14:45 becomes 14.75), ln and la in signed
     * decimal degrees with east and south made negative, adeg the ascendant, alagna its sign index
     * 0-11, mdeg the Moon's sidereal longitude.
     */
    public static double day, mon, year, hr, mlagna, alagna, mdeg, adeg, dst, war, ln, la, tz, gday, gmon,
            gyear, ayns1, ghr;
    /**
     * Whole degree and minute parts taken with Integer.parseInt in calculate, so there a
     * fractional entry in the four coordinate fields throws.
     */
    public static int londeg, lonmin, ladeg, lamin;
    public static double hmin;
    public static double gmin;
    public static String citynm, myname, mcity;
    /**
     * eln mirrors the East box and sla the South box; calculate, mcalculate and the buttons reset
     * them from the boxes before use.
     */
    public static boolean eln;
    public static boolean sla;

    EditText city, dy, mn, yr, hr1, min, latdeg, latmin, longdeg, longmin, tzhr,
            tzmin, dst1, war1;
    CheckBox male, south, east;
    Button calc, showcity, panchang1;
    Spinner fillcity;

    public static String boyname;
    public static String girlname;
    /**
     * Twenty slots per chart; mcalculate writes indexes 0 to 18 into one of the two arrays, chosen
     * by FLAGboy, and onCreate blanks them all.
     */
    public static String[] boydets = new String[20];
    public static String[] girldets = new String[20];
    public static String eaststr, southstr;
    /**
     * Set together by calculate from the male box so exactly one is true afterwards; mcalculate
     * reads FLAGboy to choose boydets or girldets.
     */
    public static boolean FLAGboy = false, FLAGgirl = false;
    /**
     * Last spinner entry that was not a "-" placeholder; the save button takes its text before the
     * first dash as the city name.
     */
    public static String selCity = "";
    DatabaseHelper dbhelper;
    DatabaseHelper dbhelper2;
    /**
     * firsthalf flags a gand mool nakshatra at sunrise and secondhalf flags one as the next
     * nakshatra; together they choose gandmoolstr.
     */
    public static boolean firsthalf = false;
    public static boolean secondhalf = false;
    public static String gandmoolstr = "";
    /**
     * gunamilan fills indexes 0 to 7 for a longitude below 360: sign, varna, vashya, yoni, gana,
     * nadi, nakshatra number and the sign again.
     */
    public static String[] guna1 = new String[10];

    /**
     * Scratch fields shared between methods: ecl2equ leaves ra in hours and dc in degrees, equ2ecl
     * leaves pln and pla, lagna and lon2dmsz leave z; calculate instead uses ra in radians, so
     * each method sets them before reading.
     */
    double ay, d, dc, f, jd, ob, pla, pln, plt, ra, t, t0, x, y, z;
    int i;
    /**
     * Degree-to-radian and radian-to-degree factors, pi/180 and 180/pi.
     */
    double d2r = 0.017453292519943295;
    double r2d = 57.29577951308232;
    String[] boyguna = new String[10];
    String[] girlguna = new String[10];
    String str;
    String rlord;
    String lord = "KeVeSuMoMaRaJuSaMe";
    String zn1 = "AriTauGemCanLeoVirLibScoSagCapAquPis";

    /**
     * Binds the form, opens two DatabaseHelper instances, pre-fills today's date and time with a
     * default place, and wires the South and East boxes, the panchang, save and search buttons,
     * and the city spinner.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maincity);

        city = (EditText) findViewById(R.id.city);
        dy = (EditText) findViewById(R.id.dy);
        mn = (EditText) findViewById(R.id.mn);
        yr = (EditText) findViewById(R.id.yr);
        hr1 = (EditText) findViewById(R.id.hr);
        min = (EditText) findViewById(R.id.min);
        latdeg = (EditText) findViewById(R.id.latdeg);
        latmin = (EditText) findViewById(R.id.latmin);
        longdeg = (EditText) findViewById(R.id.longdeg);
        longmin = (EditText) findViewById(R.id.longmin);
        tzhr = (EditText) findViewById(R.id.tzhr);
        tzmin = (EditText) findViewById(R.id.tzmin);
        dst1 = (EditText) findViewById(R.id.dst);
        war1 = (EditText) findViewById(R.id.war);
        calc = (Button) findViewById(R.id.showchart);
        showcity = (Button) findViewById(R.id.showcity);
        south = (CheckBox) findViewById(R.id.south);
        east = (CheckBox) findViewById(R.id.east);
        male = (CheckBox) findViewById(R.id.male);
        fillcity = (Spinner) findViewById(R.id.fillcity);
        panchang1 = (Button) findViewById(R.id.showpanch);

        // The "demoDB" helper holds the city list and the current-city fields; the "panchang1"
        // helper created below serves festival and panchak lookups.
        dbhelper = new DatabaseHelper(this, "demoDB");
        calc.requestFocus();
        calc.setFocusable(true);

        int i;
        // Starts both chart arrays as empty strings so no slot is null before mcalculate fills
        // them.
        for (i = 0; i < 20; i++) {
            boydets[i] = "";
            girldets[i] = "";
        }
        dbhelper2 = new DatabaseHelper(this, "panchang1");
        Calendar c = Calendar.getInstance();

        // Calendar.MONTH is zero-based, so one is added for display: January, stored as 0, is
        // shown as 1.
        dy.setText("" + c.get(Calendar.DAY_OF_MONTH));
        mn.setText("" + (c.get(Calendar.MONTH) + 1));
        yr.setText("" + c.get(Calendar.YEAR));
        hr1.setText("" + c.get(Calendar.HOUR_OF_DAY));
        min.setText("" + c.get(Calendar.MINUTE));
        int cam = c.get(Calendar.AM_PM);
        System.out.println("AM_PM is: " + cam);
        // Default time zone 5:30 and coordinates 77°13' longitude, 28°39' latitude; the hemisphere
        // comes from the East and South boxes of the layout.
        tzhr.setText("5");
        System.out.println("updated tzhr");
        tzmin.setText("30");
        System.out.println("updated tzmin");
        longdeg.setText("77");
        longmin.setText("13");
        System.out.println("updated longdeg");
        latdeg.setText("28");
        latmin.setText("39");
        System.out.println("updated latdeg");
        city.setText("Delhi-India");
        System.out.println("after city");

        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mhr = c.get(Calendar.HOUR_OF_DAY);
        mmin = c.get(Calendar.MINUTE);
        m_ampm = c.get(Calendar.AM_PM);

        System.out.println("Current Date is: " + mDay + "-" + (mMonth + 1)
                + "-" + mYear);
        System.out.println("Current Time is: " + mhr + ":" + mmin
                + " am_pm is: " + m_ampm);
        // Mirrors the layout's box states into the static flags; the click listeners below keep
        // them in step with later taps.
        if (east.isChecked())
            east.setChecked(true);

        if (south.isChecked())
            south.setChecked(false);

        if (south.isChecked())
            sla = true;

        if (east.isChecked())
            eln = true;

        // The spinner adapter is built over this array, so it must hold at least 300 slots; "-"
        // marks an empty slot, which the spinner listener ignores, and slot 0 keeps the default
        // city.
        for (i = 0; i < 300; i++) {
            dbhelper.citystr[i] = "-";
        }
        dbhelper.citystr[0] = "Delhi-India";

        south.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sets sla from the box state on each tap, so unchecking clears it.
                boolean southchecked = ((CheckBox) v).isChecked();
                if (southchecked)
                    sla = true;
                else
                    sla = false;
                if (south.isChecked())
                    sla = true;
                System.out.println("Setting south as: " + sla);
            }
        });

        east.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sets eln from the box state on each tap, so unchecking clears it.
                boolean eastchecked = ((CheckBox) v).isChecked();
                if (eastchecked)
                    eln = true;
                else
                    eln = false;
                if (east.isChecked())
                    eln = true;
                System.out.println("Setting east as: " + eln);
            }
        });

        panchang1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Checks the eight numeric place fields first so the Integer.parseInt calls below
                // cannot throw on them; on a bad entry a toast is shown and nothing else happens.
                if (!numbersokay())
                    return;

                Calendar dt = Calendar.getInstance();
                dbhelper.tzhr = Integer.parseInt(tzhr.getText().toString());
                dbhelper.tzmin = Integer.parseInt(tzmin.getText().toString());
                // The panchang date comes from the helper's current date, not from the day, month
                // and year fields of the form; mon stays zero-based here.
                day = dbhelper.currdt.get(Calendar.DAY_OF_MONTH);
                mon = dbhelper.currdt.get(Calendar.MONTH);
                year = dbhelper.currdt.get(Calendar.YEAR);
                // Set before the panchang screen starts, together with mcity, the city text typed
                // in the form.
                panchang.Flagchangecity = true;
                mcity = city.getText().toString();
                System.out.println("setting database curr date: " + day + "-" + mon
                        + "-" + year);
                bdetscity.mYear = (int) year;
                bdetscity.mMonth = (int) mon;
                bdetscity.mDay = (int) day;
                int mDay = bdetscity.mDay;
                int mYear = bdetscity.mYear;
                int mMonth = bdetscity.mMonth;
                // myfront receives the same date so CalcPanchang below works on the day shown
                // here.
                myfront.mDay = bdetscity.mDay;
                myfront.mMonth = bdetscity.mMonth;
                myfront.mYear = bdetscity.mYear;
                System.out.println("parsed date: " + mDay + "-" + mMonth + "-"
                        + mYear);

                // dt keeps the current time of day and only takes the new date; it feeds the
                // festival key and the first panchak lookup.
                dt.set(bdetscity.mYear, bdetscity.mMonth, bdetscity.mDay);

                dbhelper.currdt = Calendar.getInstance();
                // For now the helper's date is set one month ahead; it is set again with the
                // zero-based month further down, before GetPanchak reads it.
                dbhelper.currdt.set(mYear, mMonth + 1, mDay);
                String yr = "";

                // Two-digit year suffix for the festival key; only 2012, 2013 and 2014 are mapped,
                // otherwise the key ends in a bare dash.
                if (mYear == 2012) {
                    yr = "12";
                }

                if (mYear == 2013) {
                    yr = "13";
                }

                if (mYear == 2014) {
                    yr = "14";
                }

                // Festival key of the form day-MonthName-yy, with the month turned back to 1-based
                // for MonthName; for day 5 of zero-based month 2 in 2013 it is "5-" + MonthName(3)
                // + "-13".
                String dt1 = dt.get(Calendar.DAY_OF_MONTH) + "-"
                        + dbhelper.MonthName(dt.get(Calendar.MONTH) + 1) + "-"
                        + yr;

                System.out.println("Current Date: "
                        + dbhelper.currdt.get(Calendar.DAY_OF_MONTH) + "-"
                        + dbhelper.currdt.get(Calendar.MONTH) + "-"
                        + dbhelper.currdt.get(Calendar.YEAR));

                // Copies the form's place into the helper fields that the panchang calculation and
                // screen read.
                dbhelper.currcityname = city.getText().toString();
                dbhelper.latdeg = latdeg.getText().toString();
                dbhelper.latmin = latmin.getText().toString();
                dbhelper.longdeg = longdeg.getText().toString();
                dbhelper.longmin = longmin.getText().toString();
                dbhelper.tzhr = Integer.parseInt(tzhr.getText().toString());
                dbhelper.tzmin = Integer.parseInt(tzmin.getText().toString());
                // latNS is 0 for south and 1 for north; longEW is 1 for east and 0 for west; the
                // my-prefixed copies get the same values.
                if (south.isChecked()) {
                    sla = true;
                    dbhelper.latNS = 0;
                    dbhelper.mylatNS = 0;
                } else {
                    sla = false;
                    dbhelper.latNS = 1;
                    dbhelper.mylatNS = 1;
                }

                if (east.isChecked()) {
                    eln = true;
                    dbhelper.longEW = 1;
                    dbhelper.mylongEW = 1;
                } else {
                    eln = false;
                    dbhelper.longEW = 0;
                    dbhelper.mylongEW = 0;
                }

                System.out.println("In change City: sla=" + sla
                        + " eln=" + eln);
                dbhelper.dst = Integer.parseInt(dst1.getText().toString());
                dbhelper.myWAR = Integer.parseInt(war1.getText().toString());
                System.out.println("dst= " + dbhelper.dst + " myWAR="
                        + dbhelper.myWAR);

                // see if festival is there today
                dbhelper.panch10 = "";
                // Returns the festival text for the key, or an empty string; that result picks
                // panch11 further down.
                String fnm1 = dbhelper2.getfestivaldets(dt1);
                System.out.println("Today is: " + fnm1);

                // Must run before the myfront fields below are read, because it sets the
                // nakshatra, tithi, yoga, karan, sunrise and sunset values used to build the
                // lines.
                myfront.CalcPanchang();
                System.out.println("calculating panchak");
                // This result is not kept; panch10 is filled by a second call once the helper's
                // date is reset.
                dbhelper2.GetPanchak(dt);

                Calendar c1 = Calendar.getInstance();
                // getWeekdays is indexed by Calendar.DAY_OF_WEEK, 1 for Sunday through 7, and its
                // slot 0 is empty.
                String[] bsweeks = new DateFormatSymbols().getWeekdays();
                c1.set(mYear, mMonth, mDay);
                dbhelper.currdt.set(mYear, mMonth, mDay);
                String wday = bsweeks[c1.get(Calendar.DAY_OF_WEEK)];

                // check if gand moola nakshatra
                firsthalf = false;
                secondhalf = false;

                // Six nakshatras count as gand mool; firsthalf tests the nakshatra at sunrise and
                // secondhalf the next one, after both flags were cleared so a previous day's
                // result cannot remain.
                if (myfront.Nakshatra.equals("Ashwini")
                        || myfront.Nakshatra.equals("Magha")
                        || myfront.Nakshatra.equals("Mula")
                        || myfront.Nakshatra.equals("Ashlesha")
                        || myfront.Nakshatra.equals("Jyeshtha")
                        || myfront.Nakshatra.equals("Rewati"))
                    firsthalf = true;

                if (myfront.nextnakshatra.equals("Ashwini")
                        || myfront.nextnakshatra.equals("Magha")
                        || myfront.nextnakshatra.equals("Mula")
                        || myfront.nextnakshatra.equals("Ashlesha")
                        || myfront.nextnakshatra.equals("Jyeshtha")
                        || myfront.nextnakshatra.equals("Rewati"))
                    secondhalf = true;


                // The four flag combinations give the text; a nakshatra of Mula at sunrise with a
                // next nakshatra not in the list gives "Yes from Sunrise till " and the end time.
                if (firsthalf && !secondhalf)
                    gandmoolstr = "Yes from Sunrise till " + myfront.finalnaksend;

                if (!firsthalf && secondhalf)
                    gandmoolstr = "Yes from " + myfront.finalnaksend;

                if (firsthalf && secondhalf)
                    gandmoolstr = "Yes";

                if (!firsthalf && !secondhalf)
                    gandmoolstr = "No";

                System.out.println("Gandmoolstr= " + gandmoolstr);

                // panch1 to panch11 are the display lines for the panchang screen; panch1 uses a
                // 1-based month, for instance "5-3-2013    (Tuesday)".
                dbhelper.panch1 = mDay + "-" + (mMonth + 1) + "-" + mYear + "    ("
                        + wday + ")";

                dbhelper.panch2 = "Sunrise: " + myfront.currsunrise + "  Sunset: "
                        + myfront.currsunset;
                // The paksha line is appended except when newfinaltithi is 15 or the tithi name is
                // Purnima or Amavasya.
                if (myfront.newfinaltithi != 15 && !myfront.tithiName.matches("Purnima|Amavasya")) {
                    dbhelper.panch3 = myfront.tithiName + " till "
                            + myfront.tithifinalend + "\n(" + myfront.cpaksha
                            + " Paksha)";
                } else
                    dbhelper.panch3 = myfront.tithiName + " till "
                            + myfront.tithifinalend;

                dbhelper.panch4 = myfront.Nakshatra + " till " + myfront.finalnaksend;
                dbhelper.panch5 = myfront.yogaName + " till " + myfront.finalyogaend;
                dbhelper.panch6 = myfront.Karan1 + " till " + myfront.Karanend11 + " /"
                        + myfront.Karan2;
                dbhelper.panch7 = myfront.rashistr;
                dbhelper.panch8 = "" + myfront.rkaal;
                dbhelper.panch9 = "" + gandmoolstr;
                dbhelper.panch10 = "" + dbhelper2.GetPanchak(dbhelper.currdt);
                // panch11 shows the festival name found above, or "No".
                if (fnm1 != "") {
                    dbhelper.panch11 = "" + fnm1;
                } else
                    dbhelper.panch11 = "No";

                searchfestival.festsearch = false;
                // Opens the panchang screen after every panch line is set, since it reads them
                // from the helper.
                Intent k = new Intent(bdetscity.this, panchang.class);

                startActivity(k);

            }
        });

        calc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks the numeric fields before any parsing; the city name is the spinner
                // choice's text before its first dash, "Delhi-India" giving "Delhi".
                if (!numbersokay())
                    return;
                String cnm[] = selCity.trim().split("-");
                // With no spinner choice selCity is empty, its split yields one empty string, and
                // a toast asks for the city to be checked instead of saving.
                if (!cnm[0].isEmpty()) {

                    System.out.println("saving city:" + selCity + " and cnm="
                            + cnm[0]);
                    dbhelper.currcityname = cnm[0].toString();
                    System.out.println("saving city:" + selCity + " and cnm="
                            + cnm[0] + " databsehelper.currcity="
                            + dbhelper.currcityname);
                    dbhelper.tzhr = Integer
                            .parseInt(tzhr.getText().toString());
                    dbhelper.tzmin = Integer.parseInt(tzmin.getText()
                            .toString());

                    dbhelper.latdeg = latdeg.getText().toString();
                    dbhelper.latmin = latmin.getText().toString();
                    dbhelper.longdeg = longdeg.getText().toString();
                    dbhelper.longmin = longmin.getText().toString();
                    dbhelper.tzhr = Integer
                            .parseInt(tzhr.getText().toString());
                    dbhelper.tzmin = Integer.parseInt(tzmin.getText()
                            .toString());
                    // Same north/south and east/west encoding as the panchang button: latNS 0 for
                    // south, longEW 1 for east.
                    if (south.isChecked()) {
                        sla = true;
                        dbhelper.latNS = 0;
                        dbhelper.mylatNS = 0;
                    } else {
                        sla = false;
                        dbhelper.latNS = 1;
                        dbhelper.mylatNS = 1;
                    }

                    if (east.isChecked()) {
                        eln = true;
                        dbhelper.longEW = 1;
                        dbhelper.mylongEW = 1;
                    } else {
                        eln = false;
                        dbhelper.longEW = 0;
                        dbhelper.mylongEW = 0;
                    }
                    dbhelper.dst = Integer
                            .parseInt(dst1.getText().toString());
                    dbhelper.myWAR = Integer.parseInt(war1.getText()
                            .toString());

                    // Stores the helper fields set above as the default city, then confirms with a
                    // toast naming it.
                    dbhelper.changeCurrentcity();
                    Toast.makeText(
                            bdetscity.this,
                            dbhelper.currcityname
                                    + " is saved as Default City",
                            Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(bdetscity.this,
                            "Plz Recheck City Entered", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });

        showcity.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    // Reads the date into the static day, mon and year; a field that does not
                    // parse leaves that value and the ones after it as they were.
                    day = Double.parseDouble(dy.getText().toString());
                    mon = Double.parseDouble(mn.getText().toString());
                    year = Double.parseDouble(yr.getText().toString());
                } catch (NumberFormatException e) {
                    // date not complete yet: what is not read stays as given last
                }
                // Resets the list to placeholders plus the default city so entries of an earlier
                // search do not remain, then ShowCity refills it from the trimmed search text.
                for (int i = 0; i < 300; i++) {
                    dbhelper.citystr[i] = "-";
                }
                dbhelper.citystr[0] = "Delhi-India";

                dbhelper.ShowCity(city.getText().toString().trim());
                // A fresh adapter is needed so the spinner shows the refilled array.
                fillspinner();

            }
        });

        // The adapter is built directly on the helper's city array with the stock spinner layouts.
        ArrayAdapter<String> ad = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, dbhelper.citystr);
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fillcity.setAdapter(ad);
        AdapterView.OnItemSelectedListener ls = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {

                // Acts only on a real city entry; "-" placeholders and empty entries are skipped,
                // so selCity and the form keep their values.
                if (!fillcity.getItemAtPosition(arg2).toString().equals("-")
                        && !fillcity.getItemAtPosition(arg2).toString()
                        .equals(null)
                        && !fillcity.getItemAtPosition(arg2).toString()
                        .equals("")) {
                    System.out.println("Selected item is: "
                            + fillcity.getItemAtPosition(arg2)
                            + " and arg2 is: " + arg2);
                    selCity = fillcity.getItemAtPosition(arg2).toString();

                    // Loads the chosen city's time zone, DST, war flag, coordinates and hemisphere
                    // into the helper fields, which are then copied into the form.
                    dbhelper.Refresh_lat_long(fillcity.getItemAtPosition(arg2)
                            .toString());
                    tzhr.setText(Integer.toString(dbhelper.tzhr));
                    tzmin.setText(Integer.toString(dbhelper.tzmin));
                    dst1.setText(Integer.toString(dbhelper.dst));
                    latdeg.setText(dbhelper.latdeg);
                    latmin.setText(dbhelper.latmin);
                    longdeg.setText(dbhelper.longdeg);
                    longmin.setText(dbhelper.longmin);

                    south.setSelected(dbhelper.south);
                    System.out.println("Setting south as: " + dbhelper.south
                            + " and setting east as: " + dbhelper.east);
                    System.out.println("in fillcity time zone: "
                            + dbhelper.tzhr + ":" + dbhelper.tzmin);

                    east.setSelected(dbhelper.east);
                    System.out.println("Setting east as: " + dbhelper.east);
                    int mywar;

                    System.out.println("Setting east as: " + dbhelper.east);
                    System.out.println("Setting south as: " + dbhelper.south);
                    if (east.isChecked())
                        east.setChecked(dbhelper.east);
                    if (south.isChecked())
                        south.setChecked(dbhelper.south);

                    // The looked-up hemisphere flags can check a box but never uncheck one, so a
                    // box already checked stays checked.
                    if (dbhelper.east)
                        east.setChecked(true);

                    if (dbhelper.south)
                        south.setChecked(true);

                    System.out.println("now east is: " + east.isChecked());
                    System.out.println("now south is: " + south.isChecked());

                    if (east.isChecked())
                        eln = true;
                    if (south.isChecked())
                        sla = true;

                    // The helper's boolean war flag is shown as 0 or 1 so calculate can parse it
                    // as a number.
                    if (dbhelper.war == false)
                        mywar = 0;
                    else
                        mywar = 1;
                    war1.setText(Integer.toString(mywar));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        };
        fillcity.setOnItemSelectedListener(ls);

    }

    // the fields the panchang and save buttons read as numbers
    boolean numbersokay() {
        // Only tries to parse: the values are thrown away, and the date, hour and minute fields
        // are not checked here.
        try {
            Integer.parseInt(tzhr.getText().toString());
            Integer.parseInt(tzmin.getText().toString());
            Integer.parseInt(dst1.getText().toString());
            Integer.parseInt(war1.getText().toString());
            Double.parseDouble(latdeg.getText().toString());
            Double.parseDouble(latmin.getText().toString());
            Double.parseDouble(longdeg.getText().toString());
            Double.parseDouble(longmin.getText().toString());
            return true;
        } catch (NumberFormatException e) {
            Toast.makeText(bdetscity.this, "Plz Recheck the Numbers Entered",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public void fillspinner() {
        // Rebinds a new adapter so the spinner shows the current contents of the helper's city
        // array.
        ArrayAdapter<String> ad1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, dbhelper.citystr);
        ad1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fillcity.setAdapter(ad1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true with no items added, so the menu is empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled; returning false lets the framework go on with its own handling.
        item.getItemId();
        return false;
    }

    /**
     * Reads the whole form, builds the Julian day and time in centuries, then sidereal time, MC,
     * ascendant and house cusps, and stores adeg, alagna and ayns1 before mcalculate sets mdeg;
     * every field must parse or a NumberFormatException is thrown.
     */
    public void calculate() {

        // Math.floor drops any fraction typed into the date and hour fields, so a day of 12.7 is
        // read as 12.
        mon = Math.floor(Double.parseDouble(mn.getText().toString()));
        day = Math.floor(Double.parseDouble(dy.getText().toString()));
        year = Math.floor(Double.parseDouble(yr.getText().toString()));
        hr = Math.floor(Double.parseDouble(hr1.getText().toString()));
        // Minutes become a fraction of the hour: 14 and 45 give 14.75, and a time zone of 5 and 30
        // gives 5.5.
        hr += (Double.parseDouble(min.getText().toString()) / 60);
        tz = Double.parseDouble(tzhr.getText().toString());
        tz += (Double.parseDouble(tzmin.getText().toString()) / 60);
        ln = Math.floor(Double.parseDouble(longdeg.getText()
                .toString()));
        ln += (Double.parseDouble(longmin.getText().toString()) / 60);

        la = Math.floor(Double.parseDouble(latdeg.getText().toString()));
        la += (Double.parseDouble(latmin.getText().toString()) / 60);
        ladeg = Integer.parseInt(latdeg.getText().toString());
        lamin = Integer.parseInt(latmin.getText().toString());
        londeg = Integer.parseInt(longdeg.getText().toString());
        lonmin = Integer.parseInt(longmin.getText().toString());
        hmin = Math
                .floor((Double.parseDouble(min.getText().toString())));

        // gregorian date dmy format
        gmon = Math.floor(Double.parseDouble(mn.getText().toString()));
        gday = Math.floor(Double.parseDouble(dy.getText().toString()));
        gyear = Math.floor(Double.parseDouble(yr.getText().toString()));
        ghr = Math.floor(Double.parseDouble(hr1.getText()
                .toString()));

        citynm = city.getText().toString();
        System.out.println("citynm=" + citynm);

        if (male.isChecked()) {
            FLAGboy = true;
            FLAGgirl = false;
        } else {
            FLAGgirl = true;
            FLAGboy = false;
        }

        dst = Double.parseDouble(dst1.getText().toString());
        war = Double.parseDouble(war1.getText().toString());
        if (south.isChecked())
            sla = true;
        else
            sla = false;
        if (east.isChecked())
            eln = true;
        else
            eln = false;
        System.out.println("eln= " + eln + " and sla= "
                + sla);
        // East longitudes and south latitudes are made negative, so 77°13' east becomes about
        // -77.2167 and eaststr records "E".
        if (eln) {
            ln = -ln;
            eaststr = "E";
        } else
            eaststr = "W";

        if (sla) {
            la = -la;
            southstr = "S";
        } else
            southstr = "N";

        System.out.println("la=" + la + " ln=" + ln);

        System.out.println("in calculate tz= " + tz);
        // A DST value of 1 or 2 moves tz by that many hours, up for east longitudes and down for
        // west: 5.5 becomes 6.5 with dst 1.
        if (dst == 1) {
            if (ln < 0)
                tz = tz + 1.0;
            else
                tz = tz - 1.0;

        }
        if (dst == 2) {
            if (ln < 0)
                tz = tz + 2.0;
            else
                tz = tz - 2.0;

        }
        // A war flag of 1 takes one hour off the clock time before the time zone is applied.
        if (war == 1)
            hr = hr - 1.0;

        // Julian day number for the date, which belongs to noon; the time of day is added below in
        // f.
        jd = mdy2julian(mon, day, year);
        System.out.println("hr: " + hr + " and tz: " + tz);

        // correct the hour to reflect the longitude (and time zone)
        if (ln < 0)
            f = hr - tz;
        else
            f = hr + tz;
        System.out.println("f=" + f);

        // julian centuries
        t = (jd - 2415020.0 + (f / 24.0) - 0.5) / 36525.0;
        System.out.println("t=" + t);

        // Returns degrees; for t about 1.1 the terms give roughly (-5528 - 80861) / 3600, about
        // -24, so adding it moves longitudes back by that much.
        ay = calcAyanamsa(t);

        System.out.println("JD: " + jd);
        System.out.println("AYNS: " + ay);

        System.out.println("d2r=" + d2r);

        System.out.println("t= " + t + " and f= " + f + " d2r= " + d2r
                + " Ln= " + ln);
        // Sidereal time in hours at the moment is turned into degrees by 15, and ln is subtracted,
        // which adds an east longitude because east is negative, giving the local sidereal angle,
        // then radians.
        ra = (6.6460656 + 2400.0513 * t + 2.58E-5 * t * t + f) * 15.0 - ln;
        ra = ra % 360.0;
        ra *= d2r;
        System.out.println("ra=" + ra);

        // find the obliquity
        double ob = (23.452294 - 0.0130125 * t) * d2r;
        System.out.println("ob=" + ob);

        // Find MC First
        double mc = Math.atan2(Math.tan(ra), Math.cos(ob));
        System.out.println("mc=" + mc);
        // atan2 alone does not give the right quadrant here, so half a turn is added when the
        // angle is negative or sin(ra) is negative.
        if (mc < 0)
            mc += Math.PI;

        if (Math.sin(ra) < 0)
            mc += Math.PI;

        mc *= r2d;

        // Ascendant from sidereal angle, obliquity and latitude, with the same half-turn quadrant
        // fixes as the MC.
        double as = Math.atan2(Math.cos(ra),
                -Math.sin(ra) * Math.cos(ob) - Math.tan(la * d2r)
                        * Math.sin(ob));
        if (as < 0)
            as += Math.PI;
        if (Math.cos(ra) < 0)
            as += Math.PI;

        as *= r2d % 360.0;
        as += ay;
        // Both points are moved by the ayanamsa so the cusps below are sidereal.
        mc += ay;

        lagna(as);

        // house cusps
        double[] hs = new double[24];
        // The arc from MC to ascendant is split into six equal parts, and hs[18] to hs[23] take MC
        // plus 0 to 5 parts; y reaches at most 23 inside this loop.
        double x = as - mc;
        if (x < 0)
            x = x + 360;
        x = x / 6;
        int y = 18;
        for (i = 0; i < 6; i++) {
            hs[y] = i * x + mc;
            y++;
            if (y > 24)
                y = 0;
        }
        // The arc from the descendant to the MC is split the same way; hs[12] to hs[18] run from
        // the descendant, and hs[18] ends at the MC again.
        double x1 = mc - fix360(180.0 + as);
        if (x1 < 0)
            x1 = x1 + 360;
        x1 = x1 / 6.0;

        int y1 = 12;
        for (i = 0; i < 7; i++) {
            hs[y1] = fix360(180.0 + as + i * x1);
            y1++;
        }

        // Each cusp from hs[0] to hs[11] is the opposite of the cusp twelve slots later, so hs[0]
        // is the descendant plus 180.
        for (i = 0; i < 12; i++) {
            hs[i] = fix360((hs[i + 12]) + 180.0);
        }

        // hs[0] is the ascendant brought back into range: an ascendant of 200 gives hs[12] = 20
        // and hs[0] = 200.
        double as2 = hs[0];
        lagna(as2);
        as = as2;
        // Sign index of the ascendant, 200 degrees giving 6.
        alagna = lon2dmsz(as);
        System.out.println("Asc2 Deg: " + as2 + " alagna=" + alagna);
        adeg = as;
        ayns1 = ay;
        // mcalculate reads the form again and also fills boydets or girldets, so the form must not
        // change between the two steps.
        mdeg = mcalculate();
        System.out.println("moon degree:" + mdeg);

    }

    // returns the sign index (0-11) of a longitude
    public double lagna(double as2) {
        // x keeps the absolute value, and z is the sign index from whole degrees: 95.3 gives 3,
        // and a negative input gives a negative index.
        x = Math.abs(as2);
        z = Math.floor(Math.floor(as2) / 30);
        return z;
    }

    double calcAyanamsa(double t) {
        // Terms in arcseconds are turned into degrees; the result is both returned and left in the
        // static Off.
        double ln = ((933060.0 - 6962911.0 * t + 7.5 * t * t) / 3600.0) % 360.0;
        Off = (259205536.0 * t + 2013816.0) / 3600.0;
        Off = 17.23 * Math.sin(d2r * ln) + 1.27 * Math.sin(d2r * Off)
                - (5025.64 + 1.11 * t) * t;
        Off = (Off - 80861.27) / 3600.0;
        return Off;
    }

    /**
     * Julian day number for a Gregorian month, day and year; im counts months from March of year
     * -4800, and after day 2299171 the Gregorian leap-year correction is added: 1/1/2000 gives
     * 2481941 + 1 + 1699 - 32083 = 2451558, then 16 - 67 + 38 = -13, so 2451545.
     */
    double mdy2julian(double m, double d, double y) {
        double im, j;

        im = 12.0 * (4800.0 + y) + m - 3.0;
        j = (2.0 * (im - Math.floor(im / 12.0) * 12.0) + 7.0 + 365.0 * im) / 12.0;
        j = Math.floor(j) + d + Math.floor(im / 48.0) - 32083.0;

        if (j > 2299171.0) {
            j += Math.floor(im / 4800.0) - Math.floor(im / 1200.0) + 38.0;
        }
        return j;
    }

    // returns the rashi number of a longitude
    double lon2dmsz(double x) {
        double bb, aa, n;

        // Only the returned value matters: z is the sign index of the whole degrees, so 200.5
        // gives 6.
        aa = Math.abs(x);
        bb = Math.floor(aa);

        aa = (aa - bb) * 60;
        double aa1 = Math.floor(aa);

        aa = (aa - aa1);

        z = Math.floor(bb / 30);

        n = (bb % 30);

        return z;

    }

    // returns a longitude as a degree/minute/second string
    String writedms(double x) {
        double bb, sgn, aa;
        String str = "";
        sgn = 1;

        // The sign is kept apart so the degree, minute and second parts are taken from the
        // absolute value.
        if (x < 0) {
            sgn = -1;
        }

        aa = Math.abs(x);
        bb = Math.floor(aa);

        aa = (aa - bb) * 60;
        double aa1 = Math.floor(aa);

        aa = (aa - aa1);

        // 12.5 gives degrees 12.0, minutes 30.0 and seconds 0.0, all printed as doubles, with a
        // marker character after the degrees.
        str = bb * sgn + "\ufffd " + aa1 + "' " + Math.floor(60.0 * aa) + "\"";
        return (str);

    }

    double fix360(double x) {
        // Wraps only once in each direction, so inputs between -360 and 720 come back between 0
        // and 360.
        if (x < 0) {
            x += 360.0;
        }
        if (x > 360) {
            x -= 360.0;
        }
        return x;
    }

    /**
     * Rereads the form, works out UT, Greenwich sidereal time and time in centuries from epoch
     * 2451545, sums truncated series for the Moon's longitude, latitude and parallax, applies a
     * topocentric correction through equatorial coordinates, and returns the longitude with the
     * ayanamsa added.
     */
    public double mcalculate() {

        mon = Math.floor(Double.parseDouble(mn.getText().toString()));
        day = Math.floor(Double.parseDouble(dy.getText().toString()));
        year = Math.floor(Double.parseDouble(yr.getText().toString()));
        hr = Math.floor(Double.parseDouble(hr1.getText().toString()));
        hr += (Double.parseDouble(min.getText().toString()) / 60);
        // Unlike calculate, the zone hours are floored before the minutes are added.
        tz = Math.floor(Double.parseDouble(tzhr.getText().toString()));
        tz += (Double.parseDouble(tzmin.getText().toString()) / 60);
        ln = Math.floor(Double.parseDouble(longdeg.getText()
                .toString()));
        ln += (Double.parseDouble(longmin.getText().toString()) / 60);
        la = Math.floor(Double.parseDouble(latdeg.getText().toString()));
        la += (Double.parseDouble(latmin.getText().toString()) / 60);

        dst = Double.parseDouble(dst1.getText().toString());
        war = Double.parseDouble(war1.getText().toString());
        if (south.isChecked())
            sla = true;
        else
            sla = false;
        if (east.isChecked())
            eln = true;
        else
            eln = false;

        // Same sign rule as calculate: east longitude and south latitude become negative.
        if (eln) {
            ln = -ln;
        }
        if (sla) {
            la = -la;
        }

        if (dst == 1) {
            if (ln < 0)
                tz = tz + 1.0;
            else
                tz = tz - 1.0;

        }
        if (dst == 2) {
            if (ln < 0)
                tz = tz + 2.0;
            else
                tz = tz - 2.0;

        }
        if (war == 1)
            hr = hr - 1.0;

        jd = mmdy2julian(mon, day, year);
        System.out.println("Moon's jd: " + jd);

        // correct the hour to reflect the longitude (and time zone)
        if (ln < 0)
            f = hr - tz;
        else
            f = hr + tz;

        // Time at the day's noon-based number minus half a day, in centuries; ut2gst adds the
        // hours f itself, and t is then recomputed for the actual moment.
        t = (jd - 2451545.0 - 0.5) / 36525.0;
        double gst = ut2gst(t, f);
        t = (jd - 2451545.0 + (f / 24.0) - 0.5) / 36525.0;

        // Same kind of ayanamsa as calcAyanamsa but with its own constants, and it also overwrites
        // Off.
        ay = calcayan(t);

        // store boy details

        if (FLAGboy) {
            System.out.println("flagboy is true");
            // Slots hold the fixed name "A", date, time text, coordinate text, tz after the DST
            // shift, dst, war, city, signed ln and la, the two hemisphere flags and the ayanamsa;
            // slot 19 is never written.
            boydets[0] = "A";
            boyname = boydets[0];
            boydets[1] = "" + day;
            boydets[2] = "" + mon;
            boydets[3] = "" + year;
            boydets[4] = "" + hr1.getText().toString();
            boydets[5] = "" + min.getText().toString();
            boydets[6] = longdeg.getText().toString();
            boydets[7] = longmin.getText().toString();
            boydets[8] = latdeg.getText().toString();
            boydets[9] = latmin.getText().toString();
            boydets[10] = "" + tz;
            boydets[11] = "" + dst;
            boydets[12] = "" + war;
            boydets[13] = "" + city.getText().toString();
            boydets[14] = "" + ln;
            boydets[15] = "" + la;
            boydets[16] = "" + eln;
            boydets[17] = "" + sla;
            boydets[18] = "" + ay;

        } else {
            System.out.println("flaggirl is true");
            girldets[0] = "A";
            girlname = girldets[0];
            girldets[1] = "" + day;
            girldets[2] = "" + mon;
            girldets[3] = "" + year;
            girldets[4] = "" + hr1.getText().toString();
            girldets[5] = "" + min.getText().toString();
            girldets[6] = longdeg.getText().toString();
            girldets[7] = longmin.getText().toString();
            girldets[8] = latdeg.getText().toString();
            girldets[9] = latmin.getText().toString();
            girldets[10] = "" + tz;
            girldets[11] = "" + dst;
            girldets[12] = "" + war;
            girldets[13] = "" + city.getText().toString();
            girldets[14] = "" + ln;
            girldets[15] = "" + la;
            girldets[16] = "" + eln;
            girldets[17] = "" + sla;
            girldets[18] = "" + ay;

        }

        // Obliquity in degrees here, where calculate used radians; ecl2equ and equ2ecl take it in
        // degrees.
        ob = 23.452294 - 0.0130125 * t;
        // Mean longitude and the angles D, M, M' and F in degrees, each turned to radians below; f
        // is reused for F, its hour value having been used by then.
        double l = 218.3164591 + 481267.88134236 * t;
        d = 297.8502042 + 445267.1115168 * t;
        double m = 357.5291092 + 35999.0502909 * t;
        double mm = 134.9634114 + 477198.8676313 * t;
        f = 93.2720993 + 483202.0175273 * t;
        d = d * d2r;
        m = m * d2r;
        mm = mm * d2r;
        f = f * d2r;

        // Eccentricity factor that scales the terms containing the Sun's anomaly m.
        double e = 1.0 - 0.002516 * t - 0.0000074 * t * t;
        // Moon's longitude
        double p = 6.288774 * Math.sin(mm) + 1.274027
                * Math.sin(d * 2.0 - mm) + 0.658314
                * Math.sin(d * 2.0) + 0.213618
                * Math.sin(2.0 * mm) - 0.185116 * e * Math.sin(m) - 0.114332
                * Math.sin(f * 2.0);
        p = p + 0.058793 * Math.sin(d * 2.0 - 2.0 * mm) + 0.057066
                * e * Math.sin(d * 2.0 - m - mm) + 0.053322
                * Math.sin(d * 2.0 + mm) + 0.045758 * e
                * Math.sin(d * 2.0 - m) - 0.040923 * e
                * Math.sin(m - mm) - 0.03472 * Math.sin(d) - 0.030383
                * e * Math.sin(m + mm);
        p = p + 0.015327 * Math.sin(d * 2.0 - f * 2.0)
                - 0.012528 * Math.sin(f * 2.0 + mm) + 0.010980
                * Math.sin(mm - f * 2.0) + 0.010675
                * Math.sin(d * 4.0 - mm) + 0.010034
                * Math.sin(3.0 * mm);
        p = p + 0.008548 * Math.sin(d * 4.0 - 2.0 * mm) - 0.007888
                * e * Math.sin(d * 2.0 + m - mm) - 0.006766 * e
                * Math.sin(d * 2.0 + m) - 0.005163
                * Math.sin(d - mm) + 0.004987 * e
                * Math.sin(d + m) + 0.004036 * e
                * Math.sin(d * 2.0 - m + mm) + 0.003994
                * Math.sin(d * 2.0 + 2.0 * mm);

        // Moon's latitude
        double b = 5.128122 * Math.sin(f) + 0.280602 * Math.sin(f + mm)
                + 0.277693 * Math.sin(mm - f) + 0.173237
                * Math.sin(d * 2.0 - f) + 0.055413
                * Math.sin(d * 2.0 - mm + f) + 0.046271
                * Math.sin(d * 2.0 - mm - f);
        b = b + 0.032573 * Math.sin(2.0 * d + f) + 0.017198
                * Math.sin(2.0 * mm + f) + 0.009266
                * Math.sin(2.0 * d + mm - f) + 0.008823
                * Math.sin(2.0 * mm - f) + 0.008247 * e
                * Math.sin(2.0 * d - m - f) + 0.004324
                * Math.sin(2.0 * d - f - 2.0 * mm);
        b = b + 0.004200 * Math.sin(2.0 * d + f + mm) + 0.003372 * e
                * Math.sin(f - m - 2.0 * d) + 0.002472 * e
                * Math.sin(2.0 * d + f - m - mm) + 0.002222 * e
                * Math.sin(2.0 * d + f - m) + 0.002072 * e
                * Math.sin(2.0 * d - f - m - mm) + 0.001877 * e
                * Math.sin(f - m + mm);
        b = b + 0.001828 * Math.sin(4.0 * d - f - mm) - 0.001803 * e
                * Math.sin(f + m) - 0.00175 * Math.sin(3.0 * f) + 0.00157 * e
                * Math.sin(mm - m - f) - 0.001487 * Math.sin(f + d) - 0.001481
                * e * Math.sin(f + m + mm);

        // Moon's distance (as horizontal parallax)
        double r = 0.950724 + 0.051818 * Math.cos(mm) + 0.009531
                * Math.cos(2.0 * d - mm) + 0.007843 * Math.cos(2.0 * d)
                + 0.002824 * Math.cos(2.0 * mm) + 0.000857
                * Math.cos(2.0 * d + mm) + 0.000533 * e
                * Math.cos(2.0 * d - m);
        r = r + 0.000401 * e * Math.cos(2.0 * d - m - mm) + 0.00032 * e
                * Math.cos(mm - m) - 0.000271 * Math.cos(d) - 0.000264 * e
                * Math.cos(m + mm) - 0.000198 * Math.cos(2.0 * f - mm)
                + 0.000173 * Math.cos(3.0 * mm);
        r = r + 0.000167 * Math.cos(4.0 * d - mm) - 0.000111 * e
                * Math.cos(m) + 0.000103 * Math.cos(4.0 * d - 2.0 * mm)
                - 0.000084 * Math.cos(2.0 * mm - 2.0 * d) - 0.000083 * e
                * Math.cos(2.0 * d + m) + 0.000079
                * Math.cos(2.0 * d + 2.0 * mm) + 0.000072 * Math.cos(4.0 * d);

        l = l + p;
        // Brings the longitude into 0 to 360 before the coordinate change.
        while (l < 0.0)
            l += 360.0;
        while (l > 360.0)
            l -= 360.0;

        // Leaves geocentric right ascension in ra, in hours, and declination in dc, in degrees.
        ecl2equ(l, b, ob);

        // local sidereal time in hours
        ln = -ln;
        ln = ln / 15.0;
        ln = ln + gst;
        while (ln < 0)
            ln += 24.0;
        while (ln > 24)
            ln -= 24.0;

        // topocentric correction for parallax
        double h = (ln - ra) * 15.0;
        // Geocentric latitude terms from the flattening factor 0.996647, which give the observer's
        // place for the parallax.
        double u = Math.atan(0.996647 * Math.tan(d2r * la));
        double s = 0.996647 * Math.sin(u);
        double c = Math.cos(u);
        // Distance in Earth radii from the parallax: 0.95 degrees gives about 60.3.
        r = 1.0 / Math.sin(d2r * r);
        // Shift in right ascension caused by parallax, turned to hours before it is taken off ra.
        double dlt = Math.atan2(Math.sin(d2r * h) * c,
                Math.cos(d2r * dc) * r - Math.cos(d2r * h) * c);
        dlt = dlt * r2d;
        double hh = h + dlt;
        dlt = dlt / 15.0;
        ra = ra - dlt;
        // Topocentric declination from the corrected hour angle hh, in degrees after conversion.
        dc = Math.atan(Math.cos(d2r * hh)
                * ((Math.sin(d2r * dc) * r - s) / (Math.cos(d2r * dc) * r * Math.cos(d2r * h) - c)));
        dc = dc * r2d;

        // Leaves the topocentric ecliptic values in pln and pla.
        equ2ecl(ra, dc, ob);
        // The ayanamsa is added to l and wrapped once if negative; the result is the Moon's
        // sidereal longitude stored as mdeg.
        l += ay;
        if (l < 0)
            l += 360.0;
        return l;

    }

    // ayanamsa for the given julian centuries
    double calcayan(double t) {

        // Node and solar terms with the 85886.27 offset, turned from arcseconds into degrees; the
        // result is also left in Off.
        double ln = 125.044555 - 1934.1361849 * t + 0.0020762 * t * t;
        Off = 280.466449 + 36000.7698231 * t + 0.0003106 * t * t;
        Off = 17.23 * Math.sin(d2r * ln) + 1.27 * Math.sin(d2r * Off) - (5025.64 + 1.11 * t)
                * t;
        Off = (Off - 85886.27) / 3600.0;

        return (Off);
    }

    // returns a M/D/Y string from a julian date
    String mjul2mdy(double JD) {

        // Inverse of the day-number formula: 2451545 gives N = 68, IT = 99, K = 1, month 1 and
        // year 2000, so "(M/D/Y) 1.0/1.0/2000.0".
        double L, N, K, JT, IT, IK;
        String str = "";
        L = Math.floor(0.5 + JD) + 68569.0;
        N = Math.floor((4.0 * L) / 146097.0);
        L = L - Math.floor(((146097.0 * N) + 3.0) / 4.0);
        IT = Math.floor(4000.0 * (L + 1.0) / 1461001.0);
        L = L - Math.floor(1461.0 * IT / 4.0) + 31.0;
        JT = Math.floor(80.0 * L / 2447.0);
        K = L - Math.floor(2447.0 * JT / 80.0);
        L = Math.floor(JT / 11.0);
        JT = JT + 2.0 - 12.0 * L;
        IK = 100.0 * (N - 49.0) + IT + L;
        str = "(M/D/Y) ";
        str = str + Math.floor(JT);

        str = str + "/" + Math.floor(K);

        str = str + "/" + Math.floor(IK);

        return (str);
    }

    // converts universal time to greenwich sidereal time (hours)
    double ut2gst(double t, double ut) {
        // Greenwich sidereal time at the start of the day, advanced by the UT hours times the
        // sidereal rate, then wrapped into 0 to 24.
        t0 = 6.697374558 + 2400.051336 * t + 0.000025862 * t * t;
        t0 = t0 + 1.002737909 * ut;

        while (t0 < 0)
            t0 += 24.0;
        while (t0 > 24)
            t0 -= 24.0;

        return (t0);

    }

    /**
     * Same calculation as mdy2julian, giving the same day number for the same date.
     */
    double mmdy2julian(double m, double d, double y) {
        double im, j;

        im = 12.0 * (4800.0 + y) + m - 3.0;
        j = (2.0 * (im - Math.floor(im / 12.0) * 12.0) + 7.0 + 365.0 * im) / 12.0;
        j = Math.floor(j) + d + Math.floor(im / 48.0) - 32083.0;

        if (j > 2299171.0) {
            j += Math.floor(im / 4800.0) - Math.floor(im / 1200.0) + 38.0;
        }
        return j;
    }

    public void ecl2equ(double ln, double la, double ob) {

        // Declination in degrees from ecliptic longitude, latitude and obliquity, all given in
        // degrees.
        y = Math.asin((Math.sin(d2r * la) * Math.cos(d2r * ob))
                + Math.cos(d2r * la) * Math.sin(d2r * ob) * Math.sin(d2r * ln));
        dc = r2d * y;

        y = (Math.sin(d2r * ln) * Math.cos(d2r * ob))
                - Math.tan(d2r * la) * Math.sin(d2r * ob);
        x = Math.cos(d2r * ln);
        // atan2 places the right ascension in the right quadrant; a negative value is wrapped and
        // then divided by 15 to get hours.
        x = Math.atan2(y, x);
        x = r2d * x;
        if (x < 0) {
            x += 360.0;
        }
        ra = x / 15.0;

    }

    public void equ2ecl(double ra, double dc, double ob) {

        // Right ascension is given in hours and turned into degrees first; pln ends between 0 and
        // 360 and pla is the ecliptic latitude.
        double d = ra * 15.0;
        y = Math.sin(d2r * d) * Math.cos(d2r * ob)
                + Math.tan(d2r * dc) * Math.sin(d2r * ob);
        x = Math.cos(d2r * d);
        x = Math.atan2(y, x);
        x *= r2d;

        if (x < 0) {
            x += 360.0;
        }
        pln = x;
        y = Math.asin((Math.sin(d2r * dc) * Math.cos(d2r * ob))
                - Math.cos(d2r * dc) * Math.sin(d2r * ob) * Math.sin(d2r * d));
        pla = r2d * y;
    }

    // returns the rashi number of a longitude
    double mlon2dmsz(double x) {
        double bb, aa, n;

        // Like lon2dmsz, only z counts: the sign index of the whole degrees.
        aa = Math.abs(x);
        bb = Math.floor(aa);
        aa = (aa - bb) * 60;
        double aa1 = Math.floor(aa);
        aa = (aa - aa1);
        z = Math.floor(bb / 30);
        n = (bb % 30);
        return z;

    }

    public void saverecord() {
        // The record is saved under the fixed name "A" through a new helper on "clientdata".
        boolean ok = true;
        String s = "";
        try {
            String nm1 = "A";
            String dy1 = dy.getText().toString();
            String mn1 = mn.getText().toString();
            String yr1 = yr.getText().toString();
            String hr2 = hr1.getText().toString();
            String min1 = min.getText().toString();
            String city1 = city.getText().toString();
            DatabaseHelper dbhelper = new DatabaseHelper(this, "clientdata");
            s = dbhelper.saverecord(nm1, dy1, mn1, yr1, hr2, min1, city1);
        } catch (Exception ex) {
            ok = false;
            CatchError(ex.toString());
        } finally {
            // "done" shows the saved alert; any other returned text goes to the already-exists
            // alert; after an exception only the error dialog appears.
            if (ok && s.equals("done")) {
                Alerts.Showrecordsaved(this);
            } else if (ok) {
                Alerts.RecordAlreadyExist(this, s);
            }
        }
    }

    public void Updaterecord() {
        // Hands the form values with an empty message to the alert that deals with a record that
        // already exists.
        String s = "";
        String nm1 = "A";
        String dy1 = dy.getText().toString();
        String mn1 = mn.getText().toString();
        String yr1 = yr.getText().toString();
        String hr2 = hr1.getText().toString();
        String min1 = min.getText().toString();
        String city1 = city.getText().toString();
        Alerts.RecordAlreadyExist1(this, s, nm1, dy1, mn1, yr1, hr2, min1, city1);
    }

    void CatchError(String Exception) {
        // Shows the exception text in a plain dialog titled for saving a client record.
        Dialog diag = new Dialog(this);
        diag.setTitle("Saving Client Record!");
        TextView txt = new TextView(this);
        txt.setText(Exception);
        diag.setContentView(txt);
        diag.show();
    }

    // gives rashiname for gunamilan output
    public String rashiname(int no) {
        String rn = "";

        // Numbers 1 to 12 give the sign name and set rlord to its lord; any other number returns
        // an empty string and leaves rlord as it was.
        switch (no) {

            case 1:
                rn = "Aries";
                rlord = "Mars";
                break;

            case 2:
                rn = "Taurus";
                rlord = "Venus";
                break;

            case 3:
                rn = "Gemini";
                rlord = "Mercury";
                break;

            case 4:
                rn = "Cancer";
                rlord = "Moon";
                break;

            case 5:
                rn = "Leo";
                rlord = "Sun";
                break;

            case 6:
                rn = "Virgo";
                rlord = "Mercury";
                break;

            case 7:
                rn = "Libra";
                rlord = "Venus";
                break;

            case 8:
                rn = "Scorpio";
                rlord = "Mars";
                break;

            case 9:
                rn = "Sagittarius";
                rlord = "Jupiter";
                break;

            case 10:
                rn = "Capricorn";
                rlord = "Saturn";
                break;

            case 11:
                rn = "Aquarius";
                rlord = "Saturn";
                break;

            case 12:
                rn = "Pisces";
                rlord = "Jupiter";
                break;
        }
        return rn;

    }

    /**
     * l is a sidereal Moon longitude in degrees; the method writes the sign, varna, vashya, yoni,
     * gana, nadi and nakshatra into guna1 and clears boyname and girlname.
     */
    public static void gunamilan(double l) {

        int nkw, mych, signq, plw, loopcount, xdf, xdd, xmf, xsf, xss, nkw1;
        double fz, lmw, awq;
        loopcount = 0;
        boyname = "";
        girlname = "";

        // For l = 100.5 this gives whole degrees 100, 10 within the sign, sign 4, 27 * 100.5 / 360
        // = 7.5375 so nakshatra 8, and quarter 3 from 0.5375 / 0.25 = 2.15.
        xdf = (int) l;
        xdd = xdf % 30;
        awq = (l - xdf) * 60.0;
        xmf = (int) (awq);
        xsf = (int) ((awq - xmf) * 600.0 + .5) / 10;
        xss = xsf;
        signq = (int) (l / 30) + 1;
        lmw = 27.0 * l / 360.0;
        nkw = (int) lmw + 1;
        plw = nkw % 9;
        fz = ((lmw - (int) lmw) / 0.25);
        mych = (int) fz + 1;
        System.out.println("mych=" + mych + " and signq=" + signq);

        nkw1 = nkw;

        // Nakshatra 21 becomes 28 only when the degree within the sign is 7 to 9, the minutes 41
        // to 52 and the seconds below 20; that value reaches only the yoni case 28.
        if (nkw1 == 21 && xdd > 6 && xmf > 40 && xdd < 10 && xmf < 53 && xss < 20) {
            nkw1 = 28;
        }
        guna1[loopcount] = "" + signq;
        loopcount++;

        // The four varna switches each cover three signs, so one entry is added for any sign from
        // 1 to 12.
        switch (signq) {
            case 4:
            case 8:
            case 12:
                guna1[loopcount] = "Brahmin";
                loopcount++;
                break;
        }

        switch (signq) {
            case 1:
            case 5:
            case 9:
                guna1[loopcount] = "Kshatriya";
                loopcount++;
                break;
        }

        switch (signq) {
            case 2:
            case 6:
            case 10:
                guna1[loopcount] = "Vaishya";
                loopcount++;
                break;
        }

        switch (signq) {
            case 3:
            case 7:
            case 11:
                guna1[loopcount] = "Shudra";
                loopcount++;
                break;
        }

        // For signs 9 and 10 the vashya depends on whether the degree within the sign is below 15.
        switch (signq) {
            case 1:
                guna1[loopcount] = "Chatuspaad";
                loopcount++;
                break;

            case 2:
                guna1[loopcount] = "Chatuspaad";
                loopcount++;

                break;

            case 3:
                guna1[loopcount] = "Dwipaad";
                loopcount++;
                break;

            case 4:

                guna1[loopcount] = "Jalchar";
                loopcount++;

                break;

            case 5:

                guna1[loopcount] = "Vanchar";
                loopcount++;

                break;

            case 6:
                guna1[loopcount] = "Dwipaad";
                loopcount++;
                break;

            case 7:
                guna1[loopcount] = "Dwipaad";
                loopcount++;
                break;

            case 8:

                guna1[loopcount] = "Keet";
                loopcount++;

                break;

            case 9:

                if (xdd < 15) {
                    guna1[loopcount] = "Dwipaad";
                    loopcount++;
                }

                if (xdd >= 15 && xdd < 30) {
                    guna1[loopcount] = "Chatuspaad";
                    loopcount++;
                }
                break;

            case 10:

                if (xdd < 15) {
                    guna1[loopcount] = "Chatuspaad";
                    loopcount++;
                }

                if (xdd >= 15 && xdd < 30) {
                    guna1[loopcount] = "Jalchar";
                    loopcount++;
                }
                break;

            case 11:
                guna1[loopcount] = "Dwipaad";
                loopcount++;
                break;

            case 12:
                guna1[loopcount] = "Jalchar";
                loopcount++;
                break;

        }

        // Yoni by nakshatra number, using the adjusted nkw1 so case 28 can be reached.
        switch (nkw1) {
            case 1:
                guna1[loopcount] = "Ashwa";
                loopcount++;
                break;

            case 2:
                guna1[loopcount] = "Gaj";
                loopcount++;
                break;

            case 3:
                guna1[loopcount] = "Mesh";
                loopcount++;
                break;

            case 4:
                guna1[loopcount] = "Sarp";
                loopcount++;
                break;

            case 5:
                guna1[loopcount] = "Sarp";
                loopcount++;
                break;

            case 6:
                guna1[loopcount] = "Shwan";
                loopcount++;
                break;

            case 7:
                guna1[loopcount] = "Marjar";
                loopcount++;
                break;

            case 8:
                guna1[loopcount] = "Mesh";
                loopcount++;
                break;

            case 9:
                guna1[loopcount] = "Marjar";
                loopcount++;
                break;

            case 10:
                guna1[loopcount] = "Mushak";
                loopcount++;
                break;

            case 11:
                guna1[loopcount] = "Mushak";
                loopcount++;
                break;

            case 12:
                guna1[loopcount] = "Gao";
                loopcount++;
                break;

            case 13:
                guna1[loopcount] = "Mahish";
                loopcount++;
                break;

            case 14:
                guna1[loopcount] = "Vyaghr";
                loopcount++;
                break;

            case 15:
                guna1[loopcount] = "Mahish";
                loopcount++;
                break;

            case 16:
                guna1[loopcount] = "Vyaghr";
                loopcount++;
                break;

            case 17:
                guna1[loopcount] = "Mrig";
                loopcount++;
                break;

            case 18:
                guna1[loopcount] = "Mrig";
                loopcount++;
                break;

            case 19:
                guna1[loopcount] = "Shwan";
                loopcount++;
                break;

            case 20:
                guna1[loopcount] = "Vanar";
                loopcount++;
                break;

            case 21:
                guna1[loopcount] = "Nakul";
                loopcount++;
                break;

            case 22:
                guna1[loopcount] = "Vanar";
                loopcount++;
                break;

            case 23:
                guna1[loopcount] = "Sinh";
                loopcount++;
                break;

            case 24:
                guna1[loopcount] = "Ashwa";
                loopcount++;
                break;

            case 25:
                guna1[loopcount] = "Sinh";
                loopcount++;
                break;

            case 26:
                guna1[loopcount] = "Gao";
                loopcount++;
                break;

            case 27:
                guna1[loopcount] = "Gaj";
                loopcount++;
                break;

            case 28:
                guna1[loopcount] = "Nakul";
                loopcount++;
                break;

        }

        // Gana and nadi use the plain nkw; values 1 to 27 each match one case, so one entry is
        // added for each.
        switch (nkw) {

            case 1:
            case 5:
            case 7:
            case 8:
            case 13:
            case 15:
            case 17:
            case 22:
            case 27:
                guna1[loopcount] = "Devta";
                loopcount++;
                break;

            case 2:
            case 4:
            case 6:
            case 11:
            case 12:
            case 20:
            case 21:
            case 25:
            case 26:
                guna1[loopcount] = "Manushya";
                loopcount++;
                break;

            case 3:
            case 9:
            case 10:
            case 14:
            case 16:
            case 18:
            case 19:
            case 23:
            case 24:
                guna1[loopcount] = "Rakshas";
                loopcount++;
                break;
        }

        switch (nkw) {

            case 1:
            case 6:
            case 7:
            case 12:
            case 13:
            case 18:
            case 19:
            case 24:
            case 25:
                guna1[loopcount] = "Aadi";
                loopcount++;
                break;

            case 2:
            case 5:
            case 8:
            case 11:
            case 14:
            case 17:
            case 20:
            case 23:
            case 26:
                guna1[loopcount] = "Madhya";
                loopcount++;
                break;

            case 3:
            case 4:
            case 9:
            case 10:
            case 15:
            case 16:
            case 21:
            case 22:
            case 27:
                guna1[loopcount] = "Anta";
                loopcount++;
                break;
        }
        // The last two entries are the adjusted nakshatra number and the sign again; when a switch
        // adds nothing, as for a sign above 12, these move to lower indexes.
        guna1[loopcount] = Integer.toString(nkw1);
        loopcount++;
        guna1[loopcount] = "" + signq;

        for (int ii = 0; ii < 8; ii++) {
            System.out.println("guna[" + ii + "]= " + guna1[ii]);
        }

    }
}
