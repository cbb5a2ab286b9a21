/*
 * Connects RouteOrderViewBinder's view fields to a row: the constructor looks up each required
 * view in the source by id and assigns it to the target, and unbind sets every one of those fields
 * back to null.
 */
package com.cyderia.ydt.library.ui.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.LinkView;
import com.cyderia.ydt.library.ui.widget.gouplayout.GroupLayout;

public class RouteOrderViewBinder_ViewBinding implements Unbinder {
    private RouteOrderViewBinder target;

    /**
     * Each lookup throws, naming the field, if the view is missing or, for the typed lookups, of
     * the wrong type, so the layout must contain all six ids.
     */
    public RouteOrderViewBinder_ViewBinding(RouteOrderViewBinder target, View source) {
        this.target = target;

        target.subscribeFromText = Utils.findRequiredViewAsType(source, R.id.subscribe_from_text, "field 'subscribeFromText'", TextView.class);
        target.linkView = Utils.findRequiredViewAsType(source, R.id.link_view, "field 'linkView'", LinkView.class);
        target.subscribeToText = Utils.findRequiredViewAsType(source, R.id.subscribe_to_text, "field 'subscribeToText'", TextView.class);
        target.subscribeBtn = Utils.findRequiredViewAsType(source, R.id.subscribe_btn, "field 'subscribeBtn'", TextView.class);
        target.subscribeLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_layout, "field 'subscribeLayout'", GroupLayout.class);
        target.noMoreLayout = Utils.findRequiredView(source, R.id.no_more_layout, "field 'noMoreLayout'");
    }

    @Override
    public void unbind() {
        RouteOrderViewBinder target = this.target;
        // A second unbind throws because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subscribeFromText = null;
        target.linkView = null;
        target.subscribeToText = null;
        target.subscribeBtn = null;
        target.subscribeLayout = null;
        target.noMoreLayout = null;
    }
}
