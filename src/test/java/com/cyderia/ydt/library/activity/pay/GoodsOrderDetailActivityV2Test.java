package com.cyderia.ydt.library.activity.pay;

import com.cyderia.ydt.library.R;
import static org.junit.Assert.*;

import android.view.*;
import com.cyderia.ydt.*;
import com.cyderia.ydt.library.*;
import com.cyderia.ydt.library.activity.*;
import com.cyderia.ydt.library.event.*;
import com.tencent.mm.opensdk.modelpay.*;
import org.junit.*;
import org.robolectric.*;

/** The membership order page pays through WeChat and then shows the pay-success page. */
public class GoodsOrderDetailActivityV2Test extends AppTestBase {
    private Ui.Events events;

    @Before
    public void listen() {
        events = new Ui.Events();
        ShadowWxApi.SENT.clear();
    }

    @After
    public void stop() {
        events.stop();
    }

    @Test
    public void membershipOrderPaysAndShowsSuccess() throws Exception {
        String order = server.addGoodsOrder(signIn("13933330003"), "会员年卡", 198.0);
        AboutUsActivity host = Ui.host();
        GoodsOrderDetailActivityV2.Companion.start(host, order, "5");
        GoodsOrderDetailActivityV2 activity = start(GoodsOrderDetailActivityV2.class, nextStarted(host));
        View root = activity.getWindow().getDecorView();
        Ui.awaitText(root, R.id.tv_goods_name, "会员年卡"::equals);
        assertEquals("订单详情", Ui.title(activity));
        assertEquals("198.00", Ui.text(root, R.id.tv_price));
        assertEquals(View.VISIBLE, root.findViewById(R.id.bottom_btn_layout).getVisibility());

        Ui.click(root, R.id.tv_wx_pay);
        await(() -> !ShadowWxApi.SENT.isEmpty());
        assertEquals("goodsOrder", ((PayReq) ShadowWxApi.SENT.get(0)).extData);
        assertFalse(activity.isFinishing());
        assertEquals(0, Ui.goodsOrderStatus(order));

        Ui.wechatPays(0);
        assertTrue(activity.isFinishing());
        assertTrue(events.has(GoodsPaySuccessEvent.class));
        WaybillPaySuccessActivityV2 success = (WaybillPaySuccessActivityV2) Robolectric
                .buildActivity(WaybillPaySuccessActivityV2.class, org.robolectric.Shadows.shadowOf(activity)
                        .getNextStartedActivity()).setup().get();
        assertEquals("支付成功", Ui.title(success));
        assertTrue(events.has(OrderRefreshEvent.class));
        Ui.click(success.getWindow().getDecorView(), R.id.home_btn);
        assertTrue(success.isFinishing());
    }
}
