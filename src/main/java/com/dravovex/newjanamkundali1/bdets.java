/*
 * Collects a birth name, date, time, place coordinates, time zone and daylight/war-time flags,
 * checks them, and turns them into an ascendant, house cusps and a sidereal Moon longitude held in
 * public static fields. onCreate fills the form with today's date and time and the Delhi defaults,
 * then wires the field watchers, the pickers, the city spinner and the Calculate button. The
 * Calculate button, or Enter or DPAD center on the name field, runs dateokay/CheckDate and
 * numbersokay, then calculate(), which ends by calling mcalculate(); only after that are
 * globalvariables.init and getplanetarydets called and showlagna started. Other screens read
 * results such as adeg, mdeg, boydets and girldets straight from the static fields, so calculate
 * must run before they are read. The options menu resets the form, opens or saves charts, builds
 * panchang summary strings into DatabaseHelper statics, or seeds default Guna Milan profiles.
 */
package com.dravovex.newjanamkundali1;

import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Most state is held in fields rather than passed between methods: calculate, mcalculate, ecl2equ
 * and equ2ecl read and overwrite the shared values julianDay, f, rightAscension, declination,
 * xValue and yValue, so the order in which they run matters.
 */
public class bdets extends Activity {
	EditText nameField;
	/**
	 * Decimal longitude in degrees and time zone in hours. calculate and mcalculate overwrite both
	 * on every run, and an east longitude is stored as a negative number.
	 */
	public static double ln, tz;
	EditText dayField;
	EditText monthField;
	EditText yearField, hourField, min, latmin, latdeg, longdeg, longmin, tzhr,
			tzmin;
	Spinner fillcity;
	EditText city;
	CheckBox south, east, male;
	double ayanamsa;
	double f, obliquity, julianDay, planetLon, planetLat, xValue,
			yValue, signIndex;
	String str;
	double julianCenturies;
	/**
	 * Sidereal ascendant in degrees and the ayanamsa used for it, both set by calculate for the
	 * screens opened after it.
	 */
	public static double adeg, ayns1;
	/**
	 * Sidereal Moon longitude in degrees, the value that mcalculate returns.
	 */
	public static double mdeg;
	double meanElongation, gmstHours;
	Button calc, showcity;
	Button dob, tob;
	EditText war1, dst1;
	/**
	 * Birth hour as a decimal. It has the minutes added and one hour taken off when the war-time
	 * flag is 1, so it is not the raw field value. The g-prefixed copies hold the floored field
	 * values without those adjustments.
	 */
	public static double hr, year, gyear, gmin, hmin;
	public static double day, gday, gmon, ghr;
	public static double mlagna, mon, alagna;
	public static double la;
	double declination;
	public static int ladeg, lamin, londeg, lonmin;
	double rightAscension, planetAux;
	public static double dst, war;
	/**
	 * Picker state. mMonth is 0-based, as Calendar gives it, so it is shown as mMonth + 1.
	 */
	public static int mDay, mMonth, mYear, mmin, m_ampm;
	public static int DYY, mhr;
	static final int Time_DIALOG_ID = 1;
	int loopIndex;
	public static String boyname, girlname;
	/**
	 * Twenty-slot detail records. mcalculate fills slots 0 to 18 of one of them, depending on
	 * FLAGboy; slot 19 keeps the empty string set in onCreate.
	 */
	public static String[] boydets = new String[20], girldets = new String[20];
	/**
	 * Exactly one of these is true after calculate, depending on the male checkbox. mcalculate
	 * uses FLAGboy to choose the record it fills.
	 */
	public static boolean FLAGboy = false, FLAGgirl = false;
	public static String citynm;
	public static String southstr, eaststr, myname;
	/**
	 * eln is true for an east longitude and sla for a south latitude. calculate and mcalculate set
	 * them from the checkboxes again before they use them.
	 */
	public static boolean eln, sla;
	/**
	 * Menu item ids. FAQ uses Menu.FIRST + 9, so there is a gap after Gunamilan.
	 */
	public static final int NewChart = Menu.FIRST;
	public static final int Open = Menu.FIRST + 1;
	public static final int Save = Menu.FIRST + 2;
	public static final int Panchang = Menu.FIRST + 3;
	public static final int Addcity = Menu.FIRST + 4;
	public static final int Gunamilan = Menu.FIRST + 5;
	static final int FAQ = Menu.FIRST + 9;
	DatabaseHelper dbhelper;
	DatabaseHelper dbhelper2;
	public static boolean firsthalf = false;
	public static boolean secondhalf = false;
	public static String gandmoolstr = "";
	/**
	 * Filled by gunamilan: slots 0 to 7 hold the sign number, six category strings and the star
	 * number.
	 */
	public static String[] guna1 = new String[10];
	/**
	 * Scratch value shared by calcAyanamsa and calcayan; it holds the last ayanamsa computed.
	 */
	public static double Off;
	/**
	 * Conversion factors. Every trig call below takes radians, while the form and the static
	 * results use degrees.
	 */
	double degToRad = Math.PI / 180.0;
	double radToDeg = 180.0 / Math.PI;
	String rlord;
	RelativeLayout rl1;
	String[] boyguna = new String[10];
	String[] girlguna = new String[10];
	static final int DATE_DIALOG_ID = 0;
	String lord = "KeVeSuMoMaRaJuSaMe";
	String zodiacCodes = "AriTauGemCanLeoVirLibScoSagCapAquPis";

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Makes StrictMode log disk reads, disk writes and network use on the main thread.
		// penaltyLog only writes a log entry; it does not stop the app.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads().detectDiskWrites().detectNetwork()
				.penaltyLog().build());
		setContentView(R.layout.mainnew);
		nameField = (EditText) findViewById(R.id.dy1);
		city = (EditText) findViewById(R.id.city);
		dayField = (EditText) findViewById(R.id.dy);
		monthField = (EditText) findViewById(R.id.mn);
		yearField = (EditText) findViewById(R.id.yr);
		hourField = (EditText) findViewById(R.id.hr);
		min = (EditText) findViewById(R.id.min);
		latdeg = (EditText) findViewById(R.id.latdeg);
		latmin = (EditText) findViewById(R.id.latmin);
		longdeg = (EditText) findViewById(R.id.longdeg);
		longmin = (EditText) findViewById(R.id.longmin);
		tzhr = (EditText) findViewById(R.id.tzhr);
		tzmin = (EditText) findViewById(R.id.tzmin);
		rl1 = (RelativeLayout) findViewById(R.id.rl1);
		dst1 = (EditText) findViewById(R.id.dst);
		war1 = (EditText) findViewById(R.id.war);
		calc = (Button) findViewById(R.id.chkgunamilan1);
		dob = (Button) findViewById(R.id.dob);
		tob = (Button) findViewById(R.id.tob);
		showcity = (Button) findViewById(R.id.showcity);
		south = (CheckBox) findViewById(R.id.south);
		east = (CheckBox) findViewById(R.id.east);
		male = (CheckBox) findViewById(R.id.male);
		fillcity = (Spinner) findViewById(R.id.fillcity);
		// Helper for the "demoDB" database, which city search and the latitude/longitude lookups
		// go through.
		dbhelper = new DatabaseHelper(this, "demoDB");
		calc.requestFocus();
		calc.setFocusable(true);
		nameField.requestFocus();
		rl1.setOverScrollMode(RelativeLayout.OVER_SCROLL_IF_CONTENT_SCROLLS);
		// Clears the static records so that no text from an earlier chart is left in slots this
		// run does not write.
		for (int i = 0; i < 20; i++) {
			boydets[i] = "";
			girldets[i] = "";
		}

		// Second helper, for the "panchang1" database, which the panchang menu uses to look up
		// festivals and panchak.
		dbhelper2 = new DatabaseHelper(this, "panchang1");
		dbhelper2.getFontSize();
		dbhelper2.getLanguage();

		// Fills the form with the current date and time. Calendar.MONTH is 0-based, so it is shown
		// plus one.
		Calendar c = Calendar.getInstance();
		nameField.setText("A");
		dayField.setText("" + c.get(Calendar.DATE));
		monthField.setText("" + (c.get(Calendar.MONTH) + 1));
		yearField.setText("" + c.get(Calendar.YEAR));
		hourField.setText("" + c.get(Calendar.HOUR_OF_DAY));
		min.setText("" + c.get(Calendar.MINUTE));
		int cam = c.get(Calendar.AM_PM);
		System.out.println("AM_PM is: " + cam);
		// The default time zone of 5 h 30 min and the coordinates 77°13′ and 28°39′ go with the
		// "Delhi-India" city text set below.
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
		// Seeds the picker state so the date and time dialogs open on the current moment.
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

		// City search. Once the trimmed text has at least two characters, the watcher reads the
		// date fields, resets the shared list of city suggestions and reloads the spinner from the
		// database match.
		city.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// An empty box is skipped, so clearing the city text does not start a lookup.
				if (!city.getText().toString().equalsIgnoreCase("")) {
					int editTextLength = city.getText().toString().trim()
							.length();
					System.out.println("len is=" + editTextLength);
					if (editTextLength >= 2) {
						System.out.println("my edittext="
								+ city.getText().toString());
						try {
							// Reads the date into the static day, mon and year, which hold the
							// last complete date typed.
							day = (Double.parseDouble(dayField.getText()
									.toString()));
							mon = (Double.parseDouble(monthField.getText()
									.toString()));
							year = (Double.parseDouble(yearField.getText()
									.toString()));
						} catch (NumberFormatException e) {
							// date not complete yet: what is not read stays as given last
						}
						// Resets all 30 suggestion slots to the "-" placeholder and puts the
						// default city first, so fewer matches than before leave no stale names.
						// The spinner listener ignores "-".
						for (int i = 0; i < 30; i++)
							DatabaseHelper.citystr[i] = "-";
						DatabaseHelper.citystr[0] = "Delhi-India";
						// ShowCity fills DatabaseHelper.citystr, and fillspinner must come after
						// it so the new adapter shows the new entries.
						dbhelper.ShowCity(city.getText().toString().trim());
						fillspinner();

					}

				}

			}

		});
		// Day entry moves focus to the month by itself. A single digit from 4 to 9 cannot start a
		// two-digit day, so "5" jumps at once while "2" waits for a second digit.
		dayField.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				System.out.println("in text changed listener for dy");
				if (!dayField.getText().toString().equalsIgnoreCase("")) {
					int editTextLength = dayField.getText().toString().trim()
							.length();
					System.out.println("len is=" + editTextLength);
					if (editTextLength == 1) {
						int myt = (Integer.parseInt(dayField.getText()
								.toString().trim()));
						if (myt > 3) {
							monthField.requestFocus();
							monthField.setFocusable(true);
						}
					}
					// Two digits: a value over 31 is flagged and selected for overtyping;
					// otherwise focus moves on. Shorter months are checked later by CheckDate.
					if (editTextLength == 2) {
						if (Integer.parseInt(dayField.getText().toString()
								.trim()) > 31) {
							Toast.makeText(bdets.this, "Invalid Date",
									Toast.LENGTH_SHORT).show();
							dayField.selectAll();
						} else {
							monthField.requestFocus();
							monthField.setFocusable(true);

						}
					}
					// Cuts extra characters back to two. setText fires this watcher again with
					// length 2, so the range check above runs on the cut value.
					if (editTextLength > 2) {
						dayField.setText(dayField.getText().toString()
								.substring(0, 2));
						dayField.selectAll();
						Toast.makeText(bdets.this,
								"Day could not be more than 2 characters long", Toast.LENGTH_SHORT)
								.show();
					}
				}

			}

		});
		// Selecting all on focus lets the user overtype the field. Leaving it blank only shows a
		// warning; focus is not kept.
		dayField.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {

					dayField.selectAll();
				} else {

					int editTextLength = dayField.getText().toString().trim()
							.length();
					System.out.println("len is=" + editTextLength);
					if (editTextLength <= 0) {
						Toast.makeText(bdets.this, "Day could not be blank",
								Toast.LENGTH_SHORT).show();
						
					}

				}
			}
		});
		// Month entry: a single digit from 2 to 9 moves to the year. "1" waits, since 10 to 12 may
		// follow, and so does "0", for inputs such as "05".
		monthField.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!monthField.getText().toString().equalsIgnoreCase("")) {
					int editTextLength = monthField.getText().toString().trim()
							.length();
					System.out.println("len is=" + editTextLength);
					if (editTextLength == 1) {
						int myt = (Integer.parseInt(monthField.getText()
								.toString().trim()));
						if (myt > 1 && myt < 10) {
							yearField.requestFocus();
							yearField.setFocusable(true);
						}
					}
					// A two-digit month over 12 is flagged and selected; any other two-digit month
					// moves focus to the year.
					if (editTextLength == 2) {
						if (Integer.parseInt(monthField.getText().toString()
								.trim()) > 12) {
							Toast.makeText(bdets.this, "Invalid Month",
									Toast.LENGTH_SHORT).show();
							monthField.selectAll();
						} else {
							yearField.requestFocus();
							yearField.setFocusable(true);

						}
					}
					// Cuts the month back to two characters, which runs this watcher again on the
					// cut text.
					if (editTextLength > 2) {
						monthField.setText(monthField.getText().toString()
								.substring(0, 2));
						monthField.selectAll();
						Toast.makeText(bdets.this,
								"Month could not be more than 2 characters long", Toast.LENGTH_SHORT).show();
					}
				}
			}

		});
		
		monthField.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {

					monthField.selectAll();
				} else {

					int editTextLength = monthField.getText().toString().trim()
							.length();
					System.out.println("len is=" + editTextLength);
					if (editTextLength <= 0) {
						Toast.makeText(bdets.this, "Month could not be blank",
								Toast.LENGTH_SHORT).show();
					}

				}
			}
		});
		
		// The year is only limited in length here. Four characters are kept and the rest cut off,
		// e.g. "20245" becomes "2024".
		yearField.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!yearField.getText().toString().equalsIgnoreCase("")) {
					int editTextLength = yearField.getText().toString().trim()
							.length();
					System.out.println("len is=" + editTextLength);

					if (editTextLength > 4) {
						yearField.setText(yearField.getText().toString()
								.substring(0, 4));
						yearField.selectAll();
						Toast.makeText(bdets.this,
								"Year could not be more than 4 characters long", Toast.LENGTH_SHORT)
								.show();
					}
				}

			}

		});

		yearField.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// When focus leaves, a blank year shows both toasts, since a length of 0 is also
				// below 4.
				if (!hasFocus) {

					int editTextLength = yearField.getText().toString().trim()
							.length();
					System.out.println("len is=" + editTextLength);
					if (editTextLength <= 0) {
						Toast.makeText(bdets.this, "Year could not be blank!",
								Toast.LENGTH_SHORT).show();
					}
					if (editTextLength < 4) {
						Toast.makeText(bdets.this,
								"Please input complete year!",
								Toast.LENGTH_SHORT).show();
					}

				}
			}
		});

		// Lets the name field start the calculation from the keyboard. Only key-down events are
		// handled, and returning true consumes the key, including when validation fails.
		nameField.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent myevent) {
				if (myevent.getAction() == KeyEvent.ACTION_DOWN)
					switch (keyCode) {
					// Same steps and order as the Calculate button. calculate must fill the static
					// fields before globalvariables reads them, and the Guna Milan flag is cleared
					// so showlagna treats this as a single chart.
					case KeyEvent.KEYCODE_ENTER:
						if (!dateokay() || !numbersokay())
							return true;
						calculate();

						globalvariables.init();
						Gmilan.Flaggunmilan = false;
						globalvariables.getplanetarydets();

						Intent i = new Intent(bdets.this, showlagna.class);
						startActivity(i);

						return true;
					case KeyEvent.KEYCODE_DPAD_CENTER:
						if (!dateokay() || !numbersokay())
							return true;
						calculate();
						globalvariables.init();
						Gmilan.Flaggunmilan = false;
						globalvariables.getplanetarydets();
						Intent j = new Intent(bdets.this, showlagna.class);
						startActivity(j);
						return true;
					default:
						break;
					}

				return false;
			}
		});

		// Keeps the east box as the layout set it and forces the south box off. The flags below
		// then follow the boxes.
		if (east.isChecked())
			east.setChecked(true);
		if (male.isChecked())
			male.setChecked(true);
		if (south.isChecked())
			south.setChecked(false);

		System.out.println("openchart flag=" + openchart.openchrt);
		if (south.isChecked())
			bdets.sla = true;
		if (east.isChecked())
			bdets.eln = true;
		// Resets the suggestion list, as the city watcher does, before the spinner adapter is
		// built from it further down.
		for (int i = 0; i < 30; i++)
			DatabaseHelper.citystr[i] = "-";
		DatabaseHelper.citystr[0] = "Delhi-India";
		myname = nameField.getText().toString();
		System.out.println("After citystr and east south");
		// showDialog with these ids goes through onCreateDialog.
		dob.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});
		System.out.println("After dob setonclicklistener");
		tob.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog(Time_DIALOG_ID);
			}
		});
		// sla ends up true exactly when the box is checked. The lines after the if/else do not
		// change that.
		south.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (((CheckBox) v).isChecked()) {
					bdets.sla = true;
				} else {
					bdets.sla = false;
				}
				if (south.isChecked())
					bdets.sla = true;
				System.out.println("Setting south as: " + bdets.sla);
			}
		});
		// eln follows the east box in the same way that sla follows the south box.
		east.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (((CheckBox) v).isChecked()) {
					bdets.eln = true;
				} else {
					bdets.eln = false;
				}
				if (east.isChecked())
					bdets.eln = true;
				System.out.println("Setting east as: " + bdets.eln);
			}
		});

		// Checks day, month and year for blanks in that order, shows a message and moves focus to
		// the first blank one, then validates the date.
		calc.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int editTextLength = dayField.getText().toString().trim()
						.length();
				System.out.println("dy len is=" + editTextLength);
				if (editTextLength <= 0) {
					Toast.makeText(bdets.this, "Day could not be blank",
							Toast.LENGTH_LONG).show();
					dayField.requestFocus();
				} else {
					editTextLength = monthField.getText().toString().trim()
							.length();
					System.out.println("mn len is=" + editTextLength);
					if (editTextLength <= 0) {
						Toast.makeText(bdets.this, "Month could not be blank",
								Toast.LENGTH_LONG).show();
						monthField.requestFocus();
					} else {
						editTextLength = yearField.getText().toString().trim()
								.length();
						System.out.println("yr len is=" + editTextLength);
						if (editTextLength <= 0) {
							Toast.makeText(bdets.this, "Year could not be blank",
									Toast.LENGTH_LONG).show();
							yearField.requestFocus();

						} else {
							boolean allokay = CheckDate(
									Integer.parseInt(dayField.getText()
											.toString().trim()),
									Integer.parseInt(monthField.getText()
											.toString().trim()),
									Integer.parseInt(yearField.getText()
											.toString().trim()));
							System.out
									.println("I am after year return and allokay="
											+ allokay);
							// Because of &&, numbersokay runs only after the date is valid, so
							// just one error toast shows at a time. calculate must finish before
							// globalvariables is initialised and showlagna is opened.
							if (allokay && numbersokay()) {
								calculate();
								System.out.println("calculation done!");
								globalvariables.init();
								System.out.println("globalvariable initialized!");
								globalvariables.getplanetarydets();
								System.out.println("Get Planetarydets!");
								Gmilan.Flaggunmilan = false;
								System.out.println("opening intent!");
								Intent i = new Intent(bdets.this,
										showlagna.class);
								startActivity(i);
							}
						}
					}
				}

			}
		});

		// Spinner adapter over the shared city suggestion array; fillspinner replaces it after
		// each search.
		ArrayAdapter<String> ad = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, DatabaseHelper.citystr);
		ad.setDropDownViewResource(R.drawable.customizespinner);
		fillcity.setAdapter(ad);
		// When this screen is opened to edit a chart or to show a saved one, the form is refilled
		// from that chart. The flag is then cleared so the next opening starts fresh.
		if (showlagna.editdets == true) {
			showdets();
			showlagna.editdets = false;
		}
		if (openchart.openchrt == true) {
			showdets();
			openchart.openchrt = false;
		}
		if (Gmilan.matchd == true) {
			Gmilan.matchd = false;
		}

		// Picking a city copies its stored time zone, daylight value, coordinates and hemisphere
		// flags into the form. The "-" placeholder and empty entries are ignored.
		fillcity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (!(fillcity.getItemAtPosition(arg2).toString().equals("-"))
						&& !(fillcity.getItemAtPosition(arg2).toString()
								.equals(null))
						&& !(fillcity.getItemAtPosition(arg2).toString()
								.equals(""))) {
					System.out.println("Selected item is: "
							+ fillcity.getItemAtPosition(arg2) + " and arg2 is: " + arg2);
					// Refresh_lat_long loads the chosen city into DatabaseHelper's static fields,
					// which the lines below copy into the form.
					dbhelper.Refresh_lat_long(fillcity.getItemAtPosition(arg2)
							.toString());
					tzhr.setText(Integer.toString((DatabaseHelper.tzhr)));
					tzmin.setText(Integer.toString((DatabaseHelper.tzmin)));
					dst1.setText(Integer.toString((DatabaseHelper.dst)));
					latdeg.setText(((DatabaseHelper.latdeg)));
					latmin.setText(((DatabaseHelper.latmin)));
					longdeg.setText(((DatabaseHelper.longdeg)));
					longmin.setText(((DatabaseHelper.longmin)));
					// setSelected changes only the view's selected state, not its checked state;
					// the checked state is set below.
					south.setSelected(DatabaseHelper.south);
					System.out.println("Setting south as: "
							+ DatabaseHelper.south + " and setting east as: "
							+ DatabaseHelper.east);
					east.setSelected(DatabaseHelper.east);
					System.out.println("Setting east as: " + DatabaseHelper.east);
					System.out.println("Setting south as: "
							+ DatabaseHelper.south);
					// Taken together, these four ifs leave each box checked exactly when the
					// city's flag is true: a checked box takes the flag's value, and an unchecked
					// box is checked only when the flag is true.
					if (east.isChecked())
						east.setChecked(DatabaseHelper.east);
					if (south.isChecked())
						south.setChecked(DatabaseHelper.south);
					if (DatabaseHelper.east)
						east.setChecked(true);
					if (DatabaseHelper.south)
						south.setChecked(true);

					System.out.println("now east is: " + east.isChecked());
					System.out.println("now south is: " + south.isChecked());
					// These only ever set the flags to true. calculate reads the boxes again
					// anyway.
					if (east.isChecked())
						bdets.eln = true;
					if (south.isChecked())
						bdets.sla = true;
					// Writes the city's war flag as "0" or "1". calculate takes one hour off the
					// birth time only when the field is 1.
					int mywar = 0;
					if (DatabaseHelper.war == false)
						mywar = 0;
					else
						mywar = 1;
					war1.setText(Integer.toString(mywar));

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		nameField.selectAll();
		city.selectAll();
		dayField.selectAll();
		monthField.selectAll();
		yearField.selectAll();
		nameField.setFocusable(true);

	}

	/**
	 * The Activity calls this once for each id and then reuses the dialog. Both dialogs start from
	 * the m* picker fields, and the time picker uses the 24-hour format.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
					mDay);
		case Time_DIALOG_ID:
			return new TimePickerDialog(this, mTimeSetListener, mhr, mmin,
					true);
		}
		return null;
	}

	/**
	 * Copies the picked date into the form. monthOfYear is 0-based, so the month field gets mMonth
	 * + 1.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			System.out.println("year is: " + year);
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			System.out.println("I m in datelistener dialog our current date is"
					+ mDay + "-" + mMonth + "-" + mYear);
			dayField.setText("" + mDay);
			monthField.setText("" + (mMonth + 1));
			yearField.setText("" + mYear);
			updateDisplay();

		}
	};
	/**
	 * Copies the picked hour and minute into the form, then updates the button labels.
	 */
	private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			mhr = hourOfDay;
			mmin = minute;
			System.out.println("Setting time as: " + mhr + ":" + mmin);
			hourField.setText(mhr + "");
			min.setText(mmin + "");
			updateDisplay();
		}
	};

	/**
	 * Shows the picked date and time on the two picker buttons, with the month moved to 1-based.
	 */
	private void updateDisplay() {
		System.out.println("I m in UpdateDisplay our current date is" + mDay
				+ "-" + mMonth + "-" + mYear);
		dob.setText(new StringBuilder().append("Date of Birth: ").append(mDay)
				.append("-").append(mMonth + 1).append("-").append(mYear)
				.append(" "));
		tob.setText(new StringBuilder().append("Time of Birth: ")
				.append(mhr).append(":").append(mmin));
	}

	/**
	 * Builds a new adapter over DatabaseHelper.citystr, so the spinner shows whatever the last
	 * ShowCity call put in that array.
	 */
	public void fillspinner() {

		ArrayAdapter<String> ad1 = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, DatabaseHelper.citystr);
		ad1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fillcity.setAdapter(ad1);
	}

	/** Method : onCreateOptionsMenu Prompts on clicking of optionmenu **/
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, NewChart, 0, "New Chart");
		menu.add(0, Open, 0, "Open");
		menu.add(0, Save, 0, "Save");
		menu.add(0, Panchang, 0, "Panchang");
		menu.add(0, Addcity, 0, "Add City");
		menu.add(0, Gunamilan, 0, "GunaMilan");
		menu.add(0, FAQ, 0, "FAQs(Help)");

		return true;
	}

	/**
	 * Returns true for each handled item. The Gunamilan case breaks out to the final return false
	 * after starting its activity.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent i, k, m, m1;
		switch (item.getItemId()) {
		// Resets the form to today and the Delhi defaults, and clears oldchartFlag so the next
		// Save inserts a new record rather than updating one.
		case NewChart:
			DatabaseHelper.oldchartFlag = false;
			Calendar c = Calendar.getInstance();
			nameField.setText(" ");
			dayField.setText("" + c.get(Calendar.DAY_OF_MONTH));
			monthField.setText("" + (c.get(Calendar.MONTH) + 1));
			yearField.setText("" + c.get(Calendar.YEAR));
			hourField.setText("" + c.get(Calendar.HOUR_OF_DAY));
			min.setText("" + c.get(Calendar.MINUTE));
			tzhr.setText("5");
			tzmin.setText("30");
			longdeg.setText("77");
			longmin.setText("13");
			latdeg.setText("28");
			latmin.setText("39");
			city.setText("Delhi-India");
			if (east.isChecked())
				east.setChecked(true);
			if (south.isChecked())
				south.setChecked(false);

			return true;
		case Open:
			i = new Intent(bdets.this, openchart.class);
			startActivity(i);

			return true;
		case Save:
			// oldchartFlag tells whether the form came from a saved chart. If it did, Save goes
			// through the update path; otherwise a new record is inserted.
			if (DatabaseHelper.oldchartFlag)
				Updaterecord();
			else
				saverecord();

			return true;
		case Panchang:
			Calendar dt;
			dt = Calendar.getInstance();
			// The panchang is always worked out for today, with the time zone forced to 5 h 30 min
			// in DatabaseHelper.
			DatabaseHelper.tzhr = 5;
			DatabaseHelper.tzmin = 30;

			mYear = dt.get(Calendar.YEAR);
			mMonth = dt.get(Calendar.MONTH);
			mDay = dt.get(Calendar.DAY_OF_MONTH);
			int day = mDay;
			int year = mYear;
			int month = mMonth;
			System.out.println("parsed date: " + day + "-" + (month) + "-"
					+ year);
			dt.set(mYear, mMonth, mDay);
			DatabaseHelper.currdt = Calendar.getInstance();
			DatabaseHelper.currdt.set(year, month, day);

			// Two-digit year suffix for the festival lookup key. It is set only for 2012, 2013 and
			// 2014, and left empty for any other year.
			String yr = "";
			if (mYear == 2012)
				yr = "12";
			if (mYear == 2013)
				yr = "13";
			if (mYear == 2014)
				yr = "14";
			String dt1 = dt.get(Calendar.DAY_OF_MONTH) + "-"
					+ DatabaseHelper.MonthName(dt.get(Calendar.MONTH) + 1)
					+ "-" + yr;
			System.out.println("Current Date: "
					+ DatabaseHelper.currdt.get(Calendar.DAY_OF_MONTH) + "-"
					+ DatabaseHelper.currdt.get(Calendar.MONTH) + "-"
					+ DatabaseHelper.currdt.get(Calendar.YEAR));

			// Order matters: the city and the festival lookup come first, then CalcPanchang fills
			// the myfront fields that the strings below read.
			dbhelper.getcity();
			DatabaseHelper.panch10 = "";
			String festnm = dbhelper2.getfestivaldets(dt1);
			System.out.println("Today is: " + festnm);
			myfront.CalcPanchang();
			System.out.println("calculating panchak");

			dbhelper2.GetPanchak(dt);

			Calendar c1 = Calendar.getInstance();
			DateFormatSymbols dfs = new DateFormatSymbols();
			String[] weekdays = dfs.getWeekdays();

			c1.set(mYear, mMonth, mDay);
			DatabaseHelper.currdt.set(mYear, mMonth, mDay);
			String wday = weekdays[c1.get(Calendar.DAY_OF_WEEK)];
			firsthalf = false;
			secondhalf = false;
			// firsthalf is set when today's star is in the listed group of six and secondhalf when
			// the next star is; the four combinations give the four gandmoolstr values below.
			if (myfront.Nakshatra.equals("Ashwini")
					|| myfront.Nakshatra.equals("Magha")
					|| myfront.Nakshatra.equals("Mula")
					|| myfront.Nakshatra.equals("Ashlesha")
					|| myfront.Nakshatra.equals("Jyeshtha")
					|| myfront.Nakshatra.equals("Rewati")) {
				firsthalf = true;
			}

			if (myfront.nextnakshatra.equals("Ashwini")
					|| myfront.nextnakshatra.equals("Magha")
					|| myfront.nextnakshatra.equals("Mula")
					|| myfront.nextnakshatra.equals("Ashlesha")
					|| myfront.nextnakshatra.equals("Jyeshtha")
					|| myfront.nextnakshatra.equals("Rewati")) {
				secondhalf = true;
			}

			if (firsthalf && (!secondhalf))
				gandmoolstr = "Yes from Sunrise till " + myfront.finalnaksend;
			if (!firsthalf && secondhalf)
				gandmoolstr = "Yes from " + myfront.finalnaksend;
			if (firsthalf && secondhalf)
				gandmoolstr = "Yes";
			if ((!firsthalf) && (!secondhalf))
				gandmoolstr = "No";

			System.out.println("Gandmoolstr= " + gandmoolstr);
			System.out.println("Gandmoolstr= " + gandmoolstr);
			DatabaseHelper.panch1 = "" + mDay + "-" + (mMonth + 1) + "-" + mYear
					+ "    " + "(" + wday + ")";
			DatabaseHelper.panch2 = "Sunrise: " + myfront.currsunrise
					+ "  Sunset: " + myfront.currsunset;
			// The paksha line is added unless the tithi number is 15 or the name is Purnima or
			// Amavasya.
			if (myfront.newfinaltithi != 15 && !myfront.tithiName.matches("Purnima|Amavasya"))
				DatabaseHelper.panch3 = myfront.tithiName + " till "
						+ myfront.tithifinalend + "\n(" + myfront.cpaksha
						+ " Paksha)";
			else
				DatabaseHelper.panch3 = myfront.tithiName + " till "
						+ myfront.tithifinalend;
			DatabaseHelper.panch4 = myfront.Nakshatra + " till "
					+ myfront.finalnaksend;
			DatabaseHelper.panch5 = myfront.yogaName + " till "
					+ myfront.finalyogaend;
			DatabaseHelper.panch6 = myfront.Karan1 + " till "
					+ myfront.Karanend11 + " /" + myfront.Karan2;
			DatabaseHelper.panch7 = myfront.rashistr;
			DatabaseHelper.panch8 = "" + myfront.rkaal;
			DatabaseHelper.panch9 = "" + gandmoolstr;
			// panch10 was cleared before CalcPanchang and is filled here from GetPanchak for
			// today's date.
			DatabaseHelper.panch10 = ""
					+ dbhelper2.GetPanchak(DatabaseHelper.currdt);
			if (festnm != "")
				DatabaseHelper.panch11 = "" + festnm;
			else
				DatabaseHelper.panch11 = "No";
			searchfestival.festsearch = false;
			k = new Intent(bdets.this, panchang.class);
			startActivity(k);
			return true;
		case Addcity:
			m = new Intent(bdets.this, Addcity.class);
			startActivity(m);
			return true;
		case Gunamilan:
			// Seeds both Guna Milan profiles with the current date and time and the Delhi
			// defaults, then copies all 20 slots into Gmilan.dts and dts1. Slot 19 stays empty.
			Calendar c2 = Calendar.getInstance();
			for (int ll = 0; ll < 20; ll++) {
				boydets1.boydets[ll] = "";
				boydets1.girldets[ll] = "";
			}
			boydets1.boydets[0] = "Boy";
			boydets1.boyname1 = "Boy";
			boydets1.boydets[1] = "" + c2.get(Calendar.DAY_OF_MONTH);
			boydets1.boydets[2] = "" + (c2.get(Calendar.MONTH) + 1);
			boydets1.boydets[3] = "" + c2.get(Calendar.YEAR);
			boydets1.boydets[4] = "" + c2.get(Calendar.HOUR_OF_DAY);
			boydets1.boydets[5] = "" + c2.get(Calendar.MINUTE);
			boydets1.boydets[6] = "77";
			boydets1.boydets[7] = "13";
			boydets1.boydets[8] = "28";
			boydets1.boydets[9] = "39";
			boydets1.boydets[10] = "" + "5";
			boydets1.boydets[11] = "" + "30";
			boydets1.boydets[12] = "" + "0";
			boydets1.boydets[13] = "" + "Delhi-India";
			boydets1.boydets[14] = "" + "77.21";
			boydets1.boydets[15] = "" + "28.65";
			boydets1.boydets[16] = "" + "true";
			boydets1.boydets[17] = "" + "false";
			boydets1.boydets[18] = "" + "0";
			for (int kk = 0; kk < 20; kk++) {
				Gmilan.dts[kk] = boydets1.boydets[kk];
			}

			boydets1.girldets[0] = "Girl";
			boydets1.girlname1 = "Girl";
			boydets1.girldets[1] = "" + c2.get(Calendar.DAY_OF_MONTH);
			boydets1.girldets[2] = "" + (c2.get(Calendar.MONTH) + 1);
			boydets1.girldets[3] = "" + c2.get(Calendar.YEAR);
			boydets1.girldets[4] = "" + c2.get(Calendar.HOUR_OF_DAY);
			boydets1.girldets[5] = "" + c2.get(Calendar.MINUTE);
			boydets1.girldets[6] = "77";
			boydets1.girldets[7] = "13";
			boydets1.girldets[8] = "28";
			boydets1.girldets[9] = "39";
			boydets1.girldets[10] = "" + "5";
			boydets1.girldets[11] = "" + "30";
			boydets1.girldets[12] = "" + "0";
			boydets1.girldets[13] = "" + "Delhi-India";
			boydets1.girldets[14] = "" + "77.21";
			boydets1.girldets[15] = "" + "28.65";
			boydets1.girldets[16] = "" + "true";
			boydets1.girldets[17] = "" + "false";
			boydets1.girldets[18] = "" + "0";
			for (int kk = 0; kk < 20; kk++) {
				Gmilan.dts1[kk] = boydets1.girldets[kk];
			}
			m1 = new Intent(bdets.this, boydets1.class);
			startActivity(m1);
			// startActivity returns before boydets1 is created, so these resets are in place
			// before that screen first reads them.
			boydets1.BOYdone = false;
			boydets1.GIRLdone = false;
			break;

		case FAQ:
			k = new Intent(bdets.this, faqs.class);
			startActivity(k);
			return true;

		}
		return false;
	}

	// main calculate method
	public void calculate() {
		// Reads the form again, so anything typed since the last run is used. Non-numeric text
		// makes parseDouble throw, which is why both callers run numbersokay first.
		mon = Math.floor(Double.parseDouble(monthField.getText()
				.toString()));
		day = Math.floor(Double.parseDouble(dayField.getText().toString()));
		year = Math.floor(Double.parseDouble(yearField.getText().toString()));
		hr = Math
				.floor(Double.parseDouble(hourField.getText().toString()));
		// Decimal hour: hour 14 and minute 30 give 14.5.
		hr += (Double.parseDouble(min.getText().toString())) / 60;

		// Time zone in hours: 5 and 30 give 5.5. Here the hour part is not floored, unlike in
		// mcalculate.
		tz = ((Double.parseDouble(tzhr.getText().toString())));
		tz += ((Double.parseDouble(tzmin.getText().toString())) / 60);
		// Decimal longitude: 77 and 13 give about 77.2167.
		ln = Math.floor(Double.parseDouble(longdeg.getText().toString()));
		ln += ((Double.parseDouble(longmin.getText().toString())) / 60);

		la = Math.floor(Double.parseDouble(latdeg.getText().toString()));
		la += ((Double.parseDouble(latmin.getText().toString())) / 60);
		// Integer copies of the coordinates. numbersokay also parses these with parseInt, so a
		// decimal value is rejected before this point.
		ladeg = Integer.parseInt(latdeg.getText().toString());
		lamin = Integer.parseInt(latmin.getText().toString());
		londeg = Integer.parseInt(longdeg.getText().toString());
		lonmin = Integer.parseInt(longmin.getText().toString());
		hmin = Math.floor(Double.parseDouble(min.getText().toString()));
		gmon = Math.floor(Double.parseDouble(monthField.getText().toString()));
		gday = Math.floor(Double.parseDouble(dayField.getText().toString()));
		gyear = Math.floor(Double.parseDouble(yearField.getText().toString()));
		ghr = Math.floor(Double.parseDouble(hourField.getText().toString()));
		citynm = city.getText().toString();
		System.out.println("citynm=" + citynm);
		System.out.println("date of birth: " + day + "-" + mon + "-"
				+ year);
		// The male box decides which name and flag are set. mcalculate reads FLAGboy to choose the
		// record it fills.
		if (male.isChecked())
			boyname = nameField.getText().toString();
		if (male.isChecked())
			FLAGboy = true;
		else
			FLAGboy = false;
		if (male.isChecked())
			FLAGgirl = false;
		else
			FLAGgirl = true;
		if (male.isChecked()) {
		} else {
			girlname = nameField.getText().toString();
			FLAGgirl = true;
			FLAGboy = false;
		}
		dst = Double.parseDouble(dst1.getText().toString());
		war = Double.parseDouble(war1.getText().toString());
		myname = nameField.getText().toString();
		if (south.isChecked() == true) {
			sla = true;
		} else
			sla = false;
		if (east.isChecked() == true) {
			eln = true;
		} else
			eln = false;
		System.out.println("eln= " + eln + " and sla= " + sla);
		// East longitude and south latitude are made negative, and the sign of ln is what decides
		// the time-zone and UT steps below.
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
		// Daylight value 1 or 2 moves tz by that many hours. For an east place tz grows, e.g. 5.5
		// with dst 1 becomes 6.5; for a west place it shrinks.
		if (dst == 1) {
			if (ln < 0.0)
				tz += 1;
			else
				tz -= 1;
		}
		if (dst == 2) {
			if (ln < 0.0)
				tz += 2;
			else
				tz -= 2;
		}
		// War time moves the clock time back by one hour.
		if (war == 1) {
			hr -= 1;
		}
		julianDay = mdy2julian(mon, day, year);
		System.out.println("hr: " + hr + " and tz: " + tz);
		// f is the universal time in hours. For an east place it is local time minus tz, e.g. 14.5
		// − 5.5 = 9.0.
		if (ln < 0.0)
			f = hr - tz;
		else
			f = hr + tz;

		System.out.println("f=" + f);
		// mdy2julian gives the day number at noon, so 0.5 is taken off to reach midnight before
		// f/24 is added. The result is counted in 36525-day centuries.
		julianCenturies = (julianDay - 2415020 + f / 24 - 0.5) / 36525; /* in Julian centuries from JD 2415020 */
		System.out.println("t=" + julianCenturies);
		ayanamsa = calcAyanamsa(julianCenturies);
		System.out.println("JD: " + julianDay);
		System.out.println("AYNS: " + ayanamsa);
		System.out.println("d2r=" + degToRad);
		System.out.println("t= " + julianCenturies + " and f= " + f
				+ " d2r= " + degToRad + " Ln= " + ln);
		// Sidereal time in hours: a polynomial in T plus the UT hours, multiplied by 15 to get
		// degrees. Subtracting ln, which is negative for east, adds an east longitude. Java's %
		// keeps the sign, so a negative value stays negative before it is turned into radians.
		rightAscension = (6.6460656 + (2400.0513 * julianCenturies)
				+ (2.58e-005 * (julianCenturies * julianCenturies)) + f)
				* 15;
		rightAscension -= ln;
		rightAscension = (rightAscension % 360) * degToRad;
		System.out.println("ra=" + (rightAscension));
		// Obliquity in degrees as a linear function of T, turned into radians.
		double ob = (23.452294 - 0.0130125 * julianCenturies) * degToRad;
		System.out.println("ob=" + ob);
		// atan2 with a positive second argument gives a result between −π/2 and π/2. Adding π when
		// it is negative, and again when sin(RA) is negative, puts the midheaven in the same
		// half-circle as the sidereal angle.
		double mc = Math.atan2(Math.tan(rightAscension), Math.cos(ob));
		System.out.println("mc=" + mc);
		if (mc < 0.0)
			mc = mc + Math.PI;
		if (Math.sin(rightAscension) < 0.0)
			mc = mc + Math.PI;
		mc *= radToDeg;
		// Ascendant from the sidereal angle, obliquity and latitude, with quadrant corrections
		// like those for the midheaven but keyed on cos(RA).
		double as = Math.atan2(
				Math.cos(rightAscension),
				-Math.sin(rightAscension) * Math.cos(ob) - Math.tan(la
						* degToRad)
						* Math.sin(ob));
		if (as < 0.0) {
			as = as + Math.PI;
		}
		if (Math.cos(rightAscension) < 0.0) {
			as = as + Math.PI;
		}
		as *= radToDeg % 360;
		as = as + ayanamsa;
		// The ayanamsa is added to the ascendant and midheaven as calcAyanamsa returns it.
		mc = mc + ayanamsa;
		lagna(as);
		double[] hs = new double[24];
		// Eastern houses: the arc from the midheaven to the ascendant, wrapped to 0–360, is split
		// into six. hs[18] to hs[23] get mc, mc + x and so on. y stops at 24 when the loop ends,
		// so the wrap to 0 is never reached.
		double x = as - mc;
		if (x < 0.0) {
			x = 360.0 + x;
		}
		x /= 6.0;

		int y = 18;
		for (loopIndex = 0; loopIndex < 6; loopIndex++) {
			hs[y] = (loopIndex * x + mc);
			y++;
			if (y > 24) {
				y = 0;
			}
		}

		// Western houses: the arc from the point opposite the ascendant to the midheaven is split
		// into six, and seven cusps fill hs[12] to hs[18]. hs[18] again comes out at the
		// midheaven.
		double x1 = (mc - fix360(180.0 + as));
		if (x1 < 0.0) {
			x1 = 360.0 + x1;
		}
		x1 /= 6.0;
		int y1 = 12;
		for (loopIndex = 0; loopIndex < 7; loopIndex++) {
			hs[y1] = (fix360(180.0 + as + loopIndex * x1));
			y1++;
		}

		// hs[0] to hs[11] are the points opposite hs[12] to hs[23]. hs[0] is the ascendant brought
		// into 0–360: an ascendant of −10 gives 170 in hs[12] and then 350.
		for (loopIndex = 0; loopIndex < 12; loopIndex++) {
			hs[loopIndex] = (fix360(hs[loopIndex + 12] + 180.0));
		}
		double as2 = hs[0];
		lagna(as2);
		as = as2;
		// From here on the normalised ascendant is used. alagna gets its 0-based sign index from
		// lon2dmsz, which also sets globalvariables.house1 and house2.
		globalvariables.LONGRAH[1] = as;
		alagna = (lon2dmsz(as));
		System.out.println("Asc2 Deg: " + as2 + " alagna=" + alagna);
		adeg = as;
		ayns1 = ayanamsa;
		// The Moon comes from a separate pass over the form fields, with its own epoch and
		// ayanamsa.
		mdeg = mcalculate();
		System.out.println("moon degree:" + mdeg);

	}

	// calculation of lagna
	public double lagna(double as2) {
		xValue = Math.abs(as2);
		signIndex = Math.floor(Math.floor(as2) / 30);
		return signIndex;
	}

	// calculation of ayanamsa
	double calcAyanamsa(double t) {
		double ln = (933060 - 6962911 * t + 7.5 * t * t) / 3600 % 360;
		Off = (2.59205536e8 * t + 2013816) / (3600);
		Off = 17.23 * Math.sin(degToRad * ln) + 1.27 * Math.sin(degToRad * Off)
				- (5025.64 + 1.11 * t) * t;
		Off = (Off - 80861.27) / (3600);
		return Off;
	}

	/**
	 * Date to day number at noon; months are counted as im from a fixed base. For 1 Jan 2000, im
	 * is 81598 and j is 2451558 before the correction. Above the threshold the correction
	 * floor(im/4800) − floor(im/1200) + 38 = 16 − 67 + 38 = −13 applies, giving 2451545. Below the
	 * threshold no correction is added.
	 */
	double mdy2julian(double m, double d, double y) {
		double im = (12 * (4800 + y) + m - 3);

		double j = ((2 * (im - Math.floor((im / 12)) * 12) + 7 + 365 * im) / 12);
		j = Math.floor(j) + d + Math.floor((im / 48)) - 32083;
		if (j > 2299171) {
			j += Math.floor((im / 4800)) - Math.floor((im / 1200)) + 38;
		}
		return j;
	}

	/**
	 * Absolute longitude to a 0-based sign index, e.g. 75.5 gives 2. It also writes the index and
	 * the index plus one into globalvariables.house1 and house2. The minute and second values are
	 * worked out but not returned.
	 */
	double lon2dmsz(double x) {
		x = Math.abs(x);
		double d = Math.floor(x);

		x = (x - d) * 60;
		double m = Math.floor(x);
		double s = x - m;
		signIndex = Math.floor(d / 30);
		d = d % 30;

		globalvariables.house1 = signIndex;
		globalvariables.house2 = signIndex + 1;
		return signIndex;
	}

	/**
	 * Formats a signed angle as degrees, minutes and whole seconds. The parts are doubles, so 12.5
	 * comes out with "12.0" degrees and "30.0" minutes, and −12.5 as "-12.0".
	 */
	String writedms(double x) {
		double sgn;
		String str;
		if (x < 0) {
			sgn = -1.0;
		} else {
			sgn = 1.0;
		}
		x = Math.abs(x);
		double d = Math.floor(x);

		x = (x - d) * 60;
		double m = Math.floor(x);
		double s = x - m;
		s = 60 * s;
		s = Math.floor(s);
		str = (sgn * d) + "\ufffd " + (m) + "' " + s + "\"";
		return (str);
	}

	/**
	 * Wraps a value by at most one turn, so it only brings inputs between −360 and 720 into range:
	 * 530 becomes 170 and −10 becomes 350.
	 */
	double fix360(double v) {
		if (v < 0.0)
			v += 360.0;
		if (v > 360.0) {
			v = v - 360.0;
		}
		return v;
	}

	// Moon's degree Calculation
	public double mcalculate() {
		mon = Math.floor(Double.parseDouble(monthField.getText()
				.toString()));
		day = Math.floor(Double.parseDouble(dayField.getText().toString()));
		year = Math.floor(Double.parseDouble(yearField.getText().toString()));
		hr = Math
				.floor(Double.parseDouble(hourField.getText().toString()));
		hr += (Double.parseDouble(min.getText().toString())) / 60;

		tz = Math.floor((Double.parseDouble(tzhr.getText().toString())));
		tz += ((Double.parseDouble(tzmin.getText().toString())) / 60);
		ln = Math.floor(Double.parseDouble(longdeg.getText().toString()));
		ln += ((Double.parseDouble(longmin.getText().toString())) / 60);

		la = Math.floor(Double.parseDouble(latdeg.getText().toString()));
		la += ((Double.parseDouble(latmin.getText().toString())) / 60);
		// Moves the parsed date into the picker fields; mMonth is made 0-based.
		mMonth = (int) (mon - 1);
		mDay = (int) day;
		mYear = (int) year;
		DYY = (int) day;
		dst = Double.parseDouble(dst1.getText().toString());
		war = Double.parseDouble(war1.getText().toString());
		if (south.isChecked() == true) {
			sla = true;
		} else
			sla = false;
		if (east.isChecked() == true) {
			eln = true;
		} else
			eln = false;
		if (eln)
			ln = -ln;
		if (sla)
			la = -la;
		if (dst == 1) {
			if (ln < 0.0)
				tz += 1;
			else
				tz -= 1;
		}
		if (dst == 2) {
			if (ln < 0.0)
				tz += 2;
			else
				tz -= 2;
		}
		if (war == 1) {
			hr -= 1;
		}
		julianDay = mmdy2julian(mon, day, year);
		System.out.println("Moon's jd: " + julianDay);
		if (ln < 0.0)
			f = hr - tz;
		else
			f = hr + tz;
		// T counts from JD 2451545. The first value, at 0h UT, is only used for sidereal time. The
		// second adds f/24 and is used for the Moon series and the ayanamsa.
		julianCenturies = (julianDay - 2451545 - 0.5) / 36525;
		double gst = utToGst(julianCenturies, f);
		julianCenturies = (julianDay - 2451545 + f / 24 - 0.5) / 36525;
		ayanamsa = calcayan(julianCenturies);
		// Record layout: 0 name, 1–3 day, month and year, 4–5 hour and minute text, 6–9 longitude
		// and latitude degree and minute text, 10 tz after the daylight step, 11 dst, 12 war, 13
		// city, 14–15 signed ln and la, 16–17 eln and sla, 18 ayanamsa.
		if (FLAGboy == true) {
			System.out.println("flagboy is true");
			boydets[0] = nameField.getText().toString();
			boyname = boydets[0];
			boydets[1] = "" + day;
			boydets[2] = "" + mon;
			boydets[3] = "" + year;
			boydets[4] = "" + hourField.getText().toString();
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
			boydets[18] = "" + ayanamsa;
		} else {
			System.out.println("flaggirl is true");
			girldets[0] = nameField.getText().toString();
			girlname = girldets[0];
			girldets[1] = "" + day;
			girldets[2] = "" + mon;
			girldets[3] = "" + year;
			girldets[4] = "" + hourField.getText().toString();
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
			girldets[18] = "" + ayanamsa;
		}
		obliquity = 23.452294 - 0.0130125 * julianCenturies;
		// Mean angles in degrees as linear functions of T. Everything except l is turned into
		// radians below. f, which held the UT hours, is reused here as one of these angles.
		double l = 218.3164591 + 481267.88134236 * julianCenturies;
		meanElongation = 297.8502042 + 445267.1115168 * julianCenturies;

		double m, mm;
		m = 357.5291092 + 35999.0502909 * julianCenturies;
		mm = 134.9634114 + 477198.8676313 * julianCenturies;
		f = 93.2720993 + 483202.0175273 * julianCenturies;

		meanElongation *= degToRad;
		m *= degToRad;
		mm *= degToRad;
		f *= degToRad;
		// Factor e multiplies every periodic term that contains m, and shrinks as T grows.
		double e = 1 - 0.002516 * julianCenturies - 0.0000074 * julianCenturies
				* julianCenturies;
		// p adds up periodic corrections to l in degrees, each a coefficient times the sine of a
		// combination of meanElongation, m, mm and f. Later terms have smaller coefficients.
		double p = 6.288774 * Math.sin((mm)) + 1.274027
				* Math.sin((2 * meanElongation - mm)) + 0.658314
				* Math.sin((2 * meanElongation)) + 0.213618
				* Math.sin((2 * mm)) - 0.185116 * e * Math.sin((m)) - 0.114332
				* Math.sin((2 * f));
		p += 0.058793 * Math.sin(((2 * meanElongation) - (2 * mm))) + 0.057066
				* e * Math.sin(((2 * meanElongation) - m - mm)) + 0.053322
				* Math.sin(((2 * meanElongation) + mm)) + 0.045758 * e
				* Math.sin(((2 * meanElongation) - m)) - 0.040923 * e
				* Math.sin((m - mm)) - 0.03472 * Math.sin((meanElongation))
				- 0.030383 * e * Math.sin((m + mm));
		p += 0.015327 * Math.sin(((2 * meanElongation) - (2 * f)))
				- 0.012528 * Math.sin((2 * f + mm)) + 0.010980
				* Math.sin((mm - 2 * f)) + 0.010675
				* Math.sin(((4 * meanElongation) - mm)) + 0.010034
				* Math.sin((3 * mm));
		p += 0.008548
				* Math.sin(((4 * meanElongation) - (2 * mm))) - 0.007888 * e
				* Math.sin(((2 * meanElongation) + m - mm)) - 0.006766 * e
				* Math.sin(((2 * meanElongation) + m))
				- 0.005163
				* Math.sin((meanElongation - mm))
				+ 0.004987 * e * Math.sin((meanElongation + m)) + 0.004036 * e
				* Math.sin(((2 * meanElongation) - m + mm)) + 0.003994
				* Math.sin(((2 * meanElongation) + (2 * mm)));
		// b, the ecliptic latitude in degrees, is a sine series in the same angles, built in four
		// parts.
		double b = 5.128122 * Math.sin((f)) + 0.280602
				* Math.sin((f + mm)) + 0.277693 * Math.sin((mm - f))
				+ 0.173237 * Math.sin(((2 * meanElongation) - f))
				+ 0.055413 * Math.sin((2 * meanElongation) - mm + f)
				+ 0.046271 * Math.sin((2 * meanElongation) - mm - f);
		b += 0.032573 * Math.sin((2 * meanElongation + f)) + 0.017198
				* Math.sin((2 * mm + f)) + 0.009266
				* Math.sin((2 * meanElongation + mm - f)) + 0.008823
				* Math.sin((2 * mm - f)) + 0.008247 * e
				* Math.sin((2 * meanElongation - m - f)) + 0.004324
				* Math.sin((2 * meanElongation - f - 2 * mm));
		b += 0.004200 * Math.sin((2 * meanElongation + f + mm)) + 0.003372
				* e * Math.sin((f - m - 2 * meanElongation)) + 0.002472
				* e
				* Math.sin((2 * meanElongation + f - m - mm)) + 0.002222
				* e * Math.sin((2 * meanElongation + f - m)) + 0.002072
				* e * Math.sin((2 * meanElongation - f - m - mm));
		b += 0.001877 * e * Math.sin((f - m + mm)) + 0.001828
				* Math.sin((4 * meanElongation - f - mm)) - 0.001803 * e
				* Math.sin((f + m)) - 0.001750 * Math.sin((3 * f))
				+ 0.001570 * e * Math.sin((mm - m - f)) - 0.001487
				* Math.sin((f + meanElongation)) - 0.001481 * e
				* Math.sin((f + m + mm));
		// r is a cosine series in degrees. Below it is used as an angle and replaced by 1 /
		// sin(r).
		double r = 0.950724 + 0.051818 * Math.cos((mm)) + 0.009531
				* Math.cos((2 * meanElongation - mm)) + 0.007843
				* Math.cos((2 * meanElongation)) + 0.002824
				* Math.cos((2 * mm)) + 0.000857
				* Math.cos((2 * meanElongation + mm)) + 0.000533 * e
				* Math.cos((2 * meanElongation - m));
		r += 0.000401 * e * Math.cos((2 * meanElongation - m - mm)) + 0.000320
				* e * Math.cos((mm - m)) - 0.000271
				* Math.cos((meanElongation)) - 0.000264 * e
				* Math.cos((m + mm)) - 0.000198
				* Math.cos((2 * f - mm)) + 0.000173
				* Math.cos((3 * mm));
		r += 0.000167 * Math.cos((4 * meanElongation - mm)) - 0.000111 * e
				* Math.cos((m))
				+ 0.000103 * Math.cos((4 * meanElongation - 2 * mm)) - 0.000084
				* Math.cos((2 * mm - 2 * meanElongation)) - 0.000083 * e
				* Math.cos((2 * meanElongation + m)) + 0.000079
				* Math.cos((2 * meanElongation + 2 * mm)) + 0.000072
				* Math.cos((4 * meanElongation));
		// The corrected longitude is wrapped into 0–360 with loops, so values several turns out
		// still land in range.
		l += p;
		while (l < 0.0) {
			l += 360;
		}
		while (l > 360) {
			l -= 360;
		}

		// Sets the rightAscension (hours) and declination (degrees) fields from l and b.
		ecl2equ(l, b, obliquity);
		// Local sidereal time in hours: the signed longitude, flipped so east is positive, divided
		// by 15 and added to GST, then wrapped into 0–24.
		ln = -ln;
		ln /= 15;
		ln += gst;
		while (ln < 0.0)
			ln = ln + 24;
		while (ln > 24.0)
			ln = ln - 24;
		// Hour angle in degrees. u, s and c come from the latitude and the flattening factor
		// 0.996647.
		double h = (ln - rightAscension) * 15;
		double u = Math.atan(0.996647 * Math.tan((degToRad * la)));
		double s = 0.996647 * Math.sin(u);
		double c = Math.cos(u);
		r = 1 / Math.sin((degToRad * r));
		// dlt is the shift in right ascension between the observer's position and the centre. It
		// is turned into hours before it is taken off rightAscension, and hh carries the shifted
		// hour angle into the new declination.
		double dlt = Math.atan2(Math.sin((degToRad * h)) * c,
				Math.cos((degToRad * declination)) * r - Math.cos(degToRad * h)
						* c);
		dlt *= radToDeg;
		double hh = h + dlt;
		dlt /= 15;
		rightAscension -= dlt;
		declination = Math
				.atan(Math.cos((degToRad * hh))
						* ((Math.sin(degToRad * declination) * r - s) / (Math
								.cos((degToRad * declination)) * r
								* Math.cos(degToRad * h) - c)));
		declination *= radToDeg;
		// equ2ecl leaves its results in planetLon and planetLat. The value returned is l, the
		// corrected longitude from the series, plus the ayanamsa, raised by 360 when negative.
		equ2ecl(rightAscension, declination, obliquity);
		l = l + ayanamsa;
		if (l < 0.0) {
			l = l + 360;
		}
		return l;
	}

	// calculation of ayanamsa
	double calcayan(double t) {
		double ln = (125.044555 - 1934.1361849 * t + 0.0020762 * t * t);
		Off = (280.466449 + 36000.7698231 * t + 0.0003106 * t * t);
		Off = 17.23 * Math.sin(degToRad * ln) + 1.27 * Math.sin(degToRad * Off)
				- (5025.64 + 1.11 * t) * t;
		Off = (Off - 85886.27) / (3600);
		return Off;
	}

	// converts a Julian day number to a "(M/D/Y) month/day/year" string
	String julianToMdyString(double JD) {
		double L = Math.floor(0.5 + JD) + 68569;
		double N = Math.floor(4 * L / 146097);
		L -= Math.floor((146097 * N + 3) / 4);
		double IT = Math.floor(4000 * (1 + L) / 1461001);
		L -= Math.floor(1461 * IT / 4) - 31;
		double JT = Math.floor(80 * L / 2447);
		double K = L - Math.floor(2447 * JT / 80);
		L = Math.floor(JT / 11);
		JT += 2 - 12 * L;
		double IK = 100 * (N - 49) + IT + L;
		String str = "(M/D/Y) ";
		str += Math.floor(JT);
		str += "/" + Math.floor(K);
		str += "/" + Math.floor(IK);
		return str;
	}

	/**
	 * Greenwich sidereal time in hours: the 0h value from T plus the UT hours scaled by the
	 * sidereal-to-solar ratio, wrapped into 0–24.
	 */
	double utToGst(double t, double utHours) {
		gmstHours = 6.697374558 + 2400.051336 * t + .000025862 * t * t;
		gmstHours += utHours * 1.002737909;
		while (gmstHours < 0.0)
			gmstHours += 24.0;
		while (gmstHours > 24.0)
			gmstHours -= 24.0;
		return gmstHours;
	}

	/**
	 * Same arithmetic as mdy2julian, used for the Moon pass.
	 */
	double mmdy2julian(double m, double d, double y) {
		double im = 12 * (4800 + y) + m - 3;
		double j = ((2 * (im - (Math.floor((im / 12)) * 12)) + 7 + 365 * im) / 12);
		j = Math.floor(j) + d + Math.floor((im / 48)) - 32083;
		if (j > 2299171)
			j += Math.floor((im / 4800)) - Math.floor((im / 1200)) + 38;
		return j;
	}

	/**
	 * Ecliptic to equatorial, with all angles in degrees. Declination goes into its field in
	 * degrees, and right ascension goes in as hours: an ecliptic longitude of 90 with zero
	 * latitude gives 6. It overwrites the shared xValue and yValue.
	 */
	public void ecl2equ(double ln, double la, double ob) {
		double ls = degToRad * ln;
		double la1 = degToRad * la;
		double ob1 = degToRad * ob;
		yValue = (Math.sin(la1) * Math.cos(ob1))
				+ (Math.cos(la1) * Math.sin(ob1) * Math.sin((ls)));
		yValue = Math.asin(yValue);
		declination = yValue * radToDeg;

		yValue = Math.sin((ls)) * Math.cos(ob1) - Math.tan(la1) * Math.sin(ob1);
		xValue = Math.cos((ls));
		xValue = Math.atan2(yValue, xValue);
		xValue = xValue * radToDeg;
		if (xValue < 0.0) {
			xValue = xValue + 360;
		}
		rightAscension = (xValue / 15);
	}

	/**
	 * Equatorial to ecliptic. ra is taken in hours and multiplied by 15 before the trig; the
	 * results go into planetLon (0–360) and planetLat.
	 */
	public void equ2ecl(double ra, double dc, double ob) {
		double rar = 15 * ra;
		double dcr = degToRad * dc;
		double obr = degToRad * ob;
		yValue = (Math.sin(degToRad * rar) * Math.cos(obr))
				+ (Math.tan((degToRad * dc)) * Math.sin(obr));
		xValue = Math.cos((degToRad * rar));
		xValue = Math.atan2(yValue, xValue);
		xValue *= radToDeg;
		if (xValue < 0.0) {
			xValue = xValue + 360;
		}
		planetLon = xValue;
		yValue = Math.asin(Math.sin(dcr) * Math.cos(obr)
				- Math.cos(dcr) * Math.sin(obr) * Math.sin(degToRad * rar));
		planetLat = radToDeg * yValue;
	}

	/**
	 * Same sign-index step as lon2dmsz, without writing to globalvariables.
	 */
	double mlon2dmsz(double x) {
		x = Math.abs(x);
		double d = Math.floor(x);

		x = (x - d) * 60;
		double m = Math.floor(x);
		double s = x - m;
		signIndex = Math.floor(d / 30);
		d = d % 30;
		return signIndex;
	}

	// fills the form with the details of the chart opened in openchart
	public void showdets() {
		Calendar cal = Calendar.getInstance();
		cal.set(Integer.parseInt(openchart.db[2]),
				Integer.parseInt(openchart.db[1]) - 1,
				Integer.parseInt(openchart.db[0]));
		String dd = "";
		dd += DateFormat.format("dd-MM-yyyy", cal);
		String[] dt = dd.split("-");
		System.out.println("dy: " + dt[0]);
		System.out.println("mn: " + dt[1]);
		System.out.println("yr: " + dt[2]);
		Calendar c1 = Calendar.getInstance();
		c1.set(Integer.parseInt(dt[2]), Integer.parseInt(dt[1]) - 1,
				Integer.parseInt(dt[0]));
		nameField.setText(openchart.s[0].toString());
		mDay = c1.get(Calendar.DAY_OF_MONTH);
		mMonth = c1.get(Calendar.MONTH);
		mYear = c1.get(Calendar.YEAR);
		System.out.println("actual year is: " + mYear + " and month is: "
				+ mMonth + " day is: " + mDay);
		dayField.setText("" + dt[0]);
		monthField.setText("" + dt[1]);
		yearField.setText("" + dt[2]);
		hourField.setText(openchart.s[2].toString());
		mhr = Integer.parseInt(openchart.s[2].toString());
		// Hours of 24 or more are brought down by 12 for the picker. The hour field keeps the
		// stored text.
		if (mhr >= 24)
			mhr = mhr - 12;
		min.setText(openchart.s[3].toString());
		mmin = Integer.parseInt(openchart.s[3].toString());
		city.setText(openchart.s[4].toString());
		// The record id from s[6] is copied only when the form was opened from openchart.
		if (openchart.openchrt) {
			DatabaseHelper.clid = openchart.s[6].toString();
			System.out.println("clid= " + DatabaseHelper.clid);
		}
		updateDisplay();
		// A non-empty city refills the spinner suggestions, the same way typing in the city box
		// does.
		if (city.getText().toString().equals("")) {
		} else {
			System.out.println("city exist!");
			dbhelper.ShowCity(city.getText().toString());
			fillspinner();
		}

	}

	/**
	 * Fills the form from a 20-slot record. The year is read from dts[2], the month from dts[1]
	 * and the day from dts[3]; name, hour, minute and city come from dts[19], dts[4], dts[5] and
	 * dts[13]. Numbers go through parseDouble first, so "5.0" is accepted.
	 */
	public void showdets2(String[] dts) {
		System.out.println(" i m in showdets2");
		System.out.println("dts[1]="+dts[1]+"  dts[2]="+dts[2]+"  dts[3]="+dts[3]);
		Calendar cal = Calendar.getInstance();
		cal.set((int) Double.parseDouble(dts[2]),
				(int) Double.parseDouble(dts[1]) - 1,
				(int) Double.parseDouble(dts[3]));
		System.out.println(" after cal");
		String dd = "";
		dd += DateFormat.format("dd-MM-yyyy", cal);
		String[] dt = dd.split("-");
		System.out.println("dy: " + dt[0]);
		System.out.println("mn: " + dt[1]);
		System.out.println("yr: " + dt[2]);
		Calendar c1 = Calendar.getInstance();
		c1.set(Integer.parseInt(dt[2]), Integer.parseInt(dt[1]) - 1,
				Integer.parseInt(dt[0]));
		nameField.setText(dts[19].toString());
		mDay = c1.get(Calendar.DAY_OF_MONTH);
		mMonth = c1.get(Calendar.MONTH);
		mYear = c1.get(Calendar.YEAR);
		System.out.println("actual year is: " + mYear + " and month is: "
				+ mMonth + " day is: " + mDay);
		dayField.setText("" + dt[0]);
		monthField.setText("" + dt[1]);
		yearField.setText("" + dt[2]);
		hourField.setText(dts[4].toString());
		mhr = (int) (Double.parseDouble(dts[4].toString()));
		if (mhr >= 24)
			mhr = mhr - 12;
		min.setText(dts[5].toString());
		mmin = (int)(Double.parseDouble(dts[5].toString()));
		city.setText(dts[13].toString());
		updateDisplay();
		if (city.getText().toString().equals("")) {
		} else {
			System.out.println("city exist!");
			dbhelper.ShowCity(city.getText().toString());
			fillspinner();
		}

	}

	// db operations for saving a data chart

	public void saverecord() {
		// Saves through a separate "clientdata" helper. A result of "done" shows the saved alert,
		// and any other result is passed to RecordAlreadyExist. When an exception is caught, only
		// the error dialog shows, because ok stays false.
		String s = "";
		boolean ok = true;
		try {
			String nm1 = nameField.getText().toString(), dy1 = dayField
					.getText().toString(), mn1 = monthField.getText()
					.toString(), yr1 = yearField.getText().toString(), hr2 = hourField
					.getText().toString(), min1 = min.getText().toString(), city1 = city
					.getText().toString();

			DatabaseHelper dbhelper = new DatabaseHelper(this, "clientdata");
			s = dbhelper.saverecord(nm1, dy1, mn1, yr1, hr2, min1, city1);
		} catch (Exception ex) {
			ok = false;
			this.CatchError(ex.toString());
		} finally {
			if ((ok) && (s.equals("done")))
				Alerts.Showrecordsaved(this);
			else if (ok)
				Alerts.RecordAlreadyExist(this, s);
		}
	}

	/**
	 * Collects the form text and passes it, with an empty status string, to
	 * Alerts.RecordAlreadyExist1.
	 */
	public void Updaterecord() {
		String s = "";
		String nm1 = nameField.getText().toString(), dy1 = dayField.getText()
				.toString(), mn1 = monthField.getText().toString(), yr1 = yearField
				.getText().toString(), hr2 = hourField.getText().toString(), min1 = min
				.getText().toString(), city1 = city.getText().toString();
		Alerts.RecordAlreadyExist1(this, s, nm1, dy1, mn1, yr1, hr2, min1,
				city1);
	}

	/**
	 * Shows the exception text in a plain dialog titled for record saving.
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
	 * Turns a longitude in degrees (0 to under 360) into category strings in guna1. For 100.5 the
	 * sign is 4, the star number floor(27 × 100.5 / 360) + 1 = 8, and the quarter floor(0.5375 /
	 * 0.25) + 1 = 3. xdd is the degree within the sign, xmf the minute and xss the second, rounded
	 * up only when 0.05 s or less short of the next whole second.
	 */
	public static void gunamilan(double l) {
		int signq, nkw1, nkw, mych;
		boyname = "";
		girlname = "";
		int xdf = (int) (l), xdd = xdf % 30;
		double awq = (l - xdf) * 60, zsf;
		int xmf = (int) (awq);
		zsf = ((int) (((awq - xmf) * 600 + 0.5) / 10));
		int xss = (int) (zsf);
		signq = (int) (l / 30) + 1;
		double lmw = 27 * l / 360;
		nkw = (int) (lmw) + 1;
		int plw = nkw % 9;
		double fz = (lmw - (int) (lmw)) / 0.25;
		mych = (int) (fz) + 1;
		System.out.println("mych=" + mych + " and signq=" + signq);
		nkw1 = nkw;
		// A narrow band inside star 21 is given the index 28, which has its own entry in the
		// animal table.
		if (nkw1 == 21
				&& (xdd > 6 && xmf > 40 && xdd < 10 && xmf < 53 && xss < 20))
			nkw1 = 28;
		// guna1 layout: 0 sign number, 1 varna group, 2 sign category, 3 animal by star index, 4
		// gana, 5 nadi, 6 star index, 7 sign again. Each sign 1–12 and each star 1–27 falls in
		// exactly one group of each table, so count reaches 7.
		int count = 0;
		guna1[count] = signq + "";
		count++;
		if ((signq == 4) || (signq == 8) || (signq == 12)) {
			guna1[count] = "Brahmin";
			count++;
		}
		if ((signq == 1) || (signq == 5) || (signq == 9)) {
			guna1[count] = "Kshatriya";
			count++;
		}
		if ((signq == 2) || (signq == 6) || (signq == 10)) {
			guna1[count] = "Vaishya";
			count++;
		}
		if ((signq == 3) || (signq == 7) || (signq == 11)) {
			guna1[count] = "Shudra";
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
			// Signs 9 and 10 split at 15 degrees within the sign; xdd always lies between 0 and
			// 29, so one branch always applies.
			if (xdd < 15) {
				guna1[count] = "Dwipaad";
				count++;
			}
			if (xdd >= 15 && xdd < 30) {
				guna1[count] = "Chatuspaad";
				count++;
			}
			break;
		case 10:
			if (xdd < 15) {
				guna1[count] = "Chatuspaad";
				count++;
			}
			if (xdd >= 15 && xdd < 30) {
				guna1[count] = "Jalchar";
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
			guna1[count] = "Ashwa";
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
		}
		if ((nkw == 1) || (nkw == 5) || (nkw == 7) || (nkw == 8)
				|| (nkw == 13) || (nkw == 15) || (nkw == 17) || (nkw == 22)
				|| (nkw == 27)) {
			guna1[count] = "Devta";
			count++;
		}
		if ((nkw == 2) || (nkw == 4) || (nkw == 6) || (nkw == 11)
				|| (nkw == 12) || (nkw == 20) || (nkw == 21) || (nkw == 25)
				|| (nkw == 26)) {
			guna1[count] = "Manushya";
			count++;
		}
		if ((nkw == 3) || (nkw == 9) || (nkw == 10) || (nkw == 14)
				|| (nkw == 16) || (nkw == 18) || (nkw == 19) || (nkw == 23)
				|| (nkw == 24)) {
			guna1[count] = "Rakshas";
			count++;
		}

		if ((nkw == 1) || (nkw == 6) || (nkw == 7) || (nkw == 12)
				|| (nkw == 13) || (nkw == 18) || (nkw == 19) || (nkw == 24)
				|| (nkw == 25)) {
			guna1[count] = "Aadi";
			count++;
		}
		if ((nkw == 2) || (nkw == 5) || (nkw == 8) || (nkw == 11)
				|| (nkw == 14) || (nkw == 17) || (nkw == 20) || (nkw == 23)
				|| (nkw == 26)) {
			guna1[count] = "Madhya";
			count++;
		}
		if ((nkw == 3) || (nkw == 4) || (nkw == 9) || (nkw == 10)
				|| (nkw == 15) || (nkw == 16) || (nkw == 21) || (nkw == 22)
				|| (nkw == 27)) {
			guna1[count] = "Anta";
			count++;
		}
		guna1[count] = Integer.toString(nkw1);
		count++;
		guna1[count] = signq + "";
		for (int i = 0; i < 8; i++)
			System.out.println("guna[" + i + "]= " + guna1[i]);
	}

	/**
	 * Returns the English sign name for 1 to 12 and sets rlord to its lord. Any other value
	 * returns "" and leaves rlord as it was.
	 */
	public String rashiname(int signq) {
		String rname = "";
		switch (signq) {
		case 1:
			rname = "Aries";
			rlord = "Mars";
			break;
		case 2:
			rname = "Taurus";
			rlord = "Venus";
			break;
		case 3:
			rname = "Gemini";
			rlord = "Mercury";
			break;
		case 4:
			rname = "Cancer";
			rlord = "Moon";
			break;
		case 5:
			rname = "Leo";
			rlord = "Sun";
			break;
		case 6:
			rname = "Virgo";
			rlord = "Mercury";
			break;
		case 7:
			rname = "Libra";
			rlord = "Venus";
			break;
		case 8:
			rname = "Scorpio";
			rlord = "Mars";
			break;
		case 9:
			rname = "Sagittarius";
			rlord = "Jupiter";
			break;
		case 10:
			rname = "Capricorn";
			rlord = "Saturn";
			break;
		case 11:
			rname = "Aquarius";
			rlord = "Saturn";
			break;
		case 12:
			rname = "Pisces";
			rlord = "Jupiter";
			break;
		}
		return rname;
	}

	// the Calculate button's checks, for ENTER on the name field
	boolean dateokay() {
		if (dayField.getText().toString().trim().length() <= 0)
			Toast.makeText(bdets.this, "Day could not be blank",
					Toast.LENGTH_LONG).show();
		else if (monthField.getText().toString().trim().length() <= 0)
			Toast.makeText(bdets.this, "Month could not be blank",
					Toast.LENGTH_LONG).show();
		else if (yearField.getText().toString().trim().length() <= 0)
			Toast.makeText(bdets.this, "Year could not be blank",
					Toast.LENGTH_LONG).show();
		else
			return CheckDate(
					Integer.parseInt(dayField.getText().toString().trim()),
					Integer.parseInt(monthField.getText().toString().trim()),
					Integer.parseInt(yearField.getText().toString().trim()));
		return false;
	}

	// the other fields calculate() reads as numbers
	boolean numbersokay() {
		try {
			Double.parseDouble(hourField.getText().toString());
			Double.parseDouble(min.getText().toString());
			Double.parseDouble(tzhr.getText().toString());
			Double.parseDouble(tzmin.getText().toString());
			Integer.parseInt(latdeg.getText().toString());
			Integer.parseInt(latmin.getText().toString());
			Integer.parseInt(longdeg.getText().toString());
			Integer.parseInt(longmin.getText().toString());
			Double.parseDouble(dst1.getText().toString());
			Double.parseDouble(war1.getText().toString());
			return true;
		} catch (NumberFormatException e) {
			Toast.makeText(bdets.this, "Plz Recheck the Numbers Entered",
					Toast.LENGTH_LONG).show();
			return false;
		}
	}

	/**
	 * Checks the month first and returns at once if it is outside 1–12. Each month's day range is
	 * checked next, again returning at once on failure. Any other failure still reaches the
	 * year-length check.
	 */
	public boolean CheckDate(int dy, int mn, int yr) {
		int rem;
		String s;
		boolean myFLAG;

		if (!(mn >= 1 && mn <= 12)) {
			myFLAG = false;
			Toast.makeText(bdets.this, "Invalid Month", Toast.LENGTH_LONG)
					.show();
			return myFLAG;
		} else {
			myFLAG = true;
		}
		if (mn == 1)
			if (!(dy >= 1 && dy <= 31)) {
				myFLAG = false;
				Toast.makeText(bdets.this, "Invalid Date", Toast.LENGTH_LONG)
						.show();
				return myFLAG;
			} else
				myFLAG = true;
		if (mn == 2) {
			// Gregorian leap rule: 2024 and 2000 allow 29 days, 1900 and 2023 allow 28.
			rem = (yr % 4 == 0 && (yr % 100 != 0 || yr % 400 == 0)) ? 0 : 1;
			System.out.println("remainder is: " + rem);
			if (rem == 0) {
				if (!(dy >= 1 && dy <= 29)) {
					myFLAG = false;
					Toast.makeText(bdets.this, "Invalid Date",
							Toast.LENGTH_LONG).show();
					return myFLAG;
				} else
					myFLAG = true;
			} else {
				if (!(dy >= 1 && dy <= 28)) {
					myFLAG = false;
					Toast.makeText(bdets.this, "Invalid Date",
							Toast.LENGTH_LONG).show();
					return myFLAG;
				} else
					myFLAG = true;
			}
		}
		if (mn == 3)
			if (!(dy >= 1 && dy <= 31)) {
				myFLAG = false;
				Toast.makeText(bdets.this, "Invalid Date", Toast.LENGTH_LONG)
						.show();
				return myFLAG;
			} else
				myFLAG = true;
		if (mn == 4)
			if (!(dy >= 1 && dy <= 30)) {
				myFLAG = false;
				Toast.makeText(bdets.this, "Invalid Date", Toast.LENGTH_LONG)
						.show();
				return myFLAG;
			} else
				myFLAG = true;
		if (mn == 5)
			if (!(dy >= 1 && dy <= 31)) {
				myFLAG = false;
				Toast.makeText(bdets.this, "Invalid Date", Toast.LENGTH_LONG)
						.show();
				return myFLAG;
			} else
				myFLAG = true;
		if (mn == 6)
			if (!(dy >= 1 && dy <= 30)) {
				myFLAG = false;
				Toast.makeText(bdets.this, "Invalid Date", Toast.LENGTH_LONG)
						.show();
				return myFLAG;
			} else
				myFLAG = true;
		if (mn == 7)
			if (!(dy >= 1 && dy <= 31)) {
				myFLAG = false;
				Toast.makeText(bdets.this, "Invalid Date", Toast.LENGTH_LONG)
						.show();
				return myFLAG;
			} else
				myFLAG = true;
		if (mn == 8)
			if (!(dy >= 1 && dy <= 31)) {
				myFLAG = false;
				Toast.makeText(bdets.this, "Invalid Date", Toast.LENGTH_LONG)
						.show();
				return myFLAG;
			} else
				myFLAG = true;
		if (mn == 9)
			if (!(dy >= 1 && dy <= 30)) {
				myFLAG = false;
				Toast.makeText(bdets.this, "Invalid Date", Toast.LENGTH_LONG)
						.show();
				return myFLAG;
			} else
				myFLAG = true;
		if (mn == 10)
			if (!(dy >= 1 && dy <= 31)) {
				myFLAG = false;
				Toast.makeText(bdets.this, "Invalid Date", Toast.LENGTH_LONG)
						.show();
				return myFLAG;
			} else
				myFLAG = true;
		if (mn == 11)
			if (!(dy >= 1 && dy <= 30)) {
				myFLAG = false;
				Toast.makeText(bdets.this, "Invalid Date", Toast.LENGTH_LONG)
						.show();
				return myFLAG;
			} else
				myFLAG = true;
		if (mn == 12)
			if (!(dy >= 1 && dy <= 31)) {
				myFLAG = false;
				Toast.makeText(bdets.this, "Invalid Date", Toast.LENGTH_LONG)
						.show();
				return myFLAG;
			} else
				myFLAG = true;
		// The year is checked by its decimal length: 999, or "0999" typed and parsed as 999, gives
		// "999" and fails after the day checks have passed.
		s = "" + yr;
		if (s.trim().length() < 4) {
			Toast.makeText(bdets.this, "Please input complete year!",
					Toast.LENGTH_LONG).show();
			myFLAG = false;
		}
		return myFLAG;
	}
}
