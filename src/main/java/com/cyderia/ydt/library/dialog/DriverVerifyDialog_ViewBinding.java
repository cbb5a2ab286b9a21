/*
 * Looks up the two buttons of a DriverVerifyDialog view and stores them in its fields. Click
 * handling is set by the dialog itself, so unbind only clears the fields, and it throws if
 * repeated.
 */
package com.cyderia.ydt.library.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class DriverVerifyDialog_ViewBinding implements Unbinder {
    private DriverVerifyDialog target;

    public DriverVerifyDialog_ViewBinding(DriverVerifyDialog target, View source) {
        this.target = target;

        // Each lookup throws with its description when the id is missing or the view is not a
        // TextView.
        target.mSecondaryButton = Utils.findRequiredViewAsType(source, R.id.secondary_button, "field 'mSecondaryButton'", TextView.class);
        target.mPrimaryButton = Utils.findRequiredViewAsType(source, R.id.primary_button, "field 'mPrimaryButton'", TextView.class);
    }

    @Override
    public void unbind() {
        DriverVerifyDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSecondaryButton = null;
        target.mPrimaryButton = null;
    }
}
