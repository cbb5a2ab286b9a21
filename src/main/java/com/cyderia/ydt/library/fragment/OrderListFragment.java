package com.cyderia.ydt.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.GsonUtil;
import com.cyderia.ydt.library.common.util.ScreenUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.event.OrderRefreshEvent;
import com.cyderia.ydt.library.event.OrderStatusRefrshEvent;
import com.cyderia.ydt.library.model.DividerOrder;
import com.cyderia.ydt.library.model.ESOrder;
import com.cyderia.ydt.library.model.FilterType;
import com.cyderia.ydt.library.model.OrderFilterData;
import com.cyderia.ydt.library.model.PageResult;
import com.cyderia.ydt.library.model.RouteOrder;
import com.cyderia.ydt.library.model.TYOrder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.BgTaskExecutor;
import com.cyderia.ydt.library.service.EventService;
import com.cyderia.ydt.library.service.OrderListService;
import com.cyderia.ydt.library.service.OrderSearchListService;
import com.cyderia.ydt.library.ui.BaseListFragment;
import com.cyderia.ydt.library.ui.BaseViewBinder;
import com.cyderia.ydt.library.ui.viewbinder.DividerOrderViewBinder;
import com.cyderia.ydt.library.ui.viewbinder.OrderViewBinder;
import com.cyderia.ydt.library.ui.viewbinder.RouteOrderViewBinder;
import com.cyderia.ydt.library.ui.viewbinder.TYOrderViewBinder;
import com.cyderia.ydt.library.ui.widget.SpacesItemDecoration;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表Fragment
 */
public class OrderListFragment extends BaseListFragment<ESOrder> {

    /**
     * 订单类型 - 普通
     */
    public final static int ORDER_TYPE_NORMAL = 0;

    /**
     * 订单类型 - 外部
     */
    public final static int ORDER_TYPE_EXTERNAL = 1;

    /**
     * 订单类型 - 分隔
     */
    public final static int ORDER_TYPE_DIVIDER = 2;

    /**
     * 订单类型 - 路线
     */
    public final static int ORDER_TYPE_ROUTE = 3;

    /**
     * 订单类型 - TY
     */
    public final static int ORDER_TYPE_TY = 4;

    /**
     * 空视图
     */
    private View mEmptyView;

    /**
     * 订单过滤数据
     */
    public OrderFilterData mOrderFilterData = null;

    /**
     * 创建视图
     * @param inflater 布局填充器
     * @param container 父容器
     * @param savedInstanceState 保存实例状态
     * @return 返回创建的视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 注册EventBus
        EventBus.getDefault().register(this);
        // 执行父类的onCreateView方法
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 获取布局资源ID
     * @return 布局资源ID
     */
    @Override
    protected int getLayoutRes() {
        // 返回订单列表Fragment的布局资源ID
        return R.layout.fragment_order_list;
    }

    /**
     * 销毁视图
     */
    @Override
    public void onDestroyView() {
        // 注销EventBus
        EventBus.getDefault().unregister(this);
        // 执行父类的onDestroyView方法
        super.onDestroyView();
    }

    /**
     * 加载第一页数据
     * @param callback 回调
     */
    @Override
    public void loadFirst(final APICallback<PageResult<ESOrder>> callback) {
        // Returns without calling the callback until updateOrderFilterData() has set a filter.
        if (mOrderFilterData == null) {
            // 如果订单过滤数据为空，则返回
            return;
        }
        // Built on the calling thread so the background task and the event below use the same
        // parameters.
        final HashMap<String, String> requestMap = getRequestMap(); // 获取请求参数
        BgTaskExecutor.execute(new BgTaskExecutor.BgTask<PageResult<ESOrder>>() {
            @Override
            public void execute(BgTaskExecutor.MainThreadCallback<PageResult<ESOrder>> resultCallback) throws Exception {
                // Any filter other than ALL uses the "new" search list; ALL uses the full search
                // list.
                if (mOrderFilterData.getFilterType() != FilterType.ALL) {
                    resultCallback.respData(OrderSearchListService.getNewSearchList(null, null, requestMap));
                    return;
                }
                resultCallback.respData(OrderSearchListService.getAllSearchList(null, null, requestMap));
            }

        }, new BgTaskExecutor.MainThreadCallback<PageResult<ESOrder>>() {
            @Override
            protected void onData(PageResult<ESOrder> data) {
                callback.onData(appendOrderViewFromField(data));
            }

            @Override
            protected void onFail(int errCode, String errMsg) {
                callback.onFail(errMsg);
            }
        });
        // Sent as soon as the task is scheduled, whatever its result, with the request parameters
        // as JSON.
        EventService.sendEvent("23",null,GsonUtil.createGson().toJson(requestMap));
    }

    /**
     * 加载下一页数据
     * @param sinceId 起始ID
     * @param nextId 下一条数据的ID
     * @param callback 回调
     */
    @Override
    public void loadNext(final String sinceId, final String nextId, final APICallback<PageResult<ESOrder>> callback) {
        // Captured before the background task runs. If the last shown order is a recommendation,
        // the ALL filter pages through the recommend list instead of the search list.
        final ESOrder lastItem = getLastItem();
        BgTaskExecutor.execute(new BgTaskExecutor.BgTask<PageResult<ESOrder>>() {
            @Override
            public void execute(BgTaskExecutor.MainThreadCallback<PageResult<ESOrder>> resultCallback) throws Exception {
                // Like loadFirst, this reads mOrderFilterData on the background thread.
                if (mOrderFilterData.getFilterType() != FilterType.ALL) {
                    resultCallback.respData(OrderSearchListService.getNewSearchList(sinceId, nextId, getRequestMap()));
                    return;
                }
                if (lastItem != null && lastItem.isRecommend()) {
                    resultCallback.respData(OrderListService.getSearchRecommendList(nextId, sinceId, getRequestMap()));
                    return;
                }
                resultCallback.respData(OrderSearchListService.getAllSearchList(nextId, sinceId, getRequestMap()));
            }
        }, new BgTaskExecutor.MainThreadCallback<PageResult<ESOrder>>() {
            @Override
            protected void onData(PageResult<ESOrder> data) {
                callback.onData(appendOrderViewFromField(data));
            }

            @Override
            protected void onFail(int errCode, String errMsg) {
                callback.onFail(errMsg);
            }
        });
    }

    /**
     * Sets the orderViewFrom field of every order in the page
     * @param data The PageResult object containing the list of ESOrder objects
     * @return The same PageResult object
     */
    private PageResult<ESOrder> appendOrderViewFromField(PageResult<ESOrder> data) {
        // A null or empty page is returned unchanged. Recommended orders get 5; all others get the
        // status of the current filter type.
        if (data != null && !Utils.isEmpty(data.getList())) {
            for (ESOrder esOrder : data.getList()) {
                if (esOrder.isRecommend()) {
                    esOrder.setOrderViewFrom(5);
                }
                else {
                    esOrder.setOrderViewFrom(mOrderFilterData.getFilterType().status);
                }
            }
        }
        return data;
    }

    /**
     * Create a base view binder based on the view type
     * @param type The view type
     * @return BaseViewBinder
     */
    @Override
    public BaseViewBinder createBaseViewBinder(int type) {
        // Must stay in step with getItemViewType. ORDER_TYPE_NORMAL and ORDER_TYPE_EXTERNAL both
        // fall through to OrderViewBinder.
        if (type == ORDER_TYPE_DIVIDER) {
            return new DividerOrderViewBinder(this);
        }
        if (type == ORDER_TYPE_ROUTE) {
            return new RouteOrderViewBinder(this);
        }
        if (type == ORDER_TYPE_TY) {
            return new TYOrderViewBinder(this);
        }
        return new OrderViewBinder(this);
    }

    /**
     * Get the item view type for the given data and position
     * @param data The data
     * @param position The position
     * @return The item view type
     */
    @Override
    public int getItemViewType(Object data, int position) {
        // A null entry is drawn as a divider.
        if (data == null || data instanceof DividerOrder) {
            return ORDER_TYPE_DIVIDER;
        }
        if (data instanceof RouteOrder) {
            return ORDER_TYPE_ROUTE;
        }
        if (data instanceof TYOrder) {
            return ORDER_TYPE_TY;
        }
        return ORDER_TYPE_NORMAL;
    }

    /**
     * Updates the order filter data
     * @param orderFilterData The order filter data
     */
    public void updateOrderFilterData(OrderFilterData orderFilterData) {
        // 更新订单筛选器数据
        this.mOrderFilterData = orderFilterData;
        // A new filter always reloads from the first page.
        loadFirst();
    }

    /**
     * 刷新订单列表
     * @param event 订单刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderRefreshEvent(OrderRefreshEvent event) {
        // 收到订单刷新事件, 刷新订单列表
        loadFirst();
    }

    /**
     * 订单刷新状态
     * @param event 订单刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderRefreshStatus(OrderStatusRefrshEvent event) {
        // Other lists post this event too, so the row is replaced only when this list holds the
        // same order at that position. The whole list is redrawn afterwards.
        List<ESOrder> items = getAdapterItems();
        if (event.getPosition() < items.size() && event.getEsOrder().getOrderId().equals(items.get(event.getPosition()).getOrderId())) {
            items.set(event.getPosition(),event.getEsOrder());
            notifyDataSetChanged();
        }
    }

    /**
     * Get the request map for the order list
     * @return The request map for the order list
     */
    private HashMap<String, String> getRequestMap() {
        // 获取订单列表的请求参数
        HashMap<String, String> hashMap = new HashMap<>();
        // With no filter, the request carries no parameters.
        if (this.mOrderFilterData != null) {
            // 将筛选参数放入map中
            hashMap.putAll(mOrderFilterData.getRequestParams());
        }
        return hashMap;
    }

    /**
     * 显示空白页面
     * @param container 父视图
     */
    @Override
    protected void showEmptyView(ViewGroup container) {
        // Inflated and attached to the container only once; later calls just show it again.
        if (mEmptyView == null) {
            // 创建空白页面
            mEmptyView = LayoutInflater.from(getSafeActivity()).inflate(R.layout.empty_order_list, container, true);
            // 获取空白页面中的按钮
            TextView button = mEmptyView.findViewById(R.id.submit_btn);
            // 给按钮添加点击事件
            button.setOnClickListener(new View.OnClickListener() {
                // Retry hides the empty view and reloads page one.
                @Override
                public void onClick(View v) {
                    // 隐藏空白页面
                    mEmptyView.setVisibility(View.GONE);
                    // 加载数据
                    loadFirst();
                }
            });
        }
        mEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 获取 item 装饰
     * @return item 装饰
     */
    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // 创建 item 装饰
        return new SpacesItemDecoration(0, ScreenUtils.dp2px(8F), ScreenUtils.dp2px(9F));
    }

    /**
     * 删除指定的ESOrder对象
     * @param esOrder 要删除的ESOrder对象
     */
    public void removeItem(ESOrder esOrder){
        // 如果mAdapter不为空，则删除指定的ESOrder对象
        if (mAdapter != null){
            mAdapter.removeItem(esOrder);
        }
    }

    /**
     * 是否启用自动加载
     * @return true 启用，false 不启用
     */
    @Override
    protected boolean enableAutoLoad() {
        // Here the first page comes from updateOrderFilterData(), the refresh event or the retry
        // button.
        return false;
    }

    /**
     * 是否启用空视图
     * @return true 启用，false 不启用
     */
    @Override
    protected boolean enableEmptyView() {
        return true;
    }

    /**
     * 是否启用更多加载
     * @return true 启用，false 不启用
     */
    @Override
    protected boolean enableMoreLoading() {
        return true;
    }
}
