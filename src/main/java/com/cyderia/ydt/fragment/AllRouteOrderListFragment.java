/*
 * Shows a paged list of orders from the all-route order query and keeps it in step with route and
 * order changes. loadFirst and loadNext both call OrderListService.getAllRouteOrderList inside a
 * BgTaskExecutor task and differ only in the paging ids they pass. Each page goes through
 * appendOrderViewFromField, which tags every order with a view-from value, before it reaches the
 * base list's APICallback. While the view exists, EventBus events either reload the first page or
 * replace one row in place. An empty result shows a dedicated layout inflated into the content
 * container.
 */
package com.cyderia.ydt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.event.OrderStatusRefrshEvent;
import com.cyderia.ydt.library.event.RouteAddEvent;
import com.cyderia.ydt.library.event.RouteDeleteEvent;
import com.cyderia.ydt.library.event.RouteTabSelectEvent;
import com.cyderia.ydt.library.model.ESOrder;
import com.cyderia.ydt.library.model.PageResult;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.BgTaskExecutor;
import com.cyderia.ydt.library.service.OrderListService;
import com.cyderia.ydt.library.ui.BaseListFragment;
import com.cyderia.ydt.library.ui.BaseViewBinder;
import com.cyderia.ydt.library.ui.viewbinder.OrderViewBinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class AllRouteOrderListFragment extends BaseListFragment<ESOrder> {
    public static final int ORDER_TYPE_NORMAL = 0;
    public static final int ORDER_TYPE_EXTERNAL = 1;

    /**
     * Identity marker for showEmptyView: while it equals the container passed in, the empty layout
     * is not inflated again.
     */
    private View mEmptyView;

    @Override
    protected boolean enableAutoLoad() {
        return true;
    }

    @Override
    protected boolean enableMoreLoading() {
        return true;
    }

    @Override
    protected boolean enableEmptyView() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration is paired with the unregister in onDestroyView, so each view lifetime
        // registers once; EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Adding a route, deleting one or selecting the route tab all discard the current pages and
     * reload from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRouteAddEvent(RouteAddEvent event) {
        loadFirst();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRouteTabSelectEvent(RouteTabSelectEvent event) {
        loadFirst();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRouteDeleteEvent(RouteDeleteEvent event) {
        loadFirst();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderRefreshStatus(OrderStatusRefrshEvent event) {
        // Replaces the order at the event's position in place. Other lists post this event too, so
        // the row is replaced only when this list holds the same order at that position.
        List<ESOrder> items = getAdapterItems();
        // The size check runs first, so get() is never reached for a position past the end of the
        // list. Orders are compared by orderId, not by object identity.
        if (event.getPosition() < items.size() && event.getEsOrder().getOrderId().equals(items.get(event.getPosition()).getOrderId())) {
            items.set(event.getPosition(), event.getEsOrder());
            notifyDataSetChanged();
        }
    }

    @Override
    public void loadFirst(final APICallback callback) {
        // The query runs in the BgTask and its page is passed to respData, which hands it to the
        // second callback's onData or onFail.
        BgTaskExecutor.execute(new BgTaskExecutor.BgTask<PageResult<ESOrder>>() {
            @Override
            public void execute(@NonNull BgTaskExecutor.MainThreadCallback<PageResult<ESOrder>> background) throws Exception {
                // All three arguments are null, so no paging ids are sent and the service is asked
                // for the first page.
                PageResult<ESOrder> pageResult = OrderListService.getAllRouteOrderList(null, null, null);
                background.respData(pageResult);
            }
        }, new BgTaskExecutor.MainThreadCallback<PageResult<ESOrder>>() {
            @Override
            protected void onData(PageResult<ESOrder> pageResult) {
                // Orders are tagged before the base list receives the page, so the binder can read
                // the view-from value on every row.
                callback.onData(appendOrderViewFromField(pageResult));
            }

            @Override
            protected void onFail(int code, String message) {
                // Only the message reaches the base list; the numeric code is dropped.
                callback.onFail(message);
            }
        });
    }

    @Override
    public void loadNext(final String sinceId, final String nextId, final APICallback<PageResult<ESOrder>> callback) {

        BgTaskExecutor.execute(new BgTaskExecutor.BgTask<PageResult<ESOrder>>() {
            @Override
            public void execute(@NonNull BgTaskExecutor.MainThreadCallback<PageResult<ESOrder>> background) throws Exception {
                // The paging ids come from the base list; the third argument stays null, as in
                // loadFirst.
                PageResult<ESOrder> pageResult = OrderListService.getAllRouteOrderList(sinceId, nextId, null);
                background.respData(pageResult);
            }
        }, new BgTaskExecutor.MainThreadCallback<PageResult<ESOrder>>() {
            @Override
            protected void onData(PageResult<ESOrder> pageResult) {
                callback.onData(appendOrderViewFromField(pageResult));
            }

            @Override
            protected void onFail(int code, String message) {
                callback.onFail(message);
            }
        });
    }


    /**
     * Mutates the orders in the page and returns the same PageResult. A null page or an empty list
     * is returned unchanged. For example, a page holding one recommended order and one other order
     * ends with values 21 and 20.
     */
    private PageResult<ESOrder> appendOrderViewFromField(PageResult<ESOrder> pageResult) {
        if (pageResult != null && !Utils.isEmpty(pageResult.getList())) {
            List<ESOrder> orderList = pageResult.getList();
            for (ESOrder esOrder : orderList) {
                if (esOrder.isRecommend()) {// 推荐货源
                    esOrder.setOrderViewFrom(21);
                } else {// 路线货源
                    esOrder.setOrderViewFrom(20);
                }
            }
        }
        return pageResult;
    }

    /**
     * Every row reports ORDER_TYPE_NORMAL, so createBaseViewBinder always builds an
     * OrderViewBinder whatever viewType it receives.
     */
    @Override
    public int getItemViewType(Object item, int position) {
        return ORDER_TYPE_NORMAL;
    }

    @Override
    public BaseViewBinder createBaseViewBinder(int viewType) {
        return new OrderViewBinder(this);
    }

    @Override
    protected void showEmptyView(ViewGroup contentView) {
        // Inflated once per container and reused on later empty states. With attachToRoot true,
        // inflate returns contentView itself, so mEmptyView holds the container.
        if (this.mEmptyView != contentView) {
            mEmptyView = LayoutInflater.from(getSafeActivity()).inflate(R.layout.empty_route_order_list, contentView, true);
        }
        // Visibility is set on every call, even when the layout is reused, so a container that was
        // hidden earlier shows again.
        mEmptyView.setVisibility(View.VISIBLE);
    }
}
