/*
 * Stores the featured-ad suppression counter as a single int in a private preferences file. When
 * nothing is stored, reads return 0, which show() treats as due to show.
 */
package com.melvodor.adn;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {

	private static final int DISPLAYED_COUNT_DEFAULT_VALUE = 0;
	private static final String PREF_NAME = "com.melvodor.adn.pref";
	private static final String DISPLAYED_COUNT_KEY = "com.melvodor.adn.displayedCount";

	public static int getDisplayedCount(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREF_NAME,
				Context.MODE_PRIVATE);
		return pref.getInt(DISPLAYED_COUNT_KEY, DISPLAYED_COUNT_DEFAULT_VALUE);
	}

	public static void saveDisplayCount(final Context context,
			int savedDisplayedCount) {
		SharedPreferences pref = context.getSharedPreferences(PREF_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(DISPLAYED_COUNT_KEY, savedDisplayedCount);
		// commit() writes synchronously, so the next getDisplayedCount sees the new value.
		editor.commit();
	}
}
