/*
 * Shows a paged list of waybills filtered by one trade status, for either the driver or the
 * shipper side as chosen by AppConfig.IS_DRIVER. newInstance packs the status into the arguments,
 * and onCreateView reads it back and registers on the EventBus. The base list then calls loadFirst
 * and loadNext, which send the same request body to the role's trade-list endpoint and wrap each
 * reply in a PageResult. A WaybillUpdateEvent reloads from the first page, and onDestroyView
 * unregisters.
 */
package com.cyderia.ydt.library.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.NumberUtils;
import com.cyderia.ydt.library.common.util.ScreenUtils;
import com.cyderia.ydt.library.event.TradeCountUpdateEvent;
import com.cyderia.ydt.library.event.WaybillUpdateEvent;
import com.cyderia.ydt.library.model.PageResult;
import com.cyderia.ydt.library.model.TradeListData;
import com.cyderia.ydt.library.model.TradeStatus;
import com.cyderia.ydt.library.model.Waybill;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.ui.BaseListFragment;
import com.cyderia.ydt.library.ui.BaseViewBinder;
import com.cyderia.ydt.library.ui.viewbinder.DriverWaybillViewBinder;
import com.cyderia.ydt.library.ui.viewbinder.ShipperWaybillViewBinder;
import com.cyderia.ydt.library.ui.widget.SpacesItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaybillListFragment extends BaseListFragment<Waybill> {
    private static String EXTRA_TRADE_STATUS = "waybill_status";
    private TradeStatus mTradeStatus;
    private static String EXTRA_TAB_INDEX;
    private View mEmptyView;
    private int mTabIndex;

    /**
     * The status is set on the field and also stored as an int in the arguments, because
     * onCreateView overwrites the field from the arguments, and the arguments are what the
     * framework keeps when it recreates the fragment.
     */
    public static WaybillListFragment newInstance(TradeStatus status, int tabIndex) {
        WaybillListFragment fragment = new WaybillListFragment();
        fragment.setWaybillStatus(status);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TRADE_STATUS, status.status);
        bundle.putInt(EXTRA_TAB_INDEX, tabIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mEmptyView != null) {
            // Cleared so the next view hierarchy inflates a fresh empty view in showEmptyView
            // instead of reusing one from the destroyed container.
            mEmptyView = null;
        }
        // Pairs with the register call in onCreateView, so a destroyed view no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWaybillUpdateEvent(WaybillUpdateEvent event) {
        // Any waybill change restarts paging from the first page, which also reposts the trade
        // counts.
        loadFirst();
    }

    private void setWaybillStatus(TradeStatus tradeStatus){
        this.mTradeStatus = tradeStatus;
    }

    public TradeStatus getWaybillStatus(){
        return  this.mTradeStatus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        // Rebuilt from the arguments each time so the status survives fragment recreation;
        // getArguments must be non-null, which holds when the fragment comes from newInstance.
        mTradeStatus = TradeStatus.valueOf(getArguments().getInt(EXTRA_TRADE_STATUS));
        mTabIndex = getArguments().getInt(EXTRA_TAB_INDEX);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void loadFirst(APICallback<PageResult<Waybill>> callback) {
        RetrofitJsonBody body = RetrofitJsonBody.create();
        // ALL sends no trade_status filter; any other status sends its numeric code.
        if (mTradeStatus != TradeStatus.ALL) {
            body.add("trade_status", String.valueOf(mTradeStatus.status));
        }

        (AppConfig.IS_DRIVER ? APIBuilder.getSoulAPI().driverTradeList(body.build()) : APIBuilder.getSoulAPI().shipperTradeList(body.build()))
                .enqueue(new APICallback<TradeListData>() {
            @Override
            public void onData(TradeListData data) {
                PageResult<Waybill> result = new PageResult<>();
                result.setList(data.getData());
                // The first request sends no page field and the next id is set to "2", so the
                // following loadNext call requests page 2.
                result.setNextId("2");
                callback.onData(result);

                // Per-status counts are broadcast only after a first-page load, so subscribers get
                // fresh counts on initial load and on each WaybillUpdateEvent but not on later
                // pages.
                EventBus.getDefault().post(new TradeCountUpdateEvent(data.getTradeCountMap()));
            }

            @Override
            public void onFail(String message) {
                callback.onFail(message);
            }
        });
    }

    @Override
    public void loadNext(String lastId, String pageId, APICallback<PageResult<Waybill>> callback) {
        RetrofitJsonBody body = RetrofitJsonBody.create();
        if (mTradeStatus != TradeStatus.ALL) {
            body.add("trade_status", String.valueOf(mTradeStatus.status));
        }

        // pageId is the next id from the previous load; for example "2" sends page 2 here and
        // gives "3" as the next id below.
        int page = NumberUtils.parseIntSafe(pageId);
        body.add("page", String.valueOf(page));
        (AppConfig.IS_DRIVER ? APIBuilder.getSoulAPI().driverTradeList(body.build()) : APIBuilder.getSoulAPI().shipperTradeList(body.build()))
                .enqueue(new APICallback<TradeListData>() {
            @Override
            public void onData(TradeListData data) {
                PageResult<Waybill> result = new PageResult<>();
                result.setList(data.getData());
                result.setNextId(String.valueOf(page + 1));
                callback.onData(result);
            }

            @Override
            public void onFail(String message) {
                callback.onFail(message);
            }
        });
    }

    @Override
    public BaseViewBinder createBaseViewBinder(int viewType) {
        // viewType is ignored: every row uses one binder, picked by role.
        if (AppConfig.IS_DRIVER) {
            return new DriverWaybillViewBinder(WaybillListFragment.this);
        }
        return new ShipperWaybillViewBinder(WaybillListFragment.this);
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new SpacesItemDecoration(0, ScreenUtils.dp2px(10), ScreenUtils.dp2px(10));
    }

    @Override
    protected boolean enableEmptyView() {
        return true;
    }

    @Override
    protected void showEmptyView(ViewGroup container) {
        // The empty view is inflated into the container once per view lifetime and its message is
        // set by role; later calls just make it visible again.
        if (mEmptyView == null) {
            LayoutInflater inflater = LayoutInflater.from(getSafeActivity());
            mEmptyView = inflater.inflate(R.layout.empty_waybill_list, container, true);
            TextView textView = mEmptyView.findViewById(R.id.message_text);
            if(AppConfig.IS_DRIVER){
                textView.setText("您还没有订单生成，快去接单吧～");
            } else {
                textView.setText("您还没有订单生成，快去发货吧～");
            }
        }
        mEmptyView.setVisibility(View.VISIBLE);
    }
}
