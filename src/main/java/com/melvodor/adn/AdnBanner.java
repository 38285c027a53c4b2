/*
 * Shows a fixed-slot banner ad. Each constructor initialises the base view with the banner
 * endpoint and a size, then immediately adds a transparent web view as a child, sized in device
 * pixels. The default size is fill-parent wide and 50 high.
 */
package com.melvodor.adn;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;

public class AdnBanner extends AdnBaseView {

	private static final int DEFAULT_VIEW_HEIGHT = 50;
	/**
	 * FP is a layout flag, not a pixel count. makeScallingSize returns it unchanged, but it is
	 * still sent as the width query value.
	 */
	private static final int DEFAULT_VIEW_WIDTH = FP;

	/**
	 * AdnBannerインスタンスを生成する.
	 * 
	 * @param context
	 *            {@link Context}
	 * @param appId
	 *            ADNで払い出されたアプリケーションID
	 */
	public AdnBanner(final Context context, final String appId) {
		super(context, ConnectionUrl.BANNER, appId, DEFAULT_VIEW_WIDTH,
				DEFAULT_VIEW_HEIGHT);
		createAndShowAdnView();
	}

	/**
	 * AdnBannerインスタンスを生成する. 画面に配置されるViewの横幅・高さが指定できる.
	 * 
	 * @param context
	 *            {@link Context}
	 * @param appId
	 *            ADNで払い出されたアプリケーションID
	 * @param viewWidth
	 *            画面に配置されるViewの横幅(pixel).
	 * @param viewHeight
	 *            画面に配置されるViewの高さ(pixel).
	 */
	public AdnBanner(final Context context, final String appId,
			final int viewWidth, final int viewHeight) {
		super(context, ConnectionUrl.BANNER, appId, viewWidth, viewHeight);
		createAndShowAdnView();
	}

	@Override
	public void createAndShowAdnView() {
		// createBaseWebView stores the web view in the base class and starts loading it. reload()
		// only works after this call.
		WebView webView = createBaseWebView(new BannerWebViewClient(this),
				Color.TRANSPARENT);
		LayoutParams layoutParams = createScallingLayoutParams(getViewWidth(),
				getViewHeight());
		addView(webView, layoutParams);
	}
}
