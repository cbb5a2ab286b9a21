/*
 * Shows the paged order list for one route, with divider rows, filters, and a switch to
 * recommended orders once paging reaches them. loadFirst always calls
 * OrderListService.getRouteOrderList with the route and a request map of orderStatus plus filter
 * parameters. loadNext checks the adapter's last item and pages the recommendation list instead if
 * that item is recommended. Every page is tagged with a view-source value before it reaches the
 * list callback. While the view exists the fragment is registered on EventBus, so an
 * OrderStatusRefrshEvent can replace a single row in place.
 */
package com.cyderia.ydt.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.event.OrderStatusRefrshEvent;
import com.cyderia.ydt.library.model.DividerOrder;
import com.cyderia.ydt.library.model.ESOrder;
import com.cyderia.ydt.library.model.FilterType;
import com.cyderia.ydt.library.model.OrderFilterData;
import com.cyderia.ydt.library.model.PageResult;
import com.cyderia.ydt.library.model.Route;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.BgTaskExecutor;
import com.cyderia.ydt.library.service.OrderListService;
import com.cyderia.ydt.library.ui.BaseListFragment;
import com.cyderia.ydt.library.ui.BaseViewBinder;
import com.cyderia.ydt.library.ui.viewbinder.DividerOrderViewBinder;
import com.cyderia.ydt.library.ui.viewbinder.OrderViewBinder;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RouteOrderListFragment extends BaseListFragment<ESOrder> {
    public static final int ORDER_TYPE_NORMAL = 0;//普通运单
    public static final int ORDER_TYPE_EXTERNAL = 1;//第三方货源ViewHolder
    public static final int ORDER_TYPE_DIVIDER = 2;//列表分割线
    private View mEmptyView;
    /**
     * Starts as a route filter, so filter parameters go out with the first request unless
     * updateOrderFilterData later passes null.
     */
    public OrderFilterData mOrderFilterData = new OrderFilterData(FilterType.ROUTE);
    private Route mRoute;

    @Override
    protected boolean enableAutoLoad() {
        return false;
    }

    @Override
    protected boolean enableEmptyView() {
        return true;
    }

    @Override
    protected boolean enableMoreLoading() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered when the view is built and unregistered in onDestroyView, so events arrive
        // only while this fragment has a view.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Dropped along with the old view so the next empty state inflates into the new view's
        // parent.
        mEmptyView = null;
        super.onDestroyView();
    }

    @Override
    public BaseViewBinder createBaseViewBinder(int viewType) {
        if (viewType == ORDER_TYPE_DIVIDER) {
            return new DividerOrderViewBinder(this);
        } else {
            return new OrderViewBinder(this);
        }
    }

    @Override
    public int getItemViewType(Object data, int position) {
        // Null items also count as dividers and get the divider binder.
        if (data == null || data instanceof  DividerOrder) {
            return ORDER_TYPE_DIVIDER;
        }
        return ORDER_TYPE_NORMAL;
    }

    @Override
    protected void showEmptyView(ViewGroup parent) {
        // 绑定空状态
        if (mEmptyView == null) {
            // Inflated only once per view, so repeated empty states do not add copies to parent.
            mEmptyView = LayoutInflater.from(getSafeActivity()).inflate(R.layout.empty_route_order_list2, parent, true);
        }
        mEmptyView.setVisibility(View.VISIBLE);
    }

    public void updateOrderFilterData(OrderFilterData orderFilterData) {
        mOrderFilterData = orderFilterData;
        // A new filter restarts the list from the first page.
        loadFirst();
    }

    public void setRoute(Route route) {
        mRoute = route;
    }

    @Override
    public void loadFirst(final APICallback callback) {
        BgTaskExecutor.execute(new BgTaskExecutor.BgTask<PageResult<ESOrder>>() {
            @Override
            public void execute(BgTaskExecutor.MainThreadCallback<PageResult<ESOrder>> callback) throws Exception {
                // A null cursor and since id request the first page. The first page always comes
                // from the normal route list, never from the recommendation list.
                PageResult<ESOrder> data = OrderListService.getRouteOrderList(mRoute, null, null, getRequestMap());
                callback.respData(data);
            }
        }, new BgTaskExecutor.MainThreadCallback<PageResult<ESOrder>>() {
            @Override
            protected void onData(PageResult<ESOrder> data) {
                callback.onData(appendOrderViewFromField(data));
            }

            @Override
            protected void onFail(int errCode, String source) {
                callback.onFail(source);
            }
        });
    }

    @Override
    public void loadNext(String cursor, String nextId, final APICallback<PageResult<ESOrder>> callback) {
        final String sinceId = nextId;
        final String cursorId = cursor;
        // Read on the calling thread before the task starts, so the choice of list depends on what
        // the adapter held when paging was requested.
        final ESOrder order = getLastItem();
        //底部加载的时候
        BgTaskExecutor.execute(new BgTaskExecutor.BgTask<PageResult<ESOrder>>() {
            @Override
            public void execute(BgTaskExecutor.MainThreadCallback<PageResult<ESOrder>> mainCallback) throws Exception {
                PageResult<ESOrder> data;
                // If the last row is a recommended order, the next page comes from
                // getRouteRecommendList with the same cursor and id but no filter map. A null or
                // normal last row keeps paging the filtered route list.
                if (order != null && order.isRecommend()) {//如果之前拉的是推荐数据
                    data = OrderListService.getRouteRecommendList(mRoute, cursorId, sinceId);
                } else {
                    data = OrderListService.getRouteOrderList(mRoute, cursorId, sinceId, getRequestMap());
                }
                mainCallback.respData(data);
            }
        }, new BgTaskExecutor.MainThreadCallback<PageResult<ESOrder>>() {
            @Override
            protected void onData(PageResult<ESOrder> data) {
                callback.onData(appendOrderViewFromField(data));
            }

            @Override
            protected void onFail(int errCode, String source) {
                callback.onFail(source);
            }
        });
    }

    private PageResult<ESOrder> appendOrderViewFromField(PageResult<ESOrder> data) {
        if (data == null || Utils.isEmpty(data.getList())) {
            return data;
        }
        for (ESOrder bid : data.getList()) {
            if (bid.isRecommend()) {//设置运单的来源
                // A page with one recommended order and one normal order is tagged 23 and 22. Null
                // or empty pages pass through unchanged.
                bid.setOrderViewFrom(23);
            } else {
                bid.setOrderViewFrom(22);
            }
        }
        return data;
    }

    private HashMap<String, String> getRequestMap() {
        HashMap<String, String> map = new HashMap<>();
        // orderStatus is set first, so a filter parameter with the same key would override it
        // through putAll.
        map.put("orderStatus", "0");
        if (mOrderFilterData != null) {
            map.putAll(mOrderFilterData.getSoulRequestParams());
        }
        return map;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderRefreshStatus(OrderStatusRefrshEvent esOrder) {
        // Other lists post this event too, so the row is replaced only when this list holds the
        // same order at that position.
        List<ESOrder> items = getAdapterItems();
        // A position past the end of the current list is ignored rather than throwing.
        if (esOrder.getPosition() < items.size() && esOrder.getEsOrder().getOrderId().equals(items.get(esOrder.getPosition()).getOrderId())) {
            items.set(esOrder.getPosition(), esOrder.getEsOrder());
            // The whole adapter is refreshed after the single item is replaced.
            notifyDataSetChanged();
        }
    }
}
