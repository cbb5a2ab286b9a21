/*
 * Binds the fragment_account_login layout: an error TextView, a login Button, account and password
 * EditTexts, a password-toggle ImageView, and a privacy CheckBox with its LinearLayout container
 * and TextView. inflate creates the tree and hands its root to bind. bind resolves all eight views
 * in a fixed order and throws NullPointerException naming the first id not found, so a returned
 * instance has every field set. Fields are final and all point into the single tree returned by
 * getRoot.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;

public final class FragmentAccountLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText loginText;

  @NonNull
  public final EditText passwordText;

  @NonNull
  public final ImageView passwordToggle;

  @NonNull
  public final CheckBox privacyCheckbox;

  /**
   * Both the root and privacyLayout are LinearLayouts; privacyLayout is a child found by id,
   * distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final TextView privacyText;

  private FragmentAccountLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorText, @NonNull Button loginBtn, @NonNull EditText loginText,
      @NonNull EditText passwordText, @NonNull ImageView passwordToggle,
      @NonNull CheckBox privacyCheckbox, @NonNull LinearLayout privacyLayout,
      @NonNull TextView privacyText) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.loginBtn = loginBtn;
    this.loginText = loginText;
    this.passwordText = passwordText;
    this.passwordToggle = passwordToggle;
    this.privacyCheckbox = privacyCheckbox;
    this.privacyLayout = privacyLayout;
    this.privacyText = privacyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent: no container layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params; false keeps the inflater from attaching, so the addView
    // below is the single attach path.
    View root = inflater.inflate(R.layout.fragment_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Eight lookups in field order share id, and on a break id names the failed one. With
    // password_text and privacy_text both missing, the message names password_text because its
    // check comes first.
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_text;
      EditText loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.password_text;
      EditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.password_toggle;
      // Each lookup's type must match the layout: a password_toggle that is not an ImageView
      // throws ClassCastException here rather than reaching the missing-view message.
      ImageView passwordToggle = ViewBindings.findChildViewById(rootView, id);
      if (passwordToggle == null) {
        break missingId;
      }

      id = R.id.privacy_checkbox;
      CheckBox privacyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckbox == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      // The root's type is checked by this cast last, after all eight children have been found.
      return new FragmentAccountLoginBinding((LinearLayout) rootView, errorText, loginBtn,
          loginText, passwordText, passwordToggle, privacyCheckbox, privacyLayout, privacyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
