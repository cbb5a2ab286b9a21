/*
 * Binds the four status views of a DriverWaybillStatusFragment from an inflated layout and
 * releases them on unbind. The constructor looks up each required view by id and type, and unbind
 * nulls the same fields so the fragment no longer holds the view tree.
 */
package com.cyderia.ydt.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyderia.ydt.driver.R;

public class DriverWaybillStatusFragment_ViewBinding implements Unbinder {
    private DriverWaybillStatusFragment target;

    public DriverWaybillStatusFragment_ViewBinding(DriverWaybillStatusFragment target, View source) {
        this.target = target;

        target.mStatusInfoText = Utils.findRequiredViewAsType(source, R.id.status_info_text, "field 'mStatusInfoText'", TextView.class);
        target.mStatusIconView = Utils.findRequiredViewAsType(source, R.id.status_icon_view, "field 'mStatusIconView'", ImageView.class);
        target.mSmallStatusIconView = Utils.findRequiredViewAsType(source, R.id.small_status_icon_view, "field 'mSmallStatusIconView'", ImageView.class);
        target.mStatusDescText = Utils.findRequiredViewAsType(source, R.id.status_desc_text, "field 'mStatusDescText'", TextView.class);
    }

    @Override
    public void unbind() {
        DriverWaybillStatusFragment target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusInfoText = null;
        target.mStatusIconView = null;
        target.mSmallStatusIconView = null;
        target.mStatusDescText = null;
    }
}
