package com.cyderia.ydt.library.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.activity.NormalWebActivity;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Starters for H5 pages (in NormalWebActivity), system settings, the dialer, the browser and the
 * WeChat mini program.
 */
public class IntentUtils {

    private static String h5(String page) {
        return AppConfig.H5_URL + "#/h5/" + page + "?token=" + AccountStore.get().getUserToken();
    }

    /** Opens the dialer with the number filled in; the user places the call. */
    public static void callPhone(Context context, String phone) {
        if (Utils.isEmpty(phone)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "无法拨打电话", Toast.LENGTH_SHORT).show();
        }
    }

    public static void openBrowser(Context context, String url) {
        if (Utils.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未找到浏览器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a web link in the app's web page. True when something was opened.
     */
    public static boolean openUrl(Activity activity, String url, String title) {
        if (activity == null || Utils.isEmpty(url)) return false;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            NormalWebActivity.start(activity, url, title);
            return true;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens what a tapped push points at: its "url" in the web page, else the app with the push
     * extras attached.
     */
    public static void openNotifyActivity(Context context, Map<String, String> pushExtras) {
        Map<String, String> extra = AliPushUtils.getExtraMap(pushExtras);
        String url = pushExtras == null ? null : pushExtras.get("url");
        if (Utils.isEmpty(url)) url = extra.get("url");
        Intent intent;
        if (Utils.isNotEmpty(url)) {
            intent = new Intent(context, NormalWebActivity.class);
            intent.putExtra(NormalWebActivity.ARG_URL, url);
            intent.putExtra(NormalWebActivity.ARG_TITLE, pushExtras == null ? "" : Utils.nullToEmpty(pushExtras.get("title")));
            intent.putExtra(NormalWebActivity.ENBALE_WEBVIEW_GOBACK, true);
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) return;
            if (pushExtras != null) {
                for (Map.Entry<String, String> e : pushExtras.entrySet()) intent.putExtra(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, String> e : extra.entrySet()) intent.putExtra(e.getKey(), e.getValue());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** This app's page in the system settings, where permissions are granted. */
    public static void startPermissionSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startSystemNotifySetting(Activity activity) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startPermissionSetting(activity);
        }
    }

    public static void startHelpCenter(Activity activity, String title) {
        NormalWebActivity.start(activity, h5("helpCenter"), title);
    }

    public static void startRedPacket(Activity activity) {
        NormalWebActivity.start(activity, h5("redEnvelope"), "我的红包");
    }

    public static void startMyContacts(Activity activity) {
        NormalWebActivity.start(activity, h5("myContacts"), "我的通讯录");
    }

    public static void startAddWechat(Activity activity) {
        NormalWebActivity.start(activity, h5("addWechat"), "添加客服微信");
    }

    public static void startVideoCourse(Activity activity) {
        NormalWebActivity.start(activity, h5("videoCourse"), "视频教程");
    }

    public static void startSignIn(Activity activity) {
        NormalWebActivity.start(activity, h5("signIn"), "签到");
    }

    /**
     * Opens the insurance mini program in WeChat; a toast when WeChat is missing.
     */
    public static void startInsuranceMiniProgram(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, AppConfig.WX_APP_ID, true);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        api.registerApp(AppConfig.WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = "pages/insurance/index";
        req.miniprogramType = AppConfig.FLAVOR.contains("prod")
                ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        api.sendReq(req);
    }
}
