/*
 * Hosts the route tab and swaps a child fragment into sub_route_frame: an add form when the server
 * returns no routes, and a list when it returns some. It loads the route list when its view is
 * created and again on route events from EventBus, to which it is subscribed between onCreateView
 * and onDestroyView.
 */
package com.cyderia.ydt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.event.RouteAddEvent;
import com.cyderia.ydt.library.event.RouteClearEvent;
import com.cyderia.ydt.library.model.Route;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.ui.BaseFragment;
import com.cyderia.ydt.library.ui.widget.BaseTitleFragment;
import com.cyderia.ydt.net.APIGetter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 意向线路：无线路时显示添加页，有线路时显示列表
 */
public class RouteFragment extends BaseTitleFragment {
    private BaseFragment mSubFragment;
    private LayoutInflater mInflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle b) {
        // Registration is paired with the unregister in onDestroyView, so each view lifetime
        // registers once and events stop once the view is gone.
        EventBus.getDefault().register(this);
        mInflater = inflater;
        View v = inflater.inflate(R.layout.fragment_route, group, false);
        ButterKnife.bind(this, v);
        loadData();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRouteAddEvent(RouteAddEvent event) {
        // After a route is added, only a child that is not the list triggers a reload, which
        // switches from the add page to the list; a list already on screen is left as it is.
        if (!(mSubFragment instanceof RouteListFragment)) {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRouteClearEvent(RouteClearEvent event) {
        loadData();
    }

    private void loadData() {
        showLoading();
        APIGetter.getSoulAPI().routeList(RetrofitJsonBody.create().build()).enqueue(new APICallback<ArrayList<Route>>() {
            @Override
            public void onData(ArrayList<Route> routes) {
                hideLoading();
                // A null result or a failure leaves the current child fragment in place.
                if (routes != null) {
                    updateRouteGroupUI(routes, true);
                }
            }

            @Override
            public void onFail(String error) {
                hideLoading();
            }
        });
    }

    private void updateRouteGroupUI(ArrayList<Route> routeList, boolean reload) {
        if (Utils.isEmpty(routeList)) {
            mSubFragment = TabRouteAddFragment.newInstance();
            // commitAllowingStateLoss lets the swap run even if the response arrives after the
            // fragment's state has been saved.
            getChildFragmentManager().beginTransaction().replace(R.id.sub_route_frame, mSubFragment)
                    .commitAllowingStateLoss();
        } else {
            mSubFragment = RouteListFragment.newInstance(routeList);
            getChildFragmentManager().beginTransaction().replace(R.id.sub_route_frame, mSubFragment)
                    .commitAllowingStateLoss();
        }
    }
}
