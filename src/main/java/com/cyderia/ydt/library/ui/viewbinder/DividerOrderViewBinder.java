/*
 * Renders the order divider row; its no-more block is visible only when the row sits at position
 * 0.
 */
package com.cyderia.ydt.library.ui.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.BaseFragment;
import com.cyderia.ydt.library.ui.BaseViewBinder;

public class DividerOrderViewBinder extends BaseViewBinder {

    private View mView;
    private View noMoreLayout;

    public DividerOrderViewBinder(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public View onInit(Context context, ViewGroup parent, int type) {
        mView = LayoutInflater.from(context).inflate(R.layout.item_order_divider, parent, false);
        // Looked up once here and kept, so onBind only toggles its visibility.
        noMoreLayout = mView.findViewById(R.id.no_more_layout);
        return mView;
    }

    @Override
    public void onBind(Object o, int pos) {
        // For example, a divider bound at position 3 hides the block. Both branches set visibility
        // because a reused row may carry the other state.
        if (pos == 0) {
            noMoreLayout.setVisibility(View.VISIBLE);
        } else {
            noMoreLayout.setVisibility(View.GONE);
        }

    }
}
