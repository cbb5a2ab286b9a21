/*
 * Fills the four TextView fields of a ShipperVerifyDialog from its inflated layout and fails at
 * bind time if an id is missing or is not a TextView. It attaches no listeners, since the dialog
 * sets its own. unbind nulls those fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.cyderia.ydt.library.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class ShipperVerifyDialog_ViewBinding implements Unbinder {
  private ShipperVerifyDialog target;

  @UiThread
  public ShipperVerifyDialog_ViewBinding(ShipperVerifyDialog target, View source) {
    this.target = target;

    target.mSecondaryButton = Utils.findRequiredViewAsType(source, R.id.secondary_button, "field 'mSecondaryButton'", TextView.class);
    target.mPrimaryButton = Utils.findRequiredViewAsType(source, R.id.primary_button, "field 'mPrimaryButton'", TextView.class);
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", TextView.class);
    target.mDialogMessage = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'mDialogMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ShipperVerifyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the dialog object lives on.
    target.mSecondaryButton = null;
    target.mPrimaryButton = null;
    target.mDialogTitle = null;
    target.mDialogMessage = null;
  }
}
