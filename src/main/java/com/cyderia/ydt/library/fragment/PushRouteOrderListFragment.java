/*
 * Shows a paged list of search-result orders for one route, with divider rows. loadFirst and
 * loadNext both run OrderSearchListService.getNewSearchList in a background task, using a request
 * built from the route id plus any filter parameters. Every returned order is then tagged with a
 * view-source value before the page goes to the list callback. Auto-loading is off, so the first
 * page is requested when updateOrderFilterData or another caller of loadFirst runs. setRoute must
 * have been called before any load, because every request reads the route id.
 */
package com.cyderia.ydt.library.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.DividerOrder;
import com.cyderia.ydt.library.model.ESOrder;
import com.cyderia.ydt.library.model.OrderFilterData;
import com.cyderia.ydt.library.model.PageResult;
import com.cyderia.ydt.library.model.Route;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.BgTaskExecutor;
import com.cyderia.ydt.library.service.OrderSearchListService;
import com.cyderia.ydt.library.ui.BaseListFragment;
import com.cyderia.ydt.library.ui.BaseViewBinder;
import com.cyderia.ydt.library.ui.viewbinder.DividerOrderViewBinder;
import com.cyderia.ydt.library.ui.viewbinder.OrderViewBinder;

import java.util.HashMap;

public class PushRouteOrderListFragment extends BaseListFragment<ESOrder> {
    public static final int ORDER_TYPE_NORMAL = 0;//普通运单
    public static final int ORDER_TYPE_EXTERNAL = 1;//第三方货源ViewHolder
    public static final int ORDER_TYPE_DIVIDER = 2;//列表分割线
    /**
     * Created on the first empty state and reused afterwards.
     */
    private View mEmptyView;
    /**
     * While this is null, requests carry only the route id.
     */
    public OrderFilterData mOrderFilterData = null;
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
    public BaseViewBinder createBaseViewBinder(int viewType) {
        if (viewType == ORDER_TYPE_DIVIDER) {
            return new DividerOrderViewBinder(this);
        } else {
            return new OrderViewBinder(this);
        }
    }

    @Override
    public int getItemViewType(Object data, int position) {
        // A null item is also treated as a divider, so createBaseViewBinder gives it the divider
        // binder.
        if (data == null || data instanceof DividerOrder) {
            return ORDER_TYPE_DIVIDER;
        }
        return ORDER_TYPE_NORMAL;
    }

    @Override
    protected void showEmptyView(ViewGroup parent) {
        // 绑定空状态
        if (mEmptyView == null) {
            mEmptyView = LayoutInflater.from(getSafeActivity()).inflate(R.layout.empty_route_order_list2, parent, true);
        }
        mEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Replacing the filter always restarts from the first page instead of appending to the current
     * list.
     */
    public void updateOrderFilterData(OrderFilterData orderFilterData) {
        mOrderFilterData = orderFilterData;
        loadFirst();
    }

    public void setRoute(Route route) {
        mRoute = route;
    }

    @Override
    public void loadFirst(final APICallback callback) {
        BgTaskExecutor.execute(new BgTaskExecutor.BgTask<PageResult<ESOrder>>() {
            // This parameter shadows the outer callback, so respData goes to the
            // MainThreadCallback below. Its onData then forwards the page to the outer callback.
            @Override
            public void execute(BgTaskExecutor.MainThreadCallback<PageResult<ESOrder>> callback) throws Exception {
                // A null cursor and since id ask the service for the first page.
                PageResult<ESOrder> data = OrderSearchListService.getNewSearchList(null, null, getRequestMap());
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
        //底部加载的时候
        BgTaskExecutor.execute(new BgTaskExecutor.BgTask<PageResult<ESOrder>>() {
            @Override
            public void execute(BgTaskExecutor.MainThreadCallback<PageResult<ESOrder>> mainCallback) throws Exception {
                // The cursor and id from the previous page select the next one. getRequestMap runs
                // inside the task, so it reads whatever filter is current when the task executes.
                PageResult<ESOrder> data = OrderSearchListService.getNewSearchList(cursorId, sinceId, getRequestMap());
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

    /**
     * Recommended orders are tagged 41 and the rest 40, so a page with one recommended and one
     * normal order ends up tagged 41 and 40. A null page or empty list is returned as is.
     * Otherwise the same page object is modified in place and returned.
     */
    private PageResult<ESOrder> appendOrderViewFromField(PageResult<ESOrder> data) {
        if (data == null || Utils.isEmpty(data.getList())) {
            return data;
        }
        for (ESOrder bid : data.getList()) {
            if (bid.isRecommend()) {//设置运单的来源
                bid.setOrderViewFrom(41);
            } else {
                bid.setOrderViewFrom(40);
            }
        }
        return data;
    }

    private HashMap<String, String> getRequestMap() {
        // A new map is built for each request. putAll runs after route_id, so a filter parameter
        // with that key would replace it.
        HashMap<String, String> map = new HashMap<>();
        map.put("route_id", mRoute.getRouteId());
        if (mOrderFilterData != null) {
            map.putAll(mOrderFilterData.getSoulRequestParams());
        }
        return map;
    }

}
