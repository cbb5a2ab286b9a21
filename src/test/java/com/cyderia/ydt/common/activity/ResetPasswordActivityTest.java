package com.cyderia.ydt.common.activity;

import android.widget.EditText;

import com.cyderia.data.local.single.UserManager;
import com.cyderia.mpc.MpcWiring;
import com.cyderia.ydt.AppTestBase;
import com.cyderia.ydt.R;
import com.cyderia.ydt.activity.DriverActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * A forgotten password: the number gets an SMS code and signs in with it through the native
 * client; a wrong code is refused.
 */
public class ResetPasswordActivityTest extends AppTestBase {

    @Test
    public void signsInWithTheSmsCode() {
        server.createUser("13800000051", "pass51", "driver");
        MpcWiring.serveBinds();
        ResetPasswordActivity reset = start(ResetPasswordActivity.class, intentOf(ResetPasswordActivity.class));
        ((EditText) reset.findViewById(R.id.mobile_view)).setText("13800000051");
        reset.findViewById(R.id.get_check_code_button).performClick();
        await(() -> ("验证码已经发到13800000051\n请注意查收").equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) reset.findViewById(R.id.check_code_view)).setText("wrong");
        reset.findViewById(R.id.reset_button).performClick();
        await(() -> {
            MpcWiring.runStartedService();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("验证失败");
        });

        ((EditText) reset.findViewById(R.id.check_code_view)).setText(server.smsCode("13800000051"));
        reset.findViewById(R.id.reset_button).performClick();
        await(reset::isFinishing);
        assertEquals(DriverActivity.class.getName(), nextStarted(reset).getComponent().getClassName());
        assertEquals("13800000051", UserManager.getUser().username);
    }
}
