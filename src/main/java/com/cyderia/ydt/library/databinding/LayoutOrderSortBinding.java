/*
 * Wraps a layout whose root is itself a PopupListView and makes no child lookups. bind checks the
 * root for null and exposes it twice, through getRoot and as popupListView, both referencing the
 * same object.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.PopupListView;

public final class LayoutOrderSortBinding implements ViewBinding {
  @NonNull
  private final PopupListView rootView;

  @NonNull
  public final PopupListView popupListView;

  private LayoutOrderSortBinding(@NonNull PopupListView rootView,
      @NonNull PopupListView popupListView) {
    this.rootView = rootView;
    this.popupListView = popupListView;
  }

  @Override
  @NonNull
  public PopupListView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderSortBinding bind(@NonNull View rootView) {
    // Apart from the casts, this is the only failure: a null root throws with the message rootView
    // instead of a missing-id name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findChildViewById here: the root is the view, so a root that is not a PopupListView
    // throws ClassCastException.
    PopupListView popupListView = (PopupListView) rootView;

    return new LayoutOrderSortBinding((PopupListView) rootView, popupListView);
  }
}
