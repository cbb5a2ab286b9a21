/*
 * Wires an OrderFilterLayout to child views found under a source view. The constructor looks up
 * each required view by id, stores typed references in the target's fields, and attaches debounced
 * click listeners that forward taps to the target's handler methods. Every listed id must exist in
 * the source hierarchy, or construction fails. unbind reverses this by clearing the target's
 * fields and detaching each listener, and it may run only once per binding.
 */
package com.cyderia.ydt.library.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

/**
 * Keeps the target and each clickable view so that unbind can later null the fields and remove the
 * listeners this constructor set.
 */
public class OrderFilterLayout_ViewBinding implements Unbinder {
  private OrderFilterLayout target;

  /**
   * These raw View references exist because listeners are set on them and must be cleared in
   * unbind; the target's typed fields are nulled separately.
   */
  private View fromPlaceFilterView;
  private View toPlaceFilterView;
  private View sortFilterView;
  private View chooseFilterView;
  private View fromToArrowView;
  private View filterClearView;

  /**
   * Uses the layout itself as the source, so ids are searched among the layout's own children.
   */
  public OrderFilterLayout_ViewBinding(OrderFilterLayout target) {
    this(target, target);
  }

  public OrderFilterLayout_ViewBinding(final OrderFilterLayout target, View source) {
    this.target = target;

    // The description string goes into the error raised when the id is missing from the source or
    // the view is not of the requested type.
    target.mPlaceFilter = Utils.findRequiredViewAsType(source, R.id.place_filter, "field 'mPlaceFilter'", LinearLayout.class);
    // Looked up as a plain View first so the same instance can both be cast into the target field
    // and receive the click listener.
    fromPlaceFilterView = Utils.findRequiredView(source, R.id.from_place_filter, "field 'mFromPlaceFilter' and method 'onFromPlaceClick'");
    target.mFromPlaceFilter = Utils.castView(fromPlaceFilterView, R.id.from_place_filter, "field 'mFromPlaceFilter'", FilterTextLayout.class);
    // DebouncingOnClickListener drops clicks that arrive right after one it has already handled,
    // so a fast double tap calls onFromPlaceClick once.
    fromPlaceFilterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromPlaceClick();
      }
    });
    toPlaceFilterView = Utils.findRequiredView(source, R.id.to_place_filter, "field 'mToPlaceFilter' and method 'onToPlaceClick'");
    target.mToPlaceFilter = Utils.castView(toPlaceFilterView, R.id.to_place_filter, "field 'mToPlaceFilter'", FilterTextLayout.class);
    toPlaceFilterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToPlaceClick();
      }
    });
    sortFilterView = Utils.findRequiredView(source, R.id.sort_filter, "field 'mSortFilter' and method 'onSortClick'");
    target.mSortFilter = Utils.castView(sortFilterView, R.id.sort_filter, "field 'mSortFilter'", FilterTextLayout.class);
    sortFilterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClick();
      }
    });
    chooseFilterView = Utils.findRequiredView(source, R.id.choose_filter, "field 'mChooseFilter' and method 'onChooseClick'");
    target.mChooseFilter = Utils.castView(chooseFilterView, R.id.choose_filter, "field 'mChooseFilter'", FilterTextLayout.class);
    chooseFilterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseClick();
      }
    });
    target.mFilterGroup = Utils.findRequiredViewAsType(source, R.id.filter_group, "field 'mFilterGroup'", ViewGroup.class);
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'mFilterLayout'", ViewGroup.class);
    fromToArrowView = Utils.findRequiredView(source, R.id.from_to_arrow, "field 'mFromToArrow' and method 'onFromToClick'");
    target.mFromToArrow = Utils.castView(fromToArrowView, R.id.from_to_arrow, "field 'mFromToArrow'", ImageView.class);
    fromToArrowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromToClick();
      }
    });
    target.ll_warning_tips = Utils.findRequiredViewAsType(source, R.id.ll_warning_tips, "field 'll_warning_tips'", LinearLayout.class);
    target.tv_source_tips = Utils.findRequiredViewAsType(source, R.id.tv_source_tips, "field 'tv_source_tips'", TextView.class);
    // Only the click handler is bound here; the target has no field for this view, so unbind only
    // detaches its listener.
    filterClearView = Utils.findRequiredView(source, R.id.filter_clear_view, "method 'onFilterClearClick'");
    filterClearView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClearClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared so the fields below can still be nulled
    // through it.
    OrderFilterLayout target = this.target;
    // A second unbind fails here, before it can reach the view fields that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlaceFilter = null;
    target.mFromPlaceFilter = null;
    target.mToPlaceFilter = null;
    target.mSortFilter = null;
    target.mChooseFilter = null;
    target.mFilterGroup = null;
    target.mFilterLayout = null;
    target.mFromToArrow = null;
    target.ll_warning_tips = null;
    target.tv_source_tips = null;

    // Detaching the listeners drops the anonymous classes' references to target, so these views no
    // longer reach the layout through them.
    fromPlaceFilterView.setOnClickListener(null);
    fromPlaceFilterView = null;
    toPlaceFilterView.setOnClickListener(null);
    toPlaceFilterView = null;
    sortFilterView.setOnClickListener(null);
    sortFilterView = null;
    chooseFilterView.setOnClickListener(null);
    chooseFilterView = null;
    fromToArrowView.setOnClickListener(null);
    fromToArrowView = null;
    filterClearView.setOnClickListener(null);
    filterClearView = null;
  }
}
