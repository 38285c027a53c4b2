/*
 * Keeps one int display counter in a private SharedPreferences file, read as 0 when nothing has
 * been saved.
 */
package com.melvodor.love2konchi;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {

	private static final String PREF_NAME = "com.melvodor.adn.pref";
	private static final String DISPLAYED_COUNT_KEY = "com.melvodor.adn.displayedCount";

	private static final int DISPLAYED_COUNT_DEFAULT_VALUE = 0;

	public static int getDisplayedCount(Context context) {

		SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		return pref.getInt(DISPLAYED_COUNT_KEY, DISPLAYED_COUNT_DEFAULT_VALUE);
	}

	public static void saveDisplayCount(Context context, int savedDisplayedCount) {

		SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putInt(DISPLAYED_COUNT_KEY, savedDisplayedCount);

		// commit writes synchronously before returning, so a following read sees the new value;
		// its boolean result is not checked.
		editor.commit();
	}
}
