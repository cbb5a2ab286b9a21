package com.cyderia.ydt.library.activity;

import com.cyderia.ydt.library.R;
import static org.junit.Assert.*;

import android.content.*;
import android.view.*;
import com.amap.api.navi.*;
import com.cyderia.ydt.*;
import com.cyderia.ydt.activity.*;
import com.cyderia.ydt.library.*;
import com.cyderia.ydt.library.common.store.*;
import com.cyderia.ydt.library.model.*;
import com.cyderia.ydt.library.net.*;
import org.junit.*;
import java.util.*;

/** An order's detail: fields, distances (to the load place only with a known location), navigation, copy, subscribe. */
public class OrderDetailActivityTest extends AppTestBase {

    private DriverOrderDetailActivity open(String orderId) {
        AboutUsActivity host = Ui.host();
        DriverOrderDetailActivity.startForOrderId(host, orderId, 51);
        await(() -> org.robolectric.Shadows.shadowOf(host).peekNextStartedActivity() != null);
        return start(DriverOrderDetailActivity.class, nextStarted(host));
    }

    @Test
    public void showsOrderDistancesAndSubscribes() throws Exception {
        String shipper = server.createUser("13988880001", null, "shipper");
        String order = server.addOrder(shipper, "110105", "310115", "家电三吨", "普货", "6.8", "厢式", "3");
        signIn("13988880002");
        DriverOrderDetailActivity activity = open(order);
        View root = activity.getWindow().getDecorView();
        assertEquals("货源编号：" + order, Ui.text(root, R.id.order_no_text));
        assertTrue(texts(root).toString(), texts(root).toString().contains("家电三吨"));
        // the loading time and the shipper's shipments, from the order's own data
        assertTrue(Ui.text(root, R.id.shipping_info_text).matches("\\d+月\\d+日 全天 可装货，.*"));
        assertEquals("发货1", Ui.text(root, R.id.shipper_achieve_text));
        String transport = Ui.awaitText(root, R.id.transport_distance_text, t -> t.matches("\\d+km"));
        int km = Integer.parseInt(transport.replace("km", ""));
        assertTrue(transport, km > 900 && km < 1300);
        assertEquals("???km", Ui.text(root, R.id.load_distance_text));

        Ui.click(root, R.id.transport_layout);
        assertEquals(31.2, AmapNaviPage.getInstance().getLastParams().getEnd().getCoordinate().latitude, 0.2);

        Ui.click(root, R.id.btn_copy_no);
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(order, clip.getText().toString());
        assertEquals("复制成功", toast());

        Ui.click(root, R.id.subscribe_btn);
        Ui.confirm();
        await(() -> "订阅成功".equals(toast()));
        ArrayList<Route> routes = APIUtils.executeAPI(APIBuilder.getSoulAPI().routeList(RetrofitJsonBody.create().build()));
        assertEquals(1, routes.size());

        // with a known location the distance to the load place is worked out and navigable
        CommonStore.get().saveStringPreference(CommonStore.KEY_LATITUDE, "39.9");
        CommonStore.get().saveStringPreference(CommonStore.KEY_LONGITUDE, "116.4");
        DriverOrderDetailActivity located = open(order);
        View root2 = located.getWindow().getDecorView();
        String load = Ui.awaitText(root2, R.id.load_distance_text, t -> t.matches("\\d+km"));
        assertTrue(load, Integer.parseInt(load.replace("km", "")) < 50);
        Ui.click(root2, R.id.load_layout);
        assertEquals("我的位置", AmapNaviPage.getInstance().getLastParams().getStart().getName());
    }
}
