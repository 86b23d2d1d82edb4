/*
 * Shared test helpers: run the main looper, open the activity the app just started from its real
 * intent, and read a view's text.
 */
package com.dravovex.newjanamkundali1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** What the tests share: the screen the app started next, opened as Android would, and the texts on a screen. */
class Screens {

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The idle lets the click's start request be recorded. The test fails unless that intent
	 * targets c; then c is built and set up from the same intent, so its extras reach the new
	 * screen.
	 */
	static <T extends Activity> T next(Activity from, Class<T> c) {
		idle();
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(c, i).setup().get();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static front front() {
		return Robolectric.buildActivity(front.class).setup().get();
	}

	static bdets newChart() {
		front f = front();
		f.findViewById(R.id.fnewchart).performClick();
		return next(f, bdets.class);
	}

	static panchang openPanchang() {
		front f = front();
		f.findViewById(R.id.fpanchang).performClick();
		return next(f, panchang.class);
	}
}
