/*
 * Binds DriverVerify2Activity's three annotated fields and its two click handlers, and undoes that
 * in unbind. Lookups start from the window's decor view unless a source view is given. Each view
 * that gets a listener is stored so its debounced listener can be removed later.
 */
package com.cyderia.ydt.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.driver.R;

public class DriverVerify2Activity_ViewBinding implements Unbinder {
    /**
     * Cleared by the first unbind, so a second call throws instead of nulling fields again.
     */
    private DriverVerify2Activity target;

    private View view7f090262;
    private View view7f090322;

    public DriverVerify2Activity_ViewBinding(DriverVerify2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DriverVerify2Activity_ViewBinding(final DriverVerify2Activity target, View source) {
        this.target = target;

        View view;
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
        target.mEditIdNo = Utils.findRequiredViewAsType(source, R.id.edit_id_no, "field 'mEditIdNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.photo_view, "field 'mPhotoView' and method 'onClick'");
        target.mPhotoView = Utils.castView(view, R.id.photo_view, "field 'mPhotoView'", ImageView.class);
        view7f090262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The submit view is looked up only for its doSubmit click; the activity has no field for
        // it, so unbind clears just the listener.
        view = Utils.findRequiredView(source, R.id.submit_btn, "method 'doSubmit'");
        view7f090322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        DriverVerify2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditName = null;
        target.mEditIdNo = null;
        target.mPhotoView = null;

        view7f090262.setOnClickListener(null);
        view7f090262 = null;
        view7f090322.setOnClickListener(null);
        view7f090322 = null;
    }
}
