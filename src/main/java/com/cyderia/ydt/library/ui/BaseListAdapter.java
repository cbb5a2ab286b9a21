/*
 * RecyclerView adapter over a raw list whose item rows are created and typed by IList and bound by
 * BaseViewBinder. It adds one footer row past the last item when loading-more or loading-end is
 * set. That footer position has no item, so getItem returns null and the flags choose between the
 * two footer binders. Every change to the list or the flags refreshes the whole list with
 * notifyDataSetChanged.
 */
package com.cyderia.ydt.library.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.ui.viewbinder.LoadingEndViewBinder;
import com.cyderia.ydt.library.ui.viewbinder.LoadingMoreViewBinder;

import java.util.ArrayList;
import java.util.List;

public class BaseListAdapter extends RecyclerView.Adapter<BaseListAdapter.ViewHolder> {

    private List mItemList;
    private boolean isLoadingMore = false;
    private boolean isLoadingEnd = false;
    private final IList mIList;
    /**
     * View types 10 and 11 are reserved for the footer; IList must not return them for real items.
     */
    private final int VIEW_TYPE_LOADING_MORE = 10;
    private final int VIEW_TYPE_LOADING_END = 11;
    private BaseFragment baseFragment;

    public BaseListAdapter(IList iList, List itemList) {
        this.mItemList = itemList;
        this.mIList = iList;
        // The IList passed in must also be a BaseFragment, because the footer binders are built
        // with it.
        this.baseFragment = (BaseFragment) iList;
    }

    @NonNull
    public BaseListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewBinder baseViewBinder;
        // Footer types get built-in binders; any other type comes from IList.
        if (viewType == VIEW_TYPE_LOADING_MORE) {
            baseViewBinder = new LoadingMoreViewBinder(baseFragment);
        } else if (viewType == VIEW_TYPE_LOADING_END) {
            baseViewBinder = new LoadingEndViewBinder(baseFragment);
        } else {
            baseViewBinder = mIList.createBaseViewBinder(viewType);
        }
        View view = baseViewBinder.onInit(parent.getContext(), parent, viewType);
        return new ViewHolder(baseViewBinder, view);
    }

    public void onBindViewHolder(@NonNull BaseListAdapter.ViewHolder holder, int position) {
        Object item = getItem(position);
        // The footer row is bound with a null item.
        holder.baseViewBinder.onBind(item, position);
    }

    public int getItemViewType(int position) {
        Object item = getItem(position);
        // A null item, whether past the end or stored in the list, gets a footer type, and
        // loading-more wins over loading-end. Example: three items with isLoadingEnd set give
        // getItemCount 4, and position 3 yields null, so VIEW_TYPE_LOADING_END.
        if (item == null) {
            if (isLoadingMore) {
                return VIEW_TYPE_LOADING_MORE;
            } else {
                return VIEW_TYPE_LOADING_END;
            }
        } else {
            return mIList.getItemViewType(item, position);
        }
    }


    private Object getItem(int position) {
        // Any position at or past the list size maps to null instead of throwing.
        if (Utils.isEmpty(mItemList) || position >= mItemList.size()) {
            return null;
        }

        Object item = mItemList.get(position);

        return item;
    }

    public int getItemSize() {
        if (mItemList == null) {
            return 0;
        }
        return mItemList.size();
    }

    public void removeItem(Object item) {
        if (Utils.isNotEmpty(mItemList)) {
            mItemList.remove(item);
            notifyDataSetChanged();
        }
    }

    public int getItemCount() {
        // A null or empty list shows no rows at all, not even a footer, whatever the flags say.
        if (mItemList == null || mItemList.size() == 0) {
            return 0;
        }
        if (isLoadingMore || isLoadingEnd) {
            return mItemList.size() + 1;
        }
        return mItemList.size();
    }

    public void addItems(List item) {
        // A null or empty batch is ignored without a refresh; otherwise the items go into the list
        // given to the constructor, so the caller's list changes too.
        if (Utils.isEmpty(item)) {
            return;
        }

        if (mItemList == null) {
            mItemList = new ArrayList();
        }

        mItemList.addAll(item);
        notifyDataSetChanged();
    }

    public Object getLastItem(){
        if(mItemList==null || mItemList.size()==0){
            return null;
        }
        return mItemList.get(mItemList.size()-1);
    }

    public List getItemList(){
        return mItemList;
    }


    public void setLoadingMore(boolean isLoadingMore) {
        // isLoadingEnd is left as it is; either flag being true adds the footer row.
        this.isLoadingMore = isLoadingMore;
        notifyDataSetChanged();
    }

    public void setLoadingEnd(boolean loadingEnd) {
        this.isLoadingEnd = loadingEnd;
        // Clearing loading-more here makes the footer show the end row.
        this.isLoadingMore = false;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public BaseViewBinder baseViewBinder;

        public ViewHolder(BaseViewBinder baseViewBinder, View itemView) {
            super(itemView);
            this.baseViewBinder = baseViewBinder;
        }
    }
}
