package com.cyderia.ydt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cyderia.ydt.ShadowWxApi;
import com.cyderia.ydt.ShellTestBase;
import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.library.dialog.LoadingDialog;
import com.cyderia.ydt.library.event.PayCancelEvent;
import com.cyderia.ydt.library.event.PaySuccessEvent;
import com.cyderia.ydt.library.model.ESOrder;
import com.cyderia.ydt.library.model.TradeStatus;
import com.cyderia.ydt.library.model.Waybill;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.net.APIGetter;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Paying the deposit for an order: the input rules, the WeChat request, and the trade staying unpaid. */
public class WaybillPaymentActivityTest extends ShellTestBase {

    @Before
    public void clear() {
        ShadowWxApi.SENT.clear();
    }

    private static WaybillPaymentActivity open(String orderId) throws Exception {
        ESOrder order = APIUtils.executeAPI(APIGetter.getSoulAPI().orderDetail(
                RetrofitJsonBody.create().add("order_id", orderId).build()));
        return start(WaybillPaymentActivity.class, intentOf(WaybillPaymentActivity.class).putExtra("order", order));
    }

    private static Waybill pending(String orderId) throws Exception {
        return APIUtils.executeAPI(APIGetter.getSoulAPI().driverTradeDetail(
                RetrofitJsonBody.create().add("order_id", orderId).add("trade_status", "0").build()));
    }

    @Test
    public void depositRulesThenWechatRequestAndTradeStaysUnpaid() throws Exception {
        newDriver();
        String orderId = newOrder("110108", "440111");
        WaybillPaymentActivity a = open(orderId);
        View root = a.getWindow().getDecorView();
        EditText deposit = a.findViewById(R.id.deposit_edit);
        assertTrue(texts(root).toString(), texts(root).stream().anyMatch(t -> t.matches("\\d+月\\d+日 全天 可装货")));

        deposit.setText(".5");
        assertEquals("0.5", deposit.getText().toString());
        deposit.setText("0080");
        assertEquals("80", deposit.getText().toString());

        a.findViewById(R.id.submit_btn).performClick();
        assertEquals("请确认同意货物运输协议", toast());
        ((CheckBox) a.findViewById(R.id.agreement_checkbox)).setChecked(true);
        String[][] cases = {{"", "请填写交易定金"}, {"49.99", "定金范围50-1000"}, {"1000.01", "定金范围50-1000"}};
        for (String[] c : cases) {
            deposit.setText(c[0]);
            Thread.sleep(1100);
            a.findViewById(R.id.submit_btn).performClick();
            assertEquals(c[0], c[1], toast());
        }
        assertEquals(0, ShadowWxApi.SENT.size());

        deposit.setText("50");
        Thread.sleep(1100);
        a.findViewById(R.id.submit_btn).performClick();
        await(() -> ShadowWxApi.SENT.size() == 1);
        Waybill trade = pending(orderId);
        PayReq req = (PayReq) ShadowWxApi.SENT.get(0);
        assertEquals(server.trade(trade.getWaybillId()).get("prepay_id").getAsString(), req.prepayId);
        assertEquals("Sign=WXPay", req.packageValue);
        assertEquals(50.0, trade.getPayAmount(), 0.001);

        // WeChat's success report is checked with the server: the trade is unpaid, so no success page.
        EventBus.getDefault().post(new PaySuccessEvent());
        Dialog checking = ShadowDialog.getLatestDialog();
        assertTrue(checking instanceof LoadingDialog);
        await(() -> !checking.isShowing());
        assertNull(started(WaybillPaySuccessActivity.class));
        assertFalse(a.isFinishing());
        assertEquals(TradeStatus.TO_PAY, pending(orderId).getWaybillStatus());

        // A second submit signs the same trade again.
        Thread.sleep(1100);
        a.findViewById(R.id.submit_btn).performClick();
        await(() -> ShadowWxApi.SENT.size() == 2);
        assertEquals(trade.getWaybillId(), pending(orderId).getWaybillId());

        EventBus.getDefault().post(new PayCancelEvent());
        await(() -> server.trade(trade.getWaybillId()).get("depositStatus").getAsInt() == 10);
    }

    @Test
    public void orderWithInfoFeeFixesTheDeposit() throws Exception {
        newDriver();
        String orderId = newOrder("330110", "330212");
        server.order(orderId).addProperty("info_fee", 0.5);
        WaybillPaymentActivity a = open(orderId);
        EditText deposit = a.findViewById(R.id.deposit_edit);
        assertEquals("0.50", deposit.getText().toString());
        assertFalse(deposit.isEnabled());
    }
}
