package com.cyderia.ydt.driver.wxapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.cyderia.ydt.AppTestBase;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The WeChat pay callback passes WeChat's answer on to the paying screen and closes; a result
 * broadcast by anyone else reads as a failure.
 */
public class WXPayEntryActivityTest extends AppTestBase {

    @Test
    public void passesThePayResultToTheWaitingScreen() {
        Activity payer = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<Intent> results = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent);
            }
        };
        WXPayEntryActivity.registerWxpayReceiver(payer, receiver);

        WXPayEntryActivity entry = start(WXPayEntryActivity.class, intentOf(WXPayEntryActivity.class));
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.errStr = "用户取消";
        entry.onResp(resp);
        await(() -> results.size() == 1);
        assertTrue(entry.isFinishing());
        assertEquals(WXPayEntryActivity.CODE_CANCEL, WXPayEntryActivity.parseCode(results.get(0)));
        assertEquals("用户取消", WXPayEntryActivity.parseMessage(results.get(0)));

        Intent forged = new Intent(results.get(0));
        forged.removeExtra("token");
        assertEquals(BaseResp.ErrCode.ERR_COMM, WXPayEntryActivity.parseCode(forged));
        assertNull(WXPayEntryActivity.parseMessage(forged));
        WXPayEntryActivity.unregisterWxpayReceiver(payer, receiver);
    }
}
