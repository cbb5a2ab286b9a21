/*
 * Loads and shows orders recommended for one given order, and hides the whole fragment when there
 * are none. initData stores the order and calls loadFirst. loadFirst fetches the list in a
 * background task from OrderListService.getDetailRecommendList, using the order's id and its start
 * and destination place codes. It tags each order with a view-source value and passes the page to
 * the list callback. onFirstLoaded then makes the root view visible or gone.
 */
package com.cyderia.ydt.library.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.ScreenUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.ESOrder;
import com.cyderia.ydt.library.model.PageResult;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.BgTaskExecutor;
import com.cyderia.ydt.library.service.OrderListService;
import com.cyderia.ydt.library.ui.BaseViewBinder;
import com.cyderia.ydt.library.ui.WrapContentListFragment;
import com.cyderia.ydt.library.ui.viewbinder.OrderViewBinder;
import com.cyderia.ydt.library.ui.widget.SpacesItemDecoration;

public class RecommendOrderFragment extends WrapContentListFragment<ESOrder> {
    public static final int ORDER_TYPE_NORMAL = 0;//普通运单
    public static final int ORDER_TYPE_EXTERNAL = 1;//第三方货源
    /**
     * The order the recommendation request is built from; it stays null until initData runs.
     */
    private ESOrder mOrder;

    @Override
    protected boolean enableEmptyView() {
        return false;
    }

    @Override
    protected boolean enableAutoLoad() {
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recommend_order;
    }

    @Override
    protected void onFirstLoaded(PageResult<ESOrder> data) {
        // A null page or one without data sets the root to GONE. The fragment then takes no space,
        // since the empty view is turned off above.
        if (data != null && data.hasData()) {
            mRootView.setVisibility(View.VISIBLE);
        } else {
            mRootView.setVisibility(View.GONE);
        }
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Passes 0 and two 8dp values, each converted to pixels for the current screen density.
        return new SpacesItemDecoration(0, ScreenUtils.dp2px(8.0F), ScreenUtils.dp2px(8.0F));
    }

    @Override
    public BaseViewBinder createBaseViewBinder(int viewType) {
        return new OrderViewBinder(this);
    }

    @Override
    public void loadFirst(final APICallback<PageResult<ESOrder>> callback) {
        // Without an order, no request is made and the callback is never called, so loads asked
        // for before initData do nothing.
        if (mOrder == null) return;
        BgTaskExecutor.execute(new BgTaskExecutor.BgTask<PageResult<ESOrder>>() {
            @Override
            public void execute(BgTaskExecutor.MainThreadCallback<PageResult<ESOrder>> callback) throws Exception {
                PageResult<ESOrder> data = OrderListService.getDetailRecommendList(mOrder.getOrderId(), mOrder.getStartPlaceCode(), mOrder.getToPlaceCode());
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

    public void initData(ESOrder esOrder) {
        mOrder = esOrder;
        loadFirst();
    }

    // 设置运单的来源
    private PageResult<ESOrder> appendOrderViewFromField(PageResult<ESOrder> data) {
        if (data == null || Utils.isEmpty(data.getList())) {
            return data;
        }
        for (ESOrder bid : data.getList()) {
            // Every order gets 10 here, whether or not it is recommended.
            bid.setOrderViewFrom(10);
        }
        return data;
    }

}
