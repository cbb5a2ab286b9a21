package com.cyderia.ydt.common.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cyderia.data.local.preferences.LastData;
import com.cyderia.data.local.single.UserManager;
import com.cyderia.mpc.MpcWiring;
import com.cyderia.ydt.AppTestBase;
import com.cyderia.ydt.R;
import com.cyderia.ydt.activity.DriverActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The older driver login: signs in through the MPC client, loads the account and opens the main
 * screen; a wrong password offers a reset, an unknown name offers registration; the privacy
 * consent and the version check come from the tool host.
 */
public class LoginActivityTest extends AppTestBase {

    private static LoginActivity loginWith(String username, String password) {
        LoginActivity login = start(LoginActivity.class, intentOf(LoginActivity.class));
        ((EditText) login.findViewById(R.id.username_view)).setText(username);
        ((EditText) login.findViewById(R.id.password_view)).setText(password);
        assertTrue(login.findViewById(R.id.login_button).isEnabled());
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    /** The shown dialog with that text, once there is one. */
    private static Dialog awaitDialog(String text) {
        Dialog[] found = new Dialog[1];
        await(() -> {
            MpcWiring.runStartedService();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void signsInThroughTheNativeClientAndOpensTheMainScreen() {
        server.createUser("13800000021", "pass21", "driver");
        MpcWiring.serveBinds();
        LoginActivity login = loginWith("13800000021", "pass21");
        await(() -> {
            MpcWiring.runStartedService();
            return login.isFinishing();
        });
        Intent next = nextStarted(login);
        assertEquals(DriverActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000021", UserManager.getUser().username);

        LoginActivity again = loginWith("13800000021", "wrong");
        awaitDialog("密码错误，是否需要重置密码？").findViewById(R.id.ok_button).performClick();
        assertEquals(ResetPasswordActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void refusesAnUnknownName() {
        MpcWiring.serveBinds();
        LoginActivity login = loginWith("13800000029", "pass29");
        awaitDialog("您还没有注册，请点击按钮注册！").findViewById(R.id.ok_button).performClick();
        assertEquals(RegisterActivity.class.getName(), nextStarted(login).getComponent().getClassName());

        // with no account stored, 联系客服 calls the service number
        find(login.getWindow().getDecorView(), "联系客服").performClick();
        assertEquals("tel:0000-00000000", nextStarted(login).getDataString());
    }

    @Test
    public void asksForConsentAndOffersTheNewerVersion() {
        server.setLatestVersion("1.4.0", "http://127.0.0.1/driver.apk", "更快的查询", false);
        LoginActivity login = start(LoginActivity.class, intentOf(LoginActivity.class));
        awaitDialog("用户隐私政策协议").findViewById(R.id.ok_button).performClick();
        assertTrue(LastData.isAgreement());

        ArrayList<View> upgrade = new ArrayList<>();
        login.getWindow().getDecorView().findViewsWithText(upgrade, "检查更新", View.FIND_VIEWS_WITH_TEXT);
        upgrade.get(0).performClick();
        List<String> shown = texts(awaitDialog("升级提示").getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("当前版本：1.3.03\n最新版本：1.4.0\n更新时间：\n更新内容：\n(1) 更快的查询"));
    }
}
