package com.cyderia.ydt.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.cyderia.ydt.AppTestBase;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.activity.DriverActivity;
import com.cyderia.ydt.library.net.APIBuilder;
import com.ycbjie.ycupdatelib.UpdateFragment;
import com.ycbjie.ycupdatelib.index.G7AppUpgradeHelper;
import com.ycbjie.ycupdatelib.config.CheckVersionRst;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The upgrade check against the server's versionCheck, automatic on start and from the "me" tab. */
public class UpgradeCheckTest extends AppTestBase {

    /** Leaves no session (the store keeps it in memory across tests) for the tests that follow. */
    @After
    public void signOut() {
        AccountStore.get().clear();
        server.setLatestVersion(AppConfig.VERSION_NAME, "", "", false);
        G7AppUpgradeHelper.INSTANCE.setUpdGradeDialogIfShow(false);
    }

    private static Fragment updateDialog(DriverActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("UpdateFragment");
    }

    /** Runs the check as the automatic one does and reports which callback answered. */
    private static Object check(DriverActivity activity) {
        List<Object> out = new ArrayList<>();
        UpgradeHelper.INSTANCE.startCheckVersion(activity, false,
                rst -> { out.add("show " + rst.getVersion()); return null; },
                rst -> { out.add(rst == null ? "none" : "no " + rst.getVersion()); return null; });
        await(() -> !out.isEmpty());
        return out.get(0);
    }

    @Test
    public void newerVersionShowsTheDialogOncePerVersion() throws Exception {
        server.setLatestVersion("9.1.0", "https://download.example/driver-9.1.0.apk", "修复已知问题", false);
        signIn("13700000401");
        DriverActivity activity = start(DriverActivity.class, intentOf(DriverActivity.class));
        await(() -> updateDialog(activity) != null);
        AlertDialog dialog = (AlertDialog) ((UpdateFragment) updateDialog(activity)).getDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("修复已知问题"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> updateDialog(activity) == null);

        // the same version, already shown, is not offered again
        assertEquals("no 9.1.0", check(activity));
        assertNull(updateDialog(activity));
        // the next one is
        server.setLatestVersion("9.2.0", "https://download.example/driver-9.2.0.apk", "新功能", false);
        assertEquals("show 9.2.0", check(activity));
        await(() -> updateDialog(activity) != null);
        // "update now" downloads the APK
        ((AlertDialog) ((UpdateFragment) updateDialog(activity)).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ShadowDownloadManager downloads = Shadows.shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals("https://download.example/driver-9.2.0.apk", Shadows.shadowOf(downloads.getRequest(0)).getUri().toString());

        // a forced one can't be put off
        server.setLatestVersion("9.3.0", "https://download.example/update.html", "必须更新", true);
        assertEquals("show 9.3.0", check(activity));
        await(() -> updateDialog(activity) != null);
        UpdateFragment forced = (UpdateFragment) updateDialog(activity);
        assertFalse(forced.isCancelable());
        assertFalse(((AlertDialog) forced.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        // and "update now" leaves it open
        ((AlertDialog) forced.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(forced.getDialog().isShowing());
    }

    @Test
    public void upToDateOrUnreachableSaysLatest() throws Exception {
        server.setLatestVersion(AppConfig.VERSION_NAME, "https://download.example/driver.apk", "", false);
        signIn("13700000402");
        DriverActivity activity = start(DriverActivity.class, intentOf(DriverActivity.class));
        activity.showTab(4);
        await(() -> activity.findViewById(R.id.app_upgrade_view) != null);
        activity.findViewById(R.id.app_upgrade_view).performClick();
        await(() -> "已是最新版".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(updateDialog(activity));
        assertEquals("no " + AppConfig.VERSION_NAME, check(activity));

        String base = System.getProperty(APIBuilder.BASE_URL_PROPERTY);
        System.setProperty(APIBuilder.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        try {
            assertEquals("none", check(activity));
        } finally {
            System.setProperty(APIBuilder.BASE_URL_PROPERTY, base);
        }
    }
}
