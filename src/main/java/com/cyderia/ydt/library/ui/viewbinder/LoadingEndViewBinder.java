/*
 * Renders the end-of-list row by inflating item_loading_end, with no data bound to it.
 */
package com.cyderia.ydt.library.ui.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.BaseFragment;
import com.cyderia.ydt.library.ui.BaseViewBinder;

public class LoadingEndViewBinder extends BaseViewBinder {

    private View mView;

    public LoadingEndViewBinder(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public View onInit(Context context, ViewGroup parent, int type) {
        mView = LayoutInflater.from(context).inflate(R.layout.item_loading_end, parent, false);
        return mView;
    }

    @Override
    public void onBind(Object o, int pos) {

    }
}
