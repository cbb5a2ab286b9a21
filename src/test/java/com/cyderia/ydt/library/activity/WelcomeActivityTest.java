package com.cyderia.ydt.library.activity;

import com.cyderia.ydt.library.R;
import static org.junit.Assert.*;

import android.app.*;
import com.cyderia.ydt.*;
import com.cyderia.ydt.library.*;
import com.cyderia.ydt.library.common.store.*;
import org.junit.*;

/** First start asks for consent; agreeing goes on to login, quitting closes; later starts skip it. */
public class WelcomeActivityTest extends AppTestBase {

    @Before
    public void notYetConsented() {
        CommonStore.get().saveBoolPreference("privacy_dialog_showed", false);
    }

    @Test
    public void agreeGoesToLoginAndIsNotAskedAgain() {
        WelcomeActivity first = start(WelcomeActivity.class, intentOf(WelcomeActivity.class));
        assertNull(nextStarted(first));
        Dialog dialog = Ui.dialog();
        assertTrue(dialog.isShowing());
        Ui.click(dialog.getWindow().getDecorView(), R.id.submit_btn);
        assertEquals(LoginActivity.class.getName(), nextStarted(first).getComponent().getClassName());
        assertTrue(first.isFinishing());
        assertTrue(CommonStore.get().isPrivacyDialogShowed());

        WelcomeActivity later = start(WelcomeActivity.class, intentOf(WelcomeActivity.class));
        assertEquals(LoginActivity.class.getName(), nextStarted(later).getComponent().getClassName());
        assertEquals(dialog, Ui.dialog());
    }

    @Test
    public void quitClosesWithoutConsent() {
        WelcomeActivity welcome = start(WelcomeActivity.class, intentOf(WelcomeActivity.class));
        Ui.click(Ui.dialogView(), R.id.quit_btn);
        assertTrue(welcome.isFinishing());
        assertNull(nextStarted(welcome));
        assertFalse(CommonStore.get().isPrivacyDialogShowed());
    }
}
