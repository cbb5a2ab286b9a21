package com.cyderia.ydt.library.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.ydt.activity.DriverActivity;
import com.cyderia.ydt.library.LibTestBase;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.activity.AboutUsActivity;
import com.cyderia.ydt.library.dialog.LoadingDialog;
import com.cyderia.ydt.fragment.DriverCenterFragment;
import com.cyderia.ydt.library.fragment.OrderFragment;
import com.cyderia.ydt.library.fragment.OrderListFragment;
import com.cyderia.ydt.library.model.ESOrder;
import com.cyderia.ydt.library.model.TYOrder;
import com.cyderia.ydt.library.model.FilterType;
import com.cyderia.ydt.library.model.OrderChooseData;
import com.google.android.material.tabs.TabLayout;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The base screen, the bottom tabs and the paged list, as the app's own screens use them. */
public class BaseScreensTest extends LibTestBase {

    @Test
    public void baseScreenShowsTitleLoadingAndToasts() {
        AboutUsActivity a = start(AboutUsActivity.class, intentOf(AboutUsActivity.class));
        TextView title = a.getSupportActionBar().getCustomView().findViewById(R.id.common_title_text);
        assertEquals("关于我们", title.getText().toString());
        a.setTitle("设置");
        assertEquals("设置", title.getText().toString());
        assertEquals("设置", a.getTitle().toString());

        LoadingDialog loading = a.showLoading();
        assertTrue(loading.isShowing());
        assertSame(loading, a.showLoading());
        a.hideLoading();
        assertFalse(loading.isShowing());

        a.showError("网络异常");
        assertEquals("网络异常", toast());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    private DriverActivity main() throws Exception {
        signIn("13900000101");
        return start(DriverActivity.class, intentOf(DriverActivity.class));
    }

    @Test
    public void tabsSwitchFragments() throws Exception {
        DriverActivity a = main();
        ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup tabs = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        assertEquals(4, tabs.getChildCount());
        OrderFragment goods = (OrderFragment) a.getTabFragment(2);
        assertTrue(goods.isVisible());
        assertTrue(tabs.getChildAt(1).isSelected());

        tap(tabs.getChildAt(3).findViewById(R.id.tab_group));
        a.getSupportFragmentManager().executePendingTransactions();
        DriverCenterFragment me = (DriverCenterFragment) a.getTabFragment(4);
        assertTrue(me.isAdded() && me.isVisible());
        assertTrue(goods.isHidden());
        assertTrue(tabs.getChildAt(3).isSelected());
        assertFalse(tabs.getChildAt(1).isSelected());
        assertSame(me, a.getSupportFragmentManager().findFragmentByTag(DriverCenterFragment.class.getName()));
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
            await(() -> toast() != null);
        } finally {
            System.setProperty("ydt.base.url", server.baseUrl());
        }
        assertTrue(list.getAdapterItems().isEmpty());
    }
}
