/*
 * Builds Apache HTTP objects without sending anything: a client whose connect and socket-read
 * timeouts are both 10 seconds, and a POST request carrying appId and device as a URL-encoded form
 * body for a caller to execute.
 */
package com.melvodor.love2konchi;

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
		// Values are milliseconds; this one limits connection setup, and the next line limits each
		// wait for incoming data.
		HttpConnectionParams.setConnectionTimeout(params, 10000);
		HttpConnectionParams.setSoTimeout(params, 10000);
		return new DefaultHttpClient(params);
	}

    public static HttpPost registerInstalledApp(String appId, String device, String url) throws UnsupportedEncodingException {
        ArrayList<NameValuePair> nameValues = new ArrayList<NameValuePair>();
        nameValues.add(new BasicNameValuePair("appId", appId));
        nameValues.add(new BasicNameValuePair("device", device));
        return createHttpPostConnection(url, nameValues);
    }

    private static HttpPost createHttpPostConnection(String url, ArrayList<NameValuePair> nameValues) throws UnsupportedEncodingException {
        HttpPost httpPost = new HttpPost(url);
        // Pairs are joined in list order, e.g. appId=x&device=y; the declared exception comes from
        // the entity's charset handling.
        httpPost.setEntity(new UrlEncodedFormEntity(nameValues));
        return httpPost;
    }
}
