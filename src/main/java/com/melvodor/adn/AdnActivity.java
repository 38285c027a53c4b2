/*
 * Builds a demo screen: a vertical cyan layout holding an icon, a block of sample text, an ad
 * banner and a native button, all inside a scroll view. During creation it also builds a
 * featured-ad popup and starts a background registration POST. Tapping the button opens the popup
 * through the featured view's show(). Each resume reloads the banner's web view.
 */
package com.melvodor.adn;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class AdnActivity extends Activity implements OnClickListener {
	private static final int WC = ViewGroup.LayoutParams.WRAP_CONTENT;
	private static final int FP = ViewGroup.LayoutParams.FILL_PARENT;

	private AdnBanner adnView;
	private AdnFeatured featured;

	/**
	 * Only the native button registers this activity as its click listener. So a button tap calls
	 * show() with no count, which always displays the popup.
	 */
	@Override
	public void onClick(View v) {
		featured.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.e("AdnActivity-OnCreate", "onCreate()");
		super.onCreate(savedInstanceState);
		// Removing the title bar has to happen before setContentView, which is called at the end
		// of this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(this);
		layout.setBackgroundColor(Color.CYAN);
		layout.setOrientation(LinearLayout.VERTICAL);

		// This is created during onCreate so that onClick never dereferences a null field. The 300
		// by 351 size is not applied to any layout here; it is only sent as the width and height
		// query values of the featured URL.
		featured = new AdnFeatured(this, "test_app", 300, 351);
		// The AsyncTask keeps the network POST off the UI thread. execute() must be called on the
		// main thread, as it is here.
		new AdnRegisterInstalledApp("YOUR_APP_ID").execute();
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon);
		ImageView imgView = new ImageView(this);
		imgView.setImageBitmap(bitmap);
		imgView.setLayoutParams(new LinearLayout.LayoutParams(WC, WC));
		layout.addView(imgView);

		TextView textView = new TextView(this);
		textView.setHorizontallyScrolling(true);
		CharSequence hello = "\n\nHello World!!!!\n" + "Hello World!!!!\n"
				+ "Hello World!!!!\n" + "Hello World!!!!\n"
				+ "Hello World!!!!\n" + "Hello World!!!!\n"
				+ "Hello World!!!!\n" + "Hello World!!!!\n"
				+ "Hello World!!!!\n" + "Hello World!!!!\n"
				+ "Hello World!!!!\n" + "Hello World!!!!\n"
				+ "Hello World!!!!\n" + "Hello World!!!!\n"
				+ "Hello World!!!!\n" + "Hello World!!!!\n\n"
				+ "Hello World!!!!\n" + "Hello World!!!!";
		textView.setText(hello);
		layout.addView(textView);

		// The banner constructor already builds its web view and starts loading. That makes
		// adnView ready before onResume, which the framework calls after onCreate and which
		// reloads it.
		adnView = new AdnBanner(this, "test_app");
		layout.addView(adnView);

		Button nativeButton = new Button(this);
		nativeButton.setText("Android Native Button");
		nativeButton.setLayoutParams(new LinearLayout.LayoutParams(WC, WC));
		nativeButton.setOnClickListener(this);
		layout.addView(nativeButton);

		// A ScrollView accepts a single child, so the whole layout is added as one view.
		ScrollView scrollView = new ScrollView(this);
		scrollView.setLayoutParams(new LinearLayout.LayoutParams(WC, FP));
		scrollView.addView(layout);

		setContentView(scrollView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.e("AdnActivity-Resume", "reload-invoke");
		// onResume also runs right after the first onCreate, so on first display the banner page
		// is requested once at construction and again here.
		adnView.reload();
	}
}
