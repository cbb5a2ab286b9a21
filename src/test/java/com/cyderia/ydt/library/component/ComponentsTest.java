package com.cyderia.ydt.library.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cyderia.ydt.activity.DriverActivity;
import com.cyderia.ydt.library.LibTestBase;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.activity.NormalWebActivity;
import com.cyderia.ydt.library.activity.WelcomeActivity;
import com.cyderia.ydt.library.dialog.BindWechatDialog;
import com.cyderia.ydt.library.dialog.ImageDialog;
import com.cyderia.ydt.library.event.NormalLoginSuccessEvent;
import com.cyderia.ydt.library.event.UserInfoChangeEvent;
import com.cyderia.ydt.library.event.WXAuthSuccessEvent;
import com.cyderia.ydt.library.model.UserInfo;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.RetrofitJsonBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


/** The main screen's components: the bind-WeChat prompt, the home popup; and the launcher's one-key login. */
public class ComponentsTest extends LibTestBase {

    public static class UserChanges {
        UserInfo last;

        @Subscribe
        public void on(UserInfoChangeEvent e) {
            last = e.userInfo;
        }
    }

    @Test
    public void bindWechatPromptBindsOnTheAuthResult() throws Exception {
        signIn("13900000601");
        DriverActivity a = start(DriverActivity.class, intentOf(DriverActivity.class));
        await(() -> shown(a, BindWechatDialog.class) != null);
        BindWechatDialog prompt = shown(a, BindWechatDialog.class);
        tap(prompt.getDialog().findViewById(R.id.submit_btn));
        assertEquals("手机未安装微信，无法使用微信进行登录", toast());

        UserChanges changes = new UserChanges();
        EventBus.getDefault().register(changes);
        try {
            EventBus.getDefault().post(new WXAuthSuccessEvent("GD", "code-x"));
            EventBus.getDefault().post(new WXAuthSuccessEvent("BIND", "code-601"));
            // later screens may toast on top of it, so any shown toast counts
            await(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                    .anyMatch(t -> t.getView() != null && texts(t.getView()).contains("绑定成功")));
            await(() -> changes.last != null);
            assertTrue(changes.last.isBindWechat());
        } finally {
            EventBus.getDefault().unregister(changes);
        }
        UserInfo user = APIUtils.executeAPI(APIBuilder.getSoulAPI().getUserInfo(RetrofitJsonBody.create().build()));
        assertTrue(user.isBindWechat());
    }

    /** Starts the main screen, taps the popup it shows and returns the link that opens. */
    private static String popupLink() {
        long shown = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ImageDialog).count();
        DriverActivity a = start(DriverActivity.class, intentOf(DriverActivity.class));
        await(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ImageDialog).count() > shown);
        Dialog popup = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ImageDialog).reduce((x, y) -> y).get();
        tap(popup.findViewById(R.id.image_view));
        assertTrue(!popup.isShowing());
        String link = null;
        for (Intent i = nextStarted(a); i != null; i = nextStarted(a)) {
            if (NormalWebActivity.class.getName().equals(i.getComponent().getClassName())) {
                link = i.getStringExtra(NormalWebActivity.ARG_URL);
            }
        }
        return link;
    }

    @Test
    public void homePopupShowsOnceAndOpensItsLink() throws Exception {
        String uid = signIn("13900000602");
        String image = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
        server.addPopup(uid, "春运活动", image, "https://h5.example/activity");
        assertEquals("https://h5.example/activity", popupLink());
        await(() -> server.events().stream().anyMatch(e -> e.has("event_type") && "27".equals(e.get("event_type").getAsString())));

        // started again the same day, the popup already shown gives way to the next one
        server.addPopup(uid, "新人礼包", image, "https://h5.example/gift");
        assertEquals("https://h5.example/gift", popupLink());
    }

    @Test
    public void oneKeyLoginOnTheLauncherClosesItAfterANormalLogin() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        WelcomeActivity welcome = start(WelcomeActivity.class, launcher);
        EventBus.getDefault().post(new NormalLoginSuccessEvent());
        assertTrue(welcome.isFinishing());
        // the gateway's later answer reaches no one: no second login screen opens
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(nextStarted(welcome));
    }
}
