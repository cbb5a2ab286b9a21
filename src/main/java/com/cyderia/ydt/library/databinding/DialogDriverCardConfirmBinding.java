/*
 * Binds a close image and a submit button from the driver-card confirmation layout to typed
 * fields. inflate builds the layout and passes its root to bind. bind finds both views by id,
 * fails on the first one that is absent, and otherwise wraps them with the root.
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

public final class DialogDriverCardConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView submitBtn;

  /**
   * Reached only from bind, after both lookups have succeeded.
   */
  private DialogDriverCardConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView submitBtn) {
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
  public static DialogDriverCardConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDriverCardConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.dialog_driver_card_confirm, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDriverCardConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // If btn_close is missing, id stays at btn_close and submit_btn is never looked up. The error
    // names only the first view that is absent.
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogDriverCardConfirmBinding((LinearLayout) rootView, btnClose, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
