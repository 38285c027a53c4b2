/*
 * Background task taking an app id; its background step returns null without using it.
 */
package com.melvodor.love2konchi;

import android.os.AsyncTask;

public class AdnRegisterInstalledApp extends AsyncTask<Void, Void, Void> {

	public AdnRegisterInstalledApp(String appId) {
	}

	@Override
	protected Void doInBackground(Void... params) {
		return null;
	}
}
