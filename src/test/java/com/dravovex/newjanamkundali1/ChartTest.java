package com.dravovex.newjanamkundali1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {

	static <T extends Activity> T next(Activity from, Class<T> c) {
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(c, i).setup().get();
	}

	static void set(Activity a, int id, String v) {
		((EditText) a.findViewById(id)).setText(v);
	}

	// front -> New chart -> bdets with 15-8-1990 10:30 Delhi -> Calculate -> showlagna
	static showlagna chart() {
		front f = Robolectric.buildActivity(front.class).setup().get();
		f.findViewById(R.id.fnewchart).performClick();
		bdets b = next(f, bdets.class);
		shadowOf(Looper.getMainLooper()).idle();
		set(b, R.id.dy1, "Ravi");
		set(b, R.id.dy, "15");
		set(b, R.id.mn, "8");
		set(b, R.id.yr, "1990");
		set(b, R.id.hr, "10");
		set(b, R.id.min, "30");
		b.findViewById(R.id.chkgunamilan1).performClick();
		return next(b, showlagna.class);
	}

	@Test
	public void calculateShowsTheChart() {
		showlagna s = chart();
		double[] L = globalvariables.LONGRAH;
		for (int i = 1; i <= 10; i++)
			System.out.println("LONGRAH[" + i + "]=" + L[i] + " " + globalvariables.getpl6[i]);
		System.out.println("mdeg=" + bdets.mdeg + " plh=" + java.util.Arrays.toString(globalvariables.plh) + " " + globalvariables.namealpha + " " + globalvariables.gandmoolyoga + " fh=" + drawjava.fheight + " " + showlagna.plfont);
		assertEquals(6, showlagna.ho1);
		assertEquals("Ravi: Lagna Virgo", s.getTitle().toString());
	}
}
