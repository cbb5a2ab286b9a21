/*
 * Attaches the three click handlers of a ShareConfirmDialog to its layout: the two share buttons
 * call share2Wechat and share2Moments, and the cancel area calls onCloseClicked. It binds no
 * fields. The three View fields only remember the clicked views, so unbind can detach their
 * listeners and drop the dialog reference; calling unbind twice throws IllegalStateException.
 */
package com.cyderia.ydt.library.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class ShareConfirmDialog_ViewBinding implements Unbinder {
  private ShareConfirmDialog target;

  private View view7f0801e4;

  private View view7f0801e2;

  private View view7f0800b7;

  @UiThread
  public ShareConfirmDialog_ViewBinding(ShareConfirmDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.share_wechat_btn, "method 'share2Wechat'");
    view7f0801e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share2Wechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_moments_btn, "method 'share2Moments'");
    view7f0801e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share2Moments();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_layout, "method 'onCloseClicked'");
    view7f0800b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShareConfirmDialog target = this.target;
    // target is cleared before the listeners are removed, so a second unbind finds null and throws
    // a clear error instead of reaching the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0801e4.setOnClickListener(null);
    view7f0801e4 = null;
    view7f0801e2.setOnClickListener(null);
    view7f0801e2 = null;
    view7f0800b7.setOnClickListener(null);
    view7f0800b7 = null;
  }
}
