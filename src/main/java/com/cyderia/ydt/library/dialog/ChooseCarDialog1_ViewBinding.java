/*
 * Attaches the two chip layouts of a ChooseCarDialog1 view to its fields. It forwards OK and
 * cancel clicks, debounced, to onOkClicked and onCancelClicked. It keeps the two clickable views
 * so that unbind can remove their listeners; unbind clears everything and throws if called a
 * second time.
 */
package com.cyderia.ydt.library.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.MultiRequiredDictLayout;

public class ChooseCarDialog1_ViewBinding implements Unbinder {
    private ChooseCarDialog1 target;

    private View view2948;
    private View view2578;

    public ChooseCarDialog1_ViewBinding(final ChooseCarDialog1 target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception quoting its description when the id is missing or
        // the view is not a MultiRequiredDictLayout.
        target.mCarLengthDict = Utils.findRequiredViewAsType(source, R.id.car_length_dict, "field 'mCarLengthDict'", MultiRequiredDictLayout.class);
        target.mCarModelDict = Utils.findRequiredViewAsType(source, R.id.car_model_dict, "field 'mCarModelDict'", MultiRequiredDictLayout.class);
        view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onOkClicked'");
        view2948 = view;
        // Debouncing drops clicks that follow in quick succession, so one tap reports the
        // selection once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCancelClicked'");
        view2578 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseCarDialog1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCarLengthDict = null;
        target.mCarModelDict = null;

        // Removing the listeners drops the path from these views back to the dialog.
        view2948.setOnClickListener(null);
        view2948 = null;
        view2578.setOnClickListener(null);
        view2578 = null;
    }
}
