/*
 * Connects DriverVerify1Activity's annotated fields and click handlers to the views in its layout,
 * and undoes that in unbind. The one-argument constructor searches from the window's decor view.
 * The two-argument one finds each required view under source, stores it in the activity field, and
 * keeps the submit and photo views so their listeners can be cleared later. Clicks pass through
 * debouncing listeners to doSubmit and onClick.
 */
package com.cyderia.ydt.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.driver.R;

public class DriverVerify1Activity_ViewBinding implements Unbinder {
    /**
     * Set to null once unbind has run, so a second unbind call throws.
     */
    private DriverVerify1Activity target;

    private View view7f090322;
    private View view7f090262;

    public DriverVerify1Activity_ViewBinding(DriverVerify1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DriverVerify1Activity_ViewBinding(final DriverVerify1Activity target, View source) {
        this.target = target;

        View view;
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
        target.mEditIdNo = Utils.findRequiredViewAsType(source, R.id.edit_id_no, "field 'mEditIdNo'", EditText.class);
        // The same submit view becomes the mSubmitBtn field and the source of doSubmit clicks.
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'doSubmit'");
        target.mSubmitBtn = view;
        view7f090322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doSubmit();
            }
        });
        target.mStepLayout = Utils.findRequiredView(source, R.id.step_layout, "field 'mStepLayout'");
        // Looked up as a plain View and cast to ImageView for the field; the uncast reference
        // keeps the click listener.
        view = Utils.findRequiredView(source, R.id.photo_view, "field 'mPhotoView' and method 'onClick'");
        target.mPhotoView = Utils.castView(view, R.id.photo_view, "field 'mPhotoView'", ImageView.class);
        view7f090262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DriverVerify1Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditName = null;
        target.mEditIdNo = null;
        target.mSubmitBtn = null;
        target.mStepLayout = null;
        target.mPhotoView = null;

        // Detaching the listeners means the views no longer call back into the activity after
        // unbinding.
        view7f090322.setOnClickListener(null);
        view7f090322 = null;
        view7f090262.setOnClickListener(null);
        view7f090262 = null;
    }
}
