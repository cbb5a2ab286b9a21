package com.cyderia.ydt.common.activity;

import android.Manifest;
import android.content.Intent;

import com.cyderia.data.local.preferences.UserData;
import com.cyderia.mpc.MpcWiring;
import com.cyderia.ydt.AppTestBase;
import com.cyderia.ydt.activity.DriverActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older splash signs in with the stored account through the MPC client: to the main screen
 * when it works, to the login screen without an account.
 */
public class WelcomeActivityTest extends AppTestBase {

    private static Intent next(WelcomeActivity welcome) {
        await(() -> {
            MpcWiring.runStartedService();
            return welcome.isFinishing();
        });
        return nextStarted(welcome);
    }

    @Test
    public void signsInWithTheStoredAccount() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE);
        MpcWiring.serveBinds();

        WelcomeActivity first = start(WelcomeActivity.class, intentOf(WelcomeActivity.class));
        assertEquals(LoginActivity.class.getName(), next(first).getComponent().getClassName());

        server.createUser("13800000031", "pass31", "driver");
        UserData.saveUserInfo("13800000031", "pass31");
        WelcomeActivity second = start(WelcomeActivity.class, intentOf(WelcomeActivity.class));
        assertEquals(DriverActivity.class.getName(), next(second).getComponent().getClassName());
    }
}
