/*
 * Connects SingleAreaLayout's annotated fields and its back-link click handler to the inflated
 * child views, then undoes this on unbind. The constructor looks up each required view by id and
 * casts it to the field's type. The back link is both stored as a field and given a click listener
 * that calls back2Top. That view is kept here so its listener can be removed later.
 */
package com.cyderia.ydt.library.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class SingleAreaLayout_ViewBinding implements Unbinder {
  private SingleAreaLayout target;

  private View backTextView;

  /**
   * Uses the layout itself as the root for the view lookups.
   */
  public SingleAreaLayout_ViewBinding(SingleAreaLayout target) {
    this(target, target);
  }

  public SingleAreaLayout_ViewBinding(final SingleAreaLayout target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name in its message if the id is absent or
    // the view has the wrong type.
    target.mProvinceText = Utils.findRequiredViewAsType(source, R.id.province_text, "field 'mProvinceText'", TextView.class);
    target.mCityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'mCityText'", TextView.class);
    target.mDistinctText = Utils.findRequiredViewAsType(source, R.id.distinct_text, "field 'mDistinctText'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.back_text, "field 'backText' and method 'back2Top'");
    target.backText = Utils.castView(view, R.id.back_text, "field 'backText'", TextView.class);
    // Kept so unbind can detach the click listener.
    backTextView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before calling back2Top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back2Top();
      }
    });
    target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'mHistoryLayout'", ViewGroup.class);
    target.mHistoryView = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'mHistoryView'", WrappingGridView.class);
    target.mHistoryLabel = Utils.findRequiredViewAsType(source, R.id.history_label, "field 'mHistoryLabel'", TextView.class);
    target.mChoosedLayout = Utils.findRequiredViewAsType(source, R.id.choosed_layout, "field 'mChoosedLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SingleAreaLayout target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProvinceText = null;
    target.mCityText = null;
    target.mDistinctText = null;
    target.mGridView = null;
    target.backText = null;
    target.mHistoryLayout = null;
    target.mHistoryView = null;
    target.mHistoryLabel = null;
    target.mChoosedLayout = null;

    backTextView.setOnClickListener(null);
    backTextView = null;
  }
}
