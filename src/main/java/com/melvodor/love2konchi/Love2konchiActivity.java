/*
 * Builds a vertical layout with the ad banner above a button. Each click posts an empty message to
 * the featured ad's handler instead of showing the ad directly, so the dialog appears only once
 * the main looper handles that message.
 */
package com.melvodor.love2konchi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

public class Love2konchiActivity extends Activity implements OnClickListener {
	private static final int WC = ViewGroup.LayoutParams.WRAP_CONTENT;

	private AdnFeatured featured;

	@Override
	public void onClick(View v) {
		featured.getHandler().sendEmptyMessage(0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, which is called last.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);

		featured = new AdnFeatured(this, "test_app");
		layout.addView(new AdnBanner(this, "test_app"));

		Button button = new Button(this);
		button.setText("Featured");
		button.setLayoutParams(new LinearLayout.LayoutParams(WC, WC));
		button.setOnClickListener(this);
		layout.addView(button);

		setContentView(layout);
	}
}
