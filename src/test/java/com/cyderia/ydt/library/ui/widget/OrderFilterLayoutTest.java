package com.cyderia.ydt.library.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.ydt.activity.DriverActivity;
import com.cyderia.ydt.library.LibTestBase;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.fragment.OrderFragment;
import com.cyderia.ydt.library.fragment.OrderListFragment;
import com.cyderia.ydt.library.model.OrderFilterData;
import com.cyderia.ydt.library.model.OrderSort;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** The hall's filter bar: each popup's choice changes the filter data and reloads the list with it. */
public class OrderFilterLayoutTest extends LibTestBase {

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The request the list last sent, as the hall reports it in event 23. */
    private static String lastSearch() {
        List<JsonObject> events = server.events();
        for (int i = events.size() - 1; i >= 0; i--) {
            if ("23".equals(events.get(i).has("event_type") ? events.get(i).get("event_type").getAsString() : null)) {
                return events.get(i).toString();
            }
        }
        return "";
    }

    private static void pickInGrid(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        await(() -> true);
    }

    @Test
    public void sortPlaceAndChoosePopupsChangeTheFilter() throws Exception {
        signIn("13900000201");
        DriverActivity a = start(DriverActivity.class, intentOf(DriverActivity.class));
        OrderFragment goods = (OrderFragment) a.getTabFragment(2);
        OrderListFragment list = (OrderListFragment) goods.getChildFragmentManager().findFragmentById(R.id.order_list_fragment);
        OrderFilterLayout filter = goods.getView().findViewById(R.id.order_filter_layout);
        await(() -> list.getAdapterItems() != null);
        OrderFilterData data = filter.getOrderFilterData();

        // sort popup: pick 距离排序
        tap(filter.findViewById(R.id.sort_filter));
        Dialog sort = latestDialog();
        RecyclerView rows = find(sort.getWindow().getDecorView(), RecyclerView.class);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> lastSearch().contains("from_distance"));
        assertEquals(OrderSort.DISTANCE, data.orderSort);
        assertTrue(texts(filter).contains("距离排序"));

        // destination popup: a province, then submit
        tap(filter.findViewById(R.id.to_place_filter));
        Dialog to = latestDialog();
        GridView areas = to.getWindow().getDecorView().findViewById(R.id.grid_view);
        await(() -> areas.getAdapter() != null && areas.getAdapter().getCount() > 1);
        pickInGrid(areas, 1);
        tap(to.getWindow().getDecorView().findViewById(R.id.submit_btn));
        await(() -> lastSearch().contains("to_place_code"));
        assertEquals(1, data.toPlaceList.size());
        assertEquals(data.toPlaceList.get(0).getShortName(),
                ((TextView) find(filter.findViewById(R.id.to_place_filter), TextView.class)).getText().toString());

        // choose popup: a car length, then submit: a chip shows; removing it reloads without it
        tap(filter.findViewById(R.id.choose_filter));
        Dialog choose = latestDialog();
        GridView lengths = choose.getWindow().getDecorView().findViewById(R.id.car_length_dict).findViewById(R.id.grid_view);
        await(() -> lengths.getAdapter() != null && lengths.getAdapter().getCount() > 1);
        pickInGrid(lengths, 1);
        tap(choose.getWindow().getDecorView().findViewById(R.id.primary_button));
        await(() -> lastSearch().contains("car_length"));
        String length = data.orderChooseData.getCarLengthList().get(0);
        ViewGroup chips = filter.findViewById(R.id.filter_group);
        assertEquals(1, chips.getChildCount());
        assertEquals(length + "米", ((TextView) chips.getChildAt(0).findViewById(R.id.name_text)).getText().toString());
        tap(chips.getChildAt(0).findViewById(R.id.remove_view));
        await(() -> !lastSearch().contains("car_length"));
        assertEquals(View.GONE, filter.findViewById(R.id.filter_layout).getVisibility());
        assertTrue(lastSearch().contains("to_place_code"));
    }
}
