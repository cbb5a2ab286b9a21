/*
 * Hosts a web page in a WebView and exposes this activity to the page's JavaScript as the "app"
 * object, so page scripts can open native screens, share or phone about orders, read local
 * contacts and start goods-order payment. The launchers put the URL, title, an optional POST body
 * and flags into the intent, and onCreate reads them, configures the WebView and loads the page by
 * GET or POST. Bridge methods are called on a WebView thread, so most of them hop to the UI thread
 * before touching views or starting activities. Replies go back to the page by evaluating a
 * callback script that a JsRequest builds. A pending goods-payment request is held in a field
 * until an EventBus event or onStart answers it.
 */
package com.cyderia.ydt.library.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.activity.pay.GoodsOrderDetailActivityV2;
import com.cyderia.ydt.library.common.Constants;
import com.cyderia.ydt.library.common.util.ContactUtils;
import com.cyderia.ydt.library.common.util.GsonUtil;
import com.cyderia.ydt.library.common.util.IntentUtils;
import com.cyderia.ydt.library.common.util.LogUtils;
import com.cyderia.ydt.library.common.util.NumberUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.component.RedPacketComponent;
import com.cyderia.ydt.library.dialog.OrderPhoneListDialog;
import com.cyderia.ydt.library.event.ChangePhoneLoginEvent;
import com.cyderia.ydt.library.event.FamiliarDriverChangeEvent;
import com.cyderia.ydt.library.event.GoodsOrderCancelEvent;
import com.cyderia.ydt.library.event.GoodsPaySuccessEvent;
import com.cyderia.ydt.library.event.IGotoVipPageEvent;
import com.cyderia.ydt.library.event.JumpInviteEvent;
import com.cyderia.ydt.library.event.JumpOrderListEvent;
import com.cyderia.ydt.library.event.JumpRouteTabEvent;
import com.cyderia.ydt.library.event.PaySuccessEvent;
import com.cyderia.ydt.library.helper.MediaSelectHelper;
import com.cyderia.ydt.library.model.ESOrder;
import com.cyderia.ydt.library.model.JsPage;
import com.cyderia.ydt.library.model.JsRequest;
import com.cyderia.ydt.library.model.LocalContacts;
import com.cyderia.ydt.library.model.OrderStatus;
import com.cyderia.ydt.library.net.BgTaskExecutor;
import com.cyderia.ydt.library.permissionreq.CommonPersonalPrivacyCheckHelper;
import com.cyderia.ydt.library.service.AccountService;
import com.cyderia.ydt.library.service.EventService;
import com.cyderia.ydt.library.service.OrderService;
import com.cyderia.ydt.library.service.UserManager;
import com.cyderia.ydt.library.statics.BuryPointHelper;
import com.cyderia.ydt.library.statics.SupplyDetailDriverETel;
import com.cyderia.ydt.library.statics.SupplyDetailETelContract;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.ContextWrap;
import com.cyderia.ydt.library.ui.widget.listener.OnFailListner;
import com.cyderia.ydt.library.ui.widget.listener.OnSuccessListner;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NormalWebActivity extends BaseActivity {

    public static final String ARG_TITLE = "title";
    public static final String ARG_URL = "url";
    /**
     * Boolean extra. When it is absent, onCreate reads true, so only startNoCache turns off
     * cache-first loading.
     */
    public static final String ARG_START_CACHE = "ARG_START_CACHE";
    /**
     * Extra key for the POST body. Being private, it is set only by the four-argument start.
     */
    private static String ARG_POST_DATA = "post_data";
    /**
     * Assigned in setupWebview to the webcache directory under the app's files directory.
     */
    private String APP_CACHE_DIRNAME;
    /**
     * Boolean extra read into mWebViewGoback. It defaults to true when missing, and every launcher
     * here sets it to true.
     */
    public static final String ENBALE_WEBVIEW_GOBACK = "webview_goback";
    /**
     * Pending result callback from the page's file chooser. It is answered with a file Uri or null
     * and then cleared, and a new chooser request first answers any older one with null.
     */
    private ValueCallback<Uri[]> mFilePathCallback = null;
    private String mUrl;
    private String mPostData;
    private String mTitle;
    private boolean mWebViewGoback;

    @BindView(R2.id.web_view)
    WebView mWebview;
    @BindView(R2.id.content_container)
    FrameLayout mFrameLayout;

    /**
     * goodsType parameter from the latest callGoodsOrderDetail call. It is empty until then, and
     * ifVipTrade reads it to choose the detail screen and the behavior after payment.
     */
    String goodsType = "";

    /**
     * Last same-host URL loaded through shouldOverrideUrlLoading. It stays null until such a
     * navigation happens.
     */
    private String mLastLoadUrl;
    /**
     * The goods-payment request whose page callback is still owed. It is cleared by whichever of
     * the success event, the cancel event or onStart answers it first, so the page gets at most
     * one reply.
     */
    private JsRequest mGoodsPayJSRequest;

    /**
     * Starts with ARG_START_CACHE absent, so caching is on, and with back navigation inside the
     * WebView enabled.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, NormalWebActivity.class);
        intent.putExtra(ARG_URL, url);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ENBALE_WEBVIEW_GOBACK, true);
        context.startActivity(intent);
    }

    public static void startNoCache(Context context, String url, String title) {
        Intent intent = new Intent(context, NormalWebActivity.class);
        intent.putExtra(ARG_URL, url);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ENBALE_WEBVIEW_GOBACK, true);
        // With false here, setupWebview leaves the WebView's default cache mode in place.
        intent.putExtra(ARG_START_CACHE, false);
        context.startActivity(intent);
    }

    // 以 POST 方式加载页面
    public static void start(Context context, String url, String title, String postData) {
        Intent intent = new Intent(context, NormalWebActivity.class);
        intent.putExtra(ARG_URL, url);
        intent.putExtra(ARG_TITLE, title);
        // onCreate sends this body through postUrl; when Utils.isEmpty reports it empty, the page
        // is loaded by GET instead.
        intent.putExtra(ARG_POST_DATA, postData);
        intent.putExtra(ENBALE_WEBVIEW_GOBACK, true);
        context.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button closes the activity outright without stepping back through
            // WebView history.
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // When the WebView has no history, finish is called before the default back handling runs.
        if (mWebview != null && !mWebview.canGoBack()) {
            finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else and unregistered in onDestroy, so the @Subscribe
        // handlers fire only during the activity's lifetime.
        EventBus.getDefault().register(this);

        mTitle = getIntent().getStringExtra(ARG_TITLE);
        mUrl = getIntent().getStringExtra(ARG_URL);
        boolean startCache = getIntent().getBooleanExtra(ARG_START_CACHE, true);
        mPostData = getIntent().getStringExtra(ARG_POST_DATA);
        mWebViewGoback = getIntent().getBooleanExtra(ENBALE_WEBVIEW_GOBACK, true);

        setTitle(mTitle);

        setContentView(R.layout.activity_normal_web);
        // Binding must come before setupWebview, because mWebview and mFrameLayout are set only by
        // ButterKnife.
        ButterKnife.bind(this);
        mFrameLayout.setVisibility(View.VISIBLE);

        setupWebview(startCache);
        if (Utils.isEmpty(mPostData)) {
            mWebview.loadUrl(mUrl);
        } else {
            // String.getBytes() encodes the body in the platform default charset.
            mWebview.postUrl(mUrl, mPostData.getBytes());
        }

        // RedPacketComponent follows this activity's lifecycle.
        getLifecycle().addObserver(new RedPacketComponent(this));
    }

    @Override
    protected void onDestroy() {
        // Dropping the pending request means no callback is evaluated into the page after
        // destruction.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mGoodsPayJSRequest = null;
    }

    /**
     * Requests one runtime permission through RxPermissions on the UI thread. It calls the success
     * listener when the permission is granted and the fail listener otherwise, so it can be called
     * from a bridge thread.
     */
    public void checkPermissions(String permission, OnSuccessListner onSuccessListner, OnFailListner onFailListner) {
        runOnUiThread(()->new RxPermissions(this)
                .request(permission)
                .subscribe(granted -> {
                    if (granted) {
                        onSuccessListner.onSuccess();
                    } else {
                        onFailListner.onFail();
                    }
                }));
    }

    private void setupWebview(boolean startCache) {
        WebSettings settings = mWebview.getSettings();
        settings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= 21) {
            // 在5.0以上的机器中，webview默认禁止第三方cookie，在这里要设置为允许
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebview, true);
            // Compatibility mode lets an HTTPS page load some HTTP resources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        APP_CACHE_DIRNAME = getFilesDir().getAbsolutePath() + "/webcache";
        if (startCache) {
            // In this mode cached resources are used even when they have expired.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //优先使用缓存，没有缓存时从网络上取数据。
        }

        settings.setAllowFileAccess(true);
        //支持js
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (Utils.isEmpty(url)) {
                    return false;
                }

                if (url.startsWith("tel:")) {
                    // 去掉 "//" 后交给系统拨号
                    Uri uri = Uri.parse(url.replace("//", ""));
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                    return true;
                }

                if (url.startsWith("weixin://") || url.startsWith("tmast://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // The external app opens only if some activity resolves the intent; otherwise
                    // the last in-page URL is reopened in a browser.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        IntentUtils.openBrowser(NormalWebActivity.this, mLastLoadUrl);
                    }
                    return true;
                }

                // The match is on ".apk" anywhere in the URL, query string included, and such
                // links go to the browser.
                if (url.contains(".apk")){
                    IntentUtils.openBrowser(NormalWebActivity.this, url);
                    return true;
                }

                // A link to another site opens in the browser, so its pages never get the "app" bridge.
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(mUrl).getHost())) {
                    IntentUtils.openBrowser(NormalWebActivity.this, url);
                    return true;
                }

                mLastLoadUrl = url;
                // Same-host links are loaded manually and recorded, and returning true stops the
                // WebView from also starting its own load.
                view.loadUrl(url);
                return true;
            }
        });

        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // An older unanswered chooser request is answered with null before the new
                // callback replaces it. Returning true tells the WebView that the app will deliver
                // the result.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;
                doChoosePhoto();
                return true;
            }
        });

        // Remote debugging of web content is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // Only methods annotated with @JavascriptInterface are reachable from the page through
        // this "app" object.
        mWebview.addJavascriptInterface(this, "app");
    }

    private void doChoosePhoto() {
        String cancelTxt = "取消";
        String[] actions = new String[]{"拍摄", "从相册选择", cancelTxt};
        // The sheet offers take photo (0), choose from album (1) and cancel (2). It cannot be
        // dismissed by touching outside it or by pressing back, so each path ends in a reply to
        // the callback.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asBottomList("请选择图片", actions, (position, text) -> {
                    if (position == 2) {
                        mFilePathCallback.onReceiveValue(null);
                        mFilePathCallback = null;
                        return;
                    }
                    // A true first argument means shooting with the camera; position 1 means
                    // picking from the album.
                    MediaSelectHelper.INSTANCE.startSelectPicture(position == 0,
                            NormalWebActivity.this,
                            (path) -> {
                                Uri uri = Uri.fromFile(new File(path));
                                mFilePathCallback.onReceiveValue(new Uri[]{uri});
                                mFilePathCallback = null;
                                return null;
                            },
                            () -> {
                                mFilePathCallback.onReceiveValue(null);
                                mFilePathCallback = null;
                                return null;
                            });
                }).show();
    }

    // ------------------ js call native -----------------------------

    //立即发货
    @JavascriptInterface
    public void goPublish() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
                // finish is requested first, then the publish screen is started with this activity
                // as its context.
                LibApp.getStarter().startOrderPublish(NormalWebActivity.this);
            }
        });
    }

    //邀请好友
    @JavascriptInterface
    public void goInvite() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
                // The event is posted 500 ms after finish is requested, through mFrameLayout's
                // message queue.
                mFrameLayout.postDelayed(() -> EventBus.getDefault().post(new JumpInviteEvent()), 500);
            }
        });
    }

    @JavascriptInterface
    public void logout() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Logout runs on the UI thread with this activity as its context.
                AccountService.doLogout(NormalWebActivity.this);
            }
        });
    }

    @JavascriptInterface
    public void goOrderList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
                // Same pattern as goInvite: finish, then a JumpOrderListEvent posted 500 ms later.
                mFrameLayout.postDelayed(() -> EventBus.getDefault().post(new JumpOrderListEvent()), 500);

            }
        });
    }

    @JavascriptInterface
    public void goRouteTab() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
                // Same pattern as goInvite: finish, then a JumpRouteTabEvent posted 500 ms later.
                mFrameLayout.postDelayed(() -> EventBus.getDefault().post(new JumpRouteTabEvent()), 500);
            }
        });
    }

    //绑定微信
    @JavascriptInterface
    public void goBindWX() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The activity context is passed through ContextWrap.wrap before the bind screen
                // is started.
                BindWXActivity.start(ContextWrap.wrap(NormalWebActivity.this));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PaySuccessEvent event) {
        // Any PaySuccessEvent closes this page.
        finish();
    }

    //前往登录页面
    @JavascriptInterface
    public void goPhoneLogin() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
        // This delay is scheduled from the bridge thread rather than inside runOnUiThread;
        // View.postDelayed queues the event on the UI thread 500 ms later.
        mFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ChangePhoneLoginEvent());
            }
        }, 500);

    }

    //跳转到运单详情
    @JavascriptInterface
    public void goTradeDetail(String tradeId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // tradeId is passed through unchanged from the page.
                LibApp.getStarter().startWaybillDetail(NormalWebActivity.this, tradeId);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebview != null) {
            // Calls the page's global onPageShow on every resume, including the first one after
            // onCreate. The null callback discards the result.
            mWebview.evaluateJavascript("javascript:onPageShow()", null);
        }
    }

    @JavascriptInterface
    public void goToVipFeePage() {
        // Posts straight from the bridge thread, without hopping to the UI thread.
        EventBus.getDefault().post(new IGotoVipPageEvent());
    }

    @JavascriptInterface
    public void closePage() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // finishActivity steps back in WebView history when it can, so this does not
                // always close the screen.
                NormalWebActivity.this.finishActivity();
            }
        });
    }

    @JavascriptInterface
    public void shareOrder(String orderJson) {
        // The strategy check and the parsing run on the bridge thread. A null result from
        // ESOrder.from makes the call a silent no-op.
        boolean showRewardTarget = UserManager.get(this).hasStrategy("2");
        ESOrder esOrder = ESOrder.from(orderJson);
        if (esOrder == null) return;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OrderService.showShareDialog(NormalWebActivity.this,
                        esOrder, showRewardTarget && esOrder.getOrderStatus() == OrderStatus.PUBLISHED);
            }
        });
    }

    @JavascriptInterface
    public void phoneShipper(String orderJson) {
        boolean showRewardTarget = UserManager.get(this).hasStrategy("7");
        ESOrder esOrder = ESOrder.from(orderJson);
        if (esOrder == null) {
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Logs sync event "30" with the order id, then records one of two bury-point
                // events chosen by AppConfig.IS_DRIVER, then shows the call dialog.
                EventService.syncEvent("30", esOrder.getOrderId(), null);
                if (AppConfig.IS_DRIVER) {
                    BuryPointHelper.INSTANCE.buryEvent(SupplyDetailDriverETel.INSTANCE);
                } else {
                    BuryPointHelper.INSTANCE.buryEvent(SupplyDetailETelContract.INSTANCE);
                }

                OrderPhoneListDialog.callShipper(NormalWebActivity.this,
                        esOrder, showRewardTarget && esOrder.getOrderStatus() == OrderStatus.PUBLISHED);
            }
        });
    }

    //跳转到普通委托详情页面
    @JavascriptInterface
    public void goOrderDetail(String orderId, String orderViewType) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // orderViewType is parsed with 51 as the fallback value passed to parseIntSafe.
                int viewType = NumberUtils.parseIntSafe(orderViewType, 51);
                LibApp.getStarter().startOrderDetail(NormalWebActivity.this, orderId, viewType);
            }
        });
    }

    @JavascriptInterface
    public void goTruckLocationQuery(String truckNo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // truckNo is passed through unchanged.
                LibApp.getStarter().startTruckLocationQuery(NormalWebActivity.this, truckNo);
            }
        });
    }

    @JavascriptInterface
    public void goOrderUpdate(String orderId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // orderId is passed through unchanged.
                LibApp.getStarter().startOrderUpdate(NormalWebActivity.this, orderId);
            }
        });
    }

    /**
     * 获取通用请求参数
     */
    @JavascriptInterface
    public String getCommonParams() {
        // Returned synchronously to the page as a JSON object string of the common request
        // parameters.
        HashMap<String, String> params = Constants.getRequestCommonParams();
        return GsonUtil.createGson().toJson(params);
    }

    @JavascriptInterface
    public void onFamiliarDriverChange() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Broadcasts the change to EventBus subscribers on the UI thread.
                EventBus.getDefault().post(new FamiliarDriverChangeEvent());
            }
        });
    }

    @JavascriptInterface
    public boolean hasPermission(String permission) {
        // Only "READ_CONTACTS" is recognized; any other name, null included, returns false.
        if ("READ_CONTACTS".equals(permission)) {
            return ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED;
        }

        return false;
    }

    @JavascriptInterface
    public void setAppTitle(String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The title set here replaces the one set from the intent in onCreate.
                setTitle(title);
            }
        });
    }

    @JavascriptInterface
    public void getLocalContacts(String request) {
        // An empty request returns without any callback, since there is no JsRequest to reply
        // through.
        if (Utils.isEmpty(request)) {
            return;
        }
        JsRequest jsRequest = GsonUtil.createGson().fromJson(request, JsRequest.class);
        String page = jsRequest.getParam("page");
        // The "page" parameter falls back to 1 in parseIntSafe.
        int pageNo = NumberUtils.parseIntSafe(page, 1);

        // The privacy check comes first, then the runtime permission, then the background read. A
        // refusal at either step replies with code 100.
        runOnUiThread(() -> CommonPersonalPrivacyCheckHelper.INSTANCE.checkByTelList(this, () -> {
            checkPermissions(
                    Manifest.permission.READ_CONTACTS,
                    () -> aynscGetLocalContacts(jsRequest, pageNo),
                    () -> callBackFail(100, "获取权限失败", jsRequest)
            );
        }, () -> {
            callBackFail(100, "获取权限失败", jsRequest);
        }));
    }

    private void aynscGetLocalContacts(JsRequest jsRequest, int pageNo) {
        // The contacts page is read on a BgTaskExecutor thread, and the MainThreadCallback
        // forwards the data or the failure code to the page.
        BgTaskExecutor.execute(
                callBack -> callBack.respData(ContactUtils.getPageContacts(NormalWebActivity.this, pageNo)),
                new BgTaskExecutor.MainThreadCallback<JsPage<LocalContacts>>() {
            @Override
            protected void onData(JsPage<LocalContacts> data) {
                callBackSuccess(data, jsRequest);
            }

            @Override
            protected void onFail(int code, String error) {
                callBackFail(code, error, jsRequest);
            }
        });
    }

    private void callBackFail(int code, String msg, JsRequest jsRequest) {
        // Builds {"code": code, "msg": msg}. The codes used here are 100 for permission refused,
        // 102 for payment left and 103 for order cancelled.
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);

        mWebview.evaluateJavascript(jsRequest.getCallbackMethod(result), null);
    }

    private void callBackSuccess(String msg, String id, JsRequest jsRequest) {
        JsonObject result = new JsonObject();
        // Code 0 marks success, and result carries an id string; this overload is used for the
        // payment reply.
        result.addProperty("code", 0);
        result.addProperty("msg", msg);
        result.addProperty("result", id);

        mWebview.evaluateJavascript(jsRequest.getCallbackMethod(result), null);
    }

    private void callBackSuccess(Object data, JsRequest jsRequest) {
        JsonObject result = new JsonObject();
        result.addProperty("code", 0);
        // result holds data serialized as a JSON tree, for example a contacts page.
        result.add("result", GsonUtil.createGson().toJsonTree(data));

        mWebview.evaluateJavascript(jsRequest.getCallbackMethod(result), null);
    }

    @Override
    public void finishActivity() {
        // 关闭软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The soft keyboard is hidden before navigating, so it does not stay over the next screen.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        // Back navigation happens inside the WebView only when it is enabled by the intent and
        // history exists; otherwise the activity finishes.
        if (mWebViewGoback && mWebview != null && mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            finish();
        }
    }

    public boolean ifVipTrade() {
        // True only for goodsType "2" or "3"; empty, null or other values give false.
        return "2".equals(goodsType) || "3".equals(goodsType);
    }

    @JavascriptInterface
    public void callGoodsOrderDetail(String request) {
        LogUtils.i(LibApp.TAG, "callGoodsOrderDetail");
        if (Utils.isEmpty(request)) {
            return;
        }
        JsRequest jsRequest = GsonUtil.createGson().fromJson(request, JsRequest.class);
        String orderId = jsRequest.getParam("orderId");
        String client = jsRequest.getParam("client");
        // goodsType is assigned on the bridge thread before the UI work is posted, so ifVipTrade
        // sees the new value when the screen is chosen.
        goodsType = jsRequest.getParam("goodsType");
        runOnUiThread(() -> {
            // The request is kept only when it carries a callback, so a later event has somewhere
            // to reply.
            if (jsRequest.hasCallback()) {
                mGoodsPayJSRequest = jsRequest;
            } else {
                mGoodsPayJSRequest = null;
            }
            if (ifVipTrade()) {
                // VIP types open the V2 screen with orderId and client; other types open the older
                // screen with orderId only.
                GoodsOrderDetailActivityV2.Companion.start(this, orderId, client);
            } else {
                GoodsOrderDetailActivity.start(this, orderId);
            }
        });
    }

    @JavascriptInterface
    public void redPakagePaySuccessed() {
        // This activity subscribes to this event itself, so a pending payment request gets its
        // success reply.
        EventBus.getDefault().post(new GoodsPaySuccessEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsPaySuccessEvent(GoodsPaySuccessEvent event) {
        if (mGoodsPayJSRequest != null) {
            // Replies with code 0, a success message and the request's orderId. The request is
            // then cleared, so onStart does not also send 102.
            callBackSuccess("支付成功", mGoodsPayJSRequest.getParam("orderId"), mGoodsPayJSRequest);
            mGoodsPayJSRequest = null;
        }

        if (ifVipTrade()) {
            // VIP trades close the page after payment; other types leave it open.
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsPaySuccessEvent(GoodsOrderCancelEvent event) {
        if (mGoodsPayJSRequest != null) {
            // Code 103 tells the page that the order was cancelled.
            callBackFail(103, "订单已取消", mGoodsPayJSRequest);
            mGoodsPayJSRequest = null;
        }
        if (ifVipTrade()) {
            // A VIP page is reloaded so that it shows the cancelled state.
            mWebview.reload();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A request still pending when the activity becomes visible again gets code 102. A success
        // or cancel event delivered before this point has already cleared it, and on the first
        // start the field is null.
        if (mGoodsPayJSRequest != null) {
            callBackFail(102, "取消支付", mGoodsPayJSRequest);
            mGoodsPayJSRequest = null;
        }
    }
}
