package com.cyderia.ydt.library.ui.viewbinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.ydt.activity.DriverActivity;
import com.cyderia.ydt.activity.DriverOrderDetailActivity;
import com.cyderia.ydt.activity.DriverWaybillActivity;
import com.cyderia.ydt.activity.WaybillPaymentConfirmActivity;
import com.cyderia.ydt.library.LibTestBase;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.activity.OrderDetailActivity;
import com.cyderia.ydt.library.common.store.CommonStore;
import com.cyderia.ydt.library.fragment.OrderFragment;
import com.cyderia.ydt.library.fragment.OrderListFragment;
import com.cyderia.ydt.library.fragment.RouteOrderListFragment;
import com.cyderia.ydt.library.activity.RouteOrderListActivity;
import com.cyderia.ydt.library.model.Route;
import com.cyderia.ydt.library.model.ESOrder;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.RetrofitJsonBody;

import org.junit.Test;

import java.util.List;

/** The order card in the hall and the waybill card in the driver's waybill list. */
public class CardViewBindersTest extends LibTestBase {

    @Test
    public void orderCardShowsTheOrderAndOpensItsDetail() throws Exception {
        signIn("13900000301");
        CommonStore.get().saveStringPreference("latitude", "39.9");
        CommonStore.get().saveStringPreference("longitude", "116.4");
        DriverActivity a = start(DriverActivity.class, intentOf(DriverActivity.class));
        OrderFragment goods = (OrderFragment) a.getTabFragment(2);
        OrderListFragment list = (OrderListFragment) goods.getChildFragmentManager().findFragmentById(R.id.order_list_fragment);
        await(() -> list.getAdapterItems() != null && !list.getAdapterItems().isEmpty());
        RecyclerView rv = list.getView().findViewById(R.id.recycler_layout);
        await(() -> rv.findViewHolderForAdapterPosition(0) != null);
        ESOrder order = list.getAdapterItems().get(0);
        View card = rv.findViewHolderForAdapterPosition(0).itemView;
        List<String> shown = texts(card);
        assertTrue(shown.toString(), shown.contains(order.getLoadSiteName() + " → " + order.getUnLoadSiteName()));
        assertTrue(shown.contains(order.getShipperName()));
        assertTrue(shown.contains("运费：面议"));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("约 [0-9.]+km 装货")));

        tap(card.findViewById(R.id.ll_like_operation));
        await(() -> "点赞+1".equals(toast()));
        assertEquals(Integer.valueOf(1), order.getSetLike());

        tap(card);
        Intent detail = started(a, DriverOrderDetailActivity.class.getName());
        assertEquals(order.getOrderId(), ((ESOrder) detail.getParcelableExtra(OrderDetailActivity.EXTRA_ORDER)).getOrderId());
    }

    @Test
    public void waybillCardOffersTheDepositPayment() throws Exception {
        signIn("13900000302");
        String orderId = server.addOrder(server.uidOfPhone("13800000001"), "110105", "310115", "家电 3吨", "普货", "6.8", "厢式", "3");
        APIUtils.executeAPI(APIBuilder.getSoulAPI().orderPay(RetrofitJsonBody.create()
                .add("order_id", orderId).add("amount", "200").build()));
        DriverWaybillActivity a = start(DriverWaybillActivity.class, intentOf(DriverWaybillActivity.class));
        View root = a.getWindow().getDecorView();
        await(() -> find(root, "支付定金") != null);
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("待支付"));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("定金：¥ 200")));
        find(root, "支付定金").performClick();
        assertEquals(WaybillPaymentConfirmActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void aLikeInARouteListLeavesTheHallRowsAlone() throws Exception {
        signIn("13900000303");
        String shipper = server.uidOfPhone("13800000002");
        for (int i = 0; i < 3; i++) {
            server.addOrder(shipper, "330110", "420111", "水果 " + (i + 5) + "吨", "普货", "9.6", "高栏", String.valueOf(i + 5));
        }
        Thread.sleep(1100);
        for (int i = 0; i < 3; i++) {
            server.addOrder(shipper, "440304", "440305", "电子 " + (i + 1) + "吨", "普货", "4.2", "厢式", String.valueOf(i + 1));
        }
        APIUtils.executeAPI(APIBuilder.getSoulAPI().addRoute(RetrofitJsonBody.create()
                .add("start_place_code", "330110").add("to_place_code", "420111").build()));
        Route route = ((List<Route>) APIUtils.executeAPI(APIBuilder.getSoulAPI().routeList(RetrofitJsonBody.create().build()))).get(0);

        DriverActivity main = start(DriverActivity.class, intentOf(DriverActivity.class));
        OrderListFragment hall = (OrderListFragment) ((OrderFragment) main.getTabFragment(2)).getChildFragmentManager()
                .findFragmentById(R.id.order_list_fragment);
        await(() -> hall.getAdapterItems() != null && !hall.getAdapterItems().isEmpty());
        String hallFirst = hall.getAdapterItems().get(0).getOrderId();

        RouteOrderListActivity a = start(RouteOrderListActivity.class,
                intentOf(RouteOrderListActivity.class).putExtra("route", route));
        RouteOrderListFragment list = (RouteOrderListFragment) a.getSupportFragmentManager().findFragmentById(R.id.order_list_fragment);
        await(() -> list.getAdapterItems() != null && !list.getAdapterItems().isEmpty());
        ESOrder liked = list.getAdapterItems().get(0);
        RecyclerView rv = list.getView().findViewById(R.id.recycler_layout);
        await(() -> rv.findViewHolderForAdapterPosition(0) != null);
        tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_unlike_operation));
        await(() -> Integer.valueOf(1).equals(liked.getSetUnlike()));
        assertTrue(!liked.getOrderId().equals(hallFirst));
        assertEquals(hallFirst, hall.getAdapterItems().get(0).getOrderId());
    }
}
