/*
 * Builds and fills the row views for one view type of a list: onInit creates the view and onBind
 * puts an item into it. It forwards info and loading calls to the owning fragment and skips them
 * when that fragment is null.
 */
package com.cyderia.ydt.library.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseViewBinder {

    protected final BaseFragment mBaseFragment;

    public BaseViewBinder(BaseFragment baseFragment) {
        this.mBaseFragment = baseFragment;
    }

    protected void showInfo(String message) {
        if (mBaseFragment != null) {
            mBaseFragment.showInfo(message);
        }
    }

    protected void hideLoading() {
        if (mBaseFragment != null) {
            mBaseFragment.hideLoading();
        }
    }

    protected void showLoading() {
        if (mBaseFragment != null) {
            mBaseFragment.showLoading();
        }
    }

    /**
     * Unlike the forwarding methods, this dereferences mBaseFragment without a null check.
     */
    protected Context getContext() {
        return mBaseFragment.getSafeActivity();
    }

    /**
     * viewType is the value returned by IList.getItemViewType for the row.
     */
    public abstract View onInit(Context context, ViewGroup parent, int viewType);

    /**
     * 当绑定数据的时候，执行
     */
    public abstract void onBind(Object item, int bindPosition);
}
