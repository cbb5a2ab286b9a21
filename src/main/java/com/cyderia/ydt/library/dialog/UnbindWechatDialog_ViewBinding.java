/*
 * Binds an UnbindWechatDialog to its layout: two EditText fields, the get-code TextView that is
 * both a field and a click target, and the two buttons, which call onSecondaryClicked and
 * onPrimaryClicked with the tapped view. unbind clears the fields, detaches all three listeners
 * and drops the target, and throws if called a second time.
 */
package com.cyderia.ydt.library.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class UnbindWechatDialog_ViewBinding implements Unbinder {
  private UnbindWechatDialog target;

  private View view7f0801b6;

  private View view7f0802cb;

  private View view7f0801d3;

  @UiThread
  public UnbindWechatDialog_ViewBinding(UnbindWechatDialog target, View source) {
    this.target = target;

    View view;
    target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'mPhoneText'", EditText.class);
    target.mCodeText = Utils.findRequiredViewAsType(source, R.id.code_text, "field 'mCodeText'", EditText.class);
    // The get-code view is looked up once and then cast to TextView for the field, so the field
    // and the clickable view are the same object; castView fails if the layout declares a
    // different type.
    view = Utils.findRequiredView(source, R.id.get_code_text, "field 'mGetCodeText' and method 'getVerifyCode'");
    target.mGetCodeText = Utils.castView(view, R.id.get_code_text, "field 'mGetCodeText'", TextView.class);
    view7f0801b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getVerifyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.secondary_button, "method 'onSecondaryClicked'");
    view7f0802cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSecondaryClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.primary_button, "method 'onPrimaryClicked'");
    view7f0801d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrimaryClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UnbindWechatDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneText = null;
    target.mCodeText = null;
    target.mGetCodeText = null;

    // Removing the listeners matters because each anonymous listener holds the dialog it was bound
    // to.
    view7f0801b6.setOnClickListener(null);
    view7f0801b6 = null;
    view7f0802cb.setOnClickListener(null);
    view7f0802cb = null;
    view7f0801d3.setOnClickListener(null);
    view7f0801d3 = null;
  }
}
