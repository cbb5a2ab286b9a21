/*
 * Binds the views in MyQrCodeDialog's root layout to its fields and click handlers, and undoes
 * this in unbind. The constructor looks up each view by id, and the quoted description names the
 * field or method in the error raised when a view is missing. Clicks on both buttons go through
 * debouncing listeners that call the dialog's handler methods.
 */
package com.cyderia.ydt.library.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class MyQrCodeDialog_ViewBinding implements Unbinder {
  private MyQrCodeDialog target;

  /**
   * Kept so that unbind can remove the click listeners it set.
   */
  private View closeBtnView;
  private View saveBtnView;

  @UiThread
  public MyQrCodeDialog_ViewBinding(final MyQrCodeDialog target, View source) {
    this.target = target;

    target.mQrcodeImg = Utils.findRequiredViewAsType(source, R.id.qrcode_img, "field 'mQrcodeImg'", ImageView.class);
    target.mCodeText = Utils.findRequiredViewAsType(source, R.id.code_text, "field 'mCodeText'", TextView.class);
    target.mBtnGroup = Utils.findRequiredViewAsType(source, R.id.btn_group, "field 'mBtnGroup'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onCloseBtnClicked'");
    closeBtnView = view;
    // The debouncing listener passes only the first of several rapid clicks through to the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onSaveBtnClicked'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveBtnClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MyQrCodeDialog target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQrcodeImg = null;
    target.mCodeText = null;
    target.mBtnGroup = null;

    // Clearing the listeners lets the buttons drop their reference to the dialog.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
