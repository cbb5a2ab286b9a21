/*
 * Binds a suggested route to a list row and lets the user subscribe to it. Tapping the row's
 * button opens a confirmation dialog, and confirming sends the route's start, destination, vehicle
 * length and car model to the addRoute endpoint. On success it posts a RouteAddEvent and removes
 * the route from the owning OrderListFragment, and for the first row it also posts an
 * OrderRefreshEvent. On failure it shows the error text from the callback.
 */
package com.cyderia.ydt.library.ui.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.util.DialogUtils;
import com.cyderia.ydt.library.event.OrderRefreshEvent;
import com.cyderia.ydt.library.event.RouteAddEvent;
import com.cyderia.ydt.library.fragment.OrderListFragment;
import com.cyderia.ydt.library.model.RouteOrder;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.ui.BaseFragment;
import com.cyderia.ydt.library.ui.BaseViewBinder;
import com.cyderia.ydt.library.ui.widget.LinkView;
import com.cyderia.ydt.library.ui.widget.gouplayout.GroupLayout;
import com.cyderia.ydt.library.ui.widget.listener.OneClickListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import org.greenrobot.eventbus.EventBus;

public class RouteOrderViewBinder extends BaseViewBinder {

    private View mView;

    /**
     * The fragment must be an OrderListFragment, or this cast throws ClassCastException; the
     * reference is kept so a successful subscription can remove the row's item.
     */
    public RouteOrderViewBinder(BaseFragment baseFragment) {
        super(baseFragment);
        orderListFragment = (OrderListFragment) baseFragment;
    }

    /**
     * These fields stay null until ButterKnife.bind in onInit fills them, so onBind must not run
     * before onInit.
     */
    @BindView(R2.id.subscribe_from_text)
    TextView subscribeFromText;
    @BindView(R2.id.link_view)
    LinkView linkView;
    @BindView(R2.id.subscribe_to_text)
    TextView subscribeToText;
    @BindView(R2.id.subscribe_btn)
    TextView subscribeBtn;
    @BindView(R2.id.subscribe_layout)
    GroupLayout subscribeLayout;
    @BindView(R2.id.no_more_layout)
    View noMoreLayout;
    private OrderListFragment orderListFragment;

    @Override
    public View onInit(Context context, ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(context).inflate(R.layout.item_order_route, parent, false);
        ButterKnife.bind(this, mView);
        return mView;
    }


    @Override
    public void onBind(Object item, int position) {
        // The else branch is needed because rows are recycled and could otherwise keep a VISIBLE
        // state from the first position.
        if(position == 0) {
            noMoreLayout.setVisibility(View.VISIBLE);
        } else {
            noMoreLayout.setVisibility(View.GONE);
        }
        RouteOrder routeOrder = (RouteOrder) item;
        subscribeFromText.setText(routeOrder.getRouteStartPlace());
        subscribeToText.setText(routeOrder.getRouteToPlace());
        // routeOrder and position are captured for this bind, so the button acts on the route
        // currently shown.
        subscribeBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void doClick(View v) {
                RouteOrderViewBinder.this.showSubscribeDialog(routeOrder, position);
            }
        });
    }

    public void showSubscribeDialog(RouteOrder routeOrder, int position) {
        DialogUtils.showTipsDialog(
                getContext(),
                "确定订阅？订阅成功后可在配货页面找到。",
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        RouteOrderViewBinder.this.addOrderRoute(routeOrder, position);
                    }
                });
    }

    public void addOrderRoute(RouteOrder routeOrder, int position) {
        showLoading();
        RetrofitJsonBody builder = RetrofitJsonBody.create();
        builder.add("start_place", routeOrder.getRouteStartPlace());
        builder.add("start_place_code", routeOrder.getRouteStartPlaceCode());
        builder.add("to_place", routeOrder.getRouteToPlace());
        builder.add("to_place_code", routeOrder.getRouteToPlaceCode());
        builder.add("vehicle_length", routeOrder.getRouteVehicleLength());
        builder.add("car_model", routeOrder.getRouteCarModel());
        showLoading();
        APIBuilder.getSoulAPI().addRoute(builder.build()).enqueue(new APICallback<JsonElement>() {
            @Override
            public void onData(JsonElement data) {
                RouteOrderViewBinder.this.hideLoading();
                RouteOrderViewBinder.this.showInfo("订阅成功");
                EventBus.getDefault().post(new RouteAddEvent());
                // The route is removed only after success, so a failed request leaves the row in
                // place for another try.
                orderListFragment.removeItem(routeOrder);
                // 第一条刷新接口
                if(position == 0) {
                    EventBus.getDefault().post(new OrderRefreshEvent());
                }

            }

            @Override
            public void onFail(String error) {
                // The error string is shown to the user unchanged.
                RouteOrderViewBinder.this.hideLoading();
                RouteOrderViewBinder.this.showInfo(error);
            }
        });
    }

}
