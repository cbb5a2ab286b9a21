/*
 * Wraps the empty_route_order_list layout as a binding with no child fields, only its LinearLayout
 * root. inflate creates that root and passes it to bind, which checks it for null and casts it.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyderia.ydt.library.R;

public final class EmptyRouteOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyRouteOrderListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRouteOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRouteOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_route_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRouteOrderListBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView, and casting null does not throw, so without this check a
    // null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyRouteOrderListBinding((LinearLayout) rootView);
  }
}
