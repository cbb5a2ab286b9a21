/*
 * Connects BindWechatDialog to its views. The constructor fills the dialog's two view fields from
 * the source tree and routes clicks on close_view to onCloseClicked. unbind reverses all of this
 * exactly once. The close view is kept in its own field so unbind can remove its listener after
 * the target's fields are cleared.
 */
package com.cyderia.ydt.library.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class BindWechatDialog_ViewBinding implements Unbinder {
  private BindWechatDialog target;

  private View viewCloseView;

  @UiThread
  public BindWechatDialog_ViewBinding(final BindWechatDialog target, View source) {
    this.target = target;

    View view;
    // Throws if submit_btn is missing or is not a TextView; the description string names the field
    // in that error.
    target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'mSubmitButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_view, "field 'closeView' and method 'onCloseClicked'");
    target.closeView = Utils.castView(view, R.id.close_view, "field 'closeView'", ImageView.class);
    viewCloseView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap does not
    // call onCloseClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindWechatDialog target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind throws instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmitButton = null;
    target.closeView = null;

    viewCloseView.setOnClickListener(null);
    viewCloseView = null;
  }
}
