package com.cyderia.ydt.library.activity;

import com.cyderia.ydt.library.R;
import static org.junit.Assert.*;

import android.*;
import android.content.*;
import android.provider.*;
import android.view.*;
import com.cyderia.ydt.*;
import com.cyderia.ydt.activity.*;
import com.cyderia.ydt.library.*;
import com.cyderia.ydt.library.event.*;
import com.cyderia.ydt.library.model.*;
import com.cyderia.ydt.library.net.*;
import com.cyderia.ydt.library.service.*;
import com.cyderia.ydt.library.ui.widget.*;
import com.luck.picture.lib.config.*;
import com.luck.picture.lib.entity.*;
import org.junit.*;
import org.robolectric.*;
import java.io.*;
import java.util.*;

/** The "me" tab's settings screens: user info, permissions, privacy switch, payout WeChat, verify result. */
public class SettingsActivitiesTest extends AppTestBase {
    private DriverInfo driver() throws Exception {
        return APIUtils.executeAPI(APIBuilder.getSoulAPI().getDriverInfo(RetrofitJsonBody.create().build()));
    }

    @Test
    public void userInfoShowsPhoneAndUploadsAvatar() throws Exception {
        signIn("13944440001");
        DriverManager.get(RuntimeEnvironment.getApplication()).loadData(null, true);
        await(() -> DriverManager.get(RuntimeEnvironment.getApplication()).getUserInfo() != null);
        UserInfoActivity activity = start(UserInfoActivity.class, intentOf(UserInfoActivity.class));
        View root = activity.getWindow().getDecorView();
        assertEquals("个人信息", Ui.title(activity));
        assertEquals("13944440001", ((ItemView2) root.findViewById(R.id.phone_item_view)).getValueText());

        Shadows.shadowOf(activity).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // the picker ignores taps in the first 600 ms after boot
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        Ui.click(root, R.id.avatar_view);
        assertTrue(nextStarted(activity).getComponent().getClassName().startsWith("com.luck.picture.lib"));
        File photo = new File(activity.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        await(() -> !Ui.dialog().isShowing()); // the upload's loading dialog
        Ui.Events events = new Ui.Events();
        Ui.click(root, R.id.save_btn);
        await(activity::isFinishing);
        events.stop();
        assertTrue(events.has(UserAvatarEvent.class));
        String key = driver().getDriverPhoto();
        assertTrue(key, key.startsWith("tgmatch/user/avatar"));
        assertEquals(5, server.upload(key).length);

        // logoff opens the H5 page with the session and phone
        UserInfoActivity again = start(UserInfoActivity.class, intentOf(UserInfoActivity.class));
        Ui.click(again.getWindow().getDecorView(), R.id.logout_item_view);
        String url = nextStarted(again).getStringExtra("url");
        assertTrue(url, url.contains("#/h5/logoff?token=") && url.endsWith("&phone=13944440001"));
    }

    @Test
    public void permissionGuideOpensSystemSettings() {
        org.robolectric.shadows.ShadowNotificationManager notifications = Shadows.shadowOf(
                (android.app.NotificationManager) RuntimeEnvironment.getApplication()
                        .getSystemService(Context.NOTIFICATION_SERVICE));
        notifications.setNotificationsEnabled(false);
        PermissionSettingActivity activity = start(PermissionSettingActivity.class, intentOf(PermissionSettingActivity.class));
        View root = activity.getWindow().getDecorView();
        assertEquals("快速设置", Ui.text(root, R.id.battery_optimize_btn));
        Ui.click(root, R.id.battery_optimize_btn);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, nextStarted(activity).getAction());

        assertEquals("快速设置", Ui.text(root, R.id.notify_enable_btn));
        Ui.click(root, R.id.notify_enable_btn);
        Ui.confirm();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted(activity).getAction());

        Ui.click(root, R.id.background_enable_btn);
        Ui.confirm();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted(activity).getAction());

        Ui.click(root, R.id.volume_setting_btn);
        assertEquals(Settings.ACTION_SOUND_SETTINGS, nextStarted(activity).getAction());

    }

    @Test
    public void privacyPushSwitchIsStoredOnServer() throws Exception {
        signIn("13944440002");
        PrivacySettingActivity activity = start(PrivacySettingActivity.class, intentOf(PrivacySettingActivity.class));
        assertEquals("隐私设置", Ui.title(activity));
        View push = activity.findViewById(R.id.cb_push);
        boolean before = push.isSelected();
        Ui.click(activity.getWindow().getDecorView(), R.id.cb_push);
        await(() -> push.isSelected() != before);
        assertEquals(push.isSelected(), APIUtils.executeAPI(APIBuilder.getSoulAPI()
                .userSettings(RetrofitJsonBody.create().build())).isVoiceOn());
        Ui.click(activity.getWindow().getDecorView(), R.id.cb_push);
        await(() -> push.isSelected() == before);
        assertEquals(push.isSelected(), APIUtils.executeAPI(APIBuilder.getSoulAPI()
                .userSettings(RetrofitJsonBody.create().build())).isVoiceOn());
    }

    @Test
    public void verifyFailedOffersNewVerification() {
        AboutUsActivity host = Ui.host();
        VerifyResultActivity.fail(host, "照片不清晰");
        VerifyResultActivity failed = Ui.next(host, VerifyResultActivity.class);
        View root = failed.getWindow().getDecorView();
        assertEquals("认证失败", Ui.text(root, R.id.status_text));
        assertEquals("照片不清晰", Ui.text(root, R.id.message_text));
        assertEquals("重新认证", Ui.text(root, R.id.submit_btn));
        Ui.click(root, R.id.submit_btn);
        assertEquals(DriverVerify1Activity.class.getName(), nextStarted(failed).getComponent().getClassName());
        assertTrue(failed.isFinishing());

        VerifyResultActivity.processing(host);
        VerifyResultActivity waiting = Ui.next(host, VerifyResultActivity.class);
        assertEquals("审核中", Ui.text(waiting.getWindow().getDecorView(), R.id.status_text));
        Ui.click(waiting.getWindow().getDecorView(), R.id.submit_btn);
        assertNull(nextStarted(waiting));
        assertTrue(waiting.isFinishing());
    }

}
