/*
 * Shows a single-page list sized to its content, with no pull-to-refresh and no endless scrolling.
 * onCreateView binds a RecyclerView with an empty placeholder adapter, and onViewCreated can queue
 * loadFirst. loadFirst asks the subclass for one page and swaps in a new adapter, and it shows the
 * empty view if enabled. loadNext is an empty body, so only the first page is ever shown; failures
 * are only logged.
 */
package com.cyderia.ydt.library.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.util.LogUtils;
import com.cyderia.ydt.library.common.util.ScreenUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.PageResult;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.ui.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 如果是列表视图，请继承这个Fragment
 */
public abstract class WrapContentListFragment<T> extends BaseFragment implements IList<T> {
    private boolean isLoadingEnd = false;
    /**
     * Replaced on every successful loadFirst.
     */
    private PageResult<T> mCurrentPageResult;
    /**
     * Kept so subclasses can reach the inflated layout after onCreateView.
     */
    protected View mRootView;

    @BindView(R2.id.recycler_layout)
    RecyclerView mRecyclerView;

    @BindView(R2.id.empty_layout)
    FrameLayout mEmptyLayout;

    /**
     * The cast in onAttach throws ClassCastException unless the host activity extends
     * BaseActivity.
     */
    private BaseActivity mActivity;
    /**
     * Null until the first successful load, because the placeholder adapter is not stored here.
     */
    private BaseListAdapter mAdapter;

    /**
     * fragment的内容
     */
    protected int getLayoutRes() {
        return R.layout.fragment_base_list_wrap_content;
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new SpacesItemDecoration(0, ScreenUtils.dp2px(10.0F), 0);
    }

    protected boolean enableAutoLoad() {
        return true;
    }

    protected boolean enableEmptyView() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, mRootView);
        final LinearLayoutManager linearManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearManager);
        // A placeholder empty adapter, so the RecyclerView has one before data arrives.
        mRecyclerView.setAdapter(new BaseListAdapter(this, new ArrayList<T>()));
        mRecyclerView.addItemDecoration(getItemDecoration());
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (enableAutoLoad()) {
            // Posted to the RecyclerView's queue, so loading starts after onViewCreated returns.
            mRecyclerView.post(this::loadFirst);
        }
    }

    public void loadFirst() {
        // There is no refresh spinner or cursor reset; if loadFirst runs twice, whichever response
        // arrives last sets the adapter.
        isLoadingEnd = false;

        loadFirst(new APICallback<PageResult<T>>() {
            @Override
            public void onData(PageResult<T> result) {
                mCurrentPageResult = result;
                // A fresh adapter each time, so earlier items are dropped.
                mAdapter = new BaseListAdapter(WrapContentListFragment.this,  result.getList());
                mRecyclerView.setAdapter(mAdapter);
                // Example: with the empty view enabled and zero items, mEmptyLayout becomes
                // visible and is handed to showEmptyView.
                if (enableEmptyView() && Utils.isEmpty(result.getList())) {
                    mEmptyLayout.setVisibility(View.VISIBLE);
                    showEmptyView(mEmptyLayout);
                } else {
                    mEmptyLayout.setVisibility(View.GONE);
                }

                onFirstLoaded(result);
            }

            @Override
            public void onFail(String message) {
                // On failure the previous adapter and empty-view state stay as they were.
                LogUtils.e(LibApp.TAG, message);
            }
        });
    }


    protected void hideEmptyView() {
        mEmptyLayout.setVisibility(View.GONE);
    }

    protected void showEmptyView(ViewGroup viewGroup) {

    }

    protected void onFirstLoaded(PageResult<T> result) {
    }


    protected boolean enableMoreLoading() {
        return false;
    }

    /**
     * Redeclared abstract so subclasses must supply the page-one request, while loadNext gets an
     * empty default.
     */
    @Override
    public abstract void loadFirst(APICallback<PageResult<T>> callback);


    @Override
    public void loadNext(String sinceId, String nextId, APICallback<PageResult<T>> callback) {

    }

    @Override
    public int getItemViewType(Object item, int position) {
        return 0;
    }


}
