package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyderia.mpc.MpcWiring;
import com.cyderia.ydt.AppTestBase;
import com.cyderia.ydt.R;
import com.cyderia.ydt.activity.DriverActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.cyderia.ydt.common.window.LocationWindowTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older registration: the number fills the default password, an SMS code comes from the
 * account server, the city is picked from the region tree, and the account registered there then
 * signs in at the older login, with that city's agent as its contact.
 */
public class RegisterActivityTest extends AppTestBase {

    @Test
    public void registersInAPickedCityAndSignsIn() {
        MpcWiring.serveBinds();
        RegisterActivity register = start(RegisterActivity.class, intentOf(RegisterActivity.class));
        ((EditText) register.findViewById(R.id.mobile_view)).setText("13800000022");
        assertEquals("000022", ((EditText) register.findViewById(R.id.password_view)).getText().toString());

        register.findViewById(R.id.get_check_code_button).performClick();
        await(() -> ("验证码已经发到13800000022\n请注意查收").equals(ShadowToast.getTextOfLatestToast()));
        register.findViewById(R.id.get_check_code_button).performClick();   // within the minute
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().matches("请在\\d+秒后重新获取"));

        register.findViewById(R.id.location_view).performClick();
        Intent pick = nextStarted(register);
        SelectLocationActivity select = start(SelectLocationActivity.class, pick);
        GridView grid = select.findViewById(R.id.grid_view);
        tap(grid, "广东省");
        tap(grid, "广州市");
        tap(grid, "广州市");   // the level's own cell picks the city
        assertTrue(select.isFinishing());
        shadowOf(register).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("广东省广州市", ((TextView) register.findViewById(R.id.location_view)).getText().toString());

        ((EditText) register.findViewById(R.id.check_code_view)).setText(server.smsCode("13800000022"));
        register.findViewById(R.id.register_button).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("您的账号信息\n账号：13800000022\n密码：000022\n请10秒之后登录！"));

        server.setAgentPhone(server.uidOfPhone("13800000022"), "13900000041,020-88886666");
        // the older login takes the account as registered (the form is filled from it)
        LoginActivity login = start(LoginActivity.class, intentOf(LoginActivity.class));
        login.findViewById(R.id.login_button).performClick();
        await(() -> {
            MpcWiring.runStartedService();
            return login.isFinishing();
        });
        assertEquals(DriverActivity.class.getName(), nextStarted(login).getComponent().getClassName());

        // 联系客服 offers the agent of the registered city, and a number picked is dialled
        LoginActivity again = start(LoginActivity.class, intentOf(LoginActivity.class));
        find(again.getWindow().getDecorView(), "联系客服").performClick();
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("广州市代理", ((TextView) window.findViewById(R.id.title_view)).getText().toString());
        ListView numbers = window.findViewById(R.id.list_view);
        assertEquals(2, numbers.getCount());
        numbers.performItemClick(null, 1, 1);
        assertEquals("tel:020-88886666", nextStarted(again).getDataString());
    }
}
