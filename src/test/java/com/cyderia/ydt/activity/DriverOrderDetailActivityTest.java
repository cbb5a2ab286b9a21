package com.cyderia.ydt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cyderia.ydt.ShadowWxApi;
import com.cyderia.ydt.ShellTestBase;
import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.event.IGotoVipPageEvent;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.net.APIGetter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The driver's goods detail: what it shows, calling the shipper (VIP rule), following, sharing, paying. */
public class DriverOrderDetailActivityTest extends ShellTestBase {

    public static class VipPage {
        int asked;

        @Subscribe
        public void on(IGotoVipPageEvent e) {
            asked++;
        }
    }

    @Before
    public void clear() {
        ShadowWxApi.SENT.clear();
    }

    private static DriverOrderDetailActivity open(String orderId) {
        LibApp.getStarter().startOrderDetail(RuntimeEnvironment.getApplication(), orderId, 20);
        Intent i = awaitStarted(DriverOrderDetailActivity.class);
        return start(DriverOrderDetailActivity.class, i);
    }

    @Test
    public void showsOrderAndCallsShipperOnlyForMembers() throws Exception {
        String uid = newDriver();
        String shipperPhone = newPhone();
        String shipper = server.createUser(shipperPhone, null, "shipper");
        String orderId = server.addOrder(shipper, "440106", "330106", "家电", "普货", "4.2", "厢式", "2");
        DriverOrderDetailActivity a = open(orderId);
        View root = a.getWindow().getDecorView();
        assertTrue(texts(root).contains("货源编号：" + orderId));
        assertTrue(texts(root).contains("支付定金"));

        VipPage vip = new VipPage();
        EventBus.getDefault().register(vip);
        try {
            a.findViewById(R.id.phone_btn).performClick();
            ViewGroup phones = awaitDialogView().findViewById(R.id.phone_group);
            await(() -> true);
            phones.getChildAt(0).performClick();
            await(() -> find(dialogView(), "开通会员") != null);
            click(dialogView(), "开通会员");
            assertEquals(1, vip.asked);
            assertTrue(started(Intent.ACTION_DIAL) == null);

            server.grantVip(uid);
            a.findViewById(R.id.phone_btn).performClick();
            ViewGroup again = awaitDialogView().findViewById(R.id.phone_group);
            again.getChildAt(0).performClick();
            Intent dial = awaitStarted(Intent.ACTION_DIAL);
            assertEquals("tel:" + shipperPhone, dial.getDataString());
        } finally {
            EventBus.getDefault().unregister(vip);
        }
    }

    private static View awaitDialogView() {
        View[] v = new View[1];
        await(() -> {
            View d = dialogView();
            return d.findViewById(R.id.phone_group) != null && (v[0] = d) != null;
        });
        return v[0];
    }

    @Test
    public void followsSharesAndPaysOnlyWhenVerified() throws Exception {
        String uid = newDriver();
        String orderId = newOrder("440304", "420106");
        DriverOrderDetailActivity a = open(orderId);
        View root = a.getWindow().getDecorView();

        await(() -> find(root, "关注") != null);
        click(root, "关注");
        await(() -> find(root, "已关注") != null);
        assertEquals("关注成功", toast());
        click(root, "已关注");
        await(() -> find(root, "关注") != null);
        assertEquals("已取消关注", toast());

        a.findViewById(R.id.btn_share).performClick();
        await(() -> true);
        dialogView().findViewById(R.id.share_moments_btn).performClick();
        await(() -> !ShadowWxApi.SENT.isEmpty());
        SendMessageToWX.Req req = (SendMessageToWX.Req) ShadowWxApi.SENT.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith(orderId));

        // Paying needs a verified driver: first the verification prompt, a message while the
        // submitted verification is under review, then the pay screen.
        click(root, "支付定金");
        await(() -> find(dialogView(), "去认证") != null);
        assertFalse(a.isFinishing());
        String[][] steps = {{"1", "11010119900307123X"}, {"2", "110101199003071234"}, {"3", "京A12345"}};
        for (String[] s : steps) {
            APIUtils.executeAPI(APIGetter.getSoulAPI().submitVerify(RetrofitJsonBody.create()
                    .add("step", s[0]).add("card_no", s[1]).add("user_name", "王师傅").build()));
        }
        Thread.sleep(1100);
        click(root, "支付定金");
        await(() -> "实名认证中，请耐心等待认证结果".equals(toast()));
        server.reviewDriver(uid, true, null);
        Thread.sleep(1100);
        click(root, "支付定金");
        assertNotNull(awaitStarted(WaybillPaymentActivity.class));
    }
}
