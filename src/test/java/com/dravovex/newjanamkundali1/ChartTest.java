/*
 * Calculates charts from the bdets and boydets1 forms under Robolectric and checks the longitudes,
 * house lists, titles and font sizes that come out. It then walks showlagna's options menu into
 * each screen it opens. Further tests cover date checks on Calculate and ENTER, the date picker,
 * gandmool for the Moon's nakshatra, and what globalvariables.init keeps. Results live in static
 * fields of globalvariables, showlagna, bdets and DatabaseHelper, so each assert reads the state
 * left by the last calculation.
 */
package com.dravovex.newjanamkundali1;

import static com.dravovex.newjanamkundali1.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.EditText;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {

	// fills a birth form (bdets, boydets1): name, d, m, y, hour, minute; the city stays Delhi
	static void fill(Activity a, String... v) {
		// Only the first v.length fields are set, so fill(b, name, " ") changes the name and day
		// and leaves month to minute as they were.
		int[] ids = {R.id.dy1, R.id.dy, R.id.mn, R.id.yr, R.id.hr, R.id.min};
		for (int i = 0; i < v.length; i++)
			((EditText) a.findViewById(ids[i])).setText(v[i]);
	}

	static showlagna chart(String... v) {
		showlagna.Flaglagnachart = true; // the chart type stays from the last chart shown
		bdets b = newChart();
		fill(b, v);
		// chkgunamilan1 is the form's Calculate button, and pressing it starts showlagna.
		b.findViewById(R.id.chkgunamilan1).performClick();
		return next(b, showlagna.class);
	}

	// picks an item of the screen's own options menu
	static void menu(Activity a, int id) {
		// The screen builds the menu itself, so each item carries its title. showlagna copies that
		// title into the window title, as in ": Moon Chart" after the name.
		RoboMenu m = new RoboMenu();
		a.onCreateOptionsMenu(m);
		a.onOptionsItemSelected(m.findItem(id));
	}

	static int sign(int i) {
		// Gives the 1-based sign: 118.4 degrees gives 118.4/30 = 3.9, which casts to 3, plus 1 =
		// 4, Cancer.
		return (int) (globalvariables.LONGRAH[i] / 30) + 1;
	}

	@Test
	public void calculateShowsTheBirthChart() {
		showlagna s = chart("Ravi", "15", "8", "1990", "10", "30");
		assertEquals("Ravi: Lagna Virgo", s.getTitle().toString());
		assertEquals(6, showlagna.ho1);
		// Sun..Ketu: Cancer, Taurus, Aries, Leo, Cancer, Cancer, Sagittarius, Capricorn, Cancer
		int[] signs = {4, 2, 1, 5, 4, 4, 9, 10, 4};
		for (int i = 2; i <= 10; i++)
			assertEquals("LONGRAH[" + i + "]", signs[i - 2], sign(i));
		// LONGRAH index 3 is the Moon, whose longitude is also kept in bdets.mdeg.
		assertEquals(118.4, globalvariables.LONGRAH[2], 0.5);
		assertEquals(bdets.mdeg, globalvariables.LONGRAH[3], 0.5);
		String[] plh = {"", "", "", "", "Sa", "Ra", "", "", "Ma", "Mo", "", "Su Ju Ve Ke", "Me"};
		for (int h = 1; h <= 12; h++)
			assertEquals(plh[h], globalvariables.plh[h]);
		// fheight is the view height passed to onSizeChanged, and 16 and 12 are the sizes
		// getFontSize set for that height.
		assertTrue(drawjava.fheight > 399 && drawjava.fheight < 800);
		assertEquals(16, showlagna.plfont);
		assertEquals(12, showlagna.hnofont);
	}

	@Test
	public void eachMenuItemOpensItsScreen() {
		showlagna s = chart("Ravi", "15", "8", "1990", "10", "30");
		menu(s, showlagna.Moon);
		assertTrue(showlagna.Flagmoonchart && !showlagna.Flaglagnachart);
		assertEquals("Ravi: Moon Chart", s.getTitle().toString());
		menu(s, showlagna.Navamsa);
		assertTrue(showlagna.Flagnavamsachart && !showlagna.Flagmoonchart);
		menu(s, showlagna.LalKitab);
		// Lal Kitab starts from a copy of the birth house list, so house 11 holds the same planets
		// as plh[11].
		assertEquals("Su Ju Ve Ke", DatabaseHelper.varsh_house[11]);
		bdets.day = 1; // a birthday that has come by on any day of the year
		bdets.mon = 1;
		bdets.year = Calendar.getInstance().get(Calendar.YEAR) - 41;
		// Varsh Phal works the age out again from bdets' date on every call.
		menu(s, showlagna.VarshPhal);
		assertEquals("Ravi: Varsh Phal, age 41", s.getTitle().toString());
		// age 41: house 11 -> 3, 9 -> 10, 4 -> 4
		assertEquals("Su Ju Ve Ke", DatabaseHelper.varsh_house[3]);
		assertEquals("Mo", DatabaseHelper.varsh_house[10]);
		assertEquals("Sa", DatabaseHelper.varsh_house[4]);
		assertEquals("", DatabaseHelper.varsh_house[11]);
		Calendar born = Calendar.getInstance(); // 41 years ago tomorrow: still 40
		born.add(Calendar.DATE, 1);
		bdets.day = born.get(Calendar.DAY_OF_MONTH);
		bdets.mon = born.get(Calendar.MONTH) + 1;
		bdets.year = born.get(Calendar.YEAR) - 41;
		menu(s, showlagna.VarshPhal);
		assertEquals("Ravi: Varsh Phal, age 40", s.getTitle().toString());
		// The birth date is put back so that Basic Details shows the chart's own date.
		bdets.day = 15;
		bdets.mon = 8;
		bdets.year = 1990;

		menu(s, showlagna.Basic);
		String d = text(next(s, basicdets.class), R.id.dets);
		assertTrue(d, d.contains("Name: Ravi") && d.contains("Date of Birth: 15-8-1990"));
		assertTrue(d, d.contains("Nakshatra: Rohini") && d.contains("Namakshar: Vi") && d.contains("Gandmool: No"));
		assertTrue(d, d.contains("Latitudes: 28:39 N") && d.contains("Longitudes: 77:13 E"));
		assertTrue(showlagna.Flaglagnachart && !showlagna.Flaglalkitabchart);

		menu(s, showlagna.Asc);
		assertTrue(text(next(s, asccharacter.class), R.id.ascbox).startsWith("Virgo ascendant"));

		menu(s, showlagna.Fonts);
		fontsizes fs = next(s, fontsizes.class);
		assertEquals("16", text(fs, R.id.planetfont));
		((EditText) fs.findViewById(R.id.planetfont)).setText("22");
		fs.findViewById(R.id.chkgunamilan).performClick();
		assertEquals("Font Size Updated", ShadowToast.getTextOfLatestToast());
		// Zeroing plfont and then reloading it shows that 22 was stored, not only held in memory.
		showlagna.plfont = 0;
		new DatabaseHelper(s, "panchang1").getFontSize(drawjava.fheight);
		assertEquals(22, showlagna.plfont);

		menu(s, showlagna.Match);
		assertEquals("4", bdets.guna1[6]);
		assertEquals(Matchdets.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());

		// Edit refills bdets from the chart, with the month written as "08", and finishes the
		// chart screen.
		menu(s, showlagna.Edit);
		bdets b = next(s, bdets.class);
		assertEquals("Ravi 15 08 1990 10 30", text(b, R.id.dy1) + " " + text(b, R.id.dy) + " " + text(b, R.id.mn) + " "
				+ text(b, R.id.yr) + " " + text(b, R.id.hr) + " " + text(b, R.id.min));
		assertTrue(s.isFinishing());

		// a blank or too large font size is refused, not saved
		((EditText) fs.findViewById(R.id.planetfont)).setText("");
		// fs is the fonts screen opened earlier, and it still answers clicks.
		fs.findViewById(R.id.chkgunamilan).performClick();
		assertEquals("Font Size is out of Range-Not Supported", ShadowToast.getTextOfLatestToast());
		((EditText) fs.findViewById(R.id.planetfont)).setText("22");
		((EditText) fs.findViewById(R.id.housefont)).setText("500");
		fs.findViewById(R.id.chkgunamilan).performClick();
		assertEquals("Font Size is out of Range-Not Supported", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void datePickerSetsTheBirthDate() {
		showlagna.Flaglagnachart = true;
		bdets b = newChart();
		fill(b, "Ravi", "1", "1", "2000", "10", "30");
		b.findViewById(R.id.dob).performClick();
		idle();
		DatePickerDialog dlg = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months are zero-based, so 7 is August and the form shows 8; the hour
		// and minute typed before are kept.
		dlg.updateDate(1990, 7, 15);
		dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("15 8 1990 10 30", text(b, R.id.dy) + " " + text(b, R.id.mn) + " " + text(b, R.id.yr) + " "
				+ text(b, R.id.hr) + " " + text(b, R.id.min));
		b.findViewById(R.id.chkgunamilan1).performClick();
		assertEquals("Ravi: Lagna Virgo", next(b, showlagna.class).getTitle().toString());
	}

	@Test
	public void enterInBoyFormShowsThatPersonsChart() {
		chart("Ravi", "15", "8", "1990", "10", "30");
		front f = Robolectric.buildActivity(front.class).setup().get();
		f.findViewById(R.id.gunam).performClick();
		boydets1 b = next(f, boydets1.class);
		fill(b, "Amit", "1", "1", "2000", "12", "0");
		// ENTER on the boy form's name field calculates and opens showlagna for that person.
		b.findViewById(R.id.dy1).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		showlagna s = next(b, showlagna.class);
		// 1-1-2000 12:00 Delhi: Lagna Pisces, Sun Sagittarius, Moon Libra
		assertEquals("Amit: Lagna Pisces", s.getTitle().toString());
		assertEquals(9, sign(2));
		assertEquals(7, sign(3));
		// boydets1 keeps the Moon's longitude in its own mdeg.
		assertEquals(boydets1.mdeg, globalvariables.LONGRAH[3], 0.5);
	}

	@Test
	public void faqsAndBlankDay() {
		bdets b = newChart();
		menu(b, bdets.FAQ);
		assertTrue(text(next(b, faqs.class), R.id.faqbox).startsWith("Q.1> How to select City?"));
		// A day made of one space counts as blank.
		fill(b, "Ravi", " ");
		b.findViewById(R.id.chkgunamilan1).performClick();
		assertEquals("Day could not be blank", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(b).getNextStartedActivity());
		// ENTER on the name checks the date as Calculate does
		b.findViewById(R.id.dy1).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertEquals("Day could not be blank", ShadowToast.getTextOfLatestToast());
		// 31 April is refused as an invalid date.
		fill(b, "Ravi", "31", "4", "2001");
		b.findViewById(R.id.dy1).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertEquals("Invalid Date", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(b).getNextStartedActivity());
		// so is a cleared hour, on Calculate and on ENTER
		fill(b, "Ravi", "15", "8", "1990", "");
		b.findViewById(R.id.chkgunamilan1).performClick();
		assertEquals("Plz Recheck the Numbers Entered", ShadowToast.getTextOfLatestToast());
		b.findViewById(R.id.dy1).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertNull(shadowOf(b).getNextStartedActivity());
	}

	@Test
	public void gandmoolOnlyForTheSixNakshatras() {
		// 9-9-1990 Delhi: the Moon leaves Ashwini (13deg20') at about 04:10
		chart("A", "9", "9", "1990", "3", "0");
		// getpl6[3] is the Moon's nakshatra. At 03:00 the Moon is still in Ashwini, so gandmool is
		// Yes; by 05:00 it is in Bharni, so gandmool is No and the name letter changes too.
		assertEquals("Ashwini Yes La", globalvariables.getpl6[3] + " " + globalvariables.gandmoolyoga + " " + globalvariables.namealpha);
		chart("A", "9", "9", "1990", "5", "0");
		assertEquals("Bharni No Li", globalvariables.getpl6[3] + " " + globalvariables.gandmoolyoga + " " + globalvariables.namealpha);
	}

	@Test
	public void initKeepsTheAscendantAndClearsTheRest() {
		// init must keep LONGRAH[1] and house2 while it clears the plh entries.
		globalvariables.LONGRAH[1] = 100;
		globalvariables.house2 = 4;
		globalvariables.plh[3] = "Su";
		globalvariables.init();
		assertEquals(100, globalvariables.LONGRAH[1], 0);
		assertEquals(4, globalvariables.house2, 0);
		assertEquals("", globalvariables.plh[3]);
	}
}
