/*
 * Gives typed access to layout activity_route_order_list, a LinearLayout root with one required
 * OrderFilterLayout under id order_filter_layout. Instances come only from bind, reached directly
 * or through either inflate overload, so once construction succeeds the child field holds a view
 * that was found in the tree.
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

public final class ActivityRouteOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderFilterLayout orderFilterLayout;

  private ActivityRouteOrderListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRouteOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_route_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches beneath rootView for order_filter_layout. On a miss, id stays set, getResourceName
   * turns it into a name of the form package:id/order_filter_layout, and the NullPointerException
   * message carries that name. A root that is not a LinearLayout fails the cast with a
   * ClassCastException before the constructor runs.
   */
  @NonNull
  public static ActivityRouteOrderListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.order_filter_layout;
      OrderFilterLayout orderFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterLayout == null) {
        break missingId;
      }

      return new ActivityRouteOrderListBinding((LinearLayout) rootView, orderFilterLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
