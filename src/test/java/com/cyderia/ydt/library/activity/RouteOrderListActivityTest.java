package com.cyderia.ydt.library.activity;

import com.cyderia.ydt.library.R;
import static org.junit.Assert.*;

import android.view.*;
import com.cyderia.ydt.*;
import com.cyderia.ydt.library.*;
import com.cyderia.ydt.library.model.*;
import com.cyderia.ydt.library.net.*;
import org.junit.*;

/** A frequent route's order list (from the route tab, and from a push) shows only that route's orders. */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2400dp")
public class RouteOrderListActivityTest extends AppTestBase {

    private Route route(String phone) throws Exception {
        String shipper = server.createUser("1391414" + phone.substring(7), null, "shipper");
        server.addOrder(shipper, "110105", "310115", "水泥十吨", "普货", "9.6", "高栏", "10");
        server.addOrder(shipper, "440106", "110108", "水果六吨", "普货", "9.6", "高栏", "6");
        signIn(phone);
        APIUtils.executeAPI(APIBuilder.getSoulAPI().addRoute(RetrofitJsonBody.create()
                .add("start_place", "北京").add("start_place_code", "110100")
                .add("to_place", "上海").add("to_place_code", "310100").build()));
        // by the time a route list opens, the running app has loaded the area tree (route tab, hall filters)
        com.cyderia.ydt.library.service.AreaManager areas = com.cyderia.ydt.library.service.AreaManager.get(
                org.robolectric.RuntimeEnvironment.getApplication());
        areas.loadData(null);
        await(() -> areas.getArea("310100") != null);
        return APIUtils.executeAPI(APIBuilder.getSoulAPI().routeList(RetrofitJsonBody.create().build())).get(0);
    }

    private static String list(View root) {
        return texts(root.findViewById(R.id.order_list_fragment)).toString();
    }

    @Test
    public void routeListShowsOnlyTheRoutesOrders() throws Exception {
        Route route = route("13913130001");
        AboutUsActivity host = Ui.host();
        RouteOrderListActivity.start(host, route);
        RouteOrderListActivity activity = Ui.next(host, RouteOrderListActivity.class);
        View root = activity.getWindow().getDecorView();
        assertEquals("线路货源", Ui.title(activity));
        await(() -> list(root).contains("水泥十吨"));
        assertFalse(list(root).contains("水果六吨"));
    }

    @Test
    public void pushedRouteListShowsOnlyTheRoutesOrders() throws Exception {
        Route route = route("13913130002");
        AboutUsActivity host = Ui.host();
        PushRouteOrderListActivity.start(host, route);
        PushRouteOrderListActivity activity = Ui.next(host, PushRouteOrderListActivity.class);
        View root = activity.getWindow().getDecorView();
        await(() -> list(root).contains("水泥十吨"));
        assertFalse(list(root).contains("水果六吨"));
    }
}
