/*
 * Binds the item_order_divider layout, whose one looked-up child is the LinearLayout under
 * no_more_layout. inflate creates and optionally attaches the tree. bind either returns an
 * instance holding the root and child, or throws a NullPointerException naming no_more_layout.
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

public final class ItemOrderDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noMoreLayout;

  private ItemOrderDividerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noMoreLayout) {
    this.rootView = rootView;
    this.noMoreLayout = noMoreLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but attachToParent false. addView then
    // attaches when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDividerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // With a single lookup, the only id that can reach the message below is no_more_layout. The
    // root is cast to LinearLayout only after that lookup succeeds.
    missingId: {
      id = R.id.no_more_layout;
      LinearLayout noMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (noMoreLayout == null) {
        break missingId;
      }

      return new ItemOrderDividerBinding((LinearLayout) rootView, noMoreLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
