/*
 * Robolectric tests for AdnActivity: banner URL, featured dialog from the button, banner reload on
 * resume, app registration, links opening in the browser, hiding a featured ad that failed to
 * load, show(n) skipping and banner height scaling. Each test points the registration URL at a
 * fresh local AdServerStub and restores it afterwards, because ConnectionUrl values are static and
 * shared between tests.
 */
package com.melvodor.adn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdnActivityTest {

	private AdServerStub server;
	private String registrationUrl;
	private ActivityController<AdnActivity> controller;
	private ViewGroup layout;

	@Before
	public void start() throws Exception {
		server = new AdServerStub();
		registrationUrl = ConnectionUrl.REGISTRATION.strUrl;
		// This must happen before setup(), because the activity sends its registration while it
		// starts up.
		ConnectionUrl.REGISTRATION.strUrl = server.url("/rest/register");
		controller = Robolectric.buildActivity(AdnActivity.class).setup();
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		// The content frame holds one view group whose first child is the layout; the banner is
		// its third child and the button its fourth.
		layout = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	@After
	public void stop() {
		ConnectionUrl.REGISTRATION.strUrl = registrationUrl;
		server.stop();
	}

	private WebView banner() {
		return ((AdnBanner) layout.getChildAt(2)).getWebView();
	}

	/** Clicks the button and returns the dialog it showed. */
	private Dialog clickButton() {
		layout.getChildAt(3).performClick();
		return ShadowDialog.getLatestDialog();
	}

	private static WebView webViewOf(Dialog dialog) {
		// The featured WebView is the first child of the dialog's content frame.
		return (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void startsWithBannerAndButtonShowsFeaturedAndResumeReloads() {
		// In this URL, -1 is the MATCH_PARENT width constant.
		assertEquals("http://adserver.example/rest/banner?appId=test_app&device=android&width=-1&height=50",
				shadowOf(banner()).getLastLoadedUrl());
		Dialog dialog = clickButton();
		assertTrue(dialog instanceof FeaturedDialog);
		assertTrue(dialog.isShowing());
		int reloads = shadowOf(banner()).getReloadInvocations();
		// One pause and resume must reload the banner exactly once.
		controller.pause().resume();
		assertEquals(reloads + 1, shadowOf(banner()).getReloadInvocations());
	}

	@Test
	public void registersInstalledAppWithServer() throws Exception {
		// Waits up to 20 seconds for the POST the activity sent during setup; if none arrives,
		// fields is null and the next line throws.
		Map<String, String> fields = server.nextRegistration(20);
		assertEquals("YOUR_APP_ID", fields.get("appId"));
		assertEquals("android", fields.get("device"));
	}

	@Test
	public void registrationWithNoServerLogsError() throws Exception {
		// With the server stopped, the request goes to a closed port, so it fails and an error is
		// logged under this tag.
		server.stop();
		new AdnRegisterInstalledApp("YOUR_APP_ID").execute().get(30, TimeUnit.SECONDS);
		assertTrue(ShadowLog.getLogsForTag("KYC_ADN_REGISTER_APPS").stream()
				.anyMatch(log -> log.type == Log.ERROR));
	}

	@Test
	public void linksOpenInBrowserAndCloseFeatured() {
		String link = "http://app.example/";
		WebViewClient client = shadowOf(banner()).getWebViewClient();
		assertTrue(client.shouldOverrideUrlLoading(banner(), link));
		assertBrowserOpened(link);

		Dialog dialog = clickButton();
		WebView featured = webViewOf(dialog);
		assertTrue(shadowOf(featured).getWebViewClient().shouldOverrideUrlLoading(featured, link));
		assertBrowserOpened(link);
		assertFalse(dialog.isShowing());
	}

	private void assertBrowserOpened(String link) {
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(link, intent.getDataString());
	}

	@Test
	public void featuredThatFailedToLoadIsNotShown() {
		Dialog dialog = clickButton();
		// The dialog is dismissed first, so the final assert checks that the second click did not
		// show it again.
		dialog.dismiss();
		WebView featured = webViewOf(dialog);
		shadowOf(featured).getWebViewClient().onReceivedError(featured, WebViewClient.ERROR_HOST_LOOKUP,
				"not found", shadowOf(featured).getLastLoadedUrl());
		clickButton();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void showWithCountSkipsThatManyCallsAndShowAlwaysShows() {
		AdnFeatured featured = new AdnFeatured(controller.get(), "test_app");
		boolean[] shown = new boolean[4];
		for (int i = 0; i < shown.length; i++) {
			// With count 2, the first call shows, the next two are skipped and the fourth shows
			// again: true, false, false, true.
			featured.show(2);
			shown[i] = dismiss();
		}
		assertEquals("[true, false, false, true]", Arrays.toString(shown));
		// clickButton goes through the activity's own featured ad, which must show on every click.
		for (int i = 0; i < 2; i++) {
			clickButton();
			assertTrue(dismiss());
		}
	}

	/** Dismisses the latest dialog and tells whether it was showing. */
	private static boolean dismiss() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		boolean showing = dialog != null && dialog.isShowing();
		if (showing) {
			dialog.dismiss();
		}
		return showing;
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void bannerHeightScalesWithDensityAndKeepsFillAndWrap() {
		ViewGroup.LayoutParams params = banner().getLayoutParams();
		// hdpi density is 1.5, so a requested height of 50 becomes 75.
		assertEquals(75, params.height);
		assertEquals(AdnBaseView.FP, params.width);
		// WRAP_CONTENT must come through scaling unchanged, just as the FILL_PARENT width does.
		assertEquals(AdnBaseView.WC, new ScalableDisplay(controller.get()).makeScallingSize(AdnBaseView.WC));
	}
}
