package com.cyderia.ydt.library.activity;

import com.cyderia.ydt.library.R;
import static org.junit.Assert.*;

import android.app.*;
import android.view.*;
import com.cyderia.ydt.*;
import com.cyderia.ydt.library.*;
import com.cyderia.ydt.library.ui.*;
import com.tencent.mm.opensdk.modelmsg.*;
import org.junit.*;
import org.robolectric.*;

/** Payout WeChat binding: unbound → WeChat auth → bound; bound → reset with an SMS code → unbound. */
public class BindWXActivityTest extends AppTestBase {

    @Test
    public void bindThenReset() throws Exception {
        signIn("13955550001");
        AboutUsActivity host = Ui.host();
        BindWXActivity.start(ContextWrap.wrap(host));
        await(() -> org.robolectric.Shadows.shadowOf(host).peekNextStartedActivity() != null);
        BindWXActivity activity = Ui.next(host, BindWXActivity.class);
        View root = activity.getWindow().getDecorView();
        assertEquals("收款设置", Ui.title(activity));
        assertEquals(View.VISIBLE, root.findViewById(R.id.wx_auth_btn).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.save_btn).getVisibility());

        // WeChat isn't installed here: the app stops before the auth request
        Ui.click(root, R.id.wx_auth_btn);
        Ui.confirm();
        assertEquals("手机未安装微信，无法使用微信进行登录", toast());

        // WeChat answers the auth request through the app's callback screen
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.state = "BIND";
        resp.code = "code0042";
        Robolectric.buildActivity(com.cyderia.ydt.driver.wxapi.WXEntryActivity.class).setup().get().onResp(resp);
        Ui.awaitText(root, R.id.wx_name_view, "微信昵称"::equals);
        resp.state = "GD";
        Robolectric.buildActivity(com.cyderia.ydt.driver.wxapi.WXEntryActivity.class).setup().get().onResp(resp);
        Ui.awaitText(root, R.id.save_btn, "重置绑定"::equals);
        assertEquals("微信用户0042", Ui.text(root, R.id.wx_name_view));
        assertEquals(View.GONE, root.findViewById(R.id.wx_auth_btn).getVisibility());

        // reset: the dialog comes with the account's phone; a missing or malformed code is
        // refused, the SMS code confirms it
        Ui.click(root, R.id.save_btn);
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(
                com.cyderia.ydt.library.dialog.UnbindWechatDialog.class.getName()) != null);
        Dialog dialog = Ui.dialog();
        View form = dialog.getWindow().getDecorView();
        assertEquals("13955550001", Ui.text(form, R.id.phone_text));
        Ui.click(form, R.id.primary_button);
        assertEquals("验证码不能为空", toast());
        Ui.type(form, R.id.code_text, "12345");
        Ui.click(form, R.id.primary_button);
        assertEquals("验证码格式不正确", toast());
        Ui.click(form, R.id.get_code_text);
        await(() -> server.smsCode("13955550001") != null);
        Ui.type(form, R.id.code_text, server.smsCode("13955550001"));
        Ui.click(form, R.id.primary_button);
        Ui.awaitText(root, R.id.wx_name_view, "微信昵称"::equals);
        assertEquals(View.VISIBLE, root.findViewById(R.id.wx_auth_btn).getVisibility());
        assertTrue(Ui.text(Ui.dialogView(), R.id.xpopup_tv_content).contains("重置成功"));
    }
}
