package com.cyderia.ydt.library.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyderia.ydt.library.databinding.ActivityNormalWebBinding;
import com.cyderia.ydt.library.ui.BaseActivity;

/**
 * 第三方网页：不注入任何js接口，http(s)链接在页面内打开，其它协议交给系统
 */
public class ExternalWebActivity extends BaseActivity {

    private static final String ARG_URL = "url";
    private static final String ARG_TITLE = "title";

    private ActivityNormalWebBinding mBinding;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, ExternalWebActivity.class);
        intent.putExtra(ARG_URL, url);
        intent.putExtra(ARG_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(ARG_TITLE));
        mBinding = ActivityNormalWebBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.webview.setVisibility(View.VISIBLE);

        WebSettings settings = mBinding.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        mBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception ignore) {
                }
                return true;
            }
        });
        mBinding.webview.loadUrl(getIntent().getStringExtra(ARG_URL));
    }

    @Override
    public void finishActivity() {
        if (mBinding.webview.canGoBack()) {
            mBinding.webview.goBack();
        } else {
            finish();
        }
    }
}
