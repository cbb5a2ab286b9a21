package com.cyderia.ydt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.cyderia.ydt.activity.DriverActivity;
import com.cyderia.ydt.library.activity.WelcomeActivity;
import com.cyderia.ydt.library.fragment.OrderFragment;

import org.junit.Test;

/**
 * The launcher, as the manifest starts it, leads to the order hall with a session.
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
