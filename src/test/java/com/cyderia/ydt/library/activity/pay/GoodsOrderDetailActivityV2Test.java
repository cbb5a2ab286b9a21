package com.cyderia.ydt.library.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyderia.ydt.AppTestBase;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.Ui;
import com.cyderia.ydt.library.activity.AboutUsActivity;
import com.cyderia.ydt.library.event.GoodsPaySuccessEvent;
import com.cyderia.ydt.library.event.OrderRefreshEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The membership order page pays through WeChat and then shows the pay-success page. */
public class GoodsOrderDetailActivityV2Test extends AppTestBase {
    final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(GoodsPaySuccessEvent e) {
        events.add(e);
    }

    @Subscribe
    public void on(OrderRefreshEvent e) {
        events.add(e);
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void membershipOrderPaysAndShowsSuccess() throws Exception {
        String order = server.addGoodsOrder(signIn("13933330003"), "会员年卡", 198.0);
        AboutUsActivity host = start(AboutUsActivity.class, intentOf(AboutUsActivity.class));
        GoodsOrderDetailActivityV2.Companion.start(host, order, "5");
        ActivityController<GoodsOrderDetailActivityV2> controller =
                Robolectric.buildActivity(GoodsOrderDetailActivityV2.class, nextStarted(host));
        List<Object> sent = new ArrayList<>();
        Ui.setField(controller.get(), "msgApi$delegate", kotlin.LazyKt.lazyOf(Ui.wechat(sent)));
        GoodsOrderDetailActivityV2 activity = controller.setup().get();
        View root = activity.getWindow().getDecorView();
        Ui.awaitText(root, R.id.tv_goods_name, "会员年卡"::equals);
        assertEquals("订单详情", Ui.title(activity));
        assertEquals("198.00", Ui.text(root, R.id.tv_price));
        assertEquals(View.VISIBLE, root.findViewById(R.id.bottom_btn_layout).getVisibility());

        Ui.click(root, R.id.tv_wx_pay);
        await(() -> !sent.isEmpty());
        assertEquals("goodsOrder", ((PayReq) sent.get(0)).extData);
        assertFalse(activity.isFinishing());
        assertEquals(0, Ui.goodsOrderStatus(order));

        Ui.wechatPays(0);
        assertTrue(activity.isFinishing());
        assertTrue(events.get(0) instanceof GoodsPaySuccessEvent);
        WaybillPaySuccessActivityV2 success = (WaybillPaySuccessActivityV2) Robolectric
                .buildActivity(WaybillPaySuccessActivityV2.class, org.robolectric.Shadows.shadowOf(activity)
                        .getNextStartedActivity()).setup().get();
        assertEquals("支付成功", Ui.title(success));
        assertTrue(events.get(events.size() - 1) instanceof OrderRefreshEvent);
        Ui.click(success.getWindow().getDecorView(), R.id.home_btn);
        assertTrue(success.isFinishing());
    }
}
