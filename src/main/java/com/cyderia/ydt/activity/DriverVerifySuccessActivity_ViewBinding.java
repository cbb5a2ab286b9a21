/*
 * Assigns DriverVerifySuccessActivity's six display views by id from the given root, with no click
 * listeners. unbind nulls all six fields on the target. Every lookup is required, so the layout
 * must contain all six ids.
 */
package com.cyderia.ydt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyderia.ydt.driver.R;

public class DriverVerifySuccessActivity_ViewBinding implements Unbinder {
  private DriverVerifySuccessActivity target;

  public DriverVerifySuccessActivity_ViewBinding(DriverVerifySuccessActivity target) {
    // Uses the decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DriverVerifySuccessActivity_ViewBinding(DriverVerifySuccessActivity target, View source) {
    this.target = target;

    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", TextView.class);
    target.mEditIdNo = Utils.findRequiredViewAsType(source, R.id.edit_id_no, "field 'mEditIdNo'", TextView.class);
    target.mDrivingView = Utils.findRequiredViewAsType(source, R.id.driving_view, "field 'mDrivingView'", ImageView.class);
    target.mCarView = Utils.findRequiredViewAsType(source, R.id.car_view, "field 'mCarView'", ImageView.class);
    target.mEditCarNo = Utils.findRequiredViewAsType(source, R.id.edit_car_no, "field 'mEditCarNo'", TextView.class);
    target.mIdCardView = Utils.findRequiredViewAsType(source, R.id.idcard_view, "field 'mIdCardView'", ImageView.class);
  }

  @Override
  public void unbind() {
    DriverVerifySuccessActivity target = this.target;
    // target is cleared on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditName = null;
    target.mEditIdNo = null;
    target.mDrivingView = null;
    target.mCarView = null;
    target.mEditCarNo = null;
    target.mIdCardView = null;
  }
}
