/*
 * Binds the widget_group_item_area layout: a LinearLayout root holding two image views and two
 * text views, reached through final fields. bind does the lookups and is the single place a
 * binding is built; the inflate overloads only create the tree and forward it. Because bind throws
 * on the first absent id, holding an instance means all four views were present when it was made.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;

public final class WidgetGroupItemAreaBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView areaBtnView;

  @NonNull
  public final TextView areaDetailText;

  @NonNull
  public final ImageView areaIconView;

  @NonNull
  public final TextView areaNameText;

  private WidgetGroupItemAreaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView areaBtnView, @NonNull TextView areaDetailText,
      @NonNull ImageView areaIconView, @NonNull TextView areaNameText) {
    this.rootView = rootView;
    this.areaBtnView = areaBtnView;
    this.areaDetailText = areaDetailText;
    this.areaIconView = areaIconView;
    this.areaNameText = areaNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGroupItemAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static WidgetGroupItemAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_group_item_area, parent, false);
    // Added after inflation so the binding's root is still this layout's own top view rather than
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGroupItemAreaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the id that was looked up last.
    int id;
    // Ids are checked in field order; for example, with area_detail_text and area_name_text both
    // absent, the error names area_detail_text.
    missingId: {
      id = R.id.area_btn_view;
      ImageView areaBtnView = ViewBindings.findChildViewById(rootView, id);
      if (areaBtnView == null) {
        break missingId;
      }

      id = R.id.area_detail_text;
      TextView areaDetailText = ViewBindings.findChildViewById(rootView, id);
      if (areaDetailText == null) {
        break missingId;
      }

      id = R.id.area_icon_view;
      ImageView areaIconView = ViewBindings.findChildViewById(rootView, id);
      if (areaIconView == null) {
        break missingId;
      }

      id = R.id.area_name_text;
      TextView areaNameText = ViewBindings.findChildViewById(rootView, id);
      if (areaNameText == null) {
        break missingId;
      }

      return new WidgetGroupItemAreaBinding((LinearLayout) rootView, areaBtnView, areaDetailText,
          areaIconView, areaNameText);
    }
    // Resolves the id into a readable package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
