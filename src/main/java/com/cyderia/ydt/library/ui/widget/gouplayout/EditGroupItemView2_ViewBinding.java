/*
 * Binds the four child view fields of EditGroupItemView2 by resource id, and unbind sets them back
 * to null. The constructor looks up each view and casts it to its field type. ButterKnife's
 * findRequiredViewAsType throws when an id is missing or the view has the wrong type, and the
 * field description string names the field in that error. unbind may run only once, because it
 * clears the stored target and any second call throws.
 */
package com.cyderia.ydt.library.ui.widget.gouplayout;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class EditGroupItemView2_ViewBinding implements Unbinder {
    private EditGroupItemView2 target;

    public EditGroupItemView2_ViewBinding(EditGroupItemView2 target) {
        // Uses the target view itself as the root for the id lookups.
        this(target, target);
    }

    public EditGroupItemView2_ViewBinding(EditGroupItemView2 target, View source) {
        this.target = target;

        target.mLabelTextView = Utils.findRequiredViewAsType(source, R.id.label_text, "field 'mLabelTextView'", TextView.class);
        target.mValueTextView = Utils.findRequiredViewAsType(source, R.id.value_text, "field 'mValueTextView'", EditText.class);
        target.mSecondaryTextView = Utils.findRequiredViewAsType(source, R.id.secondary_text, "field 'mSecondaryTextView'", TextView.class);
        target.mArrowView = Utils.findRequiredViewAsType(source, R.id.arrow_view, "field 'mArrowView'", ImageView.class);
    }

    @Override
    public void unbind() {
        EditGroupItemView2 target = this.target;
        // A second unbind fails at once instead of nulling fields on a target that is already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLabelTextView = null;
        target.mValueTextView = null;
        target.mSecondaryTextView = null;
        target.mArrowView = null;
    }
}
