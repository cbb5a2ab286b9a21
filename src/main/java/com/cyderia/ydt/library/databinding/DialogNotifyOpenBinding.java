/*
 * Binds the single submit button of the notification prompt layout to a typed field. inflate
 * builds the layout and passes its root to bind. bind throws if the button is absent and otherwise
 * returns an instance holding the button and the root.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;

public final class DialogNotifyOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView submitBtn;

  /**
   * Private, so instances come only from bind after the button is found.
   */
  private DialogNotifyOpenBinding(@NonNull LinearLayout rootView, @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifyOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so root layout attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifyOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself for bind.
    View root = inflater.inflate(R.layout.dialog_notify_open, parent, false);
    // A parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyOpenBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain check replaces the labeled block, and the error names
    // submit_btn directly.
    int id = R.id.submit_btn;
    TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
    if (submitBtn == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new DialogNotifyOpenBinding((LinearLayout) rootView, submitBtn);
  }
}
