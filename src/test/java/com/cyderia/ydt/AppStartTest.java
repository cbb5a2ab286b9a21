package com.cyderia.ydt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.cyderia.ydt.activity.DriverActivity;
import com.cyderia.ydt.library.activity.LoginActivity;
import com.cyderia.ydt.library.activity.WelcomeActivity;
import com.cyderia.ydt.library.fragment.OrderFragment;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

/**
 * The launcher, as the manifest starts it, leads through the one-key login to login without a
 * session, and to the order hall with one.
 */
public class AppStartTest extends AppTestBase {

    private WelcomeActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cyderia.ydt.driver");
        assertNotNull(launcher);
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        return start(WelcomeActivity.class, launcher);
    }

    @Test
    public void withoutSessionGoesThroughOneKeyLoginToLogin() {
        WelcomeActivity welcome = launch();
        assertNull(nextStarted(welcome));
        // the gateway stand-in reports no number after the component's 2 s delay
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void withSessionShowsTheOrderHall() throws Exception {
        signIn("13900000001");
        WelcomeActivity welcome = launch();
        Intent main = nextStarted(welcome);
        assertEquals(DriverActivity.class.getName(), main.getComponent().getClassName());
        DriverActivity activity = start(DriverActivity.class, main);
        View goods = activity.getTabFragment(2).getView();
        assertTrue(activity.getTabFragment(2) instanceof OrderFragment);
        // the newest of the server's orders is listed
        await(() -> activity.getTabFragment(2).isVisible()
                && texts(goods).stream().anyMatch(t -> t.startsWith("日用百货 15吨 ")));
    }
}
