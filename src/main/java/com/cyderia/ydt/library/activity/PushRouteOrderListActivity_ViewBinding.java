/*
 * Connects PushRouteOrderListActivity's filter-bar field to its layout through the decor view, and
 * clears it again in unbind.
 */
package com.cyderia.ydt.library.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.OrderFilterLayout;

public class PushRouteOrderListActivity_ViewBinding implements Unbinder {
  private PushRouteOrderListActivity target;

  public PushRouteOrderListActivity_ViewBinding(PushRouteOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PushRouteOrderListActivity_ViewBinding(PushRouteOrderListActivity target, View source) {
    this.target = target;

    target.mOrderFilterLayout = Utils.findRequiredViewAsType(source, R.id.order_filter_layout, "field 'mOrderFilterLayout'", OrderFilterLayout.class);
  }

  @Override
  public void unbind() {
    PushRouteOrderListActivity target = this.target;
    // A second unbind throws instead of silently clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderFilterLayout = null;
  }
}
