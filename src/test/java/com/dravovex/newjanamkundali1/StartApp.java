/*
 * Builds the front activity, prints every visible text in its view tree depth first, then draws
 * the decor view to a bitmap and saves it as a PNG under target.
 */
package com.dravovex.newjanamkundali1;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as the launcher does (README: mvn -q test -Dtest=StartApp): prints the texts of front and writes target/front.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity a = Robolectric.buildActivity(front.class).setup().get();
		View root = a.getWindow().getDecorView();
		print(root);
		// NATIVE graphics mode makes draw produce real pixels. The size is the decor view's after
		// setup laid it out, and the target directory must exist, or FileOutputStream throws.
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream("target/front.png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to target/front.png");
	}

	/**
	 * Prints a TextView, buttons included, only when its own visibility is VISIBLE, but still
	 * descends into every group, so visible children of a hidden group are printed too.
	 */
	static void print(View v) {
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE)
			System.out.println(((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
