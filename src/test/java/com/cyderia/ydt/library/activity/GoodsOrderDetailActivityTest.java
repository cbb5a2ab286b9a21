package com.cyderia.ydt.library.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyderia.ydt.AppTestBase;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.Ui;
import com.cyderia.ydt.library.event.GoodsOrderCancelEvent;
import com.cyderia.ydt.library.event.GoodsPaySuccessEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The goods order page: shows the order, pays through WeChat (stays unpaid until WeChat reports), cancels. */
public class GoodsOrderDetailActivityTest extends AppTestBase {
    final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(GoodsPaySuccessEvent e) {
        events.add(e);
    }

    @Subscribe
    public void on(GoodsOrderCancelEvent e) {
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

    private GoodsOrderDetailActivity open(String orderId) {
        AboutUsActivity host = start(AboutUsActivity.class, intentOf(AboutUsActivity.class));
        GoodsOrderDetailActivity.start(host, orderId);
        return start(GoodsOrderDetailActivity.class, nextStarted(host));
    }

    @Test
    public void showsOrderAndPaysThroughWechat() throws Exception {
        String order = server.addGoodsOrder(signIn("13933330001"), "信息费", 30.0);
        GoodsOrderDetailActivity activity = open(order);
        View root = activity.getWindow().getDecorView();
        Ui.awaitText(root, R.id.goods_name_text, "信息费"::equals);
        assertEquals("订单详情", Ui.title(activity));
        assertEquals(order, Ui.text(root, R.id.order_number_text));
        assertEquals("30.00", Ui.text(root, R.id.need_pay_text));
        assertEquals(View.VISIBLE, root.findViewById(R.id.bottom_btn_layout).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.timer_countdown).getVisibility());

        List<Object> sent = new ArrayList<>();
        Ui.setField(activity, "msgApi", Ui.wechat(sent));
        Ui.click(root, R.id.submit_btn);
        await(() -> !sent.isEmpty());
        PayReq req = (PayReq) sent.get(0);
        assertEquals("goodsOrder", req.extData);
        assertFalse(req.prepayId.isEmpty());
        assertFalse(req.sign.isEmpty());
        assertFalse(activity.isFinishing());
        assertEquals(0, Ui.goodsOrderStatus(order));

        Ui.wechatPays(-2);
        assertFalse(activity.isFinishing());
        Ui.wechatPays(0);
        assertTrue(activity.isFinishing());
        assertTrue(events.get(0) instanceof GoodsPaySuccessEvent);
    }

    @Test
    public void cancelAsksThenCancels() throws Exception {
        String order = server.addGoodsOrder(signIn("13933330002"), "信息费", 10.0);
        GoodsOrderDetailActivity activity = open(order);
        View root = activity.getWindow().getDecorView();
        Ui.awaitText(root, R.id.goods_name_text, "信息费"::equals);
        Ui.click(root, R.id.cancel_btn);
        Ui.click(Ui.dialog().getWindow().getDecorView(), R.id.xpopup_tv_cancel);
        assertFalse(activity.isFinishing());
        Ui.click(root, R.id.cancel_btn);
        Ui.confirm();
        await(activity::isFinishing);
        assertTrue(events.get(0) instanceof GoodsOrderCancelEvent);
        assertEquals(2, Ui.goodsOrderStatus(order));

        // a cancelled order shows without pay buttons and can't be paid
        GoodsOrderDetailActivity again = open(order);
        View root2 = again.getWindow().getDecorView();
        Ui.awaitText(root2, R.id.goods_name_text, "信息费"::equals);
        assertEquals(View.GONE, root2.findViewById(R.id.bottom_btn_layout).getVisibility());
        assertEquals(View.GONE, root2.findViewById(R.id.timer_countdown).getVisibility());
    }
}
