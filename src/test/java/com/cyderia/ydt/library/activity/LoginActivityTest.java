package com.cyderia.ydt.library.activity;

import com.cyderia.ydt.library.R;
import static org.junit.Assert.*;

import android.content.*;
import android.view.*;
import com.cyderia.ydt.*;
import com.cyderia.ydt.activity.*;
import com.cyderia.ydt.library.*;
import com.cyderia.ydt.library.common.store.*;
import com.cyderia.ydt.library.model.*;
import com.google.gson.*;
import org.junit.*;

/** SMS and password login through the login screen, its error branches, and phone binding. */
public class LoginActivityTest extends AppTestBase {

    private LoginActivity login() {
        AccountStore.get().clear();
        return start(LoginActivity.class, intentOf(LoginActivity.class));
    }

    private static String started(android.app.Activity a) {
        Intent next = nextStarted(a);
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void smsLogin(View form, String phone, boolean agree) {
        Ui.type(form, R.id.phone_text, phone);
        Ui.click(form, R.id.get_code_text);
        Ui.awaitText(form, R.id.get_code_text, t -> server.smsCode(phone) != null && t.endsWith("s后重新获取"));
        Ui.type(form, R.id.code_text, server.smsCode(phone));
        ((android.widget.CheckBox) form.findViewById(R.id.privacy_checkbox)).setChecked(agree);
        Ui.click(form, R.id.login_btn);
    }

    @Test
    public void smsLoginSignsInAndOpensMain() {
        LoginActivity activity = login();
        View form = activity.mPhoneLoginFragment.getView();
        assertTrue(activity.mAccountLoginFragment.isHidden());

        Ui.type(form, R.id.phone_text, "12345");
        Ui.click(form, R.id.get_code_text);
        assertEquals("请输入正确的手机号", Ui.text(form, R.id.error_text));
        assertEquals(View.VISIBLE, form.findViewById(R.id.error_text).getVisibility());

        smsLogin(form, "13911110001", true);
        await(() -> AccountStore.get().hasToken());
        assertEquals(DriverActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
        assertEquals("13911110001", AccountStore.get().getLoginName());
    }

    @Test
    public void smsLoginRules() {
        LoginActivity activity = login();
        View form = activity.mPhoneLoginFragment.getView();
        // no consent: nothing is sent
        smsLogin(form, "13911110002", false);
        assertEquals("请同意条款和隐私政策", Ui.text(form, R.id.error_text));
        // wrong code: the server's message shows
        Ui.type(form, R.id.code_text, "000000".equals(server.smsCode("13911110002")) ? "111111" : "000000");
        ((android.widget.CheckBox) form.findViewById(R.id.privacy_checkbox)).setChecked(true);
        Ui.click(form, R.id.login_btn);
        Ui.awaitText(form, R.id.error_text, "验证码错误"::equals);
        assertFalse(AccountStore.get().hasToken());

        // 205: the number belongs to the other side
        server.createUser("13911110003", null, "shipper");
        LoginActivity again = login();
        View form2 = again.mPhoneLoginFragment.getView();
        smsLogin(form2, "13911110003", true);
        Ui.awaitText(form2, R.id.error_text, t -> t.startsWith("您已注册货站端"));
        assertNull(started(again));
    }

    @Test
    public void disabledAccountOpensDisabledScreen() {
        LoginActivity activity = login();
        server.disableUser(server.createUser("13911110005", null, "driver"));
        smsLogin(activity.mPhoneLoginFragment.getView(), "13911110005", true);
        await(() -> AccountDisableActivity.class.getName().equals(started(activity)));
        assertFalse(AccountStore.get().hasToken());
        AccountDisableActivity disabled = start(AccountDisableActivity.class, intentOf(AccountDisableActivity.class));
        Ui.click(disabled.getWindow().getDecorView(), R.id.submit_btn);
        assertEquals(Intent.ACTION_DIAL, nextStarted(disabled).getAction());
    }

    @Test
    public void passwordLogin() {
        server.createUser("13911110006", "pw123456", "driver");
        LoginActivity activity = login();
        Ui.click(activity.getWindow().getDecorView(), R.id.switch_text);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.mPhoneLoginFragment.isHidden());
        View form = activity.mAccountLoginFragment.getView();
        ((android.widget.CheckBox) form.findViewById(R.id.privacy_checkbox)).setChecked(true);
        Ui.type(form, R.id.login_text, "13911110006");
        Ui.type(form, R.id.password_text, "wrong");
        Ui.click(form, R.id.login_btn);
        Ui.awaitText(form, R.id.error_text, "账号或密码错误"::equals);

        server.createUser("13911110007", "pw", "shipper");
        Ui.type(form, R.id.login_text, "13911110007");
        Ui.type(form, R.id.password_text, "pw");
        Ui.click(form, R.id.login_btn);
        Ui.awaitText(form, R.id.error_text, t -> t.startsWith("您已注册货主端"));

        Ui.type(form, R.id.login_text, "13911110006");
        Ui.type(form, R.id.password_text, "pw123456");
        Ui.click(form, R.id.login_btn);
        await(() -> AccountStore.get().hasToken());
        assertEquals(DriverActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bindPhoneCompletesLogin() {
        AccountStore.get().clear();
        LoginData data = new Gson().fromJson("{\"bind_token\":\"bt1\"}", LoginData.class);
        LoginActivity login = login();
        BindPhoneActivity.start(login, "acc1", data);
        BindPhoneActivity activity = Ui.next(login, BindPhoneActivity.class);
        View root = activity.getWindow().getDecorView();
        Ui.type(root, R.id.phone_text, "13911110008");
        Ui.click(root, R.id.get_code_text);
        await(() -> server.smsCode("13911110008") != null);
        Ui.type(root, R.id.code_text, server.smsCode("13911110008"));
        Ui.click(root, R.id.submit_btn);
        await(() -> AccountStore.get().hasToken());
        assertEquals(DriverActivity.class.getName(), started(activity));
        assertEquals("acc1", AccountStore.get().getLoginName());
    }
}
