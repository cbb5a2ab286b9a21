package com.cyderia.ydt.common.activity;

import android.widget.EditText;

import com.cyderia.core.UserCore;
import com.cyderia.data.local.single.UserManager;
import com.cyderia.mpc.MpcClientTest;
import com.cyderia.mpc.MpcWiring;
import com.cyderia.ydt.AppTestBase;
import com.cyderia.ydt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Authentication checks the name and ID card number with the ID service: a wrong number is
 * refused, a right one authenticates the account, and the account stays authenticated at its next
 * sign-in.
 */
public class ConsignorAuthenticationActivityTest extends AppTestBase {

    private static boolean dialogShows(String text) {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
    }

    /** Signs the older app's account in through the MPC client, as its login screen does. */
    public static void mpcSignIn(String username, String password) {
        AtomicReference<Object> out = new AtomicReference<>();
        new UserCore().login("", username, password, null, MpcClientTest.into(out));
        await(() -> {
            MpcWiring.runStartedService();
            return out.get() != null;
        });
        assertEquals("ok", out.get());
    }

    @Test
    public void authenticatesWithAValidIdNumberForTheNextSignInToo() {
        server.createUser("13800000051", "pass51", "driver");
        MpcWiring.serveBinds();
        mpcSignIn("13800000051", "pass51");
        ConsignorAuthenticationActivity screen = start(ConsignorAuthenticationActivity.class, intentOf(ConsignorAuthenticationActivity.class));
        ((EditText) screen.findViewById(R.id.name_view)).setText("张三");
        ((EditText) screen.findViewById(R.id.id_number_view)).setText("110105194912310021");
        screen.findViewById(R.id.authenticate_button).performClick();
        await(() -> dialogShows("认证失败"));
        assertFalse(UserManager.getUser().isAuth());

        ((EditText) screen.findViewById(R.id.id_number_view)).setText("11010519491231002X");
        screen.findViewById(R.id.authenticate_button).performClick();
        await(() -> dialogShows("认证成功"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        assertTrue(screen.isFinishing());

        mpcSignIn("13800000051", "pass51");
        assertTrue(UserManager.getUser().isAuth());
    }
}
