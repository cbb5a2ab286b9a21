/*
 * Binds the order filter layout: a LinearLayout root and eleven required children, namely four
 * FilterTextLayouts, four LinearLayouts, two TextViews and an ImageView. inflate creates the tree
 * from layout_order_filter, optionally adds it to a parent, and then bind resolves each child by
 * id in declaration order. A missing child aborts binding with an exception naming its resource,
 * so no partly filled holder escapes. Unlike the detail layouts, every LinearLayout field here
 * comes from its own lookup rather than from the root.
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
import com.cyderia.ydt.library.ui.widget.FilterTextLayout;

public final class LayoutOrderFilterBinding implements ViewBinding {
  /**
   * Separate from the four LinearLayout children; getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterTextLayout chooseFilter;

  @NonNull
  public final TextView filterClearView;

  /**
   * Found by id below the root, so it is a distinct view from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout filterGroup;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final FilterTextLayout fromPlaceFilter;

  @NonNull
  public final ImageView fromToArrow;

  @NonNull
  public final LinearLayout llWarningTips;

  @NonNull
  public final LinearLayout placeFilter;

  @NonNull
  public final FilterTextLayout sortFilter;

  @NonNull
  public final FilterTextLayout toPlaceFilter;

  @NonNull
  public final TextView tvSourceTips;

  /**
   * Only bind calls this, so every argument has already been confirmed non-null.
   */
  private LayoutOrderFilterBinding(@NonNull LinearLayout rootView,
      @NonNull FilterTextLayout chooseFilter, @NonNull TextView filterClearView,
      @NonNull LinearLayout filterGroup, @NonNull LinearLayout filterLayout,
      @NonNull FilterTextLayout fromPlaceFilter, @NonNull ImageView fromToArrow,
      @NonNull LinearLayout llWarningTips, @NonNull LinearLayout placeFilter,
      @NonNull FilterTextLayout sortFilter, @NonNull FilterTextLayout toPlaceFilter,
      @NonNull TextView tvSourceTips) {
    this.rootView = rootView;
    this.chooseFilter = chooseFilter;
    this.filterClearView = filterClearView;
    this.filterGroup = filterGroup;
    this.filterLayout = filterLayout;
    this.fromPlaceFilter = fromPlaceFilter;
    this.fromToArrow = fromToArrow;
    this.llWarningTips = llWarningTips;
    this.placeFilter = placeFilter;
    this.sortFilter = sortFilter;
    this.toPlaceFilter = toPlaceFilter;
    this.tvSourceTips = tvSourceTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor sized from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the root itself, which bind
    // needs. The root is added to parent afterwards.
    View root = inflater.inflate(R.layout.layout_order_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderFilterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.choose_filter;
      // The search covers views below the root, and a child whose id matches is returned even if
      // it is nested inside another child.
      FilterTextLayout chooseFilter = ViewBindings.findChildViewById(rootView, id);
      if (chooseFilter == null) {
        break missingId;
      }

      id = R.id.filter_clear_view;
      TextView filterClearView = ViewBindings.findChildViewById(rootView, id);
      if (filterClearView == null) {
        break missingId;
      }

      id = R.id.filter_group;
      LinearLayout filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.from_place_filter;
      FilterTextLayout fromPlaceFilter = ViewBindings.findChildViewById(rootView, id);
      if (fromPlaceFilter == null) {
        break missingId;
      }

      id = R.id.from_to_arrow;
      ImageView fromToArrow = ViewBindings.findChildViewById(rootView, id);
      if (fromToArrow == null) {
        break missingId;
      }

      // Example: if ll_warning_tips is missing, six lookups have passed and id now holds
      // R.id.ll_warning_tips, which the exception then names.
      id = R.id.ll_warning_tips;
      LinearLayout llWarningTips = ViewBindings.findChildViewById(rootView, id);
      if (llWarningTips == null) {
        break missingId;
      }

      id = R.id.place_filter;
      LinearLayout placeFilter = ViewBindings.findChildViewById(rootView, id);
      if (placeFilter == null) {
        break missingId;
      }

      id = R.id.sort_filter;
      FilterTextLayout sortFilter = ViewBindings.findChildViewById(rootView, id);
      if (sortFilter == null) {
        break missingId;
      }

      id = R.id.to_place_filter;
      FilterTextLayout toPlaceFilter = ViewBindings.findChildViewById(rootView, id);
      if (toPlaceFilter == null) {
        break missingId;
      }

      id = R.id.tv_source_tips;
      TextView tvSourceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceTips == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven children are found.
      return new LayoutOrderFilterBinding((LinearLayout) rootView, chooseFilter, filterClearView,
          filterGroup, filterLayout, fromPlaceFilter, fromToArrow, llWarningTips, placeFilter,
          sortFilter, toPlaceFilter, tvSourceTips);
    }
    // Only the break paths reach this line; a successful bind has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
