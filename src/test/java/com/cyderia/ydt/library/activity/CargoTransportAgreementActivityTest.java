package com.cyderia.ydt.library.activity;

import com.cyderia.ydt.library.R;
import static org.junit.Assert.*;

import android.text.*;
import android.text.style.*;
import android.view.*;
import android.widget.*;
import com.cyderia.ydt.*;
import com.cyderia.ydt.library.*;
import com.cyderia.ydt.library.common.*;
import com.cyderia.ydt.library.model.*;
import com.cyderia.ydt.library.net.*;
import org.junit.*;

/** The cargo transport agreement of a waybill, filled from the waybill's own fields. */
public class CargoTransportAgreementActivityTest extends AppTestBase {

    private static String row(View root, int id) {
        return texts(root.findViewById(id)).toString();
    }

    @Test
    public void fillsRowsFromWaybill() throws Exception {
        String shipper = server.createUser("13915150001", null, "shipper");
        String order = server.addOrder(shipper, "110105", "310115", "机械配件", "普货", "9.6", "高栏", "12");
        signIn("13915150002");
        APIUtils.executeAPI(APIBuilder.getSoulAPI().orderPay(RetrofitJsonBody.create()
                .add("order_id", order).add("amount", "150").build()));
        Waybill waybill = APIUtils.executeAPI(APIBuilder.getSoulAPI().driverTradeDetail(
                RetrofitJsonBody.create().add("order_id", order).build()));

        AboutUsActivity host = Ui.host();
        CargoTransportAgreementActivity.start(host, waybill);
        CargoTransportAgreementActivity activity = Ui.next(host, CargoTransportAgreementActivity.class);
        View root = activity.getWindow().getDecorView();
        assertEquals("货物运输协议", Ui.title(activity));
        assertTrue(row(root, R.id.loading_place_item), row(root, R.id.loading_place_item).contains("朝阳"));
        assertTrue(row(root, R.id.unload_place_item), row(root, R.id.unload_place_item).contains("浦东"));
        assertTrue(row(root, R.id.cargo_information_item).contains("机械配件"));
        assertTrue(row(root, R.id.vehicle_length_modle_item), row(root, R.id.vehicle_length_modle_item).contains("9.6"));
        assertTrue(row(root, R.id.deposit_item), row(root, R.id.deposit_item).contains("150.00 元"));
        assertTrue(row(root, R.id.freight_payable_item).contains("面议"));
        assertTrue(row(root, R.id.driver_phone_item), row(root, R.id.driver_phone_item).contains("139****0002"));
        await(() -> root.findViewById(R.id.load_middle_item1).getVisibility() == View.GONE
                && root.findViewById(R.id.unload_middle_item1).getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, root.findViewById(R.id.driver_agreement_layout).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.shipper_agreement_layout).getVisibility());
        CharSequence agreement = ((TextView) root.findViewById(R.id.agreement_text)).getText();
        URLSpan[] links = ((Spanned) agreement).getSpans(0, agreement.length(), URLSpan.class);
        assertEquals(Constants.getTransportAgreement(), links[0].getURL());
    }
}
