/*
 * Turns the login layout into typed view fields. Both inflate methods build
 * R.layout.activity_login and pass its root to bind. bind looks up four TextView children by id
 * and stores them, with the root LinearLayout, in an immutable holder. Callers hand getRoot to the
 * screen as its content view and reach the labels through the public fields.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeIdentityText;

  @NonNull
  public final TextView forgetPasswordText;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView switchText;

  /**
   * Private, so every instance comes from bind, which passes only views it has already found; none
   * of the final fields can be null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeIdentityText, @NonNull TextView forgetPasswordText,
      @NonNull TextView helpText, @NonNull TextView switchText) {
    this.rootView = rootView;
    this.changeIdentityText = changeIdentityText;
    this.forgetPasswordText = forgetPasswordText;
    this.helpText = helpText;
    this.switchText = switchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true returns the parent, not the layout root
    // that bind must receive; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Setting attachToParent with a null parent fails at addView, so a parent is required whenever
    // the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first miss. If help_text is absent, id still
    // holds R.id.help_text when the block is left, and switch_text is never searched.
    missingId: {
      id = R.id.change_identity_text;
      TextView changeIdentityText = ViewBindings.findChildViewById(rootView, id);
      if (changeIdentityText == null) {
        break missingId;
      }

      id = R.id.forget_password_text;
      TextView forgetPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordText == null) {
        break missingId;
      }

      id = R.id.help_text;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.switch_text;
      TextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, changeIdentityText,
          forgetPasswordText, helpText, switchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
