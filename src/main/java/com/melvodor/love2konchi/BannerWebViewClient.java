package com.melvodor.love2konchi;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens a link tapped in the banner in the browser instead of inside the small banner.
 */
public class BannerWebViewClient extends WebViewClient {

	private AdnBanner banner;

	public BannerWebViewClient(AdnBanner banner) {
		this.banner = banner;
	}

	/**
	 * Returning true means the banner never loads the link itself. If no app handles the URL,
	 * startActivity throws ActivityNotFoundException.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		banner.getContext().startActivity(
				new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		return true;
	}
}
