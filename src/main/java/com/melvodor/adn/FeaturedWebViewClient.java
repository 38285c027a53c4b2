/*
 * Ties a featured dialog to the WebView that shows its ad. A load error marks the dialog as not to
 * be displayed, so show() then skips it, and a followed link opens outside the app and closes the
 * dialog.
 */
package com.melvodor.adn;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * FeaturedのDialogを表示する. 読み込みに失敗した広告は表示しない.
 */
public class FeaturedWebViewClient extends WebViewClient {

	private FeaturedDialog dialog;

	/**
	 * Call this before anything else, because every other method uses dialog.
	 */
	public void setDisplayDialog(final FeaturedDialog dialog) {
		this.dialog = dialog;
	}

	public void show() {
		if (dialog.isDisplay()) {
			dialog.show();
		}
	}

	@Override
	public void onReceivedError(final WebView view, final int errorCode,
			final String description, final String failingUrl) {
		dialog.setDisplay(false);
	}

	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		view.getContext().startActivity(
				new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		dialog.dismiss();
		return true;
	}
}
