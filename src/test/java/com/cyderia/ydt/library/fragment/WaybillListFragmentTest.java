package com.cyderia.ydt.library.fragment;

import static org.junit.Assert.*;

import android.content.*;
import android.view.*;
import com.cyderia.ydt.*;
import com.cyderia.ydt.activity.*;
import com.cyderia.ydt.library.net.*;
import org.junit.*;

/** The waybill tab's lists: empty with a hint, then the driver's waybill once one exists. */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2400dp")
public class WaybillListFragmentTest extends AppTestBase {

    private static View waybillTab() {
        Intent intent = intentOf(DriverActivity.class).putExtra("tab_index", 3);
        return start(DriverActivity.class, intent).getWindow().getDecorView();
    }

    @Test
    public void listsTheDriversWaybills() throws Exception {
        signIn("13912120001");
        View empty = waybillTab();
        await(() -> texts(empty).contains("您还没有订单生成，快去接单吧～"));

        String shipper = server.createUser("13912120002", null, "shipper");
        String order = server.addOrder(shipper, "330100", "420100", "纸箱八吨", "普货", "9.6", "高栏", "8");
        signIn("13912120003");
        APIUtils.executeAPI(APIBuilder.getSoulAPI().orderPay(RetrofitJsonBody.create()
                .add("order_id", order).add("amount", "100").build()));
        View tab = waybillTab();
        await(() -> texts(tab).toString().contains("纸箱八吨"));
        assertTrue(texts(tab).toString(), texts(tab).stream().anyMatch(t -> t.endsWith("(1)")));
    }
}
