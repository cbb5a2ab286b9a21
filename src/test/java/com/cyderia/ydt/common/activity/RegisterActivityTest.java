package com.cyderia.ydt.common.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.cyderia.data.local.preferences.LastData;
import com.cyderia.data.local.preferences.UserData;
import com.cyderia.mpc.LocationMessage;
import com.cyderia.ydt.AppTestBase;
import com.cyderia.ydt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The older registration: the number fills the default password, an SMS code comes from the
 * account server, the city comes from the last position, and the account is registered there.
 */
public class RegisterActivityTest extends AppTestBase {

    @Test
    public void registersWithAnSmsCodeInTheCityWhereThePhoneIs() {
        LocationMessage here = new LocationMessage(113.36, 23.12);
        here.setLocName("广东省广州市天河区");
        LastData.saveLocationMessage(here);

        RegisterActivity register = start(RegisterActivity.class, intentOf(RegisterActivity.class));
        assertEquals("广东省广州市天河区", ((TextView) register.findViewById(R.id.location_view)).getText().toString());
        ((EditText) register.findViewById(R.id.mobile_view)).setText("13800000022");
        assertEquals("000022", ((EditText) register.findViewById(R.id.password_view)).getText().toString());

        register.findViewById(R.id.get_check_code_button).performClick();
        await(() -> ("验证码已经发到13800000022\n请注意查收").equals(ShadowToast.getTextOfLatestToast()));
        register.findViewById(R.id.get_check_code_button).performClick();   // within the minute
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().matches("请在\\d+秒后重新获取"));

        ((EditText) register.findViewById(R.id.check_code_view)).setText(server.smsCode("13800000022"));
        register.findViewById(R.id.register_button).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("您的账号信息\n账号：13800000022\n密码：000022\n请10秒之后登录！"));
        assertEquals("13800000022", UserData.getUsername());
    }
}
