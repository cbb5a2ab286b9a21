package com.cyderia.ydt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.cyderia.ydt.ShellTestBase;
import com.cyderia.ydt.activity.DriverActivity;
import com.cyderia.ydt.activity.RouteAddActivity;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.uiservice.VoiceService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;

/** The route tab: add form when empty, the route list with delete, voice switch and push time, the feed. */
public class RouteFragmentTest extends ShellTestBase {

    private static View root;

    private static DriverActivity routeTab() {
        DriverActivity a = start(DriverActivity.class, intentOf(DriverActivity.class).putExtra("tab_index", 1));
        root = a.getWindow().getDecorView();
        return a;
    }

    /** Opens the area dialog with the given button and picks province, city and county. */
    private static void chooseArea(View form, String button, String prov, String city, String county) {
        click(form, button);
        View dialog = dialogView();
        await(() -> lists(dialog).get(0).getCount() > 0);
        pickItem(lists(dialog).get(0), prov);
        pickItem(lists(dialog).get(1), city);
        pickItem(lists(dialog).get(2), county);
        click(dialog, "确定");
    }

    @Test
    public void emptyTabAddsRouteThenListsItAndFeedsItsOrders() throws Exception {
        newDriver();
        newOrder("110105", "310115");
        routeTab();
        await(() -> find(root, "+ 出发地") != null);
        awaitText(root, "0/10");

        click(root, "添加线路");
        assertEquals("请选择出发地和到达地", toast());
        chooseArea(root, "+ 出发地", "北京", "北京", "朝阳");
        chooseArea(root, "+ 到达地", "上海", "上海", "浦东");
        click(root, "添加线路");
        await(() -> "添加线路成功".equals(toast()));

        // The tab swaps the form for the list, and the feed below shows the order on that route.
        awaitText(root, "1 /10");
        awaitText(root, "浦东");
        awaitText(root, "钢材");
    }

    @Test
    public void listAddsWithCarsDeletesSwitchesVoiceAndSetsPushTime() throws Exception {
        String uid = newDriver();
        APIUtils.executeAPI(APIBuilder.getSoulAPI().addRoute(RetrofitJsonBody.create()
                .add("start_place", "广州").add("start_place_code", "440106")
                .add("to_place", "深圳").add("to_place_code", "440304").add("go_back", "0").build()));
        DriverActivity a = routeTab();
        awaitText(root, "1 /10");

        // 添加 opens the full-screen form; a round trip with car choices adds two routes.
        click(root, "添加");
        Intent add = started(RouteAddActivity.class);
        assertNotNull(add);
        RouteAddActivity adder = start(RouteAddActivity.class, add);
        View form = adder.getWindow().getDecorView();
        chooseArea(form, "+ 出发地", "浙江", "杭州", "西湖");
        chooseArea(form, "+ 到达地", "湖北", "武汉", "武昌");
        click(form, "订阅车长和车型");
        View cars = dialogView();
        await(() -> lists(cars).size() == 2 && lists(cars).get(0).getCount() > 1 && lists(cars).get(1).getCount() > 1);
        List<AdapterView<?>> grids = lists(cars);
        pickItem(grids.get(0), "9.6米");
        pickItem(grids.get(1), "厢式");
        click(cars, "确定");
        click(form, "往返");
        click(form, "添加线路");
        try { await(() -> adder.isFinishing()); } catch (AssertionError e) { throw new AssertionError(toast() + texts(form)); }
        awaitText(root, "3 /10");
        awaitText(root, "9.6米");

        // Delete mode: removing a route updates the count.
        click(root, "编辑");
        click(root, "删除");
        awaitText(root, "2 /10");
        assertEquals("删除线路成功", toast());
        click(root, "完成");

        // Voice broadcast is on for a new account: turning it off stops the service, on starts it
        // (after the speech consent).
        ShadowApplication app = Shadows.shadowOf((Application) RuntimeEnvironment.getApplication());
        await(() -> find(root, "关闭播报") != null);
        click(root, "关闭播报");
        await(() -> find(root, "开启播报") != null);
        Intent stopped = app.getNextStoppedService();
        assertEquals(VoiceService.class.getName(), stopped.getComponent().getClassName());
        while (app.getNextStartedService() != null) { }
        Thread.sleep(1100);
        root.findViewById(com.cyderia.ydt.driver.R.id.voice_toggle_btn).performClick();
        click(dialogView(), "同意");
        await(() -> find(root, "关闭播报") != null);
        assertEquals(VoiceService.class.getName(), app.getNextStartedService().getComponent().getClassName());

        // Push time: pick 8:00 to 20:00 on the wheels.
        click(root, "播报时段 ");
        View wheels = dialogView();
        List<WheelPicker> pickers = new java.util.ArrayList<>();
        collectWheels(wheels, pickers);
        pickers.get(0).setSelectedItemPosition(8);
        pickers.get(1).setSelectedItemPosition(19);
        click(wheels, "确定");
        awaitText(root, "每天8:00-20:00");
        assertEquals(8, APIUtils.executeAPI(APIBuilder.getSoulAPI().userSettings(RetrofitJsonBody.create().build())).getStartPushTime());
    }

    private static void collectWheels(View v, List<WheelPicker> out) {
        if (v instanceof WheelPicker) {
            out.add((WheelPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectWheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
