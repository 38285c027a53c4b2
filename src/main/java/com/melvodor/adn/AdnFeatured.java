/*
 * Provides a featured ad as a popup rather than an inline view. The constructor builds a
 * transparent web view that loads the featured URL, wraps it in a FeaturedDialog, and hands that
 * dialog to a FeaturedWebViewClient. show() asks that client to display it. Because nothing is
 * added as a child view, createAndShowAdnView is left empty. show(int) throttles display with a
 * counter stored through PreferenceUtil.
 */
package com.melvodor.adn;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.webkit.WebView;

public class AdnFeatured extends AdnBaseView {

	private static final int DEFAULT_VIEW_WIDTH = 300;
	private static final int DEFAULT_VIEW_HEIGHT = 270;
	/**
	 * Zero serves two purposes: as an argument it means "show unconditionally", and as the stored
	 * count it means "due to show".
	 */
	private static final int BE_DISPLAYED = 0;

	private FeaturedWebViewClient featuredWebViewClient;

	/**
	 * AdnFeaturedインスタンスを作成する.
	 * 
	 * @param context
	 *            {@link Context}
	 * @param appId
	 *            ADNで払い出されたアプリケーションID
	 */
	public AdnFeatured(final Context context, final String appId) {
		super(context, ConnectionUrl.FEATURED, appId, DEFAULT_VIEW_WIDTH,
				DEFAULT_VIEW_HEIGHT);
		createFeaturedDialog();
	}

	/**
	 * AdnFeaturedインスタンスを作成する. 画面に配置されるViewの横幅・高さが指定できる.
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
	public AdnFeatured(final Context context, final String appId,
			final int viewWidth, final int viewHeight) {
		super(context, ConnectionUrl.FEATURED, appId, viewWidth, viewHeight);
		createFeaturedDialog();
	}

	@Override
	public void createAndShowAdnView() {
	}

	/**
	 * 画面中央にFeaturedのDialogを表示する.
	 */
	public void show() {
		show(BE_DISPLAYED);
	}

	/**
	 * 一度表示した後、指定した回数は表示を抑制する.
	 * 
	 * @param displayedCount
	 *            表示を抑制する回数
	 */
	public void show(final int displayedCount) {
		// Trace with displayedCount 2 and a stored count of 0. Call 1 shows and stores 1. Call 2
		// skips and stores 2. Call 3 skips; its count of 3 exceeds 2, so 0 is stored. Call 4 shows
		// again. show(0) always shows and resets a positive stored count to 0.
		int prefDisplayedCount = PreferenceUtil.getDisplayedCount(getContext());
		Log.e("AdnFeatured-PREF_COUNT", "COUNT::" + prefDisplayedCount);
		if (displayedCount == BE_DISPLAYED) {
			featuredWebViewClient.show();
		} else if (prefDisplayedCount == BE_DISPLAYED) {
			prefDisplayedCount++;
			featuredWebViewClient.show();
		} else
			prefDisplayedCount++;

		Log.e("AdnFeatured-PREF_COUNT", "AFTER:COUNT::" + prefDisplayedCount);
		prefDisplayedCount = (prefDisplayedCount <= displayedCount) ? prefDisplayedCount
				: BE_DISPLAYED;
		PreferenceUtil.saveDisplayCount(getContext(), prefDisplayedCount);
	}

	private void createFeaturedDialog() {
		// The client is created first so it can be attached before the page starts loading. The
		// dialog is then given to the client once the web view exists.
		featuredWebViewClient = new FeaturedWebViewClient();
		WebView webView = createBaseWebView(featuredWebViewClient,
				Color.TRANSPARENT);
		featuredWebViewClient.setDisplayDialog(new FeaturedDialog(getContext(),
				webView));
	}
}
