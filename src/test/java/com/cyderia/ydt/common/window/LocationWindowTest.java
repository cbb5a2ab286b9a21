package com.cyderia.ydt.common.window;

import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.cyderia.data.local.preferences.LastData;
import com.cyderia.data.module.LocationItem;
import com.cyderia.ydt.AppTestBase;
import com.cyderia.ydt.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The region picker drills down the native client's tree, climbs back, and remembers picks.
 */
public class LocationWindowTest extends AppTestBase {

    private static String name(GridView grid, int position) {
        return ((LocationItem) grid.getAdapter().getItem(position)).name;
    }

    private static void tap(GridView grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name(grid, i).equals(name)) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    @Test
    public void drillsDownPicksACountyAndRemembersIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LocationWindow window = new LocationWindow(activity, LocationWindow.MODE_FROM);
        final AtomicReference<LocationItem> picked = new AtomicReference<>();
        window.setOnLocationSelectedListener(picked::set);
        GridView grid = window.getContentView().findViewById(R.id.can_select_grid_view);
        assertEquals("全国", name(grid, 0));

        tap(grid, "广东省");
        assertEquals("广东省", name(grid, 0));
        tap(grid, "广州市");
        assertEquals("广州市", name(grid, 0));
        window.getContentView().findViewById(R.id.back_view).performClick();
        assertEquals("广东省", name(grid, 0));
        tap(grid, "深圳市");
        tap(grid, "南山区");

        assertEquals(2884357, picked.get().id);
        List<LocationItem> history = LastData.getFrom();
        assertEquals("南山区", history.get(0).name);
        assertTrue(texts(window.getContentView()).contains("南山区"));

        // the next picker offers it as a recent pick
        LocationWindow next = new LocationWindow(activity, LocationWindow.MODE_FROM);
        GridView recent = next.getContentView().findViewById(R.id.history_grid_view);
        assertEquals("南山区", name(recent, 0));
    }
}
