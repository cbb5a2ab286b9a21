/*
 * Gives typed access to the arrow image, label, secondary text and editable value of the
 * widget_group_item_edit3 layout, rooted at a LinearLayout. bind is the only factory: the inflate
 * overloads create the tree from that layout and pass it in. bind resolves the four ids one after
 * another before calling the private constructor. A failed lookup ends in an exception, so no
 * partial binding exists.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;

public final class WidgetGroupItemEdit3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so a layout lacking every required view reports arrow_view.
   */
  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final EditText valueText;

  private WidgetGroupItemEdit3Binding(@NonNull LinearLayout rootView, @NonNull ImageView arrowView,
      @NonNull TextView labelText, @NonNull TextView secondaryText, @NonNull EditText valueText) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.labelText = labelText;
    this.secondaryText = secondaryText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGroupItemEdit3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates widget_group_item_edit3; to wrap views from another source, call bind
   * directly.
   */
  @NonNull
  public static WidgetGroupItemEdit3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping the inflater from attaching means it returns this layout's root rather than parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.widget_group_item_edit3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGroupItemEdit3Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the id that was looked up last.
    int id;
    missingId: {
      id = R.id.arrow_view;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.value_text;
      EditText valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Only reached once all four lookups are non-null; the cast needs a LinearLayout root.
      return new WidgetGroupItemEdit3Binding((LinearLayout) rootView, arrowView, labelText,
          secondaryText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
