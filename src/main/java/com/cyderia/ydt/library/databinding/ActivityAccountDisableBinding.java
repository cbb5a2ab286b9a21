/*
 * Gives typed access to the activity_account_disable layout: a LinearLayout root with a phone text
 * and a submit button, both TextViews. inflate builds the tree and passes the root to bind, which
 * resolves the two children and builds the binding.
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

public final class ActivityAccountDisableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView submitBtn;

  private ActivityAccountDisableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView phoneText, @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.phoneText = phoneText;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDisableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and its layout_ attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView follows when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_disable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDisableBinding bind(@NonNull View rootView) {
    int id;
    // phone_text is checked first; the first id not found ends the block and is named in the
    // exception.
    missingId: {
      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityAccountDisableBinding((LinearLayout) rootView, phoneText, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
