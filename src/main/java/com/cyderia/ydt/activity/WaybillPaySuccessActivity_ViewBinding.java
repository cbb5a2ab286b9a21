/*
 * Binds WaybillPaySuccessActivity's two buttons, storing each as a field and forwarding taps
 * through debouncing listeners to onWaybillDetailBtnClicked and onHomeBtnClicked. The view
 * references kept here let unbind detach both listeners and null the fields, and unbind throws if
 * called a second time.
 */
package com.cyderia.ydt.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.driver.R;

public class WaybillPaySuccessActivity_ViewBinding implements Unbinder {
  private WaybillPaySuccessActivity target;

  /**
   * Saved so unbind can detach the detail button's listener; the next field does the same for the
   * home button.
   */
  private View view7f0903d4;

  private View view7f090183;

  public WaybillPaySuccessActivity_ViewBinding(WaybillPaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaybillPaySuccessActivity_ViewBinding(final WaybillPaySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Both buttons are required; a missing id or a view that is not a TextView throws when
    // binding, with the field and method named in the message.
    view = Utils.findRequiredView(source, R.id.waybill_detail_btn, "field 'waybillDetailBtn' and method 'onWaybillDetailBtnClicked'");
    target.waybillDetailBtn = Utils.castView(view, R.id.waybill_detail_btn, "field 'waybillDetailBtn'", TextView.class);
    view7f0903d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWaybillDetailBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_btn, "field 'homeBtn' and method 'onHomeBtnClicked'");
    target.homeBtn = Utils.castView(view, R.id.home_btn, "field 'homeBtn'", TextView.class);
    view7f090183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WaybillPaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.waybillDetailBtn = null;
    target.homeBtn = null;

    view7f0903d4.setOnClickListener(null);
    view7f0903d4 = null;
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
  }
}
