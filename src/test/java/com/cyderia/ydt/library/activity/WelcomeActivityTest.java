package com.cyderia.ydt.library.activity;

import com.cyderia.ydt.library.R;
import static org.junit.Assert.*;

import android.app.*;
import com.cyderia.ydt.*;
import com.cyderia.ydt.library.*;
import com.cyderia.ydt.library.common.store.*;
import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import java.util.concurrent.*;

/** First start asks for consent; agreeing starts the one-key login (which falls back to login), quitting closes; later starts skip it. */
public class WelcomeActivityTest extends AppTestBase {

    @Before
    public void notYetConsented() {
        CommonStore.get().saveBoolPreference("privacy_dialog_showed", false);
    }

    @Test
    public void agreeGoesToLoginAndIsNotAskedAgain() {
        WelcomeActivity first = start(WelcomeActivity.class, intentOf(WelcomeActivity.class));
        Dialog dialog = Ui.dialog();
        assertTrue(dialog.isShowing());
        // the one-key login waits for the consent
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(nextStarted(first));
        Ui.click(dialog.getWindow().getDecorView(), R.id.submit_btn);
        assertTrue(CommonStore.get().isPrivacyDialogShowed());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), nextStarted(first).getComponent().getClassName());
        assertTrue(first.isFinishing());

        WelcomeActivity later = start(WelcomeActivity.class, intentOf(WelcomeActivity.class));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), nextStarted(later).getComponent().getClassName());
        assertEquals(dialog, Ui.dialog());
    }

    @Test
    public void quitClosesWithoutConsent() {
        WelcomeActivity welcome = start(WelcomeActivity.class, intentOf(WelcomeActivity.class));
        assertFalse(Shadows.shadowOf(Ui.dialog()).isCancelable());
        Ui.click(Ui.dialogView(), R.id.quit_btn);
        assertTrue(welcome.isFinishing());
        assertNull(nextStarted(welcome));
        assertFalse(CommonStore.get().isPrivacyDialogShowed());
    }
}
