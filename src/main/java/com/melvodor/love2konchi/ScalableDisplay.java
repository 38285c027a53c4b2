/*
 * Turns layout sizes into pixels using the display's scaledDensity, read once when the object is
 * built.
 */
package com.melvodor.love2konchi;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScalableDisplay {

	private static final int WC = WindowManager.LayoutParams.WRAP_CONTENT;
	private static final int FP = WindowManager.LayoutParams.FILL_PARENT;

	private float mScaledDensity;

	public ScalableDisplay(Context context) {
		mScaledDensity = takeScaleDensityOfDevice(context);
	}

	public float getScaleDensity(Context context) {
		return mScaledDensity;
	}

	public int makeScallingSize(int size) {

		// FP and WC are negative layout flags and pass through unchanged; other sizes are scaled
		// and rounded by adding 0.5 before truncation, e.g. 50 times 1.33 gives 66.5, plus 0.5
		// gives 67.
		return (size != FP && size != WC) ? (int) (size * mScaledDensity +0.5f) : size;
	}

	private float takeScaleDensityOfDevice(Context context) {

		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics() ;
		wm.getDefaultDisplay().getMetrics(dm);

		return dm.scaledDensity;
	}
}
