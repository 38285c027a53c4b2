/*
 * Dialog with no title bar whose content is the supplied web view and whose window background is
 * transparent; it also holds a display flag that starts true and changes only through setDisplay.
 */
package com.melvodor.love2konchi;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.webkit.WebView;

public class FeaturedDialog extends Dialog {

	/** WebViewのDialog */
	private WebView webView_;
	/** 表示状態フラグ */
	private boolean display = true;

	public FeaturedDialog(Context context, int theme, WebView webView) {
		super(context, theme);
		webView_ = webView;
		initDialog(webView);
	}

	public FeaturedDialog(Context context, WebView webView) {
		super(context);
		webView_ = webView;
		initDialog(webView);
	}

	public boolean isDisplay() {
		return display;
	}

	protected void setDisplay(boolean display) {
		this.display = display;
	}

	/**
	 * Android requires window features to be requested before content is set, so
	 * requestWindowFeature must stay ahead of setContentView.
	 */
	private void initDialog(WebView webView) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(webView);
		toTransparentDialog();
	}

	public WebView getWebViewDialog() {
		return webView_;
	}

	/**
	 * A zero stroke width and a transparent colour hide the default dialog frame.
	 */
	private void toTransparentDialog() {
		Window window = getWindow();
		GradientDrawable drawable = new GradientDrawable();
		// 透明
		drawable.setStroke(0, 0);
		drawable.setColor(Color.TRANSPARENT);
		window.setBackgroundDrawable(drawable);
	}
}
