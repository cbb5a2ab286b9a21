package com.cyderia.ydt.uiservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.cyderia.ydt.activity.DriverActivity;
import com.cyderia.ydt.driver.R;

/**
 * Keeps the route-order voice broadcast (播报) running while the user has it switched on: a
 * foreground service with an ongoing notification, so the app stays alive to speak the order
 * pushes (PushReceiver speaks them). Tapping the notification opens the route tab.
 */
public class VoiceService extends Service {
    private static final String CHANNEL_ID = "voice";
    private static final int NOTIFICATION_ID = 101;

    public static void startService(Context context) {
        ContextCompat.startForegroundService(context, new Intent(context, VoiceService.class));
    }

    public static void stopService(Context context) {
        context.stopService(new Intent(context, VoiceService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(NOTIFICATION_ID, buildNotification());
        return START_STICKY;
    }

    private Notification buildNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "货源播报", NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_voice_on_small)
                .setContentTitle("播报中")
                .setContentText("正在为您播报常跑线路的新货源")
                .setOngoing(true)
                .setContentIntent(DriverActivity.getPendingIntent(this, DriverActivity.TAB_ROUTE))
                .build();
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
