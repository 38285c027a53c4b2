/*
 * Runs each sample activity under Robolectric and prints what it shows: the banner URL, then the
 * dialog that the layout's last child brings up and the URL its WebView loads. For AdnActivity,
 * every ConnectionUrl is first rewritten to the same path on a local AdServerStub. After the
 * dialog is shown, it prints the first registration that server received.
 */
package com.melvodor.adn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.melvodor.love2konchi.Love2konchiActivity;

import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The sample apps' start under Robolectric (see README): opens the activity, prints what it shows,
 * then clicks its button. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void adnActivity() throws Exception {
		AdServerStub server = new AdServerStub();
		for (ConnectionUrl url : ConnectionUrl.values()) {
			// Keeps only the path of each URL, so every request goes to the local server; these
			// static values stay changed for the rest of the run.
			url.strUrl = server.url(URI.create(url.strUrl).getPath());
		}
		System.out.println("ad server stand-in at " + server.url("/"));
		AdnActivity activity = Robolectric.buildActivity(AdnActivity.class).setup().get();
		ViewGroup layout = (ViewGroup) content(activity).getChildAt(0);
		show(activity, layout, ((AdnBanner) layout.getChildAt(2)).getWebView());
		System.out.println("stand-in received the registration " + server.nextRegistration(20));
		server.stop();
	}

	@Test
	public void love2konchiActivity() {
		Love2konchiActivity activity = Robolectric.buildActivity(Love2konchiActivity.class).setup().get();
		ViewGroup layout = content(activity);
		show(activity, layout, ((com.melvodor.love2konchi.AdnBanner) layout.getChildAt(0)).getWebView());
	}

	private static ViewGroup content(Activity activity) {
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static void show(Activity activity, ViewGroup layout, WebView banner) {
		System.out.println(activity.getClass().getSimpleName() + " is showing; its banner loads "
				+ shadowOf(banner).getLastLoadedUrl());
		// In both activities the button is the layout's last child.
		layout.getChildAt(layout.getChildCount() - 1).performClick();
		// Runs the pending handler message, since the love2konchi button only posts one.
		ShadowLooper.idleMainLooper();
		Dialog dialog = ShadowDialog.getLatestDialog();
		WebView featured = (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		System.out.println("its button shows " + dialog.getClass().getSimpleName() + " (showing: "
				+ dialog.isShowing() + "), loading " + shadowOf(featured).getLastLoadedUrl());
	}
}
