package com.cyderia.ydt.library.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderia.ydt.activity.DriverActivity;
import com.cyderia.ydt.activity.DriverVerify1Activity;
import com.cyderia.ydt.library.LibTestBase;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.activity.AboutUsActivity;
import com.cyderia.ydt.library.activity.BindWXActivity;
import com.cyderia.ydt.library.ui.ContextWrap;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import com.cyderia.ydt.library.service.DriverManager;
import com.cyderia.ydt.library.activity.LoginActivity;
import com.cyderia.ydt.library.activity.WelcomeActivity;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.common.store.CommonStore;
import com.cyderia.ydt.library.model.UserInfo;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.ui.widget.QrGraphView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The "me" tab's dialogs: invite QR, unbind WeChat, card confirm, logout; and the privacy consent at start. */
public class MeDialogsTest extends LibTestBase {

    private static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inviteQrShowsTheCodeAndSaves() throws Exception {
        String uid = signIn("13900000701");
        DriverActivity a = start(DriverActivity.class, intentOf(DriverActivity.class));
        a.showTab(4);
        await(() -> a.getTabFragment(4).getView() != null);
        View me = a.getTabFragment(4).getView();
        tap(me.findViewById(R.id.qrcode_btn));
        await(() -> shown(a, QrCodeDialog.class) != null);
        QrGraphView graph = shown(a, QrCodeDialog.class).getDialog().findViewById(R.id.graph_view);
        await(() -> {
            try {
                return field(graph, "mQRBitmap") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(uid, field(graph, "mInviteCode"));
        // The picture goes to the album (the media store). Closing the written file needs
        // --add-opens java.base/java.io on this JDK, so the "已保存到本地相册" toast is not awaited.
        tap(shown(a, QrCodeDialog.class).getDialog().findViewById(R.id.btn_save));
        await(() -> Shadows.shadowOf(a.getContentResolver()).getInsertStatements().stream().anyMatch(i ->
                String.valueOf(i.getContentValues().get(MediaStore.Images.Media.DISPLAY_NAME)).startsWith("二维码_")));
    }

    @Test
    public void unbindWechatChecksTheCodeThenResets() throws Exception {
        String phone = "13900000702";
        signIn(phone);
        // as the starter's startMain does after a sign-in
        DriverManager.get(RuntimeEnvironment.getApplication()).loadData(null, true);
        await(() -> DriverManager.get(RuntimeEnvironment.getApplication()).getUserInfo() != null
                && phone.equals(DriverManager.get(RuntimeEnvironment.getApplication()).getUserInfo().getPhone()));
        APIUtils.executeAPI(APIBuilder.getSoulAPI().bindWechat(RetrofitJsonBody.create().add("code", "wx702").build()));
        AboutUsActivity host = start(AboutUsActivity.class, intentOf(AboutUsActivity.class));
        BindWXActivity.start(ContextWrap.wrap(host));
        await(() -> Shadows.shadowOf(host).peekNextStartedActivity() != null);
        BindWXActivity a = start(BindWXActivity.class, nextStarted(host));
        await(() -> "重置绑定".equals(((TextView) a.findViewById(R.id.save_btn)).getText().toString()));
        tap(a.findViewById(R.id.save_btn));
        await(() -> shown(a, UnbindWechatDialog.class) != null);
        android.app.Dialog d = shown(a, UnbindWechatDialog.class).getDialog();
        assertEquals(phone, ((EditText) d.findViewById(R.id.phone_text)).getText().toString());

        tap(d.findViewById(R.id.primary_button));
        assertEquals("验证码不能为空", toast());
        tap(d.findViewById(R.id.get_code_text));
        await(() -> "验证码已发送".equals(toast()));
        await(() -> ((TextView) d.findViewById(R.id.get_code_text)).getText().toString().endsWith("秒"));
        assertFalse(d.findViewById(R.id.get_code_text).isClickable());
        ((EditText) d.findViewById(R.id.code_text)).setText("12345");
        tap(d.findViewById(R.id.primary_button));
        assertEquals("验证码格式不正确", toast());
        ((EditText) d.findViewById(R.id.code_text)).setText(server.smsCode(phone));
        tap(d.findViewById(R.id.primary_button));
        await(() -> shown(a, UnbindWechatDialog.class) == null);
        await(() -> withText(latestDialog().getWindow().getDecorView(), "重置成功，请重新设置") != null);
        UserInfo user = APIUtils.executeAPI(APIBuilder.getSoulAPI().getUserInfo(RetrofitJsonBody.create().build()));
        assertFalse(user.isBindWechat());
    }

    @Test
    public void cardConfirmLeadsToThePhotoChoice() throws Exception {
        signIn("13900000703");
        DriverManager.get(RuntimeEnvironment.getApplication()).loadData(null, true);
        await(() -> DriverManager.get(RuntimeEnvironment.getApplication()).getUserInfo() != null);
        DriverVerify1Activity a = start(DriverVerify1Activity.class, intentOf(DriverVerify1Activity.class));
        await(() -> true);
        tap(a.findViewById(R.id.photo_view));
        await(() -> shown(a, CardConfirmDialog.class) != null);
        tap(shown(a, CardConfirmDialog.class).getDialog().findViewById(R.id.submit_btn));
        assertNull(shown(a, CardConfirmDialog.class));
        assertNotNull(withText(latestDialog().getWindow().getDecorView(), "从手机相册选择"));
    }

    @Test
    public void logoutAsksThenClearsTheSession() throws Exception {
        signIn("13900000704");
        DriverActivity a = start(DriverActivity.class, intentOf(DriverActivity.class));
        a.showTab(4);
        await(() -> a.getTabFragment(4).getView() != null);
        tap(a.getTabFragment(4).getView().findViewById(R.id.exit_btn));
        View confirm = latestDialog().getWindow().getDecorView();
        assertNotNull(withText(confirm, "确定要退出登录吗？"));
        tap(withText(confirm, "确定"));
        assertFalse(AccountStore.get().hasToken());
        Intent next = nextStarted(a);
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = nextStarted(a);
        }
        assertNotNull(next);
        assertTrue(a.isFinishing());
    }

    @Test
    public void privacyConsentAgreeOrQuit() {
        AccountStore.get().clear();
        CommonStore.get().saveBoolPreference("privacy_dialog_showed", false);
        WelcomeActivity quit = start(WelcomeActivity.class, intentOf(WelcomeActivity.class));
        UserPrivacyDialog dialog = shown(quit, UserPrivacyDialog.class);
        assertFalse(dialog.isCancelable());
        tap(dialog.getDialog().findViewById(R.id.quit_btn));
        assertTrue(quit.isFinishing());
        assertNull(nextStarted(quit));

        WelcomeActivity agree = start(WelcomeActivity.class, intentOf(WelcomeActivity.class));
        tap(shown(agree, UserPrivacyDialog.class).getDialog().findViewById(R.id.submit_btn));
        assertTrue(CommonStore.get().isPrivacyDialogShowed());
        assertEquals(LoginActivity.class.getName(), nextStarted(agree).getComponent().getClassName());
    }
}
