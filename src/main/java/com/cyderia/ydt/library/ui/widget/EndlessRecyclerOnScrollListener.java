/*
 * Calls onLoadMore from onScrolled when the last visible child comes within visibleThreshold items
 * of the end of the list. The listener never sets its own flags. The caller has to call
 * setLoading(true) while a page is being fetched and setLoading(false) afterwards, or every scroll
 * near the end calls onLoadMore again. setLoadingEnd(true) stops further calls until it is set
 * back to false.
 */
package com.cyderia.ydt.library.ui.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滑动到底事件
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    public static String TAG = "EndlessRecyclerOnScrollListener";

    private int previousTotal = 0;
    private boolean loading = false; // True if we are still waiting for the last set of data to load.
    private boolean loadingEnd = false; // 是否加载到最后
    private int visibleThreshold = 3; // 判断阈值
    int firstVisibleItem;
    int visibleItemCount;
    int totalItemCount;

    private LinearLayoutManager mLinearLayoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The counts are refreshed before the early return, so these fields stay current even
        // while loading.
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        if (loading || loadingEnd) {
            return;
        }

        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        // With 20 items, 5 visible children and first visible position 12, 15 <= 15 holds and a
        // load fires. At position 11, 15 <= 14 fails and nothing fires.
        if (totalItemCount - visibleItemCount <= (firstVisibleItem + visibleThreshold)) {
            onLoadMore();
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setLoadingEnd(boolean loadingEnd) {
        this.loadingEnd = loadingEnd;
    }

    public abstract void onLoadMore();
}
