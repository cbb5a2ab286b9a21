/*
 * Connects ChooseAreaActivity's area widget field and its submit button to views found in the
 * layout, and clears them again when unbound. The constructor must run after the content view is
 * set. After unbind, the activity's view field is null and the button has no listener. A second
 * unbind call throws.
 */
package com.cyderia.ydt.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.library.ui.widget.SingleAreaLayout;

public class ChooseAreaActivity_ViewBinding implements Unbinder {
    private ChooseAreaActivity target;

    private View submitBtn;

    public ChooseAreaActivity_ViewBinding(ChooseAreaActivity activity) {
        // Uses the window's decor view as the root for every view lookup.
        this(activity, activity.getWindow().getDecorView());
    }

    public ChooseAreaActivity_ViewBinding(final ChooseAreaActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type,
        // naming the field in the message.
        target.mSingleAreaLayout = Utils.findRequiredViewAsType(source, R.id.single_area_layout, "field 'mSingleAreaLayout'", SingleAreaLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.submit_btn, "method 'doSubmit'");
        submitBtn = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a
        // double tap will not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseAreaActivity target = this.target;
        // target doubles as the bound flag: it is nulled below, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSingleAreaLayout = null;

        submitBtn.setOnClickListener(null);
        submitBtn = null;
    }
}
