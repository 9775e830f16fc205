package com.miribex.uparty.base;

import android.webkit.WebView;

import com.miribex.uparty.R;

/**
 * A screen showing a page in the layout's webView: once the content is set it runs initViews and
 * setupWebView, which subclasses extend.
 */
public class BaseWebViewActivity extends BaseActivity {

    protected WebView webView;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        webView = (WebView) findViewById(R.id.webView);
        initViews();
        setupWebView();
    }

    public void initViews() {
    }

    protected void setupWebView() {
    }
}
