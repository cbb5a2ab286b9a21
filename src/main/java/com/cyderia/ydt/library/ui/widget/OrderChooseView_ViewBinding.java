/*
 * A ButterKnife view-binding class for OrderChooseView. It assigns each annotated field from the
 * given source view and wires the three click targets to onReset, onSubmit and clearSearch. It
 * keeps its own references to the clickable views so that unbind can detach their listeners and
 * null every bound field. Binding must happen once per unbind, because a second unbind throws.
 */
package com.cyderia.ydt.library.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class OrderChooseView_ViewBinding implements Unbinder {
    private OrderChooseView target;

    private View secondaryButtonView;
    private View primaryButtonView;
    private View searchRemoveView;

    /**
     * Uses the popup itself as the root for view lookup.
     */
    public OrderChooseView_ViewBinding(OrderChooseView target) {
        this(target, target);
    }

    public OrderChooseView_ViewBinding(final OrderChooseView target, View source) {
        this.target = target;

        // Required lookups throw if the id is missing or the view has the wrong type; the string
        // names the field in that error.
        target.mCarMethodDict = Utils.findRequiredViewAsType(source, R.id.car_method_dict, "field 'mCarMethodDict'", DictLayout.class);
        target.mShippingTimeDict = Utils.findRequiredViewAsType(source, R.id.shipping_time_dict, "field 'mShippingTimeDict'", DictLayout.class);
        target.mGoodsWeightScopeDcit = Utils.findRequiredViewAsType(source, R.id.goods_weight_scope_dcit, "field 'mGoodsWeightScopeDcit'", DictLayout.class);
        target.mGoodsWeightStartEdit = Utils.findRequiredViewAsType(source, R.id.goods_weight_start_edit, "field 'mGoodsWeightStartEdit'", EditText.class);
        target.mGoodsWeightEndEdit = Utils.findRequiredViewAsType(source, R.id.goods_weight_end_edit, "field 'mGoodsWeightEndEdit'", EditText.class);
        target.mCarLengthDict = Utils.findRequiredViewAsType(source, R.id.car_length_dict, "field 'mCarLengthDict'", DictLayout.class);
        target.mCarModelDict = Utils.findRequiredViewAsType(source, R.id.car_model_dict, "field 'mCarModelDict'", DictLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.secondary_button, "field 'secondaryButton' and method 'onReset'");
        target.secondaryButton = Utils.castView(view, R.id.secondary_button, "field 'secondaryButton'", TextView.class);
        secondaryButtonView = view;
        // ButterKnife's debouncing listener ignores further clicks until the next frame, so a
        // double tap triggers reset once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReset();
            }
        });
        view = Utils.findRequiredView(source, R.id.primary_button, "field 'primaryButton' and method 'onSubmit'");
        target.primaryButton = Utils.castView(view, R.id.primary_button, "field 'primaryButton'", TextView.class);
        primaryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
        target.mSearchTypeSpinner = Utils.findRequiredViewAsType(source, R.id.search_type_spinner, "field 'mSearchTypeSpinner'", Spinner.class);
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_remove_view, "field 'mSearchRemoveView' and method 'clearSearch'");
        // Stored as a plain View with no cast, matching the field's declared type.
        target.mSearchRemoveView = view;
        searchRemoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearSearch();
            }
        });
    }

    /**
     * Detaches listeners as well as nulling fields, so the clickable views no longer call into the
     * target after unbinding.
     */
    @Override
    public void unbind() {
        OrderChooseView target = this.target;
        // The target is cleared first, so calling unbind twice fails here instead of hitting the
        // already-nulled view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCarMethodDict = null;
        target.mShippingTimeDict = null;
        target.mGoodsWeightScopeDcit = null;
        target.mGoodsWeightStartEdit = null;
        target.mGoodsWeightEndEdit = null;
        target.mCarLengthDict = null;
        target.mCarModelDict = null;
        target.secondaryButton = null;
        target.primaryButton = null;
        target.mSearchTypeSpinner = null;
        target.mSearchEdit = null;
        target.mSearchRemoveView = null;

        secondaryButtonView.setOnClickListener(null);
        secondaryButtonView = null;
        primaryButtonView.setOnClickListener(null);
        primaryButtonView = null;
        searchRemoveView.setOnClickListener(null);
        searchRemoveView = null;
    }
}
