/*
 * Drives the panchang, city and chaughadia screens in Robolectric through clicks, menus and the
 * real date picker, then compares the texts shown for fixed dates with expected strings. The
 * helpers at the top turn a screen into one comparable string (screen, slots, day), pick a date
 * through the DatePickerDialog (pickDate) and choose a row of a city list (choose). Opening
 * activities and reading texts come from Screens. Tests rely on static state of the app classes,
 * such as DatabaseHelper.currdt, bdets.mYear and the saved default city, so a value one step
 * writes is read by later steps and by other screens in the same test.
 */
package com.dravovex.newjanamkundali1;

import static com.dravovex.newjanamkundali1.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PanchangTest {

	/**
	 * The ten panchang rows in display order; screen(a, n) reads the first n of them, so an n
	 * above 10 throws ArrayIndexOutOfBoundsException.
	 */
	static final int[] PANCH = {R.id.panch111, R.id.panch112, R.id.panch113, R.id.panch114, R.id.panch115, R.id.panch116,
			R.id.panch117, R.id.panch118, R.id.panch119, R.id.panch120};

	/**
	 * Joins the place line with the first n rows, each after " | ", so one assertEquals checks a
	 * whole screen; n = 2 on 10 Dec 2026 gives "Place: Delhi-India | 10-12-2026    (Thursday) |
	 * Sunrise: 7:1 Sunset: 17:23".
	 */
	static String screen(Activity a, int n) {
		StringBuilder s = new StringBuilder(text(a, R.id.cityname));
		for (int k = 0; k < n; k++)
			s.append(" | ").append(text(a, PANCH[k]));
		return s.toString();
	}

	static String today() {
		Calendar now = Calendar.getInstance();
		// Calendar months count from 0, hence the + 1, and there is no zero padding, matching
		// 10-12-2026 on screen; the trailing space matches the space after the date, so the prefix
		// test ends exactly at the year.
		return now.get(Calendar.DAY_OF_MONTH) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.YEAR) + " ";
	}

	/**
	 * Changes the date as a user does: the click opens the picker, the first idle lets it show,
	 * and the second lets the screen redraw after OK. The month is zero-based as in DatePicker, so
	 * (2026, 11, 10) is shown as 10-12-2026.
	 */
	static void pickDate(Activity p, int y, int m, int d) {
		p.findViewById(R.id.changedate).performClick();
		idle();
		// Assumes the latest dialog is the picker just opened; any other dialog fails the cast.
		DatePickerDialog dlg = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dlg.updateDate(y, m, d);
		dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	// a city form: choose the row of its city list that reads item
	static void choose(Activity a, String item) {
		Spinner sp = a.findViewById(R.id.fillcity);
		int k = 0;
		// Searches from row 0 and stops at the first match; item must be in the list, since the
		// loop has no bound of its own.
		while (!item.equals(sp.getItemAtPosition(k)))
			k++;
		sp.setSelection(k);
		// Runs queued main-looper work so the form reflects the selection before the caller reads
		// it.
		idle();
	}

	// a city form: type "Port", Show city, then choose Port Blair from the list
	static void choosePortBlair(Activity a) {
		((TextView) a.findViewById(R.id.city)).setText("Port");
		// Show city fills the list that choose searches, so it has to come first.
		a.findViewById(R.id.showcity).performClick();
		choose(a, "Port Blair-India");
	}

	@Test
	public void frontOpensTodaysPanchangAndChangeDateShowsAnother() {
		// Opened from front with no date chosen, the screen shows the current city and today.
		Activity p = openPanchang();
		assertEquals("Place: Delhi-India", text(p, R.id.cityname));
		assertTrue(text(p, R.id.panch111).startsWith(today()));
		pickDate(p, 2026, 11, 10);
		assertEquals("Place: Delhi-India | 10-12-2026    (Thursday) | Sunrise: 7:1 Sunset: 17:23 | Pratipada till 08:46\n(Shukla Paksha)"
				+ " | Mula till 23:59 | Sula till 09:25 | Bava till 08:46 /Balava | Rashi: Sagittarius | 13:30 to 14:48"
				+ " | Yes from Sunrise till 23:59 | No", screen(p, 10));
		// Yamagandam here begins at the sunrise time shown in the second row, 7:1.
		assertEquals("7:1 to 8:19", text(p, R.id.yamagandam));
		pickDate(p, 2026, 11, 9); // Pratipada(Kshaya), then a day with no kshaya
		pickDate(p, 2026, 11, 10);
		// After the kshaya day the whole tithi row is rebuilt, paksha line included, so nothing of
		// 9 Dec carries into 10 Dec.
		assertEquals("Pratipada till 08:46\n(Shukla Paksha)", text(p, R.id.panch113));
	}

	@Test
	public void panchangMenuOfTheFormsOpensTodaysPanchang() {
		// Each form's Panchang menu item must start the panchang screen on today's date; bdets,
		// boydets1 and girldets1 are checked in turn.
		Activity b = Robolectric.buildActivity(bdets.class).setup().get();
		b.onOptionsItemSelected(new RoboMenuItem(bdets.Panchang));
		assertTrue(text(next(b, panchang.class), R.id.panch111).startsWith(today()));
		front f = Robolectric.buildActivity(front.class).setup().get();
		f.findViewById(R.id.gunam).performClick();
		Activity boy = Robolectric.buildActivity(boydets1.class).setup().get();
		boy.onOptionsItemSelected(new RoboMenuItem(boydets1.Panchang));
		assertTrue(text(next(boy, panchang.class), R.id.panch111).startsWith(today()));
		Activity girl = Robolectric.buildActivity(girldets1.class).setup().get();
		girl.onOptionsItemSelected(new RoboMenuItem(girldets1.Panchang));
		assertTrue(text(next(girl, panchang.class), R.id.panch111).startsWith(today()));
	}

	@Test
	public void previousAndNextStepOneDay() {
		Activity p = openPanchang();
		pickDate(p, 2026, 11, 10);
		// Previous steps back from 10 Dec to 9 Dec, the kshaya day, whose tithi row shows no end
		// time.
		p.findViewById(R.id.previous).performClick();
		assertEquals("Place: Delhi-India | 9-12-2026    (Wednesday) | Sunrise: 7:1  Sunset: 17:23 | Pratipada(Kshaya)"
				+ " | Jyeshtha till 21:02 | Dhriti till 08:40 | Kinstughna till 19:32 /Bava | Rashi: Scorpio | 12:12 to 13:30", screen(p, 8));
		p.findViewById(R.id.next).performClick();
		// Next returns to 10 Dec with the same first rows that pickDate gave.
		assertEquals("Place: Delhi-India | 10-12-2026    (Thursday) | Sunrise: 7:1 Sunset: 17:23", screen(p, 2));
	}

	@Test
	public void tithiEndingBeforeSunriseAndFullHoursShowRightTimes() {
		Activity p = openPanchang();
		pickDate(p, 2026, 11, 24);
		// Hours past 24 fall on the next morning: 27:07 on 24 Dec is 03:07 of 25 Dec.
		assertEquals("Pratipada till 27:07", text(p, R.id.panch113));
		assertEquals("Balava till 17:17 /Kaulava", text(p, R.id.panch116));
		pickDate(p, 2026, 11, 28);
		// A time on the full hour keeps its two zero minutes.
		assertEquals("Priti till 18:00", text(p, R.id.panch115));
	}

	@Test
	public void changeCityShowsItsPanchangAndSaveMakesItCurrent() {
		Activity p = openPanchang();
		pickDate(p, 2026, 11, 10);
		// Change city opens bdetscity; that form, b, stays open for the rest of the test and its
		// buttons are clicked several times.
		p.findViewById(R.id.changecity).performClick();
		Activity b = next(p, bdetscity.class);
		choosePortBlair(b);
		// Choosing Port Blair fills the form: latitude 11°37', longitude 92°44', time zone 5:30
		// and east ticked.
		assertEquals("11 37 92 44 5 30 true", text(b, R.id.latdeg) + " " + text(b, R.id.latmin) + " " + text(b, R.id.longdeg) + " "
				+ text(b, R.id.longmin) + " " + text(b, R.id.tzhr) + " " + text(b, R.id.tzmin) + " " + ((CheckBox) b.findViewById(R.id.east)).isChecked());
		b.findViewById(R.id.showpanch).performClick();
		// Differs from Delhi's 10 Dec only in sunrise, sunset and the period row (panch118).
		String portBlair = "10-12-2026    (Thursday) | Sunrise: 5:26  Sunset: 16:54 | Pratipada till 08:46\n(Shukla Paksha)"
				+ " | Mula till 23:59 | Sula till 09:25 | Bava till 08:46 /Balava | Rashi: Sagittarius | 12:36 to 14:2 | Yes from Sunrise till 23:59";
		// Before saving, the place line shows the text typed, "Port", not the chosen name.
		assertEquals("Place: Port | " + portBlair, screen(next(b, panchang.class), 9));
		// Changes the date on the first panchang screen, not on b, yet b's next Show panchang uses
		// 22 Mar 2027 (month 2 is March), so the date is shared.
		pickDate(p, 2027, 2, 22); // Purnima: the day's own tithi, no paksha
		b.findViewById(R.id.showpanch).performClick();
		assertEquals("Purnima till 16:17", text(next(b, panchang.class), R.id.panch113));
		b.findViewById(R.id.showchart).performClick();
		// Show chart saves the chosen city as the default and reports it in a toast.
		assertEquals("Port Blair is saved as Default City", ShadowToast.getTextOfLatestToast());
		Activity p2 = openPanchang();
		pickDate(p2, 2026, 11, 10);
		// Reached through pickDate, the Sunrise row has one space before Sunset, where the city
		// form's Show panchang gave two.
		assertEquals("Place: Port Blair | " + portBlair.replace("  Sunset", " Sunset"), screen(p2, 9));
		// a "-" row of the list is no city: the place typed and the city chosen stay
		((TextView) b.findViewById(R.id.latmin)).setText("38");
		choose(b, "-");
		assertEquals("38", text(b, R.id.latmin));
		// Saving after the "-" row still saves Port Blair, the city chosen before it.
		b.findViewById(R.id.showchart).performClick();
		assertEquals("Port Blair is saved as Default City", ShadowToast.getTextOfLatestToast());
		// a cleared number is asked for again, not read
		((TextView) b.findViewById(R.id.tzmin)).setText("");
		b.findViewById(R.id.showpanch).performClick();
		assertEquals("Plz Recheck the Numbers Entered", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void chaughadiaShowsTheDaysAndNightsPeriods() {
		Activity p = openPanchang();
		pickDate(p, 2026, 11, 10);
		// currdt is set to 08:10 on the chosen date before the screen opens; the slot that holds
		// this time is drawn marked, shown as * by slots.
		DatabaseHelper.currdt.set(Calendar.HOUR_OF_DAY, 8);
		DatabaseHelper.currdt.set(Calendar.MINUTE, 10);
		p.findViewById(R.id.chaughadia).performClick();
		Activity c = next(p, chaughadia.class);
		String day = "07:07 to 08:23 Shubh*, 08:24 to 09:41 Rog, 09:42 to 10:59 Udveg, 11:00 to 12:17 Chal, 12:18 to 13:34 Labh,"
				+ " 13:35 to 14:52 Amrit, 14:53 to 16:10 Kaal, 16:11 to 17:28 Shubh";
		// Sunrise 07:07 to sunset about 17:29 is 622 minutes, split into eight slots of about 78
		// minutes each.
		assertEquals(day, slots(c));
		c.findViewById(R.id.nightchaughadia).performClick();
		// Night slots run from sunset to the next sunrise and cross midnight inside 22:35 to
		// 00:17.
		assertEquals("17:29 to 19:10 Amrit, 19:11 to 20:52 Chal, 20:53 to 22:34 Rog, 22:35 to 00:17 Kaal, 00:18 to 01:59 Labh,"
				+ " 02:00 to 03:41 Udveg, 03:42 to 05:23 Shubh, 05:24 to 07:06 Amrit", slots(c));
		c.findViewById(R.id.daychaughadia).performClick();
		// Switching back to day gives the same list, mark included.
		assertEquals(day, slots(c));
		// Menu item 1 opens a date picker for this screen.
		c.onOptionsItemSelected(new RoboMenuItem(1));
		DatePickerDialog dlg = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dlg.updateDate(2026, 2, 5);
		dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("This App is for Year 2014 only!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		c.onOptionsItemSelected(new RoboMenuItem(1));
		dlg = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dlg.updateDate(2014, 2, 5);
		dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// The 2014 date is accepted: the title shows 05-03-2014 (month 2 is March), and the mark
		// moves to the slot holding 08:10, 06:47 to 08:13.
		assertEquals("Chaughadia-05-03-2014", text(c, R.id.chaughadia));
		assertEquals("06:47 to 08:13 Labh*, 08:14 to 09:41 Amrit, 09:42 to 11:08 Kaal, 11:09 to 12:36 Shubh, 12:37 to 14:03 Rog,"
				+ " 14:04 to 15:31 Udveg, 15:32 to 16:58 Chal, 16:59 to 18:26 Labh", slots(c));
	}

	/**
	 * Packs the tithi, nakshatra and yoga end times, both karanas with the first one's end, and
	 * the kshaya flag into one string, so the results of several screens compare with one
	 * assertEquals.
	 */
	static String day(String tithiend, String naksend, String yogaend, String karan1, String karanend, String karan2, boolean kshaya) {
		return tithiend + " " + naksend + " " + yogaend + " " + karan1 + " till " + karanend + " /" + karan2 + " " + kshaya;
	}

	@Test
	public void cityScreensOfTheEngineCalculateTheDayAndSaveTheCity() {
		Activity m = Robolectric.buildActivity(myfront.class).setup().get();
		new DatabaseHelper(m, "demoDB").getcity(); // Delhi, the current city
		// The engine reads its date from bdets' static fields; month 11 is December.
		bdets.mYear = 2026;
		bdets.mMonth = 11;
		bdets.mDay = 9; // Amavasya ended before sunrise; Pratipada spans the next sunrise
		myfront.CalcPanchang();
		String d = day(myfront.tithifinalend, myfront.finalnaksend, myfront.finalyogaend, myfront.Karan1, myfront.Karanend11, myfront.Karan2, myfront.kshayatithi);
		// 32:45 counts on past midnight, so this tithi ends at 08:45 of 10 Dec, and kshayatithi is
		// true.
		assertEquals("32:45 21:02 08:40 Kinstughna till 19:32 /Bava true", d);
		// The screen's own button must give the same static results and set the date header
		// panch1.
		m.findViewById(R.id.chkgunamilan1).performClick();
		assertEquals(d, day(myfront.tithifinalend, myfront.finalnaksend, myfront.finalyogaend, myfront.Karan1, myfront.Karanend11, myfront.Karan2, myfront.kshayatithi));
		assertEquals("Date: 9-12-2026  Wednesday", DatabaseHelper.panch1);
		Activity f2 = Robolectric.buildActivity(front2.class).setup().get();
		// front2 and CopyOfmyfront keep their own static copies of these fields and must agree
		// with myfront.
		f2.findViewById(R.id.chkgunamilan1).performClick();
		assertEquals(d, day(front2.tithifinalend, front2.finalnaksend, front2.finalyogaend, front2.Karan1, front2.Karanend11, front2.Karan2, front2.kshayatithi));
		Activity c = Robolectric.buildActivity(CopyOfmyfront.class).setup().get();
		c.findViewById(R.id.chkgunamilan1).performClick();
		assertEquals(d, day(CopyOfmyfront.tithifinalend, CopyOfmyfront.finalnaksend, CopyOfmyfront.finalyogaend, CopyOfmyfront.Karan1,
				CopyOfmyfront.Karanend11, CopyOfmyfront.Karan2, CopyOfmyfront.kshayatithi));
		// On 10 Dec the same tithi ends that morning, at 08:46, and kshaya turns false.
		bdets.mDay = 10;
		f2.findViewById(R.id.chkgunamilan1).performClick();
		assertEquals("08:46 false", front2.tithifinalend + " " + front2.kshayatithi);
		CheckBox south = m.findViewById(R.id.south), east = m.findViewById(R.id.east);
		east.performClick(); // unticked, then a city of India is chosen
		choosePortBlair(m);
		// Choosing an Indian city ticks east again.
		assertTrue(east.isChecked());
		// Each pass flips south, saves and reloads the city: latNS reads 0 after the first pass
		// and 1 after the second, while longEW stays 1 with east ticked.
		for (int ns = 0; ns < 2; ns++) {
			south.performClick();
			m.findViewById(R.id.savecity).performClick();
			new DatabaseHelper(m, "demoDB").getcity();
			assertEquals(ns + " 1", DatabaseHelper.latNS + " " + DatabaseHelper.longEW);
		}
	}

	/**
	 * The time-range views and name views of the eight chaughadia slots, in order; slots reads
	 * them in pairs.
	 */
	static final int[] G = {R.id.g1, R.id.g2, R.id.g3, R.id.g4, R.id.g5, R.id.g6, R.id.g7, R.id.g8};
	static final int[] GH = {R.id.gh1, R.id.gh2, R.id.gh3, R.id.gh4, R.id.gh5, R.id.gh6, R.id.gh7, R.id.gh8};

	static String slots(Activity c) {
		StringBuilder s = new StringBuilder();
		for (int k = 0; k < 8; k++) {
			android.view.View g = c.findViewById(G[k]);
			// A slot counts as marked only when its time view's background was made from
			// detsback2; a null background is unmarked.
			boolean marked = g.getBackground() != null && shadowOf(g.getBackground()).getCreatedFromResId() == R.drawable.detsback2;
			s.append(text(c, G[k])).append(' ').append(text(c, GH[k])).append(marked ? "*" : "").append(k < 7 ? ", " : "");
		}
		return s.toString();
	}

	@Test
	public void panchakOf2014() {
		Activity p = openPanchang();
		// Month 10 is November: 1 Nov 2014 starts a panchak at 12:07, 2 Nov lies inside it, 5 Nov
		// ends it and 6 Nov is outside; trim drops padding around the row text.
		pickDate(p, 2014, 10, 1);
		assertEquals("Panchak From 12:07", text(p, R.id.panch120).trim());
		p.findViewById(R.id.next).performClick();
		assertEquals("Yes", text(p, R.id.panch120).trim());
		pickDate(p, 2014, 10, 5);
		assertEquals("Panchak till 16:56", text(p, R.id.panch120).trim());
		pickDate(p, 2014, 10, 6);
		assertEquals("No", text(p, R.id.panch120).trim());
		pickDate(p, 2015, 0, 22); // rows of 2015 with two-digit years
		assertEquals("Panchak From 08:49", text(p, R.id.panch120).trim());
		pickDate(p, 2015, 0, 24);
		assertEquals("Yes", text(p, R.id.panch120).trim());
		pickDate(p, 2015, 0, 26);
		assertEquals("Panchak till 11:47", text(p, R.id.panch120).trim());
	}

	@Test
	public void gandmoolOfAnEarlierDayIsNotCarriedOver() {
		front.firsthalf = true; // as the panchang of a Gandmool day leaves them
		front.secondhalf = true;
		Activity p = openPanchang();
		java.util.List<String> g = java.util.Arrays.asList("Ashwini", "Magha", "Mula", "Ashlesha", "Jyeshtha", "Rewati");
		// The expected row is worked out from today's nakshatras and the six-name list: both in it
		// gives Yes, only the current one gives Yes till its end, only the next one gives Yes from
		// that end, and neither gives No. The true flags set above must not change this.
		boolean f = g.contains(myfront.Nakshatra), s = g.contains(myfront.nextnakshatra);
		assertEquals(f && s ? "Yes" : f ? "Yes from Sunrise till " + myfront.finalnaksend : s ? "Yes from " + myfront.finalnaksend : "No",
				text(p, R.id.panch119));
	}

	@Test
	public void changeDateStillWorksAfterRotation() {
		front f = front();
		f.findViewById(R.id.fpanchang).performClick();
		idle();
		// Built through a controller from the started intent, so recreate can replay a
		// configuration change.
		ActivityController<panchang> c = Robolectric.buildActivity(panchang.class, shadowOf(f).getNextStartedActivity()).setup();
		c.get().findViewById(R.id.changedate).performClick();
		idle();
		c.recreate(); // rotated while the date picker is open
		idle();
		// The recreated activity must still open a working picker and show the date picked.
		pickDate(c.get(), 2026, 11, 10);
		assertTrue(text(c.get(), R.id.panch111).startsWith("10-12-2026 "));
	}

	@Test
	public void nextShowsKshayaAsPreviousDoes() {
		Activity p = openPanchang();
		// Month 7 is August: 19 Aug stepped back and 17 Aug stepped forward both land on 18 Aug,
		// so the tithi, nakshatra and yoga rows must match.
		pickDate(p, 2026, 7, 19);
		p.findViewById(R.id.previous).performClick();
		String before = text(p, R.id.panch113) + " | " + text(p, R.id.panch114) + " | " + text(p, R.id.panch115); // 18 Aug 2026: Swati runs past the next sunrise
		pickDate(p, 2026, 7, 17);
		p.findViewById(R.id.next).performClick();
		assertEquals(before, text(p, R.id.panch113) + " | " + text(p, R.id.panch114) + " | " + text(p, R.id.panch115));
	}
}
