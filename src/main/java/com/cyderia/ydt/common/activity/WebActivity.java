package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows one web page.
 */
public class WebActivity extends Activity {
    public static final String FIELD_URL = "url_field";

    public static void openWithUrl(Activity activity, String url) {
        activity.startActivity(new Intent(activity, WebActivity.class).putExtra(FIELD_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(FIELD_URL));
    }
}
