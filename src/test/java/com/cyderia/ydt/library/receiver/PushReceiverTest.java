package com.cyderia.ydt.library.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.baidu.tts.client.SpeechSynthesizer;
import com.cyderia.ydt.library.LibTestBase;
import com.cyderia.ydt.library.activity.NormalWebActivity;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.service.UserSettingsManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Pushes as the push service delivers them to the manifest's receiver. */
public class PushReceiverTest extends LibTestBase {

    private static void push(String action, String extraMap) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName())
                .putExtra(MessageReceiver.EXTRA_TITLE, "新货源")
                .putExtra(MessageReceiver.EXTRA_SUMMARY, "北京 → 上海")
                .putExtra(MessageReceiver.EXTRA_EXTRA_MAP, extraMap));
        await(() -> true);
    }

    @Test
    public void orderVoiceIsSpokenOnlyWithVoiceOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn("13900000901");
        String voice = "{\"type\":\"order_voice\",\"extra\":\"{\\\"order_id\\\":\\\"1\\\",\\\"voice_content\\\":\\\"北京到上海有新货源%s\\\"}\"}";
        APIUtils.executeAPI(APIBuilder.getSoulAPI().setPushSwitch(RetrofitJsonBody.create().add("set_status", "0").build()));
        UserSettingsManager.get(app).loadUserSetting(null, true);
        await(() -> UserSettingsManager.get(app).getUserSettings() != null && !UserSettingsManager.get(app).isVoiceOn());
        push(MessageReceiver.ACTION_RECEIVE, String.format(voice, "一"));
        assertFalse(SpeechSynthesizer.getInstance().getSpokenTexts().contains("北京到上海有新货源一"));

        APIUtils.executeAPI(APIBuilder.getSoulAPI().setPushSwitch(RetrofitJsonBody.create().add("set_status", "1").build()));
        UserSettingsManager.get(app).loadUserSetting(null, true);
        await(() -> UserSettingsManager.get(app).isVoiceOn());
        push(MessageReceiver.ACTION_RECEIVE, String.format(voice, "二"));
        assertTrue(SpeechSynthesizer.getInstance().getSpokenTexts().contains("北京到上海有新货源二"));
    }

    @Test
    public void aTappedNotificationOpensItsTarget() {
        Application app = RuntimeEnvironment.getApplication();
        push(MessageReceiver.ACTION_NOTIFICATION_OPENED, "{\"url\":\"https://h5.example/notice\",\"title\":\"公告\"}");
        Intent web = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(NormalWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example/notice", web.getStringExtra(NormalWebActivity.ARG_URL));

        push(MessageReceiver.ACTION_NOTIFICATION_OPENED, "{\"extra\":\"{\\\"order_id\\\":\\\"42\\\"}\"}");
        Intent launch = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), launch.getComponent());
        assertEquals("42", launch.getStringExtra("order_id"));
    }
}
