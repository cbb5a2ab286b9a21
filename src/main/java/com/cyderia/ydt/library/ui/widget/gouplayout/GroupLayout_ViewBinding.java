/*
 * Fills GroupLayout's header view fields by resource id and clears them on unbind. The two text
 * fields are looked up with a cast to TextView. The arrow is fetched with findRequiredView as a
 * plain View, matching its field type. Both ButterKnife lookups throw if the id is absent under
 * the source view, so the header views must already be present when this runs. unbind throws if
 * called a second time.
 */
package com.cyderia.ydt.library.ui.widget.gouplayout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class GroupLayout_ViewBinding implements Unbinder {
    private GroupLayout target;

    public GroupLayout_ViewBinding(GroupLayout target) {
        this(target, target);
    }

    public GroupLayout_ViewBinding(GroupLayout target, View source) {
        this.target = target;

        target.mPrimaryTextView = Utils.findRequiredViewAsType(source, R.id.primary_text, "field 'mPrimaryTextView'", TextView.class);
        target.mSecondaryTextView = Utils.findRequiredViewAsType(source, R.id.secondary_text, "field 'mSecondaryTextView'", TextView.class);
        // No cast is needed, because mArrowView is declared as View.
        target.mArrowView = Utils.findRequiredView(source, R.id.arrow_view, "field 'mArrowView'");
    }

    @Override
    public void unbind() {
        GroupLayout target = this.target;
        // A second unbind throws, because the target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPrimaryTextView = null;
        target.mSecondaryTextView = null;
        target.mArrowView = null;
    }
}
