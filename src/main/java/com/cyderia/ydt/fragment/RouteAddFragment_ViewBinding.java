/*
 * Wires RouteAddFragment's annotated fields and click handlers to an inflated layout, and undoes
 * that on unbind. The constructor looks up each required view by id, assigns the typed fields, and
 * installs debouncing click listeners that call onClick, doSubmit or chooseCarType on the
 * fragment. The clickable views are kept in their own fields because the submit and car-choice
 * buttons have no fragment field, and unbind needs all four to remove the listeners.
 */
package com.cyderia.ydt.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.driver.R;

public class RouteAddFragment_ViewBinding implements Unbinder {
    private RouteAddFragment target;

    private View fromBtnGroupView;
    private View toBtnGroupView;
    private View submitBtnView;
    private View chooseCarTypeView;

    public RouteAddFragment_ViewBinding(final RouteAddFragment target, View source) {
        this.target = target;

        View view;
        target.mLengthModelLabel = Utils.findRequiredViewAsType(source, R.id.car_length_model_label, "field 'mLengthModelLabel'", TextView.class);
        target.mLengthModelText = Utils.findRequiredViewAsType(source, R.id.car_length_model_text, "field 'mLengthModelText'", TextView.class);
        // The add-start group is both a field and a click target, so it is found once as a View
        // and then cast to ViewGroup; onClick later tells it apart from the destination group by
        // id.
        view = Utils.findRequiredView(source, R.id.from_btn_group, "field 'mFromBtnGroup' and method 'onClick'");
        target.mFromBtnGroup = Utils.castView(view, R.id.from_btn_group, "field 'mFromBtnGroup'", ViewGroup.class);
        fromBtnGroupView = view;
        // DebouncingOnClickListener drops a click that comes too soon after another, so a double
        // tap does not open two dialogs or send two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_btn_group, "field 'mToBtnGroup' and method 'onClick'");
        target.mToBtnGroup = Utils.castView(view, R.id.to_btn_group, "field 'mToBtnGroup'", ViewGroup.class);
        toBtnGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mFromAreaGroup = Utils.findRequiredViewAsType(source, R.id.from_area_group, "field 'mFromAreaGroup'", ViewGroup.class);
        target.mToAreaGroup = Utils.findRequiredViewAsType(source, R.id.to_area_group, "field 'mToAreaGroup'", ViewGroup.class);
        target.mFromToCheckbox = Utils.findRequiredViewAsType(source, R.id.from_to_toggle, "field 'mFromToCheckbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.submit_btn, "method 'doSubmit'");
        submitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doSubmit();
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_car_type_text, "method 'chooseCarType'");
        chooseCarTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseCarType();
            }
        });
    }

    @Override
    public void unbind() {
        RouteAddFragment target = this.target;
        // A second unbind throws, because the first call clears target here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLengthModelLabel = null;
        target.mLengthModelText = null;
        target.mFromBtnGroup = null;
        target.mToBtnGroup = null;
        target.mFromAreaGroup = null;
        target.mToAreaGroup = null;
        target.mFromToCheckbox = null;

        // Clearing each listener releases the anonymous classes that capture target, so the view
        // tree no longer reaches the fragment.
        fromBtnGroupView.setOnClickListener(null);
        fromBtnGroupView = null;
        toBtnGroupView.setOnClickListener(null);
        toBtnGroupView = null;
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
        chooseCarTypeView.setOnClickListener(null);
        chooseCarTypeView = null;
    }
}
