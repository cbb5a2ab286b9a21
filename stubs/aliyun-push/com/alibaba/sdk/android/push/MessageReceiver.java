/*
 * Stand-in for the Aliyun EMAS push SDK (com.alibaba.sdk.android.push): a plain stand-in for the
 * push service. Registration and account binding succeed locally and bind nothing remote.
 */
package com.alibaba.sdk.android.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import androidx.core.app.NotificationCompat;

import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.taobao.accs.utl.JsonUtility;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives the push broadcasts and turns them into the callbacks below. A RECEIVE broadcast with
 * EXTRA_TYPE "message" is a pass-through message (onMessage); any other is a notification, which
 * is built by customNotificationUI, posted, and reported by onNotification. The OPENED and
 * REMOVED broadcasts report a tapped or swiped notification. Extras: EXTRA_MESSAGE_ID,
 * EXTRA_TITLE, EXTRA_SUMMARY, EXTRA_EXTRA_MAP (a JSON object text).
 */
public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_MESSAGE_ID = "id";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_EXTRA_MAP = "extraMap";
    private static final String CHANNEL_ID = "normal";
    private static int sNotificationId = 1000;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String messageId = intent.getStringExtra(EXTRA_MESSAGE_ID);
        String title = intent.getStringExtra(EXTRA_TITLE);
        String summary = intent.getStringExtra(EXTRA_SUMMARY);
        String extraStr = intent.getStringExtra(EXTRA_EXTRA_MAP);
        if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotificationOpened(context, title, summary, extraStr);
            onNotificationClickedWithNoAction(context, title, summary, extraStr == null ? "{}" : extraStr);
        } else if (ACTION_NOTIFICATION_REMOVED.equals(action)) {
            onNotificationRemoved(context, messageId);
        } else if (ACTION_RECEIVE.equals(action)) {
            if ("message".equals(intent.getStringExtra(EXTRA_TYPE))) {
                CPushMessage message = new CPushMessage();
                message.setMessageId(messageId);
                message.setTitle(title);
                message.setContent(summary);
                onMessage(context, message);
                return;
            }
            Map<String, String> extraMap = new HashMap<>();
            try {
                if (extraStr != null) extraMap = JsonUtility.toMap(new JSONObject(extraStr));
            } catch (Exception ignored) {
            }
            extraMap.put(EXTRA_TITLE, title);
            extraMap.put(EXTRA_SUMMARY, summary);
            Notification notification = customNotificationUI(context, extraMap);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notification != null && manager != null) manager.notify(sNotificationId++, notification);
            extraMap.remove(EXTRA_TITLE);
            extraMap.remove(EXTRA_SUMMARY);
            onNotification(context, title, summary, extraMap);
        }
    }

    /** The notification to post; by default a plain one on the "normal" channel. */
    public Notification customNotificationUI(Context context, Map<String, String> map) {
        ApplicationInfo info = context.getApplicationInfo();
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(info.icon != 0 ? info.icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(map.get(EXTRA_TITLE))
                .setContentText(map.get(EXTRA_SUMMARY))
                .setGroup(CHANNEL_ID)
                .setAutoCancel(true)
                .build();
    }

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected void onMessage(Context context, CPushMessage message) {
    }

    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary,
                                               Map<String, String> extraMap, int openType,
                                               String openActivity, String openUrl) {
    }

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }
}
