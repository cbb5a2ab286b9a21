/*
 * Shows the drivers linked to one order as a divided list with its own empty view. Auto-load is
 * off, so nothing loads until initData stores the order id and starts the first page. A
 * FamiliarDriverChangeEvent from the event bus reloads the first page. loadFirst sends the id as a
 * JSON body and hands the base list's callback to the request. onFirstLoaded passes non-empty
 * first pages to an optional listener. The bus registration lasts from onCreateView to
 * onDestroyView.
 */
package com.cyderia.ydt.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.event.FamiliarDriverChangeEvent;
import com.cyderia.ydt.library.model.OrderDriver;
import com.cyderia.ydt.library.model.PageResult;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.ui.BaseViewBinder;
import com.cyderia.ydt.library.ui.WrapContentListFragment;
import com.cyderia.ydt.library.ui.viewbinder.ContactDriverViewBinder;
import com.cyderia.ydt.library.ui.widget.listener.OnLoadedListner;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactDriverFragment extends WrapContentListFragment<OrderDriver> {

    private String mOrderId;
    private View mEmptyView;
    private OnLoadedListner<PageResult> mOnLoadedListner;

    /**
     * Sends {"order_id": mOrderId} and lets the base list's callback receive the page; mOrderId is
     * set only by initData, so loads started before it carry no stored id.
     */
    @Override
    public void loadFirst(APICallback<PageResult<OrderDriver>> callback) {
        RequestBody body = RetrofitJsonBody.create()
                .add("order_id", mOrderId)
                .build();
        APIBuilder.getSoulAPI().orderDriverList(body)
                .enqueue(callback);
    }

    @Override
    public BaseViewBinder createBaseViewBinder(int viewType){
        return new ContactDriverViewBinder(this);
    }

    @Override
    protected void onFirstLoaded(PageResult<OrderDriver> data) {
        super.onFirstLoaded(data);
        // Only a non-null page that has data reaches the listener; a null or empty first page only
        // goes through the base class handling.
        if(null != data && data.hasData() && null != mOnLoadedListner){
            mOnLoadedListner.onLoad(data);
        }
    }

    public void setOnLoadedListner(OnLoadedListner<PageResult> listner){
        this.mOnLoadedListner = listner;
    }

    @Override
    protected boolean enableEmptyView() {
        return true;
    }

    @Override
    protected boolean enableAutoLoad() {
        return false;
    }

    /**
     * The layout is inflated into parent only on the first call and kept in mEmptyView; later
     * calls just make it visible again.
     */
    @Override
    protected void showEmptyView(ViewGroup parent) {
        if(mEmptyView == null){
            mEmptyView = LayoutInflater.from(getSafeActivity()).inflate(R.layout.empty_contact_driver, parent, true);
        }
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        DividerItemDecoration decoration =  new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.line_divider));
        return decoration;
    }

    /**
     * The id is stored before loadFirst so that the request built in loadFirst(callback) carries
     * it.
     */
    public void initData(String orderId){
        this.mOrderId = orderId;
        loadFirst();
    }

    /**
     * Runs on the main thread and reloads the first page with the order id already stored by
     * initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListData(FamiliarDriverChangeEvent event){
        loadFirst();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
