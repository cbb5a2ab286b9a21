package com.cyderia.ydt.library.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cyderia.ydt.activity.DriverOrderDetailActivity;
import com.cyderia.ydt.activity.DriverVerify1Activity;
import com.cyderia.ydt.activity.WaybillPaymentActivity;
import com.cyderia.ydt.library.LibTestBase;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.activity.OrderDetailActivity;
import com.cyderia.ydt.library.event.IGotoVipPageEvent;
import com.cyderia.ydt.library.model.ESOrder;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.service.UserManager;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

/** The order detail's dialogs: the shipper's phones behind membership, the verification gate, share and red packet. */
public class OrderDialogsTest extends LibTestBase {

    private String orderId;

    private DriverOrderDetailActivity detail() throws Exception {
        orderId = server.addOrder(server.uidOfPhone("13800000001"), "110105", "310115", "家电 3吨", "普货", "6.8", "厢式", "3");
        ESOrder order = APIUtils.executeAPI(APIBuilder.getSoulAPI().orderDetail(
                RetrofitJsonBody.create().add("order_id", orderId).build()));
        return start(DriverOrderDetailActivity.class,
                intentOf(DriverOrderDetailActivity.class).putExtra(OrderDetailActivity.EXTRA_ORDER, order));
    }

    public static class VipPage {
        int count;

        @Subscribe
        public void on(IGotoVipPageEvent e) {
            count++;
        }
    }

    @Test
    public void shipperPhoneNeedsMembershipThenDials() throws Exception {
        String uid = signIn("13900000501");
        DriverOrderDetailActivity a = detail();
        tap(a.findViewById(R.id.phone_btn));
        await(() -> shown(a, OrderPhoneListDialog.class) != null);
        OrderPhoneListDialog list = shown(a, OrderPhoneListDialog.class);
        assertTrue(dialogTexts(list.getDialog()).contains("开通会员，即可查看全部货主电话"));
        ViewGroup phones = list.getDialog().findViewById(R.id.phone_group);
        assertEquals(1, phones.getChildCount());

        VipPage vip = new VipPage();
        EventBus.getDefault().register(vip);
        try {
            tap(phones.getChildAt(0));
            await(() -> withText(latestDialog().getWindow().getDecorView(), "开通会员") != null);
            tap(withText(latestDialog().getWindow().getDecorView(), "开通会员"));
            assertEquals(1, vip.count);
        } finally {
            EventBus.getDefault().unregister(vip);
        }

        server.grantVip(uid);
        tap(a.findViewById(R.id.phone_btn));
        await(() -> shown(a, OrderPhoneListDialog.class) != null);
        OrderPhoneListDialog again = shown(a, OrderPhoneListDialog.class);
        tap(((ViewGroup) again.getDialog().findViewById(R.id.phone_group)).getChildAt(0));
        assertEquals("tel:13800000001", started(a, Intent.ACTION_DIAL).getDataString());
    }

    @Test
    public void payDepositPassesTheVerificationGate() throws Exception {
        String uid = signIn("13900000502");
        DriverOrderDetailActivity a = detail();
        View pay = withText(a.getWindow().getDecorView(), "支付定金");
        tap(pay);
        await(() -> shown(a, DriverVerifyDialog.class) != null);
        tap(shown(a, DriverVerifyDialog.class).getDialog().findViewById(R.id.primary_button));
        started(a, DriverVerify1Activity.class.getName());

        String[][] steps = {{"1", "11010119900307123X"}, {"2", "110101199003071234"}, {"3", "京A12345"}};
        for (String[] s : steps) {
            APIUtils.executeAPI(APIBuilder.getSoulAPI().submitVerify(RetrofitJsonBody.create()
                    .add("step", s[0]).add("card_no", s[1]).add("user_name", "王师傅").build()));
        }
        tap(pay);
        await(() -> "实名认证中，请耐心等待认证结果".equals(toast()));

        server.reviewDriver(uid, true, null);
        tap(pay);
        started(a, WaybillPaymentActivity.class.getName());
    }

    @Test
    public void shareToWechatEarnsARedPacketWhileThePoolLasts() throws Exception {
        String uid = signIn("13900000503");
        server.setStrategy(uid, "2");
        server.setRedPacketPool(1);
        UserManager.get(org.robolectric.RuntimeEnvironment.getApplication()).loadUserStrategy(null, true);
        await(() -> UserManager.get(org.robolectric.RuntimeEnvironment.getApplication()).hasStrategy("2"));

        for (String expected : new String[]{"获得一个转发货源红包", "今日红包已领完"}) {
            DriverOrderDetailActivity a = detail();
            tap(a.findViewById(R.id.btn_share));
            ShareConfirmDialog share = shown(a, ShareConfirmDialog.class);
            assertNotNull(share);
            tap(share.getDialog().findViewById(R.id.share_wechat_btn));
            String id = orderId;
            await(() -> server.events().stream().anyMatch(e -> "2".equals(str(e, "event_type")) && id.equals(str(e, "target_id"))));
            await(() -> shown(a, RedPacketDialog.class) != null);
            RedPacketDialog packet = shown(a, RedPacketDialog.class);
            assertTrue(dialogTexts(packet.getDialog()), dialogTexts(packet.getDialog()).contains(expected));
            if (expected.startsWith("获得")) {
                tap(packet.getDialog().findViewById(R.id.open_btn));
                assertTrue(dialogTexts(packet.getDialog()).contains("¥ 1.00 元"));
            }
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
