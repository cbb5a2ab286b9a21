package com.cyderia.ydt.library.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cyderia.ydt.library.LibTestBase;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.common.store.CommonStore;
import com.cyderia.ydt.library.model.AreaData;
import com.cyderia.ydt.library.model.Dict;
import com.cyderia.ydt.library.model.DividerOrder;
import com.cyderia.ydt.library.model.ESOrder;
import com.cyderia.ydt.library.model.PageResult;
import com.cyderia.ydt.library.model.RouteOrder;
import com.cyderia.ydt.library.model.TYOrder;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.RetrofitJsonBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/** The data services the screens rest on, against the stand-in server and the area asset. */
public class ServicesTest extends LibTestBase {

    private static <T> APICallback<T> into(AtomicReference<Object> box) {
        return new APICallback<T>() {
            @Override
            public void onData(T data) {
                box.set(data == null ? "null" : data);
            }

            @Override
            public void onFail(String msg) {
                box.set(new AssertionError(msg));
            }
        };
    }

    private static Object awaitIn(Consumer<AtomicReference<Object>> call) {
        AtomicReference<Object> box = new AtomicReference<>();
        call.accept(box);
        await(() -> box.get() != null);
        return "null".equals(box.get()) ? null : box.get();
    }

    @Test
    public void dictsConfigsAndAreas() {
        Application app = RuntimeEnvironment.getApplication();
        List<Dict> lengths = (List<Dict>) awaitIn(b -> DictManager.get(app).loadData("car_length", into(b)));
        assertTrue(lengths.stream().anyMatch(d -> "9.6".equals(d.getValue())));
        assertTrue(((List<?>) awaitIn(b -> DictManager.get(app).loadData("no_such_field", into(b)))).isEmpty());

        server.putConfig("t2_service_tel", "400-100-2000");
        assertEquals("400-100-2000", awaitIn(b -> ConfigManager.get(app).loadData("t2_service_tel", into(b))));
        assertNull(awaitIn(b -> ConfigManager.get(app).loadData("t2_absent_key", into(b))));

        awaitIn(b -> AreaManager.get(app).loadData(this.<AreaData>into(b)));
        assertEquals("朝阳", AreaManager.get(app).getArea("110105").getShortName());
        assertEquals(2, AreaManager.get(app).getAreaList("110105,999999,310115").size());
        CommonStore.get().saveStringPreference("area_id", "110105");
        assertEquals("110100", AreaManager.get(app).getLocationCity().getCode());
    }

    @Test
    public void hallFirstPageGetsItsCards() throws Exception {
        signIn("13900000802");
        String shipper = server.uidOfPhone("13800000002");
        server.addOrder(shipper, "330212", "110108", "服装 2吨", "普货", "4.2", "厢式", "2");
        server.addOrder(shipper, "330212", "110108", "茶叶 1吨", "普货", "4.2", "厢式", "1");
        HashMap<String, String> condition = new HashMap<>();
        condition.put("from_place_code", "330212");
        condition.put("to_place_code", "110108");
        condition.put("start_place", "鄞州");
        condition.put("to_place", "海淀");

        List<ESOrder> list = OrderSearchListService.getAllSearchList(null, null, condition).getList();
        assertEquals(ESOrder.class, list.get(0).getClass());
        assertEquals(ESOrder.class, list.get(1).getClass());
        assertTrue(list.get(2) instanceof TYOrder);
        RouteOrder publish = (RouteOrder) list.get(3);
        assertEquals("330212", publish.getRouteStartPlaceCode());
        assertEquals("110108", publish.getRouteToPlaceCode());
        assertTrue(list.get(4) instanceof DividerOrder);
        assertTrue(list.size() > 5 && list.get(5).isRecommend());

        APIUtils.executeAPI(APIBuilder.getSoulAPI().addRoute(RetrofitJsonBody.create()
                .add("start_place_code", "330212").add("to_place_code", "110108").build()));
        PageResult<ESOrder> withRoute = OrderSearchListService.getAllSearchList(null, null, condition);
        assertFalse(withRoute.getList().stream().anyMatch(o -> o instanceof RouteOrder));
        assertEquals("2", withRoute.getNextId());
    }

    @Test
    public void bannerShowIsReportedOnce() throws Exception {
        String uid = signIn("13900000803");
        EventService.showBanner("t2-banner");
        EventService.showBanner("t2-banner");
        await(() -> server.events().stream().anyMatch(e -> e.has("target_id") && "t2-banner".equals(e.get("target_id").getAsString())));
        await(() -> true);
        assertEquals(1, server.events().stream().filter(e -> e.has("target_id")
                && "t2-banner".equals(e.get("target_id").getAsString())
                && "26".equals(e.get("event_type").getAsString())
                && uid.equals(e.get("user_id").getAsString())).count());
    }
}
