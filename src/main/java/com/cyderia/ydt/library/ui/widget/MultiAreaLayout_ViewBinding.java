/*
 * Connects MultiAreaLayout's annotated fields to views found by id in a source view and routes
 * clicks on the back control to back2Top. Each lookup requires the view to exist with the expected
 * type. unbind undoes this exactly once: it clears every field and the click listener, and a
 * second call throws IllegalStateException.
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

public class MultiAreaLayout_ViewBinding implements Unbinder {
  private MultiAreaLayout target;

  private View backView;

  public MultiAreaLayout_ViewBinding(MultiAreaLayout target) {
    // Searches the layout itself for the views.
    this(target, target);
  }

  public MultiAreaLayout_ViewBinding(final MultiAreaLayout target, View source) {
    this.target = target;

    target.mProvinceText = Utils.findRequiredViewAsType(source, R.id.province_text, "field 'mProvinceText'", TextView.class);
    target.mCityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'mCityText'", TextView.class);
    target.mDistinctText = Utils.findRequiredViewAsType(source, R.id.distinct_text, "field 'mDistinctText'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
    target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'mHistoryLayout'", ViewGroup.class);
    target.mHistoryView = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'mHistoryView'", WrappingGridView.class);
    target.mHistoryLabel = Utils.findRequiredViewAsType(source, R.id.history_label, "field 'mHistoryLabel'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_text, "method 'back2Top'");
    backView = view;
    // The debouncing listener filters rapid repeated clicks so one double tap does not run
    // back2Top twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back2Top();
      }
    });
  }

  @Override
  public void unbind() {
    MultiAreaLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.mProvinceText = null;
    target.mCityText = null;
    target.mDistinctText = null;
    target.mGridView = null;
    target.mHistoryLayout = null;
    target.mHistoryView = null;
    target.mHistoryLabel = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
