/*
 * Runs a paged list with pull-to-refresh. onCreateView binds the RecyclerView, a scroll listener
 * that calls loadMore and a swipe listener that calls loadFirst. loadFirst resets the end and
 * loading flags, asks the subclass for page one through IList.loadFirst, and swaps in a new
 * adapter. loadMore passes the last PageResult's since and next ids to loadNext and appends what
 * comes back. mLastPageResult is the shared cursor, and both loaders need the view to exist first.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.util.ScreenUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.PageResult;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.ui.widget.EndlessRecyclerOnScrollListener;
import com.cyderia.ydt.library.ui.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 如果是列表视图，请继承这个Fragment
 */
public abstract class BaseListFragment<T> extends BaseFragment implements IList<T> {
    /**
     * Created in onCreateView; loadFirst and loadMore both dereference it, so neither may run
     * before the view exists.
     */
    private EndlessRecyclerOnScrollListener mEndlessRecyclerOnScrollListener;
    /**
     * Set when a page comes back with an empty list, and cleared again by loadFirst.
     */
    private boolean isLoadingEnd = false;
    /**
     * Null until the first page arrives and nulled at the start of every loadFirst; loadMore
     * returns early while it is null.
     */
    private PageResult<T> mLastPageResult;

    @BindView(R2.id.recycler_layout)
    RecyclerView mRecyclerView;

    @BindView(R2.id.empty_layout)
    FrameLayout mEmptyLayout;

    @BindView(R2.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * The cast in onAttach throws ClassCastException unless the host activity extends
     * BaseActivity.
     */
    private BaseActivity mActivity;
    /**
     * Null until the first page succeeds, because the empty adapter from onCreateView is never
     * stored here.
     */
    protected BaseListAdapter mAdapter;

    /**
     * fragment的内容
     */
    protected int getLayoutRes() {
        return R.layout.fragment_base_list;
    }

    /**
     * 10dp is converted to pixels and passed as the middle spacing argument; override to change
     * the spacing between items.
     */
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new SpacesItemDecoration(0, ScreenUtils.dp2px(10.0F), 0);
    }

    /**
     * When true, onViewCreated queues loadFirst so the list fills itself without a swipe.
     */
    protected boolean enableAutoLoad() {
        return true;
    }

    /**
     * When true, an empty first page makes mEmptyLayout visible and hands it to
     * showEmptyView(ViewGroup).
     */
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
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        // The same manager instance is handed to the endless scroll listener below.
        final LinearLayoutManager linearManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearManager);
        // A placeholder empty adapter, so the RecyclerView has an adapter before any data arrives.
        mRecyclerView.setAdapter(new BaseListAdapter(this, new ArrayList<T>()));
        mRecyclerView.addItemDecoration(getItemDecoration());

        mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearManager) {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        };

        mRecyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener);
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFirst();
            }
        });
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (enableAutoLoad()) {
            // Posting defers loadFirst to the UI thread's queue, so it runs after onViewCreated
            // returns.
            mSwipeLayout.post(() -> loadFirst());
        }
    }

    public void loadFirst() {
        // Nulling the cursor makes loadMore a no-op during the refresh, and any loadNext still in
        // flight sees a different cursor and drops its page.
        mLastPageResult = null;
        mSwipeLayout.setRefreshing(true);
        isLoadingEnd = false;
        mEndlessRecyclerOnScrollListener.setLoadingEnd(false);
        mEndlessRecyclerOnScrollListener.setLoading(false);
        if (mAdapter != null) {
            mAdapter.setLoadingEnd(false);
        }
        loadFirst(new APICallback<PageResult<T>>() {
            @Override
            public void onData(PageResult<T> result) {
                mSwipeLayout.setRefreshing(false);
                mLastPageResult = result;
                // Replacing the adapter discards every page appended before this refresh.
                mAdapter = new BaseListAdapter(BaseListFragment.this, result.getList());
                mRecyclerView.setAdapter(mAdapter);
                if (enableEmptyView() && Utils.isEmpty(result.getList())) {
                    mEmptyLayout.setVisibility(View.VISIBLE);
                    showEmptyView(mEmptyLayout);
                } else {
                    mEmptyLayout.setVisibility(View.GONE);
                }

                onFirstLoaded(result);
                // The end is marked even when the empty view is disabled, so an empty first page
                // stops all further load-more requests.
                if (Utils.isEmpty(result.getList())) {
                    isLoadingEnd = true;
                    mEndlessRecyclerOnScrollListener.setLoadingEnd(true);
                }
            }

            @Override
            public void onFail(String message) {
                // On failure the cursor stays null, so loadMore stays disabled until a later
                // refresh succeeds.
                mSwipeLayout.setRefreshing(false);
                showError(message);
            }
        });
    }

    protected void showEmptyView(boolean show) {
        if (show) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            showEmptyView(mEmptyLayout);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    protected void hideEmptyView() {
        mEmptyLayout.setVisibility(View.GONE);
    }

    /**
     * Hook called right after the container is made visible; fill it with the empty-state content.
     */
    protected void showEmptyView(ViewGroup container) {

    }

    /**
     * Called after the new adapter is set and the empty view decided, but before the end flags are
     * set.
     */
    protected void onFirstLoaded(PageResult<T> result) {
    }


    /**
     * When true, the adapter's loading-more state is switched on while a next page is being
     * fetched.
     */
    protected boolean enableMoreLoading() {
        return false;
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        if (mLastPageResult == null) return;
        if (!mLastPageResult.hasData()) return;

        // Marks the listener busy so it does not fire another load-more until a callback clears
        // the flag.
        mEndlessRecyclerOnScrollListener.setLoading(true);
        if (enableMoreLoading()) {
            mAdapter.setLoadingMore(true);
        }
        // Snapshot of the cursor, compared by identity when the answer comes back.
        final PageResult<T> requestedFrom = mLastPageResult;
        loadNext(mLastPageResult.getSinceId(), mLastPageResult.getNextId(), new APICallback<PageResult<T>>() {
            @Override
            public void onData(PageResult<T> result) {
                // A refresh since this request started replaced the cursor, so this page is stale.
                if (mLastPageResult != requestedFrom) return;
                mEndlessRecyclerOnScrollListener.setLoading(false);
                if (result == null) return;
                mLastPageResult = result;
                mAdapter.addItems(result.getList());
                if (enableMoreLoading()) {
                    mAdapter.setLoadingMore(false);
                }
                // Example: a page of 20 items is appended and becomes the new cursor; if the next
                // call returns an empty list, both the adapter and the listener are told the end
                // was reached.
                if (Utils.isEmpty(result.getList())) {
                    isLoadingEnd = true;
                    mAdapter.setLoadingEnd(true);
                    mEndlessRecyclerOnScrollListener.setLoadingEnd(true);
                }
            }

            @Override
            public void onFail(String message) {
                // The cursor is left unchanged on failure, so the next scroll retries with the
                // same ids.
                mEndlessRecyclerOnScrollListener.setLoading(false);
                showError(message);
                if (enableMoreLoading()) {
                    mAdapter.setLoadingMore(false);
                }
            }
        });
    }

    public PageResult<T> getLastPageResult() {
        return mLastPageResult;
    }

    public T getLastItem() {
        // Unchecked cast of the adapter's last item; null before the first page arrives.
        return mAdapter == null ? null : (T) mAdapter.getLastItem();
    }

    public List<T> getAdapterItems() {
        return mAdapter == null ? null : mAdapter.getItemList();
    }


    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Single view type 0 by default; override it together with createBaseViewBinder to show mixed
     * rows.
     */
    @Override
    public int getItemViewType(Object item, int position) {
        return 0;
    }



}
