/*
 * Checks guna milan, the match score between a boy's Moon and a girl's Moon, on every road into
 * Gmilan. The roads are front's boy and girl forms, Gmilan's own edit menu, and match making from
 * a chart through Matchdets. score() then drives the koota rules straight from Moon longitudes and
 * checks that the boy and girl screens' finalgunamilan agree. The forms keep both people's data in
 * static fields, so a second Check or a return from Gmilan must give the same result.
 */
package com.dravovex.newjanamkundali1;

import static com.dravovex.newjanamkundali1.Screens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GunaMilanTest {

	// Ravi 15-8-1990 10:30 Delhi: Moon Taurus, Rohini; Sita 20-11-1992 6:15 Delhi: Moon Virgo, Uttara Phalguni
	static final String RAVI_SITA = "1.0 0.5 3.0 2.0 5.0 6.0 0.0 8.0 25.5";

	static void fill(Activity a, String... v) {
		int[] ids = {R.id.dy1, R.id.dy, R.id.mn, R.id.yr, R.id.hr, R.id.min};
		for (int k = 0; k < v.length; k++) ((TextView) a.findViewById(ids[k])).setText(v[k]);
	}

	/**
	 * Takes the Gmilan screen started from "from", joins its koota fields in RAVI_SITA's order,
	 * and checks the boy and girl names shown at its head.
	 */
	static String shown(Activity from, String names) {
		Gmilan g = next(from, Gmilan.class);
		int[] ids = {R.id.gvarna, R.id.gvashya, R.id.gtara, R.id.gyoni, R.id.gmaitri, R.id.ggana, R.id.gbhakoot, R.id.gnadi, R.id.gtotal};
		String s = "";
		for (int id : ids) s += " " + ((TextView) g.findViewById(id)).getText();
		assertEquals(names, ((TextView) g.findViewById(R.id.gboy)).getText() + " " + ((TextView) g.findViewById(R.id.ggirl)).getText());
		return s.trim();
	}

	/**
	 * Fills the boy form with one fixed birth, moves on to the girl form, fills it with "girl" and
	 * presses Check. Gmilan has been started but is not yet taken.
	 */
	static girldets1 frontRoad(String... girl) {
		front f = Robolectric.buildActivity(front.class).setup().get();
		f.findViewById(R.id.gunam).performClick();
		boydets1 b = next(f, boydets1.class);
		fill(b, "Ravi", "15", "8", "1990", "10", "30");
		b.findViewById(R.id.opengirl).performClick();
		girldets1 g = next(b, girldets1.class);
		fill(g, girl);
		g.findViewById(R.id.chkgunamilan).performClick();
		return g;
	}

	@Test
	public void frontRoadShowsKootasAndSecondCheckWorks() {
		girldets1 g = frontRoad("Sita", "20", "11", "1992", "6", "15");
		assertEquals(RAVI_SITA, shown(g, "Ravi Sita"));
		g.findViewById(R.id.chkgunamilan).performClick(); // again, after Back from Gmilan
		assertEquals(RAVI_SITA, shown(g, "Ravi Sita"));
		// dts1[1] holds the girl's day, 20, as the text of a double.
		assertEquals("20.0", Gmilan.dts1[1]);
	}

	@Test
	public void gmilanMenuEditsGirlThenBoy() {
		girldets1 g = frontRoad("Sita", "20", "11", "1992", "6", "15");
		Gmilan m = next(g, Gmilan.class);
		m.onOptionsItemSelected(new RoboMenuItem(Gmilan.Editgirl));
		// Editgirl marks both people as done and the match as made, then opens the girl form with
		// her details.
		assertTrue(Gmilan.matchd && boydets1.BOYdone && boydets1.GIRLdone);
		girldets1 g2 = next(m, girldets1.class);
		assertEquals("Sita 20 11", ((TextView) g2.findViewById(R.id.dy1)).getText() + " "
				+ ((TextView) g2.findViewById(R.id.dy)).getText() + " " + ((TextView) g2.findViewById(R.id.mn)).getText());
		fill(g2, "Sita", "2", "3", "1993", "18", "45"); // Moon Taurus, Mrigashira
		g2.findViewById(R.id.chkgunamilan).performClick();
		Gmilan m2 = next(g2, Gmilan.class);
		m2.onOptionsItemSelected(new RoboMenuItem(Gmilan.Editboy));
		boydets1 b2 = next(m2, boydets1.class);
		// The boy form reopened from Gmilan shows Check and keeps the boy's day.
		assertEquals(View.VISIBLE, b2.findViewById(R.id.chkgunamilan).getVisibility());
		assertEquals("15", ((TextView) b2.findViewById(R.id.dy)).getText().toString());
		b2.findViewById(R.id.chkgunamilan).performClick();
		// With the new girl every koota is at its maximum: 1+2+3+4+5+6+7+8 = 36.
		assertEquals("1.0 2.0 3.0 4.0 5.0 6.0 7.0 8.0 36.0", shown(b2, "Ravi Sita"));
		b2.findViewById(R.id.chkgunamilan).performClick();
		assertEquals("1.0 2.0 3.0 4.0 5.0 6.0 7.0 8.0 36.0", shown(b2, "Ravi Sita"));
	}

	@Test
	public void chartMatchMakingRoad() {
		front f = Robolectric.buildActivity(front.class).setup().get();
		f.findViewById(R.id.fnewchart).performClick();
		bdets c = next(f, bdets.class);
		fill(c, "Ravi", "15", "8", "1990", "10", "30");
		// The male box is ticked only if it is not ticked already, so the chart is the boy's
		// whatever the default is.
		if (!((CheckBox) c.findViewById(R.id.male)).isChecked()) c.findViewById(R.id.male).performClick();
		c.findViewById(R.id.chkgunamilan1).performClick();
		showlagna s = next(c, showlagna.class);
		s.onOptionsItemSelected(new RoboMenuItem(showlagna.Match));
		Matchdets md = next(s, Matchdets.class);
		// Matchdets gets the same girl's birth as frontRoad uses, so the kootas match RAVI_SITA
		// and only the name differs.
		fill(md, "A", "20", "11", "1992", "6", "15");
		md.findViewById(R.id.chkgunamilan1).performClick();
		assertEquals(RAVI_SITA, shown(md, "Ravi A"));
		md.findViewById(R.id.chkgunamilan1).performClick();
		assertEquals(RAVI_SITA, shown(md, "Ravi A"));
		md.onOptionsItemSelected(new RoboMenuItem(Matchdets.Panchang)); // today's, as front's Panchang button shows it
		String matchPanchang = PanchangTest.screen(next(md, panchang.class), 10);
		assertEquals(PanchangTest.screen(openPanchang(), 10), matchPanchang);
		((TextView) md.findViewById(R.id.city)).setText("Delhi");
		md.findViewById(R.id.showcity).performClick(); // looks up the atlas in demoDB
		assertEquals("Delhi-India", DatabaseHelper.citystr[0]);
		// Both births are in Delhi, so after the Delhi lookup ENTER computes the same total, 25.5.
		md.findViewById(R.id.dy1).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)); // computes again
		assertEquals(25.5, Matchdets.ptotal, 0);
		((TextView) md.findViewById(R.id.city)).setText("Sydney");
		md.findViewById(R.id.showcity).performClick();
		idle();
		assertTrue(((CheckBox) md.findViewById(R.id.south)).isChecked());
		((TextView) md.findViewById(R.id.hr)).setText("");
		md.findViewById(R.id.chkgunamilan1).performClick();
		assertEquals("Birth details could not be blank", ShadowToast.getTextOfLatestToast());
	}

	static void city(Activity a, String name) {
		((TextView) a.findViewById(R.id.city)).setText(name);
		// Idling lets the lookup set off by the text change finish before the boxes are read.
		idle();
	}

	static boolean ticked(Activity a, int id) {
		return ((CheckBox) a.findViewById(id)).isChecked();
	}

	@Test
	public void formsTickHemispheresAndBearBlankFields() {
		front f = front();
		f.findViewById(R.id.gunam).performClick();
		boydets1 b = next(f, boydets1.class);
		for (Activity a : new Activity[] {b, Robolectric.buildActivity(girldets1.class).setup().get()}) {
			a.findViewById(R.id.dob).performClick(); // the picked date is the one calculated
			idle();
			DatePickerDialog dlg = (DatePickerDialog) ShadowDialog.getLatestDialog();
			dlg.updateDate(1990, 7, 15);
			dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
			assertEquals("15-8-1990", text(a, R.id.dy) + "-" + text(a, R.id.mn) + "-" + text(a, R.id.yr));
			fill(a, "Ravi", "30", "2", "1992"); // Enter on the name checks the date as Check does
			a.findViewById(R.id.dy1).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
			assertNull(shadowOf(a).getNextStartedActivity());
		}
		// The east and south boxes follow the city's hemispheres: New York ticks neither, and
		// Sydney ticks both.
		city(b, "New York");
		assertTrue(!ticked(b, R.id.east) && !ticked(b, R.id.south));
		city(b, "Sydney");
		assertTrue(ticked(b, R.id.east) && ticked(b, R.id.south));
		fill(b, "Ravi", "15", "1", "1990");
		city(b, "London");
		assertEquals("0", text(b, R.id.dst));
		fill(b, "Ravi", "15", "7", "1990"); // British summer time
		city(b, "London");
		assertEquals("1", text(b, R.id.dst));
		((TextView) b.findViewById(R.id.dy)).setText("");
		city(b, "Mu");
		assertEquals("Mumbai(Maharashtra)-India", DatabaseHelper.citystr[0]);

		girldets1 g = frontRoad("Sita", "20", "11", "1992", "6", "15");
		city(g, "Sydney");
		assertTrue(ticked(g, R.id.south));
		fill(g, "Sita", "30", "2", "1992");
		// The girl form's Gunamilan menu item checks the date and the blank fields as Check does.
		g.onOptionsItemSelected(new RoboMenuItem(girldets1.Gunamilan));
		assertEquals("Invalid Date", ShadowToast.getTextOfLatestToast());
		fill(g, "Sita", "20", "11", "1992", "6", "");
		g.onOptionsItemSelected(new RoboMenuItem(girldets1.Gunamilan));
		assertEquals("Birth details could not be blank", ShadowToast.getTextOfLatestToast());
		((TextView) g.findViewById(R.id.dy)).setText("");
		city(g, "Mu");
		assertEquals("Mumbai(Maharashtra)-India", DatabaseHelper.citystr[0]);
	}

	/**
	 * boy and girl are Moon longitudes in degrees. The girl's is computed first because
	 * boydets1.gunamilan writes guna1 and signq, which are copied into the girl's fields before
	 * the boy's call overwrites them.
	 */
	static void score(double boy, double girl) {
		boydets1.gunamilan(girl);
		System.arraycopy(boydets1.guna1, 0, girldets1.guna2, 0, 10);
		girldets1.signq = boydets1.signq;
		boydets1.gunamilan(boy);
		Gmilan.matchd = false;
		// The activities are built but not created, so no views exist. The girl screen's results
		// are saved before the boy screen scores the same static inputs, and both must agree.
		Robolectric.buildActivity(girldets1.class).get().finalgunamilan();
		double[] p = {girldets1.ptara, girldets1.pyoni, girldets1.pgana, girldets1.pbhakoot, girldets1.pnadi, girldets1.ptotal};
		Robolectric.buildActivity(boydets1.class).get().finalgunamilan();
		assertArrayEquals(p, new double[] {girldets1.ptara, girldets1.pyoni, girldets1.pgana, girldets1.pbhakoot, girldets1.pnadi, girldets1.ptotal}, 0);
	}

	@Test
	public void kootaRulesDecideTheScore() {
		// The sign here is the longitude/30, plus 1. So 5 is Aries, 30 is Taurus, 185/30=6.2 gives
		// Libra and 215/30=7.2 gives Scorpio, matching the pairs named below.
		score(5, 70); // Ashwini and Ardra: both Aadi nadi
		assertEquals(0, girldets1.pnadi, 0);
		score(70, 300); // Ardra and Dhanishta: 18th (9, Param Mitra) and 11th (2) tara, both good
		assertEquals(3, girldets1.ptara, 0);
		score(5, 20); // Ashwini and Bharani: Aadi and Madhya
		assertEquals(8, girldets1.pnadi, 0);
		score(270, 5); // Nakul (Uttarashadha) and Ashwa (Ashwini): yoni row 13
		assertEquals(2, girldets1.pyoni, 0);
		score(260, 30); // Vanar (Purvashadha) and Mesh (Krittika): enemies
		assertEquals(0, girldets1.pyoni, 0);
		score(5, 30); // Devta boy, Rakshas girl; Aries and Taurus (2/12)
		assertEquals(1, girldets1.pgana, 0);
		assertEquals(0, girldets1.pbhakoot, 0);
		score(5, 185); // Aries and Libra (1/7)
		assertEquals(7, girldets1.pbhakoot, 0);
		score(5, 215); // Aries and Scorpio (6/8)
		assertEquals(0, girldets1.pbhakoot, 0);
	}
}
