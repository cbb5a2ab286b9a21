/*
 * Binds the views of WaybillPaymentActivity by id, either from its window's decor view or from a
 * given root, writing them into its package-visible fields; unbind clears those fields and can run
 * only once.
 */
package com.cyderia.ydt.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyderia.ydt.driver.R;

public class WaybillPaymentActivity_ViewBinding implements Unbinder {
    private WaybillPaymentActivity target;

    /**
     * Uses the activity's whole decor view as the root to search.
     */
    public WaybillPaymentActivity_ViewBinding(WaybillPaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WaybillPaymentActivity_ViewBinding(WaybillPaymentActivity target, View source) {
        this.target = target;

        // Each lookup names the field in its message, and findRequiredViewAsType both requires the
        // view and checks its type.
        target.startEndPlace = Utils.findRequiredViewAsType(source, R.id.start_end_place, "field 'startEndPlace'", TextView.class);
        target.mShippingTimeText = Utils.findRequiredViewAsType(source, R.id.shipping_time_text, "field 'mShippingTimeText'", TextView.class);
        target.mShippingPriceText = Utils.findRequiredViewAsType(source, R.id.shipping_price_text, "field 'mShippingPriceText'", TextView.class);
        target.mDepositEdit = Utils.findRequiredViewAsType(source, R.id.deposit_edit, "field 'mDepositEdit'", EditText.class);
        target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'mSubmitBtn'", TextView.class);
        target.mAgreementCheckbox = Utils.findRequiredViewAsType(source, R.id.agreement_checkbox, "field 'mAgreementCheckbox'", CheckBox.class);
        target.mAgreementText = Utils.findRequiredViewAsType(source, R.id.agreement_text, "field 'mAgreementText'", TextView.class);
    }

    @Override
    public void unbind() {
        WaybillPaymentActivity target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startEndPlace = null;
        target.mShippingTimeText = null;
        target.mShippingPriceText = null;
        target.mDepositEdit = null;
        target.mSubmitBtn = null;
        target.mAgreementCheckbox = null;
        target.mAgreementText = null;
    }
}
