package com.cyderia.ydt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.cyderia.ydt.activity.DriverActivity;
import com.cyderia.ydt.library.activity.LoginActivity;
import com.cyderia.ydt.library.activity.WelcomeActivity;

import org.junit.Test;

/** The launcher, as the manifest starts it, leads to login without a session and to the tabs with one. */
public class AppStartTest extends AppTestBase {

    private WelcomeActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cyderia.ydt.driver");
        assertNotNull(launcher);
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        return start(WelcomeActivity.class, launcher);
    }

    @Test
    public void withoutSessionGoesToLogin() {
        WelcomeActivity welcome = launch();
        assertEquals(LoginActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void withSessionShowsFourTabs() throws Exception {
        signIn("13900000001");
        WelcomeActivity welcome = launch();
        Intent main = nextStarted(welcome);
        assertEquals(DriverActivity.class.getName(), main.getComponent().getClassName());
        DriverActivity activity = start(DriverActivity.class, main);
        await(() -> texts(activity.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("配货", "货源", "订单", "我的")));
    }
}
