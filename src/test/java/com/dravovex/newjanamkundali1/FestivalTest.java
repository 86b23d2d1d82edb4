/*
 * Opens the festival screens from panchang under Robolectric. selfest leads to a keyword search
 * and to a month-by-month list, and a panchang row on a festival day opens that festival's
 * details. Every detail check reads the text of the festivals screen. The rows shown carry dates
 * written as day, month abbreviation and two-digit year.
 */
package com.dravovex.newjanamkundali1;

import static com.dravovex.newjanamkundali1.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FestivalTest {

	/**
	 * Each call starts a fresh panchang screen, presses showfest and then the chosen selfest
	 * button, and returns the screen of type cls that was started.
	 */
	private <T extends Activity> T fromSelfest(int id, Class<T> cls) {
		panchang p = openPanchang();
		p.findViewById(R.id.showfest).performClick();
		selfest s = next(p, selfest.class);
		s.findViewById(id).performClick();
		return next(s, cls);
	}

	private static String details(festivals d) {
		return ((TextView) d.findViewById(R.id.poojasamagri)).getText().toString();
	}

	@Test
	public void searchListsFestivalAndOpensItsDetails() {
		searchfestival s = fromSelfest(R.id.sfest, searchfestival.class);
		((EditText) s.findViewById(R.id.inputtext)).setText("diwali");
		s.findViewById(R.id.search).performClick();
		LinearLayout rows = s.findViewById(R.id.layout1);
		assertEquals(1, rows.getChildCount());
		TextView row = (TextView) rows.getChildAt(0);
		// A row shows the date, a line break and the festival name.
		assertEquals("11-Nov-15\nDiwali", row.getText().toString());
		row.performClick();
		String text = details(next(s, festivals.class));
		assertTrue(text.contains("  Diwali\n"));
		assertTrue(text.contains("Lakshmi, Ganesha\n"));
		assertTrue(text.contains("Om Shreem Mahalakshmyai Namah\n"));
		// The stored text must come out with real line breaks and no "/n" left in it.
		assertFalse(text.contains("/n"));
	}

	@Test
	public void monthListOpensOnCurrentMonthAndShowsEachMonth() {
		festmonthwise m = fromSelfest(R.id.mfest, festmonthwise.class);
		// The list opens on the current month, with its full English name as the heading.
		int month = Calendar.getInstance().get(Calendar.MONTH);
		assertEquals(new DateFormatSymbols(Locale.ENGLISH).getMonths()[month],
				((TextView) m.findViewById(R.id.monthnm)).getText().toString());
		LinearLayout rows = m.findViewById(R.id.l2);
		assertTrue(rows.getChildCount() > 0);
		// Every row of that month carries the month's abbreviation with year 15.
		for (int i = 0; i < rows.getChildCount(); i++)
			assertTrue(((TextView) rows.getChildAt(i)).getText().toString()
					.contains("-" + DatabaseHelper.MonthName(month + 1) + "-15\n"));
		int[] ids = {R.id.Jan, R.id.Feb, R.id.Mar, R.id.Apr, R.id.May, R.id.Jun,
				R.id.Jul, R.id.Aug, R.id.Sep, R.id.Oct, R.id.Nov, R.id.Dec};
		// Each month button reloads the same l2 layout with that month's rows.
		for (int i = 0; i < 12; i++) {
			m.findViewById(ids[i]).performClick();
			assertTrue(((TextView) rows.getChildAt(0)).getText().toString()
					.contains("-" + DatabaseHelper.MonthName(i + 1) + "-15\n"));
		}
		m.findViewById(R.id.Nov).performClick();
		// November lists six festivals, with Dhanteras on the ninth first.
		assertEquals(6, rows.getChildCount());
		assertEquals("09-Nov-15\nDhanteras", ((TextView) rows.getChildAt(0)).getText().toString());
	}

	@Test
	public void panchangOfFestivalDayNamesItAndRowOpensDetails() {
		panchang p = openPanchang();
		p.findViewById(R.id.changedate).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		DatePickerDialog dp = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Calendar.OCTOBER keeps the zero-based month right, so the date is 3 October 2014.
		dp.updateDate(2014, Calendar.OCTOBER, 3);
		dp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		TextView row = p.findViewById(R.id.panch121);
		assertEquals("Dussehra", row.getText().toString().trim());
		// as left by an earlier search: the row must show the day's festival, not the searched one
		searchfestival.festsearch = true;
		searchfestival.s = new String[] {"11-Nov-15", "Diwali"};
		row.performClick();
		String text = details(next(p, festivals.class));
		assertTrue(text.contains("  Dussehra\n"));
		assertTrue(text.contains("Rama, Aparajita\n"));
		// front builds the same day's key without the leading 0
		assertEquals(" Dussehra", new DatabaseHelper(p, "panchang1").getfestivaldets("3-Oct-14"));
	}
}
