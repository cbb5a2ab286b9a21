package com.cyderia.ydt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cyderia.ydt.ShadowWxApi;
import com.cyderia.ydt.ShellTestBase;
import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.event.OrderRefreshEvent;
import com.cyderia.ydt.service.OrderService;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;


/** The pay-success page, the waybill detail it leads to, its cashier, and unfreezing a paid deposit. */
public class DriverWaybillDetailActivityTest extends ShellTestBase {

    public static class Refresh {
        int got;

        @Subscribe
        public void on(OrderRefreshEvent e) {
            got++;
        }
    }

    @Before
    public void clear() {
        ShadowWxApi.SENT.clear();
    }

    @Test
    public void successPageLeadsToDetailWhoseCashierSendsPayAndCancels() throws Exception {
        newDriver();
        String orderId = newOrder("420111", "110105");
        String tradeNo = OrderService.payOrder(orderId, "60.00").getTradeNo();

        Refresh refresh = new Refresh();
        EventBus.getDefault().register(refresh);
        WaybillPaySuccessActivity success;
        try {
            success = start(WaybillPaySuccessActivity.class,
                    intentOf(WaybillPaySuccessActivity.class).putExtra("waybill_id", tradeNo));
            assertEquals(1, refresh.got);
        } finally {
            EventBus.getDefault().unregister(refresh);
        }
        click(success.getWindow().getDecorView(), "首页");
        assertNotNull(started(DriverActivity.class));
        click(success.getWindow().getDecorView(), "查看订单");
        assertNotNull(started(DriverActivity.class));
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent detailIntent = awaitStarted(DriverWaybillDetailActivity.class);

        DriverWaybillDetailActivity detail = start(DriverWaybillDetailActivity.class, detailIntent);
        View root = detail.getWindow().getDecorView();
        assertTrue(texts(root).contains("待支付"));
        assertTrue(texts(root).contains(tradeNo));
        assertTrue(texts(root).contains("60.00 元"));
        click(root, "支付定金");
        Intent cashierIntent = started(WaybillPaymentConfirmActivity.class);
        assertNotNull(cashierIntent);

        WaybillPaymentConfirmActivity cashier = start(WaybillPaymentConfirmActivity.class, cashierIntent);
        View c = cashier.getWindow().getDecorView();
        assertTrue(texts(c).contains("¥ 60.00"));
        click(c, "微信支付");
        await(() -> ShadowWxApi.SENT.size() == 1);
        assertEquals(server.trade(tradeNo).get("prepay_id").getAsString(), ((PayReq) ShadowWxApi.SENT.get(0)).prepayId);

        // Leaving asks first; giving up cancels the payment and closes the cashier.
        cashier.finishActivity();
        click(dialogView(), "放弃");
        await(cashier::isFinishing);
        assertEquals(10, server.trade(tradeNo).get("depositStatus").getAsInt());
        assertEquals(0, server.trade(tradeNo).get("tradeStatus").getAsInt());
    }

    @Test
    public void paidDepositIsUnfrozenAfterConfirming() throws Exception {
        newDriver();
        String tradeNo = OrderService.payOrder(newOrder("420111", "110105"), "60.00").getTradeNo();
        // paid, as WeChat's report would have the server record it
        server.trade(tradeNo).addProperty("tradeStatus", StubServer.TRADE_PAID);
        LibApp.getStarter().startWaybillDetail(start(DriverWaybillActivity.class, intentOf(DriverWaybillActivity.class)), tradeNo);
        DriverWaybillDetailActivity detail = start(DriverWaybillDetailActivity.class, awaitStarted(DriverWaybillDetailActivity.class));
        View root = detail.getWindow().getDecorView();
        assertTrue(texts(root).contains("已支付-冻结中"));
        click(root, "解冻定金");
        click(dialogView(), "确认解冻");
        awaitText(root, "已支付-已解冻");
        assertEquals(StubServer.TRADE_FINISHED, server.trade(tradeNo).get("tradeStatus").getAsInt());
    }
}
