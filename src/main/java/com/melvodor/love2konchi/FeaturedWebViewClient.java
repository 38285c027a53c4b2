package com.melvodor.love2konchi;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the featured dialog, unless its ad failed to load; a link tapped in it opens in the browser.
 */
public class FeaturedWebViewClient extends WebViewClient {

	private FeaturedDialog dialog;

	public void setDisplayDialog(FeaturedDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Needs setDisplayDialog first, or dialog is null. After onReceivedError the dialog stays
	 * hidden, because nothing here resets the flag.
	 */
	public void show() {
		if (dialog.isDisplay()) {
			dialog.show();
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		dialog.setDisplay(false);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.getContext().startActivity(
				new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		// The dialog closes even though the link never loads inside it.
		dialog.dismiss();
		return true;
	}
}
