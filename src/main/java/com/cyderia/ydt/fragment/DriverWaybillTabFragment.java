package com.cyderia.ydt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.library.databinding.ActivityTabListBinding;
import com.cyderia.ydt.library.event.TradeCountUpdateEvent;
import com.cyderia.ydt.library.fragment.WaybillListFragment;
import com.cyderia.ydt.library.model.TradeStatus;
import com.cyderia.ydt.library.ui.widget.BaseTitleFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单: one WaybillListFragment per trade status in swipeable tabs; the tab texts carry the
 * per-status counts the lists report.
 */
public class DriverWaybillTabFragment extends BaseTitleFragment {
    private static final TradeStatus[] STATUSES = TradeStatus.values();
    private ActivityTabListBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_driver_waybill_tab, container, false);
        mBinding = ActivityTabListBinding.bind(view.findViewById(R.id.tab_list_layout));
        mBinding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return WaybillListFragment.newInstance(STATUSES[position], position);
            }

            @Override
            public int getItemCount() {
                return STATUSES.length;
            }
        });
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager,
                (tab, position) -> tab.setText(STATUSES[position].name)).attach();
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        mBinding = null;
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeCountUpdateEvent(TradeCountUpdateEvent event) {
        Map<TradeStatus, Integer> countMap = event.tradeCountMap;
        if (mBinding == null || countMap == null) return;
        for (int i = 0; i < STATUSES.length; i++) {
            TabLayout.Tab tab = mBinding.tabLayout.getTabAt(i);
            Integer count = countMap.get(STATUSES[i]);
            if (tab != null) {
                tab.setText(count == null ? STATUSES[i].name : STATUSES[i].name + "(" + count + ")");
            }
        }
    }
}
