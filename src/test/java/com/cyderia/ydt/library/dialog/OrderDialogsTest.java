package com.cyderia.ydt.library.dialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cyderia.ydt.activity.DriverOrderDetailActivity;
import com.cyderia.ydt.library.LibTestBase;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.activity.OrderDetailActivity;
import com.cyderia.ydt.library.model.ESOrder;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.service.UserManager;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The order detail's share dialog and the red packet it earns. */
public class OrderDialogsTest extends LibTestBase {

    private String orderId;

    private DriverOrderDetailActivity detail() throws Exception {
        orderId = server.addOrder(server.uidOfPhone("13800000001"), "110105", "310115", "家电 3吨", "普货", "6.8", "厢式", "3");
        ESOrder order = APIUtils.executeAPI(APIBuilder.getSoulAPI().orderDetail(
                RetrofitJsonBody.create().add("order_id", orderId).build()));
        return start(DriverOrderDetailActivity.class,
                intentOf(DriverOrderDetailActivity.class).putExtra(OrderDetailActivity.EXTRA_ORDER, order));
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
