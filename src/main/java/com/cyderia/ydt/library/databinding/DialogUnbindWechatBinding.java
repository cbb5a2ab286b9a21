/*
 * Binds the dialog_unbind_wechat layout, which holds two EditText inputs and three TextViews, to
 * typed fields. bind resolves the five ids in order and returns an instance only when all of them
 * exist. The inflate overloads produce the layout root and route it through the same bind, so both
 * entry points enforce the same check.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;

public final class DialogUnbindWechatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * codeText and phoneText are typed EditText, so the views with these ids must be EditText or a
   * subclass; a plain TextView there makes bind throw ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final EditText codeText;

  @NonNull
  public final TextView getCodeText;

  @NonNull
  public final EditText phoneText;

  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final TextView secondaryButton;

  private DialogUnbindWechatBinding(@NonNull LinearLayout rootView, @NonNull EditText codeText,
      @NonNull TextView getCodeText, @NonNull EditText phoneText, @NonNull TextView primaryButton,
      @NonNull TextView secondaryButton) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.getCodeText = getCodeText;
    this.phoneText = phoneText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnbindWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is inflated standalone and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnbindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unbind_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbindWechatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Five lookups share the single id variable, and each assignment happens before its lookup. On
    // a break, id therefore holds exactly the id that was not found, e.g. R.id.phone_text when
    // code_text and get_code_text exist but phone_text does not.
    missingId: {
      id = R.id.code_text;
      EditText codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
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

      id = R.id.primary_button;
      TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      return new DialogUnbindWechatBinding((LinearLayout) rootView, codeText, getCodeText,
          phoneText, primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
