/*
 * Holds typed references to the views of the widget_multi_area layout. The root is a LinearLayout
 * containing back, province, city and distinct text views, a main grid, and a history section made
 * of a label, a layout and a second grid. Both inflate overloads build the view tree and pass it
 * to bind. bind resolves every child by ID and creates an instance only when all eight are found.
 * Callers read the public final fields directly and use getRoot to place the root in a hierarchy.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.WrappingGridView;

/**
 * A view binding for the widget_multi_area.xml layout.
 */
@SuppressWarnings("unused")
public final class WidgetMultiAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView distinctText;

  @NonNull
  public final WrappingGridView gridView;

  @NonNull
  public final TextView historyLabel;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final WrappingGridView historyView;

  @NonNull
  public final TextView provinceText;

  /**
   * Private so that instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private WidgetMultiAreaBinding(@NonNull LinearLayout rootView, @NonNull TextView backText,
      @NonNull TextView cityText, @NonNull TextView distinctText, @NonNull WrappingGridView gridView,
      @NonNull TextView historyLabel, @NonNull LinearLayout historyLayout,
      @NonNull WrappingGridView historyView, @NonNull TextView provinceText) {
    this.rootView = rootView;
    this.backText = backText;
    this.cityText = cityText;
    this.distinctText = distinctText;
    this.gridView = gridView;
    this.historyLabel = historyLabel;
    this.historyLayout = historyLayout;
    this.historyView = historyView;
    this.provinceText = provinceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMultiAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMultiAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view manually, so the returned view is the
    // layout's own root and never the parent; bind needs that root to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.widget_multi_area, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMultiAreaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names exactly the lookup that
      // failed. For example, if grid_view is absent, id holds R.id.grid_view and the message
      // carries that name.
      id = R.id.back_text;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.city_text;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.distinct_text;
      TextView distinctText = ViewBindings.findChildViewById(rootView, id);
      if (distinctText == null) {
        break missingId;
      }

      id = R.id.grid_view;
      WrappingGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.history_label;
      TextView historyLabel = ViewBindings.findChildViewById(rootView, id);
      if (historyLabel == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.history_view;
      WrappingGridView historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.province_text;
      TextView provinceText = ViewBindings.findChildViewById(rootView, id);
      if (provinceText == null) {
        break missingId;
      }

      // The cast assumes the given root is the layout's LinearLayout; any other root type throws
      // ClassCastException here, even when all children were found.
      return new WidgetMultiAreaBinding((LinearLayout) rootView, backText, cityText, distinctText,
          gridView, historyLabel, historyLayout, historyView, provinceText);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
