/*
 * Featured ad shown through a dialog rather than inside this layout: construction builds the web
 * view, which starts loading the featured endpoint, and wraps it in a FeaturedDialog handed to the
 * web view client. show(int) limits how often the client's show runs using a counter kept in
 * preferences, and any message sent to the handler calls show() without that limit.
 */
package com.melvodor.love2konchi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.WebView;

@SuppressLint("HandlerLeak")
public class AdnFeatured extends AdnBaseView {

	private static final int BE_DISPLAYED = 0;
	private static final int DEFAULT_VIEW_WIDTH = 300;
	private static final int DEFAULT_VIEW_HEIGHT = 270;

	private FeaturedWebViewClient featuredWebViewClient;

	/**
	 * Bound to the looper of the thread that constructs the view; every message, whatever its
	 * contents, leads to show().
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			show();
		}
	};

	public AdnFeatured(Context context, String appId) {
		super(context, ConnectionUrl.FEATURED, appId, DEFAULT_VIEW_WIDTH, DEFAULT_VIEW_HEIGHT);
		createFeaturedDialog();
	}

	public AdnFeatured(Context context, String appId, int viewWidth, int viewHeight) {
		super(context, ConnectionUrl.FEATURED, appId, viewWidth, viewHeight);
		createFeaturedDialog();
	}

	@Override
	public void createAndShowAdnView() {
	}

	@Override
	public Handler getHandler() {
		return handler;
	}

	public void show() {
		show(BE_DISPLAYED);
	}

	/**
	 * With displayedCount 3 the saved count goes 0 to 1 (shown), then 2, then 3, then 4 exceeds 3
	 * and resets to 0, so one call in four shows; with displayedCount 0 it always shows and any
	 * saved count above 0 is reset.
	 */
	public void show(int displayedCount) {

		int prefDisplayedCount = PreferenceUtil.getDisplayedCount(getContext());
		Log.e("AdnFeatured-PREF_COUNT", "COUNT::" + prefDisplayedCount);

		if (displayedCount == BE_DISPLAYED) {
			featuredWebViewClient.show();
		} else if (prefDisplayedCount == BE_DISPLAYED) {
			prefDisplayedCount++;
			featuredWebViewClient.show();
		} else {
			prefDisplayedCount++;
		}
		Log.e("AdnFeatured-PREF_COUNT", "AFTER:COUNT::" + prefDisplayedCount);
		if (prefDisplayedCount > displayedCount) {
			prefDisplayedCount = BE_DISPLAYED;
		}
		PreferenceUtil.saveDisplayCount(getContext(), prefDisplayedCount);
	}


	private void createFeaturedDialog() {

		featuredWebViewClient = new FeaturedWebViewClient();
		WebView webView = createBaseWebView(featuredWebViewClient, Color.TRANSPARENT);
		webView.setBackgroundDrawable(null);
		featuredWebViewClient.setDisplayDialog(new FeaturedDialog(getContext(), webView));
	}
}
