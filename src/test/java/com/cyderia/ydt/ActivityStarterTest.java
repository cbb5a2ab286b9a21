package com.cyderia.ydt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyderia.ydt.activity.DriverActivity;
import com.cyderia.ydt.activity.DriverOrderDetailActivity;
import com.cyderia.ydt.activity.DriverVerify1Activity;
import com.cyderia.ydt.activity.DriverWaybillActivity;
import com.cyderia.ydt.activity.DriverWaybillDetailActivity;
import com.cyderia.ydt.activity.WaybillPaymentConfirmActivity;
import com.cyderia.ydt.fragment.DriverWaybillTabFragment;
import com.cyderia.ydt.library.IStarter;
import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.activity.LoginActivity;
import com.cyderia.ydt.library.model.ESOrder;
import com.cyderia.ydt.library.model.Waybill;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.service.DriverManager;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.net.APIGetter;
import com.cyderia.ydt.service.OrderService;
import com.g7.mylibrary.G7BuryEngineHelper;

import org.junit.Test;
import org.matomo.sdk.TrackMe;

/** The app's starter routes the library's requests to the driver screens; the tabs are reported by name. */
public class ActivityStarterTest extends ShellTestBase {

    @Test
    public void startsEachDriverScreen() throws Exception {
        String uid = newDriver();
        String orderId = newOrder("110105", "440106");
        String tradeNo = OrderService.payOrder(orderId, "50").getTradeNo();
        IStarter starter = LibApp.getStarter();
        assertTrue(starter instanceof ActivityStarter);
        BaseActivity host = start(DriverWaybillActivity.class, intentOf(DriverWaybillActivity.class));

        starter.startLogin(host);
        assertNotNull(started(LoginActivity.class));

        starter.startMain(host);
        assertNotNull(started(DriverActivity.class));
        await(() -> DriverManager.get(host).getUserInfo() != null && uid.equals(DriverManager.get(host).getUserInfo().getUid()));

        starter.startVerify(host);
        assertNotNull(started(DriverVerify1Activity.class));

        Waybill waybill = APIUtils.executeAPI(APIGetter.getSoulAPI().driverTradeDetail(
                RetrofitJsonBody.create().add("trade_no", tradeNo).build()));
        starter.startWaybillPay(host, waybill);
        Intent pay = started(WaybillPaymentConfirmActivity.class);
        assertEquals(tradeNo, pay.getStringExtra("waybill_id"));
        assertEquals(50.0, pay.getDoubleExtra("deposit_amount", -1), 0.001);

        starter.startWaybillDetail(host, tradeNo);
        Waybill shown = awaitStarted(DriverWaybillDetailActivity.class).getParcelableExtra("waybill");
        assertEquals(tradeNo, shown.getWaybillId());

        starter.startOrderDetail(host, orderId, 21);
        ESOrder order = awaitStarted(DriverOrderDetailActivity.class).getParcelableExtra("order");
        assertEquals(orderId, order.getOrderId());
    }

    @Test
    public void tabsAreReportedByTheirNames() throws Exception {
        newDriver();
        start(DriverActivity.class, intentOf(DriverActivity.class).putExtra("tab_index", 3));
        await(() -> tracked(DriverWaybillTabFragment.class.getName()) != null);
        assertEquals("订单", tracked(DriverWaybillTabFragment.class.getName()).get("action_name"));
    }

    private static TrackMe tracked(String path) {
        for (TrackMe t : G7BuryEngineHelper.INSTANCE.getIG7BuryEngine().getTracker().getTracked()) {
            if (path.equals(t.get("url"))) {
                return t;
            }
        }
        return null;
    }
}
