package com.cyderia.ydt.library.common.util;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.google.gson.JsonElement;
import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.taobao.accs.utl.JsonUtility;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the device with the cloud push SDK, binds it to the current account in both the SDK
 * and the app server, and creates the notification channel.
 */
public class AliPushUtils {
    public static final String NO_LOGIN_ID = "0";
    public static final String NORMAL_CHANNEL_ID = "normal";
    public static final int NOTIFICATION_GROUP_SUMMARY_ID = 100;
    public static final int NOTIFICATION_VOICE_ID = 101;

    /**
     * Never returns null. A null map, a missing "extra" key or unparsable JSON all give a new
     * empty map.
     */
    public static Map<String, String> getExtraMap(Map<String, String> extra) {
        if (extra != null && extra.containsKey("extra")) {
            try {
                return JsonUtility.toMap(new JSONObject(extra.get("extra")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new HashMap<>();
    }

    /**
     * Unlike getExtraMap, this returns null when the map is null, the "event_extra" key is absent
     * or its value is not a JSON object.
     */
    public static JSONObject getEventExtra(Map<String, String> extra) {
        if (extra != null && extra.containsKey("event_extra")) {
            try {
                return new JSONObject(extra.get("event_extra"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static void init(final Application application) {
        final Context appContext = application.getApplicationContext();
        // Creating the channel first means NORMAL_CHANNEL_ID exists by the time the SDK starts.
        createNotificationChannel(appContext);
        //初始化推送SDK
        PushServiceFactory.init(appContext);

        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        if (AppConfig.DEBUG) {
            pushService.setLogLevel(2);
        }

        // Account binding and vendor channel registration run only after this registration
        // succeeds. A failure is only logged and nothing retries it.
        pushService.register(appContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.i(LibApp.TAG, "push service register success");
                bindAccount(appContext);

                MiPushRegister.register(appContext, AppConfig.PUSH_MI_ID, AppConfig.PUSH_MI_KEY);
                // Huawei registration takes the Application itself; the other vendors take its
                // application context.
                HuaWeiRegister.register(application);
                VivoRegister.register(appContext);
                OppoRegister.register(appContext, AppConfig.PUSH_OPPO_KEY, AppConfig.PUSH_OPPO_SECRET);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtils.e(LibApp.TAG, "push service failed -- errorCode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });

    }

    /**
     * A user with no stored id is still bound, under NO_LOGIN_ID, so the device is always tied to
     * some account.
     */
    public static void bindAccount(Context context) {
        String userId = AccountStore.get().getUserId();
        if (Utils.isNotEmpty(userId)) {
            bindAccount(context, userId);
        } else {
            bindAccount(context, NO_LOGIN_ID);
        }
    }

    /**
     * The server learns of the device only after the SDK bind succeeds, and device_id is read from
     * the SDK at that point. A server-side failure is only logged.
     */
    public static void bindAccount(Context context, final String account) {
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // The channel status check below starts right after this call and does not wait for the
        // bind result.
        pushService.bindAccount(account, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.i(LibApp.TAG, "startBindAccount " + account);
                String deviceId = pushService.getDeviceId();
                RetrofitJsonBody jsonBody = RetrofitJsonBody.create()
                        .add("device_id", deviceId)
                        .add("user_id", account)
                        .add("device_type", "3");

                APIBuilder.getSoulAPI().bindDevice(jsonBody.build()).enqueue(new APICallback<JsonElement>() {
                    @Override
                    public void onData(JsonElement data) {
                        LogUtils.i(LibApp.TAG, "bindAccount " + account + " success");
                    }

                    @Override
                    public void onFail(String errMsg) {
                        LogUtils.i(LibApp.TAG, "bindAccount " + errMsg);
                    }
                });

            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtils.e(LibApp.TAG, "bindAccount " + account + " failed -- errorCode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
        // 验证推送通道状态
        pushService.checkPushChannelStatus(new CommonCallback() {

            @Override
            public void onSuccess(String response) {
                LogUtils.i(LibApp.TAG, "push service checkPushChannelStatus :  " + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtils.i(LibApp.TAG, "push service checkPushChannelStatus failed -- errorCode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    /**
     * android 8.0以上创建通知渠道
     */
    public static void createNotificationChannel(Context context) {
        // Channels exist only from API 26. Recreating an existing channel keeps its importance,
        // lights and vibration, so changes here do not reach devices where it was already created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager)context.getSystemService(
                            Context.NOTIFICATION_SERVICE);
            // 通知渠道的id
            String id = NORMAL_CHANNEL_ID;
            // 用户可以看到的通知渠道的名字.
            CharSequence name = "\u5e38\u89c4\u63a8\u9001";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            // 设置通知出现时的闪灯（如果 android 设备支持的话）
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            // 设置通知出现时的震动（如果 android 设备支持的话）
            mChannel.enableVibration(false);
            //最后在notificationManager中创建该通知渠道
            notificationManager.createNotificationChannel(mChannel);
        }
    }
}
