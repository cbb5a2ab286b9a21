/*
 * Wires CardConfirmDialog's two click handlers. submit_btn calls onOkClicked and btn_close calls
 * onCloseClicked, both through debouncing listeners. The views are kept in fields so that the
 * single allowed unbind can detach the listeners.
 */
package com.cyderia.ydt.library.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class CardConfirmDialog_ViewBinding implements Unbinder {
  private CardConfirmDialog target;

  private View viewSubmitBtn;

  private View viewBtnClose;

  @UiThread
  public CardConfirmDialog_ViewBinding(final CardConfirmDialog target, View source) {
    this.target = target;

    View view;
    // Throws if submit_btn is absent; the description names the method that needed it.
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onOkClicked'");
    viewSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClicked'");
    viewBtnClose = view;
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
    // target is nulled on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
