package com.cyderia.ydt.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyderia.ydt.ShellTestBase;
import com.cyderia.ydt.activity.DriverActivity;
import com.cyderia.ydt.activity.DriverWaybillActivity;
import com.cyderia.ydt.activity.DriverWaybillDetailActivity;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.net.APIGetter;
import com.cyderia.ydt.service.OrderService;

import org.junit.Test;

/** 我的订单: a tab per trade status with the counts the server reports, and rows that open a waybill. */
public class DriverWaybillTabFragmentTest extends ShellTestBase {

    @Test
    public void statusTabsCountTradesAndRowsOpenDetail() throws Exception {
        newDriver();
        String open = OrderService.payOrder(newOrder("110105", "330106"), "50").getTradeNo();
        String closed = OrderService.payOrder(newOrder("110108", "330110"), "80").getTradeNo();
        APIUtils.executeAPI(APIGetter.getSoulAPI().close(RetrofitJsonBody.create().add("trade_no", closed).build()));

        DriverActivity a = start(DriverActivity.class, intentOf(DriverActivity.class).putExtra("tab_index", 3));
        View root = a.getWindow().getDecorView();
        awaitText(root, "全部(2)");
        awaitText(root, "待支付(1)");
        awaitText(root, "已关闭(1)");
        awaitText(root, "已关闭");

        click(root, "待支付(1)");
        awaitText(root, "支付定金");
        // The filtered list keeps the all-status count.
        assertTrue(texts(root).contains("全部(2)"));
        // A row opens its waybill through the app's starter.
        click(root, "浙江省杭州市西湖区");
        assertNotNull(awaitStarted(DriverWaybillDetailActivity.class).getParcelableExtra("waybill"));
    }

    @Test
    public void myOrdersScreenHostsTheSameList() throws Exception {
        newDriver();
        OrderService.payOrder(newOrder("440106", "440304"), "50");
        DriverWaybillActivity a = start(DriverWaybillActivity.class, intentOf(DriverWaybillActivity.class));
        awaitText(a.getWindow().getDecorView(), "全部(1)");
    }
}
