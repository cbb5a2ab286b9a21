/*
 * Gives typed access to the four named views of the widget_goods_name_layout layout, whose root is
 * a LinearLayout. Both inflate overloads end in bind, which can also wrap a tree inflated
 * elsewhere. bind looks up each view by id and throws on the first one that is absent, so a
 * returned binding always holds every view. The references never change, and all of them point
 * into the tree that getRoot returns.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.WrappingGridView;

public final class WidgetGoodsNameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final WrappingGridView gridView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final EditText nameEditView;

  /**
   * Private, so bind is the only way to get an instance, and only after all lookups succeed.
   */
  private WidgetGoodsNameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearText, @NonNull WrappingGridView gridView, @NonNull TextView labelText,
      @NonNull EditText nameEditView) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.gridView = gridView;
    this.labelText = labelText;
    this.nameEditView = nameEditView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGoodsNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws; otherwise a non-null parent only lends
   * its layout parameters to the inflater.
   */
  @NonNull
  public static WidgetGoodsNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout's own root instead of the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.widget_goods_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGoodsNameLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the id that was looked up last.
    int id;
    missingId: {
      id = R.id.clear_text;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.grid_view;
      WrappingGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.name_edit_view;
      EditText nameEditView = ViewBindings.findChildViewById(rootView, id);
      if (nameEditView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new WidgetGoodsNameLayoutBinding((LinearLayout) rootView, clearText, gridView,
          labelText, nameEditView);
    }
    // For example, a missing grid_view gives a message ending in id/grid_view, because
    // getResourceName returns the package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
