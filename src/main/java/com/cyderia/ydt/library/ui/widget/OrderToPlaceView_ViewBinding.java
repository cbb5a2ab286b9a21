package com.cyderia.ydt.library.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

/**
 * Binds OrderToPlaceView's area picker and its submit button. Both ids must be inside the popup's
 * own view tree, or binding throws.
 */
public class OrderToPlaceView_ViewBinding implements Unbinder {
  private OrderToPlaceView target;

  private View submitView;

  public OrderToPlaceView_ViewBinding(OrderToPlaceView target) {
    this(target, target);
  }

  public OrderToPlaceView_ViewBinding(final OrderToPlaceView target, View source) {
    this.target = target;

    target.multiAreaLayout = Utils.findRequiredViewAsType(source, R.id.multi_area_layout, "field 'multiAreaLayout'", MultiAreaLayout.class);
    submitView = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClick'");
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderToPlaceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiAreaLayout = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
