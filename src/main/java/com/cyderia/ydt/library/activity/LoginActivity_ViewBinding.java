/*
 * Wires LoginActivity's switch and forgot-password TextViews to fields, and attaches debouncing
 * click listeners for mode switch, forgot password, help and change identity. Each view is found
 * by id, and the four clicked views are kept so unbind can remove their listeners. unbind also
 * clears the two fields and nulls target, so the binding can be released only once.
 */
package com.cyderia.ydt.library.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View switchTextView;

  private View forgetPasswordTextView;

  private View helpTextView;

  private View changeIdentityTextView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks up views under the decor view, which needs setContentView to have run. LoginActivity
    // binds only after inflating its layout, never on the branch that forwards a signed-in user.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // switch_text and forget_password_text serve as both fields and click targets, so each is
    // found once, cast to TextView and kept for unbind.
    view = Utils.findRequiredView(source, R.id.switch_text, "field 'mSwitchText' and method 'onLoginModeSwitch'");
    target.mSwitchText = Utils.castView(view, R.id.switch_text, "field 'mSwitchText'", TextView.class);
    switchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginModeSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_text, "field 'mForgetPasswordText' and method 'onForgetPasswordClick'");
    target.mForgetPasswordText = Utils.castView(view, R.id.forget_password_text, "field 'mForgetPasswordText'", TextView.class);
    forgetPasswordTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPasswordClick();
      }
    });
    // help_text and change_identity_text are click-only, so no field on the target is set for
    // them.
    view = Utils.findRequiredView(source, R.id.help_text, "method 'onHelpClick'");
    helpTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_identity_text, "method 'onChangeIdentityClick'");
    changeIdentityTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeIdentityClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A repeated unbind throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchText = null;
    target.mForgetPasswordText = null;

    switchTextView.setOnClickListener(null);
    switchTextView = null;
    forgetPasswordTextView.setOnClickListener(null);
    forgetPasswordTextView = null;
    helpTextView.setOnClickListener(null);
    helpTextView = null;
    changeIdentityTextView.setOnClickListener(null);
    changeIdentityTextView = null;
  }
}
