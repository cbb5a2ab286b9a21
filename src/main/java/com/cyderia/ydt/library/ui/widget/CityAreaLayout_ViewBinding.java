/*
 * ButterKnife view binding for CityAreaLayout. The constructor looks up each field's view under
 * source by id and assigns it into the target, failing when a view is missing or has the wrong
 * type. It also wires the back_text view's click, through a debouncing listener, to back2Top.
 * unbind nulls those fields and detaches the click listener, and it can run only once per binding.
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
import com.nex3z.flowlayout.FlowLayout;

public class CityAreaLayout_ViewBinding implements Unbinder {
  private CityAreaLayout target;

  /**
   * Holds the back view so that unbind can remove the listener that was attached to it.
   */
  private View view131;

  /**
   * Uses the target itself as the root to search, which matches ButterKnife.bind(this) in the
   * layout.
   */
  public CityAreaLayout_ViewBinding(CityAreaLayout target) {
    this(target, target);
  }

  public CityAreaLayout_ViewBinding(final CityAreaLayout target, View source) {
    this.target = target;

    View view;
    target.mProvinceText = Utils.findRequiredViewAsType(source, R.id.province_text, "field 'mProvinceText'", TextView.class);
    target.mCityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'mCityText'", TextView.class);
    target.mDistinctText = Utils.findRequiredViewAsType(source, R.id.distinct_text, "field 'mDistinctText'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
    target.mChoosedLayout = Utils.findRequiredViewAsType(source, R.id.choosed_layout, "field 'mChoosedLayout'", ViewGroup.class);
    target.mChoosedGroup = Utils.findRequiredViewAsType(source, R.id.choosed_group, "field 'mChoosedGroup'", FlowLayout.class);
    target.mChoosedLabel = Utils.findRequiredViewAsType(source, R.id.choosed_label, "field 'mChoosedLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_text, "method 'back2Top'");
    view131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back2Top();
      }
    });
  }

  @Override
  public void unbind() {
    CityAreaLayout target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProvinceText = null;
    target.mCityText = null;
    target.mDistinctText = null;
    target.mGridView = null;
    target.mChoosedLayout = null;
    target.mChoosedGroup = null;
    target.mChoosedLabel = null;

    view131.setOnClickListener(null);
    view131 = null;
  }
}
