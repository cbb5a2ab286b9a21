/*
 * Connects a UserPrivacyDialog to its layout by filling its WebView field mWebview and sending
 * taps on the submit and quit buttons to onSubmitClicked and onQuitClicked. The two View fields
 * hold those buttons only so unbind can detach their listeners. unbind also nulls mWebview and the
 * target, and rejects a second call with IllegalStateException.
 */
package com.cyderia.ydt.library.dialog;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class UserPrivacyDialog_ViewBinding implements Unbinder {
  private UserPrivacyDialog target;

  private View view7f0801ef;

  private View view7f0801da;

  @UiThread
  public UserPrivacyDialog_ViewBinding(UserPrivacyDialog target, View source) {
    this.target = target;

    View view;
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWebview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClicked'");
    view7f0801ef = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself on the next
    // main-thread pass, so a quick double tap calls onSubmitClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.quit_btn, "method 'onQuitClicked'");
    view7f0801da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserPrivacyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;

    view7f0801ef.setOnClickListener(null);
    view7f0801ef = null;
    view7f0801da.setOnClickListener(null);
    view7f0801da = null;
  }
}
