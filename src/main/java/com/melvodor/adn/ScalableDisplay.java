/*
 * Converts sizes given in scaled units into device pixels using the display's scaledDensity, which
 * is read once at construction. The layout flags FP and WC pass through unchanged, so callers can
 * mix real sizes with them.
 */
package com.melvodor.adn;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;

public class ScalableDisplay {

	private static final int WC = LayoutParams.WRAP_CONTENT;
	private static final int FP = LayoutParams.FILL_PARENT;

	private float mScaledDensity;

	public ScalableDisplay(final Context context) {
		mScaledDensity = takeScaleDensityOfDevice(context);
	}

	public float getScaleDensity(final Context context) {
		return mScaledDensity;
	}

	/**
	 * 入力されたsizeをpixelにスケーリングする.
	 * 
	 * @param size
	 *            設定したいサイズ(width or height)
	 * @return スケーリングしたサイズ(FP・WCはそのまま)
	 */
	public int makeScallingSize(final int size) {
		// Adding 0.5 before the int cast rounds positive sizes to the nearest pixel. For example,
		// 25 at 1.5 is 37.5, which becomes 38.
		return (size != FP && size != WC) ? (int) (size * mScaledDensity + 0.5f)
				: size;
	}

	// scaledDensityを取得し事前に保持しておく.
	private float takeScaleDensityOfDevice(final Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		// scaledDensity includes the user's font-size setting, so sizes grow when the system text
		// size is larger.
		return dm.scaledDensity;
	}
}
