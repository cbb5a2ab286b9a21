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
public class TYWebActivity_ViewBinding implements Unbinder {
  private TYWebActivity target;

  @UiThread
  public TYWebActivity_ViewBinding(TYWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TYWebActivity_ViewBinding(TYWebActivity target, View source) {
    this.target = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebview'", WebView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TYWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
    target.mFrameLayout = null;
  }
}
