/*
 * Gives typed access to the activity_bind_phone layout: a LinearLayout root with phone and code
 * inputs, a get-code text, an error text and a submit Button. inflate builds the tree and hands
 * the root to bind, which looks up the five children by id in a fixed order and stores them as
 * final fields for the caller.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView getCodeText;

  @NonNull
  public final EditText phoneText;

  @NonNull
  public final Button submitBtn;

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText codeText,
      @NonNull TextView errorText, @NonNull TextView getCodeText, @NonNull EditText phoneText,
      @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.errorText = errorText;
    this.getCodeText = getCodeText;
    this.phoneText = phoneText;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree whose root ignores its layout_ attributes, since no parent is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the XML layout params apply; attaching happens only through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // A child that is not found breaks out with id still set; if error_text and submit_btn were
    // both absent, the message names error_text, which is checked earlier.
    missingId: {
      id = R.id.code_text;
      EditText codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.get_code_text;
      TextView getCodeText = ViewBindings.findChildViewById(rootView, id);
      if (getCodeText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      EditText phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      // submit_btn must be a Button here; a view of another type throws ClassCastException on
      // assignment.
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      return new ActivityBindPhoneBinding((LinearLayout) rootView, codeText, errorText, getCodeText,
          phoneText, submitBtn);
    }
    // getResourceName produces the package:type/name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
