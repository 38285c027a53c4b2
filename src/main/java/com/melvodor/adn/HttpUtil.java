/*
 * Builds the HTTP pieces used for registration with Apache HttpClient. createHttpClient returns a
 * client whose connect and socket-read timeouts are both 10 seconds. registerInstalledApp returns
 * a POST whose body is the app id and device as a URL-encoded form. The registration task executes
 * the request and shuts the client down after use.
 */
package com.melvodor.adn;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpUtil {
	public static HttpClient createHttpClient() {
		HttpParams params = new BasicHttpParams();
		// 10 * 1000 ms is 10 seconds. The same limit applies separately to connecting and to each
		// wait for data.
		final int TIMEOUT_MSEC = 10 * 1000;
		HttpConnectionParams.setConnectionTimeout(params, TIMEOUT_MSEC);
		HttpConnectionParams.setSoTimeout(params, TIMEOUT_MSEC);
		return new DefaultHttpClient(params);
	}

	public static HttpPost registerInstalledApp(final String appId,
			final String device, final String url)
			throws UnsupportedEncodingException {
		ArrayList<NameValuePair> nameValues = new ArrayList<NameValuePair>();
		// This field order produces a body such as appId=test_app&device=android, with each value
		// form-encoded.
		nameValues.add(new BasicNameValuePair("appId", appId));
		nameValues.add(new BasicNameValuePair("device", device));
		return createHttpPostConnection(url, nameValues);
	}

	private static HttpPost createHttpPostConnection(final String url,
			ArrayList<NameValuePair> nameValues)
			throws UnsupportedEncodingException {
		HttpPost httpPost = new HttpPost(url);
		// The entity sets the form content type. Its constructor declares
		// UnsupportedEncodingException, which propagates up to the registration task.
		httpPost.setEntity(new UrlEncodedFormEntity(nameValues));
		return httpPost;
	}
}
