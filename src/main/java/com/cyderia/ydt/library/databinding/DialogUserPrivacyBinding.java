/*
 * Binds the dialog_user_privacy layout, two TextView buttons and a WebView, to public final
 * fields. inflate creates the tree and passes its root to bind. bind looks up each id beneath that
 * root and either builds the instance or throws naming the first missing id; every field then
 * refers into the tree returned by getRoot.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;

public final class DialogUserPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quitBtn;

  @NonNull
  public final TextView submitBtn;

  /**
   * Typed as android.webkit.WebView, so the layout's wv_content element must be a WebView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final WebView wvContent;

  private DialogUserPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView quitBtn,
      @NonNull TextView submitBtn, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.quitBtn = quitBtn;
    this.submitBtn = submitBtn;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserPrivacyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.quit_btn;
      TextView quitBtn = ViewBindings.findChildViewById(rootView, id);
      if (quitBtn == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Checked last, so a missing WebView is reported only when both buttons are present.
      id = R.id.wv_content;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      return new DialogUserPrivacyBinding((LinearLayout) rootView, quitBtn, submitBtn, wvContent);
    }
    // The message joins the fixed prefix with the full resource name, giving text of the form
    // "Missing required view with ID: package:id/wv_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
