/*
 * Binds the item_popup_menu layout: a RelativeLayout root with an ImageView under choosed_view and
 * a TextView under text1. inflate creates the tree, attaches it to the parent when asked and
 * passes it to bind. bind searches choosed_view first, then text1, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;

public final class ItemPopupMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView choosedView;

  @NonNull
  public final TextView text1;

  private ItemPopupMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView choosedView,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.choosedView = choosedView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The parent, if given, only supplies layout params, and
    // addView does the attaching.
    View root = inflater.inflate(R.layout.item_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupMenuBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.choosed_view;
      ImageView choosedView = ViewBindings.findChildViewById(rootView, id);
      if (choosedView == null) {
        break missingId;
      }

      // If both views are missing, choosed_view is reported, because the search ends there before
      // text1 is tried.
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, as in the loading-end and loading-more bindings, after
      // both children are found.
      return new ItemPopupMenuBinding((RelativeLayout) rootView, choosedView, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
