/*
 * Checks front, the first screen: each of its four buttons carries its label and starts its
 * screen, and Back asks before leaving. Started screens are read from Robolectric's record of
 * intents instead of being run.
 */
package com.dravovex.newjanamkundali1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FrontTest {

	@Test
	public void eachButtonOpensItsScreen() {
		front f = Robolectric.buildActivity(front.class).setup().get();
		int[] ids = {R.id.fnewchart, R.id.floadchart, R.id.fpanchang, R.id.gunam};
		String[] labels = {"New chart", "Open chart", "Panchang", "Guna milan"};
		Class<?>[] screens = {bdets.class, openchart.class, panchang.class, boydets1.class};
		for (int i = 0; i < ids.length; i++) {
			Button b = f.findViewById(ids[i]);
			assertEquals(labels[i], b.getText().toString());
			b.performClick();
			// getNextStartedActivity takes each intent off the queue, so every pass sees the
			// intent its own click started.
			Intent next = shadowOf(f).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
		}
	}

	@Test
	public void backAsksBeforeLeaving() {
		front f = Robolectric.buildActivity(front.class).setup().get();
		f.onBackPressed();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(d).getMessage().toString().contains("personal queries"));
		// The negative button is the one that leaves, and pressing it finishes front.
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(f.isFinishing());
	}
}
