package com.cyderia.ydt.library.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.ydt.activity.DriverActivity;
import com.cyderia.ydt.library.LibTestBase;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.fragment.OrderFragment;
import com.cyderia.ydt.library.fragment.OrderListFragment;
import com.cyderia.ydt.library.model.ESOrder;
import com.cyderia.ydt.library.model.TYOrder;
import com.cyderia.ydt.library.model.FilterType;
import com.cyderia.ydt.library.model.OrderChooseData;
import com.cyderia.ydt.library.net.APIUtils;
import com.google.android.material.tabs.TabLayout;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The hall's paged list, as the main screen shows it: paging to the end, the empty view and a failed load. */
public class BaseScreensTest extends LibTestBase {

    private DriverActivity main() throws Exception {
        signIn("13900000101");
        return start(DriverActivity.class, intentOf(DriverActivity.class));
    }

    @Test
    public void hallListPagesToTheEnd() throws Exception {
        DriverActivity a = main();
        OrderFragment goods = (OrderFragment) a.getTabFragment(2);
        OrderListFragment list = (OrderListFragment) goods.getChildFragmentManager()
                .findFragmentById(R.id.order_list_fragment);
        await(() -> list.getAdapterItems() != null && !list.getAdapterItems().isEmpty());
        List<ESOrder> items = list.getAdapterItems();
        assertTrue(items.get(5) instanceof TYOrder);
        int first = items.size();

        RecyclerView rv = list.getView().findViewById(R.id.recycler_layout);
        for (int i = 0; i < 10 && rv.getAdapter().getItemViewType(rv.getAdapter().getItemCount() - 1) != 11; i++) {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            int before = list.getAdapterItems().size();
            await(() -> list.getAdapterItems().size() > before
                    || rv.getAdapter().getItemViewType(rv.getAdapter().getItemCount() - 1) == 11);
        }
        assertTrue(list.getAdapterItems().size() > first);
        assertEquals(11, rv.getAdapter().getItemViewType(rv.getAdapter().getItemCount() - 1));
        Set<String> ids = new HashSet<>();
        for (ESOrder o : list.getAdapterItems()) {
            if (o.getOrderId() != null) {
                assertTrue("order listed twice: " + o.getOrderId(), ids.add(o.getOrderId()));
            }
        }
    }

    @Test
    public void hallShowsTheEmptyViewAndLoadErrors() throws Exception {
        OrderChooseData search = new OrderChooseData();
        search.setOrderId("NO-SUCH-ORDER");
        OrderChooseData.save(RuntimeEnvironment.getApplication(), FilterType.NORMAL, search);
        DriverActivity a = main();
        OrderFragment goods = (OrderFragment) a.getTabFragment(2);
        OrderListFragment list = (OrderListFragment) goods.getChildFragmentManager().findFragmentById(R.id.order_list_fragment);
        await(() -> list.getAdapterItems() != null && !list.getAdapterItems().isEmpty());
        ((TabLayout) goods.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        await(() -> list.getAdapterItems().isEmpty());
        ViewGroup empty = list.getView().findViewById(R.id.empty_layout);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(empty.getChildCount() > 0);

        System.setProperty("ydt.base.url", "http://127.0.0.1:1/");
        try {
            list.loadFirst();
            await(() -> APIUtils.MSG_NETWORK.equals(toast()));
        } finally {
            System.setProperty("ydt.base.url", server.baseUrl());
        }
        assertTrue(list.getAdapterItems().isEmpty());
    }
}
