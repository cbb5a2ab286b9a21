/*
 * Binds the label, value and arrow view fields of EditGroupItemView by resource id, and clears
 * them again on unbind. Each lookup goes through ButterKnife's findRequiredViewAsType, which
 * throws when the id is missing or the view's type does not match. unbind drops the target first,
 * so it can run only once, and a repeated call throws IllegalStateException.
 */
package com.cyderia.ydt.library.ui.widget.gouplayout;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class EditGroupItemView_ViewBinding implements Unbinder {
    private EditGroupItemView target;

    public EditGroupItemView_ViewBinding(EditGroupItemView target) {
        // The view acts as both target and search root.
        this(target, target);
    }

    public EditGroupItemView_ViewBinding(EditGroupItemView target, View source) {
        this.target = target;

        target.mLabelTextView = Utils.findRequiredViewAsType(source, R.id.label_text, "field 'mLabelTextView'", TextView.class);
        target.mValueTextView = Utils.findRequiredViewAsType(source, R.id.value_text, "field 'mValueTextView'", EditText.class);
        target.mArrowView = Utils.findRequiredViewAsType(source, R.id.arrow_view, "field 'mArrowView'", ImageView.class);
    }

    @Override
    public void unbind() {
        EditGroupItemView target = this.target;
        // A repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLabelTextView = null;
        target.mValueTextView = null;
        target.mArrowView = null;
    }
}
