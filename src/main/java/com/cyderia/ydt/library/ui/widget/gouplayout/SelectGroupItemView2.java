package com.cyderia.ydt.library.ui.widget.gouplayout;

import android.content.Context;
import android.util.AttributeSet;

import com.cyderia.ydt.library.R;

/**
 * A SelectGroupItemView on the widget_group_item_select2 row layout.
 */
public class SelectGroupItemView2 extends SelectGroupItemView {

    public SelectGroupItemView2(Context context) {
        super(context);
    }

    public SelectGroupItemView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectGroupItemView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SelectGroupItemView2(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.widget_group_item_select2;
    }
}
