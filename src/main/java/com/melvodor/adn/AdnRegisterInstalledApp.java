/*
 * Background task that posts the app id and the device "android" as a form to the registration
 * endpoint, once per execute(). doInBackground builds a client with 10-second timeouts, sends the
 * request and logs the status line. Encoding, protocol and I/O errors are logged and not rethrown.
 * The response is discarded, and the task result is always null.
 */
package com.melvodor.adn;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;

public class AdnRegisterInstalledApp extends AsyncTask<Void, Void, Void> {

	private static final String LOG_TAG = "KYC_ADN_REGISTER_APPS";
	private String url;
	private String device;
	private String appId;

	public AdnRegisterInstalledApp(final String appId) {
		super();
		this.device = "android";
		this.url = ConnectionUrl.REGISTRATION.getStrUrl();
		this.appId = appId;
	}

	@Override
	protected Void doInBackground(Void... params) {
		HttpClient client = HttpUtil.createHttpClient();
		requestRegistrationInstalledApp(client);
		return null;
	}

	/**
	 * Returns null when any of the caught exceptions occurs before a response arrives.
	 */
	private HttpResponse requestRegistrationInstalledApp(HttpClient client) {
		HttpPost req;
		HttpResponse res = null;

		try {
			req = HttpUtil.registerInstalledApp(appId, device, url);
			res = client.execute(req);
			Log.w(LOG_TAG, res.getStatusLine().toString());
		} catch (UnsupportedEncodingException e) {
			Log.e(LOG_TAG, "Exception : " + e.getMessage());
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			Log.e(LOG_TAG, "Exception : " + e.getMessage());
			e.printStackTrace();
		} catch (IOException e) {
			Log.e(LOG_TAG, "Exception : " + e.getMessage());
			e.printStackTrace();
		} finally {
			// This runs whether the request succeeded or threw, so connections are released either
			// way. The client cannot be reused afterwards.
			client.getConnectionManager().shutdown();
		}
		return res;
	}
}
