package com.cyderia.ydt.library.activity;

import com.cyderia.ydt.library.R;
import static org.junit.Assert.*;

import android.view.*;
import com.cyderia.ydt.*;
import com.cyderia.ydt.library.*;
import com.cyderia.ydt.library.event.*;
import com.tencent.mm.opensdk.modelpay.*;
import org.junit.*;

/** The goods order page: shows the order, pays through WeChat (stays unpaid until WeChat reports), cancels. */
public class GoodsOrderDetailActivityTest extends AppTestBase {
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

    private GoodsOrderDetailActivity open(String orderId) {
        AboutUsActivity host = Ui.host();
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

        Ui.click(root, R.id.submit_btn);
        await(() -> !ShadowWxApi.SENT.isEmpty());
        PayReq req = (PayReq) ShadowWxApi.SENT.get(0);
        assertEquals("goodsOrder", req.extData);
        assertFalse(req.prepayId.isEmpty());
        assertFalse(req.sign.isEmpty());
        assertFalse(activity.isFinishing());
        assertEquals(0, Ui.goodsOrderStatus(order));

        Ui.wechatPays(-2);
        assertFalse(activity.isFinishing());
        Ui.wechatPays(0);
        assertTrue(activity.isFinishing());
        assertTrue(events.has(GoodsPaySuccessEvent.class));
    }

    @Test
    public void cancelAsksThenCancels() throws Exception {
        String order = server.addGoodsOrder(signIn("13933330002"), "信息费", 10.0);
        GoodsOrderDetailActivity activity = open(order);
        View root = activity.getWindow().getDecorView();
        Ui.awaitText(root, R.id.goods_name_text, "信息费"::equals);
        Ui.click(root, R.id.cancel_btn);
        Ui.click(Ui.dialogView(), R.id.xpopup_tv_cancel);
        assertFalse(activity.isFinishing());
        Ui.click(root, R.id.cancel_btn);
        Ui.confirm();
        await(activity::isFinishing);
        assertTrue(events.has(GoodsOrderCancelEvent.class));
        assertEquals(2, Ui.goodsOrderStatus(order));
    }
}
