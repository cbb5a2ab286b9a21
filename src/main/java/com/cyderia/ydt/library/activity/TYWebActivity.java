/*
 * Shows a URL in an embedded WebView, loading it with GET or, when the launching Intent carries
 * post data, with POST. onCreate reads the Intent extras, binds the views, configures the WebView
 * in setupWebview and then loads the page. A WebViewClient catches every navigation. Payment-app
 * schemes go to an external ACTION_VIEW intent, map links are dropped, and other URLs are reloaded
 * by hand. On that reload, one extra header is attached when the target host matches the host
 * recorded when the page called the JS bridge's setExtraInfoHead. A WebChromeClient answers
 * geolocation prompts through a runtime permission request and answers file-chooser requests with
 * a compressed single-image gallery pick, while finishActivity walks the web history before
 * closing.
 */
package com.cyderia.ydt.library.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.GlideEngine;
import com.cyderia.ydt.library.common.util.NumberUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.permissionreq.CommonPermissionCheckHelper;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * 公用webview
 */
public class TYWebActivity extends BaseActivity {

    /**
     * Intent extra keys shared by the start helpers and onCreate; callers outside this class can
     * build the Intent with the public keys.
     */
    public static final String ARG_TITLE = "title";
    public static final String ARG_URL = "url";
    /**
     * Key for the POST body. Only the four-argument start sets it, and onCreate treats an absent
     * or empty value as a plain GET load.
     */
    private static  String ARG_POST_DATA = "post_data";
    //是否开启web页面返回按钮的判断，true：开启
    public static final String ENBALE_WEBVIEW_GOBACK = "webview_goback";

    /**
     * Values copied from the launching Intent in onCreate; mUrl is also the fallback host source
     * for setExtraInfoHead before any page has started.
     */
    private String mTitle;
    private String mUrl;
    /**
     * When non-empty, onCreate sends this with postUrl as raw bytes from String.getBytes(), which
     * uses the platform default charset.
     */
    private String mPostData;
    /**
     * Read with a default of true, so an Intent without the extra still lets back navigate the web
     * history.
     */
    private boolean mWebViewGoback;

    @BindView(R2.id.wv)
    WebView mWebview;

    @BindView(R2.id.top_layout)
    FrameLayout mFrameLayout;

    //供h5调用的js对象，保存h5设置的额外请求头
    private CustomNavigationJsObject webPageNavigationJsObject;

    //当前加载页面的地址
    private volatile String mPageUrl;
    //设置额外请求头的页面所在的host，请求头只发往该host
    private volatile String mHeaderHost;

    /**
     * Pending file-chooser callback from the page, answered once with a URI array or null and then
     * cleared. A new chooser request first answers any older pending one with null so that request
     * is not left open.
     */
    private ValueCallback<Uri[]> mFilePathCallback;


    /**
     * Opens the page with GET and turns web back navigation on explicitly.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, TYWebActivity.class);
        intent.putExtra(ARG_URL, url);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ENBALE_WEBVIEW_GOBACK, true);
        context.startActivity(intent);
    }

    /**
     * 支持post方式的传输
     *
     * @param context
     * @param url
     * @param title
     * @param args
     */
    public static void start(Context context, String url, String title, String args) {
        // Same as the three-argument start plus a POST body, which switches onCreate from loadUrl
        // to postUrl.
        Intent intent = new Intent(context, TYWebActivity.class);
        intent.putExtra(ARG_URL, url);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ARG_POST_DATA, args);
        intent.putExtra(ENBALE_WEBVIEW_GOBACK, true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle = getIntent().getStringExtra(ARG_TITLE);
        mUrl = getIntent().getStringExtra(ARG_URL);
        mPostData = getIntent().getStringExtra(ARG_POST_DATA);
        mWebViewGoback = getIntent().getBooleanExtra(ENBALE_WEBVIEW_GOBACK, true);

        setTitle(mTitle);
        setContentView(R.layout.activity_normal_web);
        // Binding needs the inflated layout, so it must follow setContentView; mWebview and
        // mFrameLayout are null before this line.
        ButterKnife.bind(this);
        mFrameLayout.setVisibility(View.VISIBLE);
        setupWebview();
        // Utils.isEmpty picks the method. For example, post_data "a=1" sends a POST with those
        // three bytes to mUrl, and no extra sends a GET.
        if (Utils.isEmpty(mPostData)) {
            mWebview.loadUrl(mUrl);
        } else {
            mWebview.postUrl(mUrl, mPostData.getBytes());
        }
    }

    /**
     * Cache directory path under the app's files directory, assigned at the start of setupWebview.
     */
    private String APP_CACHE_DIRNAME;

    @SuppressLint("JavascriptInterface")
    @SuppressWarnings({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setupWebview() {
        APP_CACHE_DIRNAME = getFilesDir().getAbsolutePath() + "/webcache";
        WebSettings settings = mWebview.getSettings();
        //支持h5 的localStorage
        settings.setDomStorageEnabled(true);
        // Third-party cookies and the mixed-content mode setting exist only from API 21, hence the
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebview, true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setGeolocationEnabled(true);
        // Replaces the whole user agent string instead of appending to it, so pages see only this
        // token.
        settings.setUserAgentString("YDTAndroid");
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Records the page being loaded. setExtraInfoHead pins the header host from this
                // value, so the host is that of the page that made the call.
                mPageUrl = url;
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //处理微信、支付宝等第三方支付h5
                if (url.startsWith("weixin://") || isHaveAliPayLink(url)) {
                    // ACTION_VIEW hands the URI to whatever app claims the scheme. If no app does,
                    // startActivity throws and the toast is shown. Returning true keeps the
                    // WebView from loading a scheme it cannot handle.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(TYWebActivity.this, "未安装相应的客户端", Toast.LENGTH_LONG).show();
                    }
                    return true;
                } else if (url.startsWith("androidamap://route")) {
                    // 屏蔽高德跳转
                    return true;
                } else if (url.startsWith("http://ditu.amap.com") || url.startsWith("https://ditu.amap.com")) {
                    // 不加载地图链接
                    return true;
                }
                // 处理表头
                if (webPageNavigationJsObject != null && webPageNavigationJsObject.getKey() != null && isHeaderHost(url)) {
                    // The header is sent only when the page has set a key and the target host
                    // equals mHeaderHost. For example, a header set while on host A goes with
                    // later links to host A but not with a link to host B.
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put(webPageNavigationJsObject.getKey(), webPageNavigationJsObject.getValue());
                    mWebview.loadUrl(url, extraHeaders);
                } else {
                    // Because the URL is loaded here and true is returned, every in-page link
                    // navigation passes through this method and can pick up the header.
                    mWebview.loadUrl(url);
                }
                return true;
            }
        });
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                // After the default prompt handling, the real answer comes from the RxPermissions
                // result. Granted lets the origin use location and retains the decision through
                // the third argument; denied refuses and retains the refusal.
                new RxPermissions(TYWebActivity.this).request(android.Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(granted -> {
                            if (granted) {
                                callback.invoke(origin, true, true);
                            } else {
                                callback.invoke(origin, false, false);
                            }
                        });
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Answering the previous request with null cancels it on the page side before the
                // new callback replaces it.
                if (mFilePathCallback != null) mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = filePathCallback;
                // The gallery opens only from the permission helper's granted callback. The second
                // lambda is the denied path, and it cancels the chooser with null.
                CommonPermissionCheckHelper.INSTANCE.checkSdCardPermissionByAlbum(
                        TYWebActivity.this,
                        () -> {
                            // One image, no camera tile, loaded with Glide; picked images pass
                            // through the compress engine before the result listener runs.
                            PictureSelector.create(TYWebActivity.this)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setMaxSelectNum(1)
                                    .isDisplayCamera(false)
                                    .setImageEngine(GlideEngine.createGlideEngine())
                                    .setCompressEngine(new CompressFileEngine() {
                                        @Override
                                        public void onStartCompress(Context context, ArrayList<Uri> arrayList, OnKeyValueResultCallbackListener onKeyValueResultCallbackListener) {
                                            // Luban compresses each URI and reports the file path
                                            // under that URI's key. On error it reports null for
                                            // that key instead of a path.
                                            Luban.with(context).load(arrayList).setCompressListener(new OnNewCompressListener() {

                                                @Override
                                                public void onStart() {
                                                }

                                                @Override
                                                public void onSuccess(String key, File file) {
                                                    if (onKeyValueResultCallbackListener != null) {
                                                        onKeyValueResultCallbackListener.onCallback(key, file.getAbsolutePath());
                                                    }
                                                }

                                                @Override
                                                public void onError(String key, Throwable throwable) {
                                                    if (onKeyValueResultCallbackListener != null) {
                                                        onKeyValueResultCallbackListener.onCallback(key, null);
                                                    }
                                                }
                                            }).launch();
                                        }
                                    }).forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            if(Utils.isEmpty(result)){
                                                return;
                                            }
                                            LocalMedia localMedia = result.get(0);
                                            // Falls back to the original file's real path when no
                                            // compressed path is set, for example after a
                                            // compression error.
                                            String selectPath = localMedia.getCompressPath();
                                            if(selectPath == null){
                                                selectPath = localMedia.getRealPath();
                                            }
                                            // The chosen file is returned to the page as a file
                                            // URI in a one-element array, and the callback is
                                            // cleared so it is not answered twice.
                                            Uri uri = Uri.fromFile(new File(selectPath));
                                            mFilePathCallback.onReceiveValue(new Uri[]{uri});
                                            mFilePathCallback = null;
                                        }

                                        @Override
                                        public void onCancel() {
                                            mFilePathCallback.onReceiveValue(null);
                                            mFilePathCallback = null;
                                        }
                                    });

                        }
                        , () -> {
                            mFilePathCallback.onReceiveValue(null);
                            mFilePathCallback = null;
                        }
                );
                // Returning true tells the WebView the chooser is handled and the callback will be
                // answered later from the picker listeners.
                return true;
            }
        });
        // Remote debugging of web contents is switched on only when the app was built with the
        // debuggable flag.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webPageNavigationJsObject = new CustomNavigationJsObject(TYWebActivity.this);
        // The bridge is exposed to page scripts under the name czb. Its @JavascriptInterface
        // methods run on a WebView background thread, which is why they post toasts and dialogs
        // through runOnUiThread.
        mWebview.addJavascriptInterface(webPageNavigationJsObject, "czb");
    }


    /**
     * Compares only the host part of the URL. TextUtils.equals treats two nulls as equal, so the
     * caller also requires a non-null key before trusting a match.
     */
    private boolean isHeaderHost(String url) {
        return url != null && TextUtils.equals(Uri.parse(url).getHost(), mHeaderHost);
    }

    /**
     * Any non-empty URL starting with alipays: or alipay counts; the second prefix already covers
     * the first.
     */
    private boolean isHaveAliPayLink(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("alipays:") || url.startsWith("alipay"));
    }

    /**
     * Bridge object shared by the page and the WebViewClient: the page writes the header pair
     * here, and shouldOverrideUrlLoading reads it. key stays null until the page calls
     * setExtraInfoHead, and while it is null no header is added.
     */
    public class CustomNavigationJsObject {

        private String key;// web页面设置key

        private String value;// web页面设置value

        private Activity activity;// 宿主activity

        /**
         * 构造器。传入宿主activity
         *
         * @param activity 宿主activity
         */
        public CustomNavigationJsObject(Activity activity) {
            this.activity = activity;
        }

        /**
         * 开始导航
         *
         * @param startLat 开始纬度
         * @param startLng 开始经度
         * @param endLat   结束纬度
         * @param endLng   结束经度
         */
        @JavascriptInterface
        public void startNavigate(String startLat, String startLng, String endLat, String endLng) {
            // All four coordinates must be non-empty strings. Parsing of the values is left to
            // NumberUtils.parseDoubleSafe.
            if (TextUtils.isEmpty(startLat) || TextUtils.isEmpty(startLng) || TextUtils.isEmpty(endLat) || TextUtils.isEmpty(endLng)) {
                activity.runOnUiThread(() -> Toast.makeText(activity, "有不正确的数据", Toast.LENGTH_LONG).show());
                return;
            }
            Poi startPoi = new Poi(null, new LatLng(NumberUtils.parseDoubleSafe(startLat), NumberUtils.parseDoubleSafe(startLng)), "");
            Poi endPoi = new Poi(null, new LatLng(NumberUtils.parseDoubleSafe(endLat), NumberUtils.parseDoubleSafe(endLng)), "");
            // Requests a driving route from start to end with no waypoint, and starts the
            // navigation page from the application context.
            AmapNaviParams naviParams = new AmapNaviParams(startPoi, null, endPoi, AmapNaviType.DRIVER);
            AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), naviParams, null);
        }

        /**
         * 设置web页面的表头，目前只添加一个
         *
         * @param key   表头的key
         * @param value 表头的value
         */
        @JavascriptInterface
        public void setExtraInfoHead(String key, String value) {
            // Only one header pair is kept. A later call replaces both key and value and pins the
            // host again to the current page, or to mUrl if no page has started yet.
            setKey(key);
            setValue(value);
            mHeaderHost = Uri.parse(mPageUrl != null ? mPageUrl : mUrl).getHost();
        }

        /**
         * 支付功能
         *
         * @param billNo 账单号
         * @param fee 账单金额
         */
        @JavascriptInterface
        public void requestPayment(String billNo,String fee){
            // Both the bill number and the amount must be non-empty; otherwise a toast is shown
            // and nothing else happens.
            if (TextUtils.isEmpty(billNo) || TextUtils.isEmpty(fee)){
                activity.runOnUiThread(() -> Toast.makeText(activity, "有不正确的数据", Toast.LENGTH_LONG).show());
                return;
            }
            // TODO: 调用支付功能
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("提示");
            builder.setMessage("订单号："+billNo+"\n金额:"+fee);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setCancelable(false);
            // The dialog is built on the bridge thread but shown on the UI thread. It is not
            // cancelable, so only its button closes it.
            activity.runOnUiThread(builder::show);
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Closes when web back is disabled or there is no history. Otherwise it steps back once, and a
     * second time when the URL reported after the first step is a map page or a payment return
     * page.
     */
    @Override
    public void finishActivity() {
        // 处理返回
        if (!mWebViewGoback || mWebview == null || !mWebview.canGoBack()) {
            finish();
            return;
        }
        mWebview.goBack();
        // 处理高德地图点击完成出发后，还要退一下
        if (mWebview.getUrl().startsWith("http://m.amap.com") || mWebview.getUrl().startsWith("http://ditu.amap.com/")
                || mWebview.getUrl().startsWith("https://m.amap.com") || mWebview.getUrl().startsWith("https://ditu.amap.com/")
                || mWebview.getUrl().contains("method=alipay.trade.wap.pay.return")) {
            mWebview.goBack();
        }
    }
}
