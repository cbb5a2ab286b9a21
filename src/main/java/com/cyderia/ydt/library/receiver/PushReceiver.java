/*
 * Handles push callbacks from the Alibaba push SDK: spoken order alerts, logging of message and
 * notification events, opening a screen when a notification without a preset action is tapped, and
 * a group summary notification. onNotification reads the message extras and, when the user's voice
 * setting is on and the type is order_voice, speaks the voice text through one lazily created
 * Speaker. customNotificationUI lets the SDK build each notification, then half a second later
 * posts or cancels a summary with id 100, depending on how many other notifications are showing.
 */
package com.cyderia.ydt.library.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.AliPushUtils;
import com.cyderia.ydt.library.common.util.IntentUtils;
import com.cyderia.ydt.library.common.util.LogUtils;
import com.cyderia.ydt.library.common.util.Speaker;
import com.cyderia.ydt.library.service.UserSettingsManager;
import com.taobao.accs.utl.JsonUtility;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends MessageReceiver {

    /**
     * Created on first use by getSpeaker and reused for every later spoken alert while this
     * receiver instance lives.
     */
    private Speaker mSpeaker;

    /**
     * 推送通知的回调方法
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // With voice turned off the message is ignored entirely, whatever its type.
        if (!UserSettingsManager.get(context).isVoiceOn()) {
            return;
        }
        // The type is read from the raw extras, while the order fields come from the map
        // AliPushUtils derives from them.
        String type = extraMap.get("type");
        Map<String, String> map = AliPushUtils.getExtraMap(extraMap);
        if ("order_voice".equals(type)) {
            String orderId = map.get("order_id");
            String voiceContent = map.get("voice_content");
            // A missing voice_content gives null, which is passed on to the Speaker as is.
            getSpeaker(context).speak(voiceContent);
        }
    }


    /**
     * Synchronized so two callbacks racing on first use cannot build two Speaker instances.
     */
    private synchronized Speaker getSpeaker(Context context) {
        if (mSpeaker == null) {
            mSpeaker = new Speaker(context);
        }
        return mSpeaker;
    }

    /**
     * 消息的回调方法
     *
     * @param context
     * @param cPushMessage
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        LogUtils.e(LibApp.TAG, "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: "
                + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }


    /**
     * 从通知栏打开通知的扩展处理
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        LogUtils.e(LibApp.TAG, "onNotificationOpened, title: " + title + ", summary: " + summary + ", extraStr:" + extraMap );
    }


    /**
     * 通知删除回调
     *
     * @param context
     * @param messageId
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        LogUtils.e(LibApp.TAG, "onNotificationRemoved");
    }


    @Override
    protected void onNotificationReceivedInApp(Context context, String s, String s1, Map<String, String> map, int i, String s2, String s3) {
        LogUtils.e(LibApp.TAG, "onNotificationReceivedInApp, title: " + s + ", summary: " + s1 + ", extraMap:" + map
                + ", openType:" + i + ", openActivity:" + s2 + ", openUrl:" + s3);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraStr) {
        LogUtils.e(LibApp.TAG, "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraStr:" + extraStr);
        try {
            // extraStr must be a JSON object string; a parse failure only prints the stack trace,
            // and no screen opens.
            JSONObject object = new JSONObject(extraStr);
            Map<String, String> map = JsonUtility.toMap(object);
            IntentUtils.openNotifyActivity(context, map);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 自定义通知的样式
     * @param context
     * @param map
     */
    @Override
    public Notification customNotificationUI(final Context context, Map<String, String> map) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The SDK's default build is returned unchanged; only the group summary is added alongside
        // it.
        Notification notification = super.customNotificationUI(context, map);
        // new Handler() binds to the looper of the calling thread; the 500 ms delay runs the count
        // after this notification, returned below, has been posted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateNotificationSummary(context, manager, notification.getGroup());
            }
        }, 500);

        return notification;
    }

    protected void updateNotificationSummary(Context context, NotificationManager notificationManager, String groupKey) {
        // The summary appears only when more than one notification other than the summary itself
        // is active; with one or none, any existing summary is removed. Example: two order
        // notifications give a count of 2, so id 100 is posted.
        if (getNumberOfNotifications(notificationManager) > 1) {
            Notification notification = new NotificationCompat.Builder(context, "normal")
                    .setSmallIcon(AppConfig.IS_DRIVER ? R.mipmap.ic_launcher_driver : R.mipmap.ic_launcher_shipper)
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setGroup(groupKey)
                    .setGroupSummary(true)
                    .build();

            // Id 100 is kept for the summary, so posting again replaces the earlier summary
            // instead of adding another.
            notificationManager.notify(100, notification);
        } else {
            notificationManager.cancel(100);
        }
    }

    private int getNumberOfNotifications(NotificationManager notificationManager) {
        // getActiveNotifications exists only from API 23, so older devices report 0 and the
        // summary is always cancelled.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            return 0;
        }

        int count = 0;
        StatusBarNotification[] statusBarNotifications = notificationManager.getActiveNotifications();
        for (StatusBarNotification sn : statusBarNotifications) {
            // The summary's own id is skipped so it never counts toward the threshold.
            if (sn.getId() != 100) {
                ++count;
            }
        }

        return count;
    }
}
