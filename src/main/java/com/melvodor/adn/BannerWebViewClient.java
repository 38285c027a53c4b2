/*
 * Sends each link the banner's page tries to follow to an ACTION_VIEW intent, so it opens outside
 * the banner.
 */
package com.melvodor.adn;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * バナーのリンクはバナー内ではなくブラウザで開く.
 */
public class BannerWebViewClient extends WebViewClient {

	private AdnBanner banner;

	public BannerWebViewClient(final AdnBanner banner) {
		this.banner = banner;
	}

	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		banner.getContext().startActivity(
				new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		// Returning true means the WebView itself loads nothing and keeps showing the ad.
		return true;
	}
}
