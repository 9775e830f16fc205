package com.miribex.uparty.module.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseWebViewActivity;

/**
 * 用户协议: shows the user agreement from a bundled asset page, sliding in from the bottom and out
 * the same way.
 */
public class UserProtocolActivity extends BaseWebViewActivity {

    FrameLayout closeButton;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserProtocolActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webView.loadUrl("file:///android_asset/protocol.html");
    }

    @Override
    public void initViews() {
        super.initViews();
        // Below KitKat the title bar has no status bar padding, so the button's top margin goes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            closeButton = (FrameLayout) findViewById(R.id.closeButton);
            if (closeButton != null) {
                closeButton.post(new ResetTopMarginRunnable(this));
            }
        }
    }

    @Override
    protected void setupWebView() {
        super.setupWebView();
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }
}
