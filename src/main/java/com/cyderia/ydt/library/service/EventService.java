/*
 * Reports user events to the server as fire-and-forget requests whose result is ignored. sendEvent
 * tags each event with the user id, the ANDROID_ID device id, the app version and the current
 * time. syncEvent wraps a JSON business payload. showBanner and showPopup send their event at most
 * once per id until reset clears the sets.
 */
package com.cyderia.ydt.library.service;

import android.provider.Settings;

import com.google.gson.JsonElement;
import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.common.util.TimeUtils;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;

import java.util.HashSet;

import org.json.JSONObject;

public class EventService {

    public static void sendEvent(String eventType, String targetId, String businessData) {
        String userId = AccountStore.get().getUserId();
        String deviceId = Settings.Secure.getString(LibApp.getApp().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String version = AppConfig.VERSION_NAME;
        RetrofitJsonBody requestBody = RetrofitJsonBody.create()
                .add("user_id", userId)
                .add("device_id", deviceId)
                .add("version", version)
                .add("event_type", eventType)
                .add("event_time", TimeUtils.getTime())
                .add("bussiness_data", businessData);
        // target_id is sent only when one is given.
        if (targetId != null) {
            requestBody.add("target_id", targetId);
        }
        APIBuilder.getSoulAPI().syncEvent(requestBody.build()).
                enqueue(new APICallback<JsonElement>() {
                    @Override
                    public void onData(JsonElement data) {

                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    public static void syncEvent(String eventType, String targetId, JSONObject businessData) {
        // A null payload is sent as an empty JSON object, "{}".
        if (businessData == null) {
            businessData = new JSONObject();
        }

        sendEvent(eventType, targetId, businessData.toString());
    }

    /**
     * Ids already reported; created lazily and guarded by the class lock that the synchronized
     * methods share.
     */
    private static HashSet<String> sendBannerIdList;
    private static HashSet<String> sendPopupIdList;

    public static synchronized void showBanner(String id) {
        if (sendBannerIdList == null) {
            sendBannerIdList = new HashSet<>();
        }
        if (sendBannerIdList.contains(id)) {
            return;
        }

        // The id is recorded once the send is queued, whatever the request's outcome, so a failed
        // send is not repeated for this id.
        syncEvent("26", id, null);
        sendBannerIdList.add(id);
    }

    public static synchronized void showPopup(String id) {
        if (sendPopupIdList == null) {
            sendPopupIdList = new HashSet<>();
        }
        if (sendPopupIdList.contains(id)) {
            return;
        }

        syncEvent("27", id, null);
        sendPopupIdList.add(id);
    }


    /**
     * Clearing lets each banner and popup id be reported again.
     */
    public static synchronized void reset() {
        if (sendBannerIdList != null) {
            sendBannerIdList.clear();
        }

        if (sendPopupIdList != null) {
            sendPopupIdList.clear();
        }
    }
}
