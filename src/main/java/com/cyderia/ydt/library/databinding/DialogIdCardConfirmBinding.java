/*
 * Binds the close image and submit button of the ID-card confirmation layout to typed fields. The
 * inflate overloads create the layout and hand the root to bind. bind resolves both views by id in
 * order and throws on the first one that is missing. When both are found, it returns an instance
 * that holds them with the root.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;

public final class DialogIdCardConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView submitBtn;

  /**
   * Private, so an instance can only come from bind after both lookups succeed.
   */
  private DialogIdCardConfirmBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIdCardConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are dropped, and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdCardConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is never attached by inflate itself, because
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.dialog_id_card_confirm, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdCardConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // If submit_btn is absent, id has already moved from btn_close to submit_btn, so the message
    // names submit_btn.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new DialogIdCardConfirmBinding((LinearLayout) rootView, btnClose, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
