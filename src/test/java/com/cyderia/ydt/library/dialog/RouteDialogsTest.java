package com.cyderia.ydt.library.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.aigestudio.wheelpicker.WheelPicker;
import com.cyderia.ydt.activity.DriverActivity;
import com.cyderia.ydt.activity.RouteAddActivity;
import com.cyderia.ydt.library.LibTestBase;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.store.HistoryStore;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.model.UserSettings;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;

/** The dialogs of the route screens: area, car, push time window and the open-notifications prompt. */
public class RouteDialogsTest extends LibTestBase {

    private static void click(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void routeAddChoosesAreaAndCar() throws Exception {
        signIn("13900000401");
        RouteAddActivity a = start(RouteAddActivity.class, intentOf(RouteAddActivity.class));
        View page = a.getWindow().getDecorView();

        tap(page.findViewById(R.id.from_btn_group));
        ChooseAreaDialog area = shown(a, ChooseAreaDialog.class);
        View dv = area.getDialog().getWindow().getDecorView();
        tap(dv.findViewById(R.id.ok_btn));
        assertEquals("请选择省市区", toast());
        ListView provinces = dv.findViewById(R.id.list_view1);
        await(() -> provinces.getAdapter().getCount() > 0);
        click(provinces, 0);
        tap(dv.findViewById(R.id.ok_btn));
        a.getSupportFragmentManager().executePendingTransactions();
        assertNull(shown(a, ChooseAreaDialog.class));
        View fromGroup = page.findViewById(R.id.from_area_group);
        assertEquals(View.VISIBLE, fromGroup.getVisibility());
        assertTrue(texts(fromGroup).toString(), texts(fromGroup).stream().anyMatch(t -> t.contains("北京")));
        assertFalse(HistoryStore.get().getHistoryItems("route_area_history_list").isEmpty());

        tap(page.findViewById(R.id.to_btn_group));
        View again = shown(a, ChooseAreaDialog.class).getDialog().getWindow().getDecorView();
        ListView provinces2 = again.findViewById(R.id.list_view1);
        await(() -> provinces2.getAdapter().getCount() > 1);
        int shanghai = 0;
        while (!String.valueOf(provinces2.getAdapter().getItem(shanghai)).contains("上海")) {
            shanghai++;
        }
        click(provinces2, shanghai);
        tap(again.findViewById(R.id.ok_btn));
        assertTrue(texts(page.findViewById(R.id.to_area_group)).stream().anyMatch(t -> t.contains("上海")));

        tap(page.findViewById(R.id.choose_car_type_text));
        ChooseCarDialog1 car = shown(a, ChooseCarDialog1.class);
        View cv = car.getDialog().getWindow().getDecorView();
        GridView lengths = cv.findViewById(R.id.car_length_dict).findViewById(R.id.grid_view);
        GridView models = cv.findViewById(R.id.car_model_dict).findViewById(R.id.grid_view);
        await(() -> lengths.getAdapter() != null && lengths.getAdapter().getCount() > 5 && models.getAdapter() != null);
        for (int i = 1; i <= 4; i++) {
            lengths.performItemClick(lengths.getAdapter().getView(i, null, lengths), i, i);
        }
        ArrayList<String> checked = ((com.cyderia.ydt.library.ui.widget.MultiRequiredDictLayout)
                cv.findViewById(R.id.car_length_dict)).getCheckedList();
        assertEquals(3, checked.size());
        tap(cv.findViewById(R.id.ok_btn));
        String shownText = ((TextView) page.findViewById(R.id.car_length_model_text)).getText().toString();
        for (String l : checked) {
            assertTrue(shownText, shownText.contains(l));
        }
    }

    @Test
    public void pushTimeWindowAndNotifyPrompt() throws Exception {
        String uid = signIn("13900000402");
        APIUtils.executeAPI(APIBuilder.getSoulAPI().addRoute(RetrofitJsonBody.create()
                .add("start_place_code", "110105").add("to_place_code", "310115").build()));
        Shadows.shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        DriverActivity a = start(DriverActivity.class, intentOf(DriverActivity.class));
        a.showTab(1);
        View root = a.getWindow().getDecorView();
        await(() -> root.findViewById(R.id.notify_tips_text) != null
                && root.findViewById(R.id.notify_tips_text).isShown());

        tap(root.findViewById(R.id.notify_tips_text));
        NotifyOpenDialog notify = shown(a, NotifyOpenDialog.class);
        tap(notify.getDialog().findViewById(R.id.submit_btn));
        Intent settings = nextStarted(a);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());

        tap(root.findViewById(R.id.set_push_time_text));
        SetPushTimeDialog time = shown(a, SetPushTimeDialog.class);
        WheelPicker left = time.getDialog().findViewById(R.id.left_wheel);
        WheelPicker right = time.getDialog().findViewById(R.id.right_wheel);
        await(() -> true);
        left.setSelectedItemPosition(10);
        right.setSelectedItemPosition(8);
        tap(time.getDialog().findViewById(R.id.ok_btn));
        assertEquals("结束时间需要大于开始时间", toast());
        right.setSelectedItemPosition(15);
        tap(time.getDialog().findViewById(R.id.ok_btn));
        await(() -> shown(a, SetPushTimeDialog.class) == null);
        UserSettings saved = APIUtils.executeAPI(APIBuilder.getSoulAPI().userSettings(RetrofitJsonBody.create().build()));
        assertEquals(10, saved.getStartPushTime());
        assertEquals(16, saved.getEndPushTime());
    }
}
