package com.cyderia.ydt.library.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

/**
 * Binds the web view and its container. There are no click handlers, so unbind only clears the
 * fields.
 */
public class NormalWebActivity_ViewBinding implements Unbinder {
  private NormalWebActivity target;

  @UiThread
  public NormalWebActivity_ViewBinding(NormalWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalWebActivity_ViewBinding(NormalWebActivity target, View source) {
    this.target = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebview'", WebView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NormalWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
    target.mFrameLayout = null;
  }
}
