package com.cyderia.ydt.common.window;

import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyderia.data.local.preferences.LastData;
import com.cyderia.data.module.LocationItem;
import com.cyderia.ydt.AppTestBase;
import com.cyderia.ydt.R;
import com.cyderia.ydt.common.activity.PublishCargoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The region picker of the publish form drills down the native client's tree, climbs back, and
 * remembers picks.
 */
public class LocationWindowTest extends AppTestBase {

    private static String name(GridView grid, int position) {
        return ((LocationItem) grid.getAdapter().getItem(position)).name;
    }

    /** Taps the cell of that name in the grid. */
    public static void tap(GridView grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name(grid, i).equals(name)) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    /** The picker the last tap opened. */
    public static PopupWindow shownWindow() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void drillsDownPicksACountyAndRemembersIt() {
        PublishCargoActivity form = start(PublishCargoActivity.class, intentOf(PublishCargoActivity.class));
        form.findViewById(R.id.from_view).performClick();
        PopupWindow window = shownWindow();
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

        assertEquals("南山区", ((TextView) form.findViewById(R.id.from_view)).getText().toString());
        List<LocationItem> history = LastData.getFrom();
        assertEquals(2884357, history.get(0).id);

        // the next picker offers it as a recent pick
        form.findViewById(R.id.from_view).performClick();
        GridView recent = shownWindow().getContentView().findViewById(R.id.history_grid_view);
        assertEquals("南山区", name(recent, 0));
    }
}
