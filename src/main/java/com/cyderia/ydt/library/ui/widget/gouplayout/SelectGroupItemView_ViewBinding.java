/*
 * Fills the three view fields of a SelectGroupItemView by id, and clears them again on unbind.
 */
package com.cyderia.ydt.library.ui.widget.gouplayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

/**
 * SelectGroupItemView 带butterknife注解的代码
 */
public class SelectGroupItemView_ViewBinding implements Unbinder {
    private SelectGroupItemView target;

    public SelectGroupItemView_ViewBinding(SelectGroupItemView target) {
        // The item view holds its own children, so it serves as both the target and the view that
        // is searched.
        this(target, target);
    }

    public SelectGroupItemView_ViewBinding(SelectGroupItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view has that id or the view is not of the given
        // class; the string names the field in that message.
        target.mLabelTextView = Utils.findRequiredViewAsType(source, R.id.label_text, "field 'mLabelTextView'", TextView.class);
        target.mValueTextView = Utils.findRequiredViewAsType(source, R.id.value_text, "field 'mValueTextView'", TextView.class);
        target.mArrowView = Utils.findRequiredViewAsType(source, R.id.arrow_view, "field 'mArrowView'", ImageView.class);
    }

    @Override
    public void unbind() {
        SelectGroupItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        this.target = null;

        target.mLabelTextView = null;
        target.mValueTextView = null;
        target.mArrowView = null;
    }
}
