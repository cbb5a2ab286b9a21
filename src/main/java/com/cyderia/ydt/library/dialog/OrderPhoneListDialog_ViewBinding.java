/*
 * Binds OrderPhoneListDialog's phone group, warning row and tip text to its fields, and routes
 * cancel_btn clicks to onCloseClicked through a debouncing listener. Each lookup is required, so a
 * layout without one of these ids fails at bind time with the quoted field or method name. unbind
 * clears the fields and the listener.
 */
package com.cyderia.ydt.library.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class OrderPhoneListDialog_ViewBinding implements Unbinder {
  private OrderPhoneListDialog target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View cancelBtnView;

  @UiThread
  public OrderPhoneListDialog_ViewBinding(final OrderPhoneListDialog target, View source) {
    this.target = target;

    target.mPhoneGroup = Utils.findRequiredViewAsType(source, R.id.phone_group, "field 'mPhoneGroup'", LinearLayout.class);
    target.ll_warning_tips = Utils.findRequiredViewAsType(source, R.id.ll_warning_tips, "field 'll_warning_tips'", LinearLayout.class);
    target.tv_source_tips = Utils.findRequiredViewAsType(source, R.id.tv_source_tips, "field 'tv_source_tips'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCloseClicked'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderPhoneListDialog target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneGroup = null;
    target.ll_warning_tips = null;
    target.tv_source_tips = null;

    // Removing the listener lets the cancel button drop its reference to the dialog.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
