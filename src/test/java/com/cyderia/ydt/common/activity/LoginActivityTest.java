package com.cyderia.ydt.common.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.cyderia.data.local.single.UserManager;
import com.cyderia.mpc.MpcWiring;
import com.cyderia.ydt.AppTestBase;
import com.cyderia.ydt.R;
import com.cyderia.ydt.activity.DriverActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The older driver login: signs in through the MPC client, loads the account and opens the main
 * screen; a wrong password offers a reset.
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

    @Test
    public void signsInThroughTheNativeClientAndOpensTheMainScreen() {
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
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("密码错误，是否需要重置密码？"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok_button).performClick();
        assertEquals(ResetPasswordActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }
}
