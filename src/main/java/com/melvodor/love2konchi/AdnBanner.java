/*
 * Shows a banner ad: each constructor passes the banner endpoint to AdnBaseView and at once builds
 * a transparent web view, which starts loading that URL, and adds it to this layout at a
 * density-scaled size.
 */
package com.melvodor.love2konchi;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;

public class AdnBanner extends AdnBaseView {

	/**
	 * FP passes through scaling unchanged, so by default only the height of 50 is converted to
	 * pixels.
	 */
	private static final int DEFAULT_VIEW_WIDTH = FP;
	private static final int DEFAULT_VIEW_HEIGHT = 50;

	public AdnBanner(Context context, String appId) {
		super(context, ConnectionUrl.BANNER, appId, DEFAULT_VIEW_WIDTH, DEFAULT_VIEW_HEIGHT);
		createAndShowAdnView();
	}

	public AdnBanner(Context context, String appId, int viewWidth, int viewHeight) {
		super(context, ConnectionUrl.BANNER, appId, viewWidth, viewHeight);
		createAndShowAdnView();
	}

	@Override
	public void createAndShowAdnView() {

		WebView webView = createBaseWebView(new BannerWebViewClient(this), Color.TRANSPARENT);
		LayoutParams layoutParams = createScallingLayoutParams(getViewWidth(), getViewHeight());

		addView(webView, layoutParams);
	}


}
