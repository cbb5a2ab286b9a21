/*
 * Binds the web page layout, whose root is a FrameLayout containing one WebView. The inflate
 * methods build R.layout.activity_normal_web and pass its root to bind, which checks for the
 * webview child and stores it. rootView and frameLayout refer to the same object, so either can be
 * used for the container.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;

public final class ActivityNormalWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final WebView webview;

  private ActivityNormalWebBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull WebView webview) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNormalWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNormalWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than parent. A true
    // attachToParent then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_normal_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNormalWebBinding bind(@NonNull View rootView) {
    // The root view itself is also exposed as frameLayout.
    FrameLayout frameLayout = (FrameLayout) rootView;

    int id;
    // Only one child is searched. If it is absent, the exception message carries the resource name
    // of R.id.webview, in package:id/webview form.
    missingId: {
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout; by then the earlier cast has
      // already needed the same type.
      return new ActivityNormalWebBinding((FrameLayout) rootView, frameLayout, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
