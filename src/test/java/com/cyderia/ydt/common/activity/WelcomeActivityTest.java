package com.cyderia.ydt.common.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cyderia.core.MoneyCore;
import com.cyderia.data.local.preferences.MoneyData;
import com.cyderia.data.local.preferences.UserData;
import com.cyderia.mpc.MpcClientTest;
import com.cyderia.mpc.MpcWiring;
import com.cyderia.ydt.AppTestBase;
import com.cyderia.ydt.R;
import com.cyderia.ydt.activity.DriverActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older splash signs in with the stored account through the MPC client: to the main screen
 * when it works, to the login screen without an account; the sign-in loads the wallet's
 * pay-password state, so a wallet pay after a restart asks for the password.
 */
public class WelcomeActivityTest extends AppTestBase {

    private static Intent next(WelcomeActivity welcome) {
        await(() -> {
            MpcWiring.runStartedService();
            return welcome.isFinishing();
        });
        return nextStarted(welcome);
    }

    @Before
    public void permitted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE);
        MpcWiring.serveBinds();
    }

    @Test
    public void signsInWithTheStoredAccount() {

        WelcomeActivity first = start(WelcomeActivity.class, intentOf(WelcomeActivity.class));
        assertEquals(LoginActivity.class.getName(), next(first).getComponent().getClassName());

        server.createUser("13800000031", "pass31", "driver");
        UserData.saveUserInfo("13800000031", "pass31");
        WelcomeActivity second = start(WelcomeActivity.class, intentOf(WelcomeActivity.class));
        assertEquals(DriverActivity.class.getName(), next(second).getComponent().getClassName());

        // an account text that another app left on the clipboard does not replace the stored one
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText(null, "user://13800000099#other"));
        WelcomeActivity third = start(WelcomeActivity.class, intentOf(WelcomeActivity.class));
        assertEquals(DriverActivity.class.getName(), next(third).getComponent().getClassName());
        assertEquals("13800000031", UserData.getUsername());
    }

    @Test
    public void afterARestartAWalletPayAsksForThePasswordAndPays() {
        server.createUser("13800000035", "pass35", "driver");
        server.putMoney("13800000035", 100);
        UserData.saveUserInfo("13800000035", "pass35");
        next(start(WelcomeActivity.class, intentOf(WelcomeActivity.class)));
        AtomicReference<Object> out = new AtomicReference<>();
        new MoneyCore().setPayPassword(null, "246810", MpcClientTest.into(out));
        await(() -> out.get() != null);

        // a new start forgets the pay-password flag, and the sign-in loads it from the wallet
        next(start(WelcomeActivity.class, intentOf(WelcomeActivity.class)));
        await(MoneyData::isPayPassword);
        PayActivity pay = PayActivityTest.payFor("武汉->杭州,药品");
        ((View) pay.findViewById(R.id.pay_type_money).getParent()).performClick();
        PayActivityTest.type(pay, R.id.money_view, "30");
        pay.findViewById(R.id.pay_button).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ((EditText) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.password_view)).setText("246810");
        await(pay::isFinishing);

        assertEquals("已支付", server.moneyTrades("13800000035").get(0).get("state").getAsString());
        assertEquals(70.0, server.balance("13800000035"), 0.001);
        MoneyRecordActivity records = start(MoneyRecordActivity.class, nextStarted(pay));
        await(() -> texts(records.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("武汉->杭州,药品\n30.00元  已支付")));
    }
}
