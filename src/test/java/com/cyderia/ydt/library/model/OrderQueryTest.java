package com.cyderia.ydt.library.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cyderia.ydt.AppTestBase;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.service.AreaService;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

/** The order filters as a search request, their cache per list, paging, and the order texts the lists show. */
public class OrderQueryTest extends AppTestBase {

    /** Leaves no session (the store keeps it in memory across tests) for the tests that follow. */
    @After
    public void signOut() {
        AccountStore.get().clear();
    }

    private static List<ESOrder> search(HashMap<String, String> params) throws Exception {
        return APIUtils.executeAPI(APIBuilder.getSoulAPI()
                .orderSearchList(RetrofitJsonBody.create().addAll(params).build())).getList();
    }

    @Test
    public void filtersBuildTheSearchTheServerAnswers() throws Exception {
        String shipper = server.createUser("13800000301", "pw123456", "shipper");
        String wanted = server.addOrder(shipper, "110105", "310115", "钢材", "普货", "9.6", "高栏", "8");
        List<String> others = Utils.toList(server.addOrder(shipper, "440106", "310115", "钢材", "普货", "9.6", "高栏", "8"),
                server.addOrder(shipper, "110105", "310115", "冻肉", "冷链", "9.6", "厢式", "8"),
                server.addOrder(shipper, "110105", "310115", "钢材", "普货", "17.5", "高栏", "8"),
                server.addOrder(shipper, "110105", "310115", "钢材", "普货", "9.6", "高栏", "15"));
        signIn("13700000301");

        AreaData areas = AreaService.getAreaData();
        OrderFilterData filter = new OrderFilterData(FilterType.NORMAL);
        filter.fromPlaceList = Utils.toList(AreaData.createWholeCountryArea(), areas.getArea("110105"));
        filter.toPlaceList = Utils.toList(AreaData.createWholeCountryArea());
        filter.orderSort = OrderSort.DISTANCE;
        OrderChooseData choose = new OrderChooseData();
        choose.setCarLengthList(Utils.toList("9.6", "13"));
        choose.setShippingTimeList(Utils.toList("明天"));
        choose.setCarMethodList(Utils.toList("整车"));
        choose.setGoodsWeightList(Utils.toList("5-10", "20以上"));
        choose.setGoodsWeightStartText("30");
        filter.orderChooseData = choose;

        HashMap<String, String> params = filter.getSoulRequestParams();
        assertEquals("普货", params.get("cate"));
        assertEquals("110105", params.get("from_place_code"));
        assertEquals(areas.getArea("110105").getTop2(), params.get("start_place"));
        assertFalse(params.containsKey("to_place_code"));
        assertEquals("from_distance", params.get("order_field"));
        assertEquals("asc", params.get("order_type"));
        assertEquals("9.6,13", params.get("car_length"));
        assertEquals("2", params.get("shipping_date_flag"));
        assertEquals("0", params.get("goods_scale"));
        assertEquals("5-10,20-999,30-999", params.get("goods_weight"));
        List<String> found = new java.util.ArrayList<>();
        for (ESOrder order : search(params)) {
            found.add(order.getOrderId());
        }
        assertTrue(found.contains(wanted));
        assertFalse(found.removeAll(others));

        // the hall (ALL) sends no category; an order number alone finds that order
        OrderFilterData hall = new OrderFilterData(FilterType.ALL);
        hall.orderChooseData = new OrderChooseData();
        hall.orderChooseData.setOrderId(wanted);
        HashMap<String, String> byId = hall.getRequestParams();
        assertFalse(byId.containsKey("cate"));
        assertEquals(wanted, byId.get("order_id"));
        assertEquals(wanted, search(byId).get(0).getOrderId());
    }

    @Test
    public void chosenFiltersAreKeptPerList() {
        Context context = RuntimeEnvironment.getApplication();
        OrderChooseData choose = new OrderChooseData();
        choose.setCarModeList(Utils.toList("高栏", "厢式"));
        choose.setGoodsWeightEndText("8");
        OrderChooseData.save(context, FilterType.COLD_CHAIN, choose);
        OrderChooseData.save(context, FilterType.ROUTE, choose);

        OrderChooseData back = OrderChooseData.get(FilterType.COLD_CHAIN, context);
        assertEquals(Utils.toList("高栏", "厢式"), back.getCarModeList());
        assertEquals(Utils.toList("8以下"), back.getAllGoodsWeightList());
        assertEquals("高栏,厢式", back.getSoulRequestParams().get("car_model"));
        assertNull(OrderChooseData.get(FilterType.BULK, context));
        assertNull(OrderChooseData.get(FilterType.ROUTE, context));
        OrderChooseData.save(context, FilterType.COLD_CHAIN, null);
        assertNull(OrderChooseData.get(FilterType.COLD_CHAIN, context));
    }

    @Test
    public void pagingAndOrderTexts() throws Exception {
        PageResult<ESOrder> page = APIBuilder.getGson().fromJson("{\"page\":3,\"data\":[{}]}",
                new TypeToken<PageResult<ESOrder>>() { }.getType());
        assertEquals("4", page.getNextId());
        assertEquals(1, page.getListCount());

        ESOrder order = APIBuilder.getGson().fromJson("{\"goods_weight_from\":10,\"goods_weight_to\":20,"
                + "\"goods_scale\":10,\"car_length\":[\"9.6\",\"13\"],\"price_unit\":1,\"expect_shipping_price\":120.5,"
                + "\"load_site\":[{}],\"unload_site\":[{},{}]}", ESOrder.class);
        assertEquals("10～20吨", order.getGoodsWeightStr());
        assertEquals("零担", order.getGoodsScaleStr());
        assertEquals("9.6/13米", order.getCarLengthStr());
        assertEquals("车型不限", order.getCarModelStr());
        assertEquals("一装两卸", order.getNumStr());
        assertEquals("刚刚发布", order.getPublicTimeStr());
        assertEquals("零担 9.6/13米 车型不限", order.getCarInfoStrForDetail());

        Waybill waybill = APIBuilder.getGson().fromJson("{\"goodsWeightFrom\":5,\"goodsWeightTo\":5.0,"
                + "\"goodsVolumeTo\":3.5,\"carLength\":\"9.6,13\",\"carModel\":\"高栏,厢式,\",\"loadNum\":2,\"unloadNum\":1,"
                + "\"expectShippingPrice\":300,\"priceUnit\":9}", Waybill.class);
        assertEquals("5吨", waybill.getGoodsWeightStr());
        assertEquals("3.5方", waybill.getGoodsVolumeStr());
        assertEquals("9.6/13米 高栏/厢式 整车", waybill.getCarInfoStr(" "));
        assertEquals("两装一卸", waybill.getNumStr());
        assertEquals("300.00 元/趟", waybill.getExpectShippingPriceStr());
    }
}
