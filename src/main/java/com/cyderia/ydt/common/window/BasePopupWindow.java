package com.cyderia.ydt.common.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cyderia.ydt.common.helper.InjectHelper;
import com.johan.view.finder.ViewFinder;

/**
 * Base of the older area's popups: inflates getWindowLayout() full width and finds its views
 * into `finder`.
 */
public abstract class BasePopupWindow<F extends ViewFinder> extends PopupWindow {

    protected Context context;
    protected F finder;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(getWindowLayout(), null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        finder = InjectHelper.createFinder(this);
        finder.find(view);
    }

    protected abstract int getWindowLayout();

    /**
     * Shows the popup at the bottom of the window that holds parent.
     */
    public void showBottom(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
