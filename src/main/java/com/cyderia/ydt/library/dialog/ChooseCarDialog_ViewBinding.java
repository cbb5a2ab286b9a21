/*
 * Attaches the usage-type, length and model chip layouts and the length text field of a
 * ChooseCarDialog view to its fields. It forwards OK and cancel clicks, debounced, to onOkClicked
 * and onCancelClicked. The two clickable views are kept so that unbind can remove their listeners;
 * unbind clears all fields and throws on a second call.
 */
package com.cyderia.ydt.library.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.MultiRequiredDictLayout;

public class ChooseCarDialog_ViewBinding implements Unbinder {
    private ChooseCarDialog target;

    private View view2948;
    private View view2578;

    public ChooseCarDialog_ViewBinding(final ChooseCarDialog target, View source) {
        this.target = target;

        View view;
        // The four field lookups run before any click wiring, so a missing or mistyped view fails
        // before a listener is attached.
        target.mCarMethodDict = Utils.findRequiredViewAsType(source, R.id.car_method_dict, "field 'mCarMethodDict'", MultiRequiredDictLayout.class);
        target.mLengthEditText = Utils.findRequiredViewAsType(source, R.id.length_edit_view, "field 'mLengthEditText'", EditText.class);
        target.mCarLengthDict = Utils.findRequiredViewAsType(source, R.id.car_length_dict, "field 'mCarLengthDict'", MultiRequiredDictLayout.class);
        target.mCarModelDict = Utils.findRequiredViewAsType(source, R.id.car_model_dict, "field 'mCarModelDict'", MultiRequiredDictLayout.class);
        view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onOkClicked'");
        view2948 = view;
        // The debouncing wrapper keeps a quick double tap from running the validation and listener
        // call twice.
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
        ChooseCarDialog target = this.target;
        // A null target means unbind already ran, so a second call is reported instead of ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCarMethodDict = null;
        target.mLengthEditText = null;
        target.mCarLengthDict = null;
        target.mCarModelDict = null;

        // Listeners are detached before the references are cleared, so the views no longer reach
        // the dialog.
        view2948.setOnClickListener(null);
        view2948 = null;
        view2578.setOnClickListener(null);
        view2578 = null;
    }
}
