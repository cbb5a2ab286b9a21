/*
 * Connects RouteOrderListActivity's filter-bar field to its layout through the decor view; unbind
 * clears it and may run only once.
 */
package com.cyderia.ydt.library.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.OrderFilterLayout;

public class RouteOrderListActivity_ViewBinding implements Unbinder {
  private RouteOrderListActivity target;

  public RouteOrderListActivity_ViewBinding(RouteOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RouteOrderListActivity_ViewBinding(RouteOrderListActivity target, View source) {
    this.target = target;

    target.mOrderFilterLayout = Utils.findRequiredViewAsType(source, R.id.order_filter_layout, "field 'mOrderFilterLayout'", OrderFilterLayout.class);
  }

  @Override
  public void unbind() {
    RouteOrderListActivity target = this.target;
    // Fails fast when the binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderFilterLayout = null;
  }
}
