/*
 * Connects the views of a ChooseAreaDialog layout to that dialog. The constructor looks up each
 * required view under the given root and stores it in the matching field on the target. It also
 * routes clicks on the OK, cancel and search-remove views to the target's handler methods. The
 * binding keeps its own references to those three clickable views so that unbind can detach their
 * listeners later. unbind clears the target's fields and may run only once per binding.
 */
package com.cyderia.ydt.library.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class ChooseAreaDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ChooseAreaDialog target;

    private View view2948;
    private View view2578;
    private View view3082;

    public ChooseAreaDialog_ViewBinding(final ChooseAreaDialog target, View source) {
        this.target = target;

        View view;
        // The ok_btn view is both the mOKBtn field and a click source, so it is looked up once
        // with a description naming both. If the view is missing, the lookup fails with that text
        // in its message.
        view = Utils.findRequiredView(source, R.id.ok_btn, "field 'mOKBtn' and method 'onOkClicked'");
        target.mOKBtn = Utils.castView(view, R.id.ok_btn, "field 'mOKBtn'", TextView.class);
        view2948 = view;
        // Clicks pass through the debouncing wrapper, so clicks arriving in quick succession are
        // dropped instead of each calling onOkClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkClicked();
            }
        });
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", EditText.class);
        target.mChooseAreaLayout = Utils.findRequiredViewAsType(source, R.id.choose_area_layout, "field 'mChooseAreaLayout'", LinearLayout.class);
        target.mSearchAreaLayout = Utils.findRequiredViewAsType(source, R.id.search_area_layout, "field 'mSearchAreaLayout'", LinearLayout.class);
        target.mDialogTitleText = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCancelClicked'");
        view2578 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.search_remove_view, "method 'onSearchRemove'");
        view3082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchRemove();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseAreaDialog target = this.target;
        // Throws instead of returning quietly, so a repeated unbind shows up at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOKBtn = null;
        target.mSearchEdit = null;
        target.mChooseAreaLayout = null;
        target.mSearchAreaLayout = null;
        target.mDialogTitleText = null;

        // Listeners are removed before the references are dropped; otherwise the views would keep
        // the anonymous listeners, and through them the target, reachable.
        view2948.setOnClickListener(null);
        view2948 = null;
        view2578.setOnClickListener(null);
        view2578 = null;
        view3082.setOnClickListener(null);
        view3082 = null;
    }
}
