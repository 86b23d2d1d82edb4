/*
 * Drives the saved-chart screens under Robolectric through their views. The bdets form saves and
 * overwrites records, openchart searches and pages through them, and the city field and Addcity
 * fill latitude, longitude and zone. The helpers type into fields, press Save and read the dialog
 * it raises, accept that dialog, and search from a fresh front screen. Records and added cities
 * stay for the rest of a test, so each later assert depends on the saves made before it.
 */
package com.dravovex.newjanamkundali1;

import static com.dravovex.newjanamkundali1.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ChartRecordsTest {

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
		// Idling the main looper runs any work the text change queued there, such as the city
		// lookup, before the caller reads the form.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The city is typed last, so its lookup sees the date already entered; the zone depends on
	 * that date.
	 */
	static void fill(bdets b, String name, String d, String m, String y, String h, String mi, String city) {
		type(b, R.id.dy1, name);
		type(b, R.id.dy, d);
		type(b, R.id.mn, m);
		type(b, R.id.yr, y);
		type(b, R.id.hr, h);
		type(b, R.id.min, mi);
		type(b, R.id.city, city);
	}

	static String save(bdets b) {
		// Save is sent as a bare menu item that carries only its id. Every Save path checked here
		// raises a dialog, and that dialog's message is returned.
		b.onOptionsItemSelected(new RoboMenuItem(bdets.Save));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	static void agree() {
		// Pressing the newest dialog's positive button accepts the overwrite it asked about.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * An empty keyword lists every record, as the end of the first test shows.
	 */
	static openchart search(String kw) {
		front f = front();
		f.findViewById(R.id.floadchart).performClick();
		openchart o = next(f, openchart.class);
		type(o, R.id.keyword1, kw);
		o.findViewById(R.id.search).performClick();
		return o;
	}

	// lat deg/min, long deg/min, tz hr/min, dst and war as the form shows them
	static String place(Activity a) {
		return text(a, R.id.latdeg) + "/" + text(a, R.id.latmin) + " " + text(a, R.id.longdeg) + "/" + text(a, R.id.longmin)
				+ " tz " + text(a, R.id.tzhr) + ":" + text(a, R.id.tzmin) + " dst " + text(a, R.id.dst) + " war "
				+ text(a, R.id.war);
	}

	@Test
	public void chartIsSavedFoundOpenedAndUpdated() {
		bdets b = newChart();
		fill(b, "Ravi", "15", "8", "1990", "10", "30", "Mumbai");
		assertEquals("Record Saved Successfully", save(b));
		// The same details saved a second time are refused, and the message names the existing
		// record.
		assertEquals("Record Already Exist on the name of N1", save(b));

		openchart o = search("Rav");
		assertEquals("Displaying 0 to 1 of 1 records", text(o, R.id.reccount));
		// A search row joins name and date. The month keeps the text it was saved with, so it
		// reads "8" here and "08" after the overwrite, because the opened form shows it padded.
		assertEquals("Ravi,15-8-1990", text(o, R.id.s1));
		o.findViewById(R.id.s1).performClick();
		bdets opened = next(o, bdets.class);
		assertEquals("Ravi 15 08 1990 10 30 Mumbai", text(opened, R.id.dy1) + " " + text(opened, R.id.dy) + " "
				+ text(opened, R.id.mn) + " " + text(opened, R.id.yr) + " " + text(opened, R.id.hr) + " "
				+ text(opened, R.id.min) + " " + text(opened, R.id.city));
		assertEquals("18/58 72/50 tz 5:30 dst 0 war 0", place(opened));
		type(opened, R.id.hr, "11");
		// Changing only the hour of an opened record asks to overwrite it instead of saving a new
		// one.
		assertEquals("Record Already Exist. You want to overwrite it?", save(opened));
		agree();

		// New Chart after the opened one saves a new record, not an overwrite
		opened.onOptionsItemSelected(new RoboMenuItem(bdets.NewChart));
		fill(opened, "Sita", "2", "3", "1995", "6", "5", "Pune");
		assertEquals("Record Saved Successfully", save(opened));
		// a duplicate found on Save is the chart a later Save updates
		assertEquals("Record Already Exist on the name of N2", save(opened));
		type(opened, R.id.dy1, "Sita Devi");
		save(opened);
		agree();
		// so is front's New chart
		bdets third = newChart();
		fill(third, "Gita", "9", "12", "2001", "23", "59", "Kolkata");
		assertEquals("Record Saved Successfully", save(third));

		o = search("");
		assertEquals("Displaying 0 to 3 of 3 records", text(o, R.id.reccount));
		assertEquals("Ravi,15-08-1990 Sita Devi,2-3-1995 Gita,9-12-2001",
				text(o, R.id.s1) + " " + text(o, R.id.s2) + " " + text(o, R.id.s3));
		o.findViewById(R.id.s1).performClick();
		// The overwrite kept 11, the hour typed before Save.
		assertEquals("11", text(next(o, bdets.class), R.id.hr));
	}

	@Test
	public void searchPagesThroughNineAtATime() {
		bdets b = newChart();
		// Month and year are typed once and stay for all twelve saves; only the name and the day
		// change.
		type(b, R.id.mn, "1");
		type(b, R.id.yr, "2000");
		for (int i = 1; i <= 12; i++) {
			type(b, R.id.dy1, "Kumar" + i);
			type(b, R.id.dy, "" + i);
			save(b);
		}
		openchart o = search("Kumar");
		// The count gives zero-based first and last indices, so "0 to 8" is the first nine of
		// twelve.
		assertEquals("Displaying 0 to 8 of 12 records", text(o, R.id.reccount));
		assertEquals("Kumar1,1-1-2000", text(o, R.id.s1));
		assertEquals("Kumar9,9-1-2000", text(o, R.id.s9));
		o.findViewById(R.id.nextb).performClick();
		// The second page holds records 10 to 12 in s1 to s3, and the rows after them show a
		// single space.
		assertEquals("Kumar10,10-1-2000", text(o, R.id.s1));
		assertEquals("Kumar12,12-1-2000", text(o, R.id.s3));
		assertEquals(" ", text(o, R.id.s5));
		o.findViewById(R.id.s5).performClick(); // an empty row opens nothing
		assertNull(shadowOf(o).getNextStartedActivity());
		o.findViewById(R.id.prevb).performClick();
		assertEquals("Displaying 0 to 8 of 12 records", text(o, R.id.reccount));
		assertEquals("Kumar1,1-1-2000", text(o, R.id.s1));
		assertEquals("Kumar9,9-1-2000", text(o, R.id.s9));
	}

	@Test
	public void cityLookUpFillsPlaceAndZone() {
		bdets b = newChart();
		fill(b, "A", "15", "1", "1990", "10", "30", "New");
		Spinner sp = b.findViewById(R.id.fillcity);
		// Typing part of a city fills the spinner with the matching cities and applies the first
		// one.
		assertEquals("New Delhi(Delhi)-India", sp.getItemAtPosition(0));
		assertEquals("New York-United States", sp.getItemAtPosition(1));
		assertEquals("28/36 77/12 tz 5:30 dst 0 war 0", place(b));
		assertTrue(((CheckBox) b.findViewById(R.id.east)).isChecked());
		sp.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		// New York's west longitude and zone are shown without a sign; the cleared east box gives
		// the side.
		assertEquals("40/43 74/0 tz 5:0 dst 0 war 0", place(b));
		assertFalse(((CheckBox) b.findViewById(R.id.east)).isChecked());
		// a city typed while the day is blank is still looked up
		type(b, R.id.dy, "");
		type(b, R.id.city, "Mumbai");
		assertEquals("18/58 72/50 tz 5:30 dst 0 war 0", place(b));
	}

	@Test
	public void eachFormLooksUpAPlace() {
		front f = front();
		f.findViewById(R.id.gunam).performClick();
		// Each form is checked with its own showcity button. Only the boy form is reached through
		// front; the others are built directly.
		Activity[] forms = {next(f, boydets1.class), Robolectric.buildActivity(girldets1.class).setup().get(),
				Robolectric.buildActivity(bdetscity.class).setup().get(), Robolectric.buildActivity(Matchdets.class).setup().get()};
		for (Activity a : forms) {
			type(a, R.id.city, "Tokyo");
			a.findViewById(R.id.showcity).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(a.getLocalClassName(), "35/41 139/41 tz 9:0 dst 0 war 0", place(a));
		}
	}

	@Test
	public void foreignZoneFollowsTheBirthDate() {
		bdets b = newChart();
		// The city is retyped after each date change so that the lookup runs again with the new
		// date.
		fill(b, "A", "15", "1", "1980", "10", "30", "Kathm");
		assertEquals("27/42 85/19 tz 5:30 dst 0 war 0", place(b));
		type(b, R.id.yr, "1990");
		type(b, R.id.city, "Kathmandu");
		assertEquals("27/42 85/19 tz 5:45 dst 0 war 0", place(b));
		fill(b, "John", "12", "7", "1978", "8", "20", "London"); // British Summer Time
		assertEquals("51/30 0/7 tz 0:0 dst 1 war 0", place(b));
		type(b, R.id.mn, "1");
		type(b, R.id.city, "Londo");
		assertEquals("51/30 0/7 tz 0:0 dst 0 war 0", place(b));
	}

	@Test
	public void addedCityIsFoundAndUsed() {
		bdets b = newChart();
		b.onOptionsItemSelected(new RoboMenuItem(bdets.Addcity));
		Addcity a = next(b, Addcity.class);
		Spinner countries = a.findViewById(R.id.countrynm);
		assertEquals("India-Ind.", countries.getItemAtPosition(0));
		assertEquals("Brazil-Bra.", countries.getItemAtPosition(18));
		assertEquals("*-*", countries.getItemAtPosition(19));
		countries.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("United Kingdom-UK", countries.getSelectedItem());
		// a gap in the ids (as test cities with ids 900+ leave) must not make the new id clash
		new DatabaseHelper(a, "demoDB").getWritableDatabase().execSQL("INSERT INTO city_master SELECT count(*)+2,"
				+ "'Leh','34','9','1','77','34','1','Ind.','','' FROM city_master");
		type(a, R.id.citynm, "Leeds");
		type(a, R.id.latdeg, "53");
		type(a, R.id.latmin, "48");
		type(a, R.id.longdeg, "1");
		type(a, R.id.longmin, "33");
		// Leeds is saved under the United Kingdom chosen above, and a later lookup returns zone
		// 0:0 for it.
		a.findViewById(R.id.save).performClick();

		fill(b, "A", "15", "1", "1990", "10", "30", "Leed");
		assertEquals("Leeds-United Kingdom", ((Spinner) b.findViewById(R.id.fillcity)).getItemAtPosition(0));
		assertEquals("53/48 1/33 tz 0:0 dst 0 war 0", place(b));
	}
}
