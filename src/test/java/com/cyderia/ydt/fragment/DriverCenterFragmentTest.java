package com.cyderia.ydt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyderia.ydt.ShellTestBase;
import com.cyderia.ydt.activity.DriverActivity;
import com.cyderia.ydt.activity.DriverVerify1Activity;
import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.library.activity.LoginActivity;
import com.cyderia.ydt.library.activity.NormalWebActivity;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.dialog.QrCodeDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The "me" tab: profile, verification and membership state, wallet, QR, update check, member page, logout. */
public class DriverCenterFragmentTest extends ShellTestBase {

    private static View meTab(DriverActivity a) {
        await(() -> a.getTabFragment(4).getView() != null);
        return a.getTabFragment(4).getView();
    }

    @Test
    public void showsProfileStatesAndRunsItsEntries() throws Exception {
        String phone = newPhone();
        String uid = signIn(phone);
        DriverActivity a = start(DriverActivity.class, intentOf(DriverActivity.class).putExtra("tab_index", 4));
        View me = meTab(a);
        awaitText(me, phone.substring(0, 3) + "****" + phone.substring(7));
        awaitText(me, "未认证");
        awaitText(me, "账号到期");
        awaitText(me, "¥ 0.00");

        // Verified and paid member after a pause, as the next resume shows.
        server.reviewDriver(uid, true, null);
        server.grantVip(uid, 30);
        a.getTabFragment(4).onResume();
        awaitText(me, "已认证");
        awaitText(me, "付费会员");
        awaitText(me, "到期）");

        me.findViewById(R.id.qrcode_btn).performClick();
        await(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof QrCodeDialog));

        ShadowToast.reset();
        me.findViewById(R.id.app_upgrade_view).performClick();
        await(() -> "已是最新版".equals(toast()));

        me.findViewById(R.id.cv_pay_free).performClick();
        String url = started(NormalWebActivity.class).getStringExtra(NormalWebActivity.ARG_URL);
        assertTrue(url, url.contains("memberBuy?token=" + AccountStore.get().getUserToken()));

        me.findViewById(R.id.identity_view).performClick();
        assertNotNull(awaitStarted(com.cyderia.ydt.activity.DriverVerifySuccessActivity.class));

        me.findViewById(R.id.exit_btn).performClick();
        click(dialogView(), "确定");
        assertFalse(AccountStore.get().hasToken());
        assertNotNull(started(LoginActivity.class));
        assertTrue(a.isFinishing());
    }

    @Test
    public void unverifiedDriverIsLedToVerification() throws Exception {
        newDriver();
        DriverActivity a = start(DriverActivity.class, intentOf(DriverActivity.class).putExtra("tab_index", 4));
        View me = meTab(a);
        awaitText(me, "未认证");
        me.findViewById(R.id.identity_view).performClick();
        assertNotNull(awaitStarted(DriverVerify1Activity.class));
        assertEquals(View.VISIBLE, me.findViewById(R.id.tv_free_try_title).getVisibility());
    }
}
