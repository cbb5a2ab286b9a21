/*
 * Stand-in for the Aliyun EMAS push SDK (com.alibaba.sdk.android.push): a plain stand-in for the
 * push service. Registration and account binding succeed locally and bind nothing remote.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

/**
 * Holds the one local push service. Its device id is made once and kept in the app's
 * preferences; every call answers success on the main thread.
 */
public class PushServiceFactory {
    private static LocalPushService sService;

    public static synchronized void init(Context context) {
        if (sService == null) sService = new LocalPushService(context.getApplicationContext());
    }

    public static synchronized CloudPushService getCloudPushService() {
        if (sService == null) throw new IllegalStateException("PushServiceFactory.init was not called");
        return sService;
    }

    private static class LocalPushService implements CloudPushService {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final String deviceId;
        private String account;

        LocalPushService(Context context) {
            SharedPreferences prefs = context.getSharedPreferences("push_service_stand_in", Context.MODE_PRIVATE);
            String id = prefs.getString("device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("device_id", id).apply();
            }
            deviceId = id;
        }

        private void ok(CommonCallback callback, String response) {
            if (callback != null) handler.post(() -> callback.onSuccess(response));
        }

        @Override
        public void setLogLevel(int level) {
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            ok(callback, "success");
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            this.account = account;
            ok(callback, "success");
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            account = null;
            ok(callback, "success");
        }

        @Override
        public void checkPushChannelStatus(CommonCallback callback) {
            ok(callback, account == null ? "local" : "local:" + account);
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }
    }
}
