/*
 * Base for the ad views. It keeps the app id, target size and endpoint, builds one
 * JavaScript-enabled web view pointed at a URL assembled from those values, and lets callers
 * reload it. Subclasses must call createBaseWebView after the super constructor; until then the
 * webView field is null. createScallingLayoutParams converts the stored size to device pixels for
 * placing a web view inside this RelativeLayout.
 */
package com.melvodor.adn;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

abstract class AdnBaseView extends RelativeLayout {
	public static final int WC = LayoutParams.WRAP_CONTENT;
	public static final int FP = LayoutParams.FILL_PARENT;

	private String appId;
	private int viewWidth;
	private int viewHeight;
	private ConnectionUrl adnUrl;
	/**
	 * Only createBaseWebView assigns this field, and each call replaces it, so it always refers to
	 * the most recently built web view.
	 */
	private WebView webView;

	/**
	 * AdnBaseViewのインスタンスを生成する.
	 * 
	 * @param context
	 *            {@link Context}
	 * @param adnUrl
	 *            {@link ConnectionUrl}接続先URL
	 * @param appId
	 *            ADNで払い出されたアプリケーションID
	 * @param viewWidth
	 *            画面に配置されるViewの横幅(pixel).
	 * @param viewHeight
	 *            画面に配置されるViewの高さ(pixel).
	 */
	protected AdnBaseView(Context context, final ConnectionUrl adnUrl,
			final String appId, final int viewWidth, final int viewHeight) {
		super(context);
		this.adnUrl = adnUrl;
		this.appId = appId;
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;
	}

	/**
	 * 画面に配置されるViewの高さを取得する.
	 * 
	 * return 画面に配置されるViewの高さ
	 */
	public int getViewHeight() {
		return viewHeight;
	}

	/**
	 * 画面に配置されるViewの幅を取得する.
	 * 
	 * return 画面に配置されるViewの幅
	 */
	public int getViewWidth() {
		return viewWidth;
	}

	/**
	 * WebViewインスタンスを取得する.
	 * 
	 * @return 画面に配置されるWebView
	 */
	public WebView getWebView() {
		return webView;
	}

	/**
	 * WebViewをロードする.
	 */
	public void reload() {
		// Precondition: createBaseWebView has already run. Otherwise webView is null and this
		// throws NullPointerException.
		webView.reload();
	}

	/**
	 * ADNに接続するWebViewを配置する抽象メソッド
	 */
	public abstract void createAndShowAdnView();

	/**
	 * 内部のWebViewを生成する.
	 * 
	 * @param webViewClient
	 *            生成するWebViewのWebViewClient
	 * @param bgColor
	 *            生成するWebViewのbackgroundColor
	 * @return 生成したWebView
	 */
	protected WebView createBaseWebView(final WebViewClient webViewClient,
			final int bgColor) {
		webView = new WebView(getContext());

		WebSettings setting = webView.getSettings();
		setting.setJavaScriptEnabled(true);
		setting.setSupportZoom(false);

		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.setBackgroundColor(bgColor);
		// The client is attached before loadUrl so that it sees the first page load.
		webView.setWebViewClient(webViewClient);
		webView.loadUrl(createAdnUrl());

		return webView;
	}

	/**
	 * ViewGroupに配置するLayoutParamsを作成する.
	 * 
	 * @param width
	 *            設定するViewの幅
	 * @param height
	 *            設定するViewの高さ
	 * @return 生成されたLayoutParams
	 */
	protected LayoutParams createScallingLayoutParams(final int width,
			final int height) {
		ScalableDisplay sd = new ScalableDisplay(getContext());
		// For example, width 300 at a scaledDensity of 1.5 becomes 450 pixels, while FP and WC
		// pass through as flags.
		int w = sd.makeScallingSize(width);
		int h = sd.makeScallingSize(height);
		return new LayoutParams(w, h);
	}

	/**
	 * For the banner with appId test_app, this gives
	 * .../rest/banner?appId=test_app&device=android&width=-1&height=50. Values are appended
	 * without URL encoding.
	 */
	private String createAdnUrl() {
		final String baseUrl = adnUrl.getStrUrl();
		final String device = "android";

		StringBuilder sb = new StringBuilder(baseUrl);
		sb.append("?appId=").append(appId);
		sb.append("&device=").append(device);
		sb.append("&width=").append(viewWidth);
		sb.append("&height=").append(viewHeight);
		return sb.toString();
	}
}
