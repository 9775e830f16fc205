/*
 * Shows the lottery rules from the bundled asset page rule.html in a web view. The screen slides
 * in from the bottom when opened through start and slides back out when it finishes.
 */
package com.miribex.uparty.module.lottery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseWebViewActivity;

public class LotteryRuleActivity extends BaseWebViewActivity {


	FrameLayout closeButton;

	/**
	 * The context must be an Activity, because it is cast to apply the enter animation. Any other
	 * context throws ClassCastException.
	 */
	public static void start(Context context) {
		Intent starter = new Intent(context, LotteryRuleActivity.class);
		context.startActivity(starter);
		((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, 0);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		webView.loadUrl("file:///android_asset/rule.html");
	}

	@Override
	public void initViews() {
		super.initViews();
		// Only before KitKat is the close button looked up and a TopMarginResetRunnable posted to
		// it. Posting makes the runnable run later from the view's message queue on the UI thread.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			closeButton = (FrameLayout) findViewById(R.id.closeButton);
			if (closeButton != null) {
				closeButton.post(new TopMarginResetRunnable(this));
			}
		}
	}

	@Override
	protected void setupWebView() {
		super.setupWebView();
		webView.setInitialScale(39);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new WebViewClient());
	}

	@Override
	public void finish() {
		super.finish();
		// Called after super.finish so the exit slides down, matching the slide-in used by start.
		overridePendingTransition(0, R.anim.slide_out_bottom);
	}
}
