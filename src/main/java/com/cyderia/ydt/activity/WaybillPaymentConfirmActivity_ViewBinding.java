/*
 * Binds the deposit amount text and the submit button of WaybillPaymentConfirmActivity from its
 * decor view or a given root; unbind nulls both fields and throws if called twice.
 */
package com.cyderia.ydt.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyderia.ydt.driver.R;

public class WaybillPaymentConfirmActivity_ViewBinding implements Unbinder {
  private WaybillPaymentConfirmActivity target;

  public WaybillPaymentConfirmActivity_ViewBinding(WaybillPaymentConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaybillPaymentConfirmActivity_ViewBinding(WaybillPaymentConfirmActivity target,
      View source) {
    this.target = target;

    target.mDepositAmountText = Utils.findRequiredViewAsType(source, R.id.deposit_amount_text, "field 'mDepositAmountText'", TextView.class);
    // The button field is a plain View, so this uses findRequiredView without a type check.
    target.mSubmitBtn = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn'");
  }

  @Override
  public void unbind() {
    WaybillPaymentConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDepositAmountText = null;
    target.mSubmitBtn = null;
  }
}
