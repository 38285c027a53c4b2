/*
 * Robolectric tests for the love2konchi sample. They cover the banner and featured URLs and the
 * featured dialog shown through its handler, from the button or from another thread. They also
 * cover show(n) skipping and links opening in the browser, with a featured ad that failed to load
 * kept hidden. Dialogs are found with ShadowDialog.getLatestDialog after the main looper has run.
 */
package com.melvodor.love2konchi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Love2konchiActivityTest {

	private Love2konchiActivity activity;
	private ViewGroup layout;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(Love2konchiActivity.class).setup().get();
		// The layout holds the banner at index 0 and the button at index 1.
		layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private WebView banner() {
		return ((AdnBanner) layout.getChildAt(0)).getWebView();
	}

	/** Clicks the button and returns the dialog that its message showed. */
	private FeaturedDialog clickButton() {
		layout.getChildAt(1).performClick();
		// onClick only posts a message, so the dialog appears once the main looper runs it.
		ShadowLooper.idleMainLooper();
		return (FeaturedDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void startsWithBannerAndButtonShowsFeatured() {
		assertEquals("http://ads.example/rest/banner", shadowOf(banner()).getLastLoadedUrl());
		FeaturedDialog dialog = clickButton();
		assertTrue(dialog.isShowing());
		assertEquals("http://app.example/adn/featured_ad/featuredad.html",
				shadowOf(dialog.getWebViewDialog()).getLastLoadedUrl());
	}

	@Test
	public void messageFromAnotherThreadShowsFeatured() throws Exception {
		AdnFeatured featured = new AdnFeatured(activity, "test_app");
		// Sending from a background thread only queues the message; the dialog shows when the main
		// looper is idled after join.
		Thread thread = new Thread(() -> featured.getHandler().sendEmptyMessage(0));
		thread.start();
		thread.join();
		ShadowLooper.idleMainLooper();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void showWithCountSkipsThatManyCalls() {
		AdnFeatured featured = new AdnFeatured(activity, "test_app");
		boolean[] shown = new boolean[4];
		for (int i = 0; i < shown.length; i++) {
			// Count 2 gives: shown, skipped, skipped, shown again.
			featured.show(2);
			Dialog dialog = ShadowDialog.getLatestDialog();
			// This is null before any dialog has been created.
			shown[i] = dialog != null && dialog.isShowing();
			if (shown[i]) {
				dialog.dismiss();
			}
		}
		assertEquals("[true, false, false, true]", Arrays.toString(shown));
	}

	@Test
	public void linksOpenInBrowserAndFailedFeaturedIsNotShown() {
		String link = "http://app.example/";
		assertTrue(shadowOf(banner()).getWebViewClient().shouldOverrideUrlLoading(banner(), link));
		assertBrowserOpened(link);

		FeaturedDialog dialog = clickButton();
		WebView featured = dialog.getWebViewDialog();
		WebViewClient client = shadowOf(featured).getWebViewClient();
		assertTrue(client.shouldOverrideUrlLoading(featured, link));
		assertBrowserOpened(link);
		// Following a link also dismisses the dialog.
		assertFalse(dialog.isShowing());

		// After a load error, the client marks the dialog as not to be displayed, so the next
		// click leaves it hidden.
		client.onReceivedError(featured, WebViewClient.ERROR_HOST_LOOKUP, "not found", link);
		clickButton();
		assertFalse(dialog.isShowing());
	}

	private void assertBrowserOpened(String link) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(link, intent.getDataString());
	}
}
