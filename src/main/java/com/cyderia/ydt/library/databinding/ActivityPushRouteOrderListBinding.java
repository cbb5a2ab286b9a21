/*
 * Holds the views of layout activity_push_route_order_list: its LinearLayout root and its one
 * required OrderFilterLayout child with id order_filter_layout. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor, so every instance carries a child
 * that was actually found beneath the root. If the child is absent, bind throws a
 * NullPointerException naming the id instead of returning a binding.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.OrderFilterLayout;

public final class ActivityPushRouteOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderFilterLayout orderFilterLayout;

  private ActivityPushRouteOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull OrderFilterLayout orderFilterLayout) {
    this.rootView = rootView;
    this.orderFilterLayout = orderFilterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushRouteOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent but with attach set to false, and the root is added afterwards by
   * hand. So attachToParent true needs a non-null parent, and the add happens before bind checks
   * the child.
   */
  @NonNull
  public static ActivityPushRouteOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_push_route_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushRouteOrderListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.order_filter_layout;
      OrderFilterLayout orderFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterLayout == null) {
        break missingId;
      }

      return new ActivityPushRouteOrderListBinding((LinearLayout) rootView, orderFilterLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
