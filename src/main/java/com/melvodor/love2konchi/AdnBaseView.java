/*
 * Base layout for ad views: it stores the endpoint and requested size, and subclasses call
 * createBaseWebView to build a JavaScript-enabled web view that starts loading the endpoint URL,
 * then size it with createScallingLayoutParams. The created web view is kept in a field that
 * getWebView and reload read.
 */
package com.melvodor.love2konchi;

import android.content.Context;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

abstract class AdnBaseView extends RelativeLayout {

	public static final int WC = WindowManager.LayoutParams.WRAP_CONTENT;
	public static final int FP = WindowManager.LayoutParams.FILL_PARENT;

	private ConnectionUrl adnUrl;

	private int viewWidth;
	private int viewHeight;

	/**
	 * Null until createBaseWebView runs, so calling reload before then throws a
	 * NullPointerException.
	 */
	private WebView webView;

	protected AdnBaseView(Context context, ConnectionUrl adnUrl, String appId, int viewWidth, int viewHeight) {
		super(context);

		this.adnUrl = adnUrl;
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;
	}

	public int getViewHeight() {
		return viewHeight;
	}

	public int getViewWidth() {
		return viewWidth;
	}

	public abstract void createAndShowAdnView();

	public WebView getWebView() {
		return webView;
	}

	public void reload() {
		webView.reload();
	}

	protected WebView createBaseWebView(WebViewClient client, int backgroundColor) {

		webView = new WebView(getContext());
		WebSettings setting = webView.getSettings();

		setting.setJavaScriptEnabled(true);
		setting.setSupportZoom(false);

		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.setBackgroundColor(backgroundColor);
		webView.setWebViewClient(client);
		webView.loadUrl(adnUrl.getStrUrl());

		return webView;
	}

	/**
	 * Sizes are given unscaled, e.g. 50 on a scaledDensity of 2.0 becomes 100 pixels, while FP and
	 * WC stay as layout flags.
	 */
	protected LayoutParams createScallingLayoutParams(int width, int height) {

		ScalableDisplay sd = new ScalableDisplay(getContext());

		int w = sd.makeScallingSize(width);
		int h = sd.makeScallingSize(height);

		return new LayoutParams(w, h);
	}
}
