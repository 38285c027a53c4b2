/*
 * Shows the given web view as the only content of a title-less dialog with a transparent window
 * background. The display flag starts true and can be changed by subclasses or by code in the same
 * package.
 */
package com.melvodor.adn;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.webkit.WebView;

/**
 * FeaturedのAccess可能なURLを含んだDialog.
 */
public class FeaturedDialog extends Dialog {

	private boolean display;

	public FeaturedDialog(Context context, WebView webView) {
		super(context);
		this.display = true;
		initDialog(webView);
	}

	public boolean isDisplay() {
		return display;
	}

	protected void setDisplay(boolean display) {
		this.display = display;
	}

	private void initDialog(final WebView webView) {
		// requestWindowFeature must come before setContentView, otherwise Android throws at
		// runtime.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(webView);
		toTransparentDialog();
	}

	private void toTransparentDialog() {
		Window window = getWindow();
		GradientDrawable drawable = new GradientDrawable();
		// A zero-width stroke means no border is drawn around the transparent fill.
		drawable.setStroke(0, 0);
		drawable.setColor(Color.TRANSPARENT);
		window.setBackgroundDrawable(drawable);
	}
}
