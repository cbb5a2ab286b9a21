/*
 * Connects a SetPushTimeDialog to its inflated layout. The constructor fills the two WheelPicker
 * fields from the source view and routes taps on the OK and cancel buttons to onOkClicked and
 * onCancelClicked, and unbind undoes all of it. The two View fields keep the clicked buttons so
 * their listeners can be removed later. Create it with the dialog and its root view, and call
 * unbind at most once.
 */
package com.cyderia.ydt.library.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.cyderia.ydt.library.R;

public class SetPushTimeDialog_ViewBinding implements Unbinder {
  private SetPushTimeDialog target;

  private View view7f0801f9;

  private View view7f0801d6;

  @UiThread
  public SetPushTimeDialog_ViewBinding(SetPushTimeDialog target, View source) {
    this.target = target;

    View view;
    target.mLeftWheelPicker = Utils.findRequiredViewAsType(source, R.id.left_wheel, "field 'mLeftWheelPicker'", WheelPicker.class);
    target.mRightWheelPicker = Utils.findRequiredViewAsType(source, R.id.right_wheel, "field 'mRightWheelPicker'", WheelPicker.class);
    // Each lookup throws if the layout lacks the id, so a layout change that drops a button fails
    // here at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onOkClicked'");
    view7f0801f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCancelClicked'");
    view7f0801d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SetPushTimeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftWheelPicker = null;
    target.mRightWheelPicker = null;

    view7f0801f9.setOnClickListener(null);
    view7f0801f9 = null;
    view7f0801d6.setOnClickListener(null);
    view7f0801d6 = null;
  }
}
