/*
 * Connects AccountLoginFragment to its inflated layout. The constructor looks up seven views by
 * id, stores them in the fragment's fields, and wires the login button to onClick and the password
 * toggle to onPasswordToggle. unbind reverses this and may run only once.
 */
package com.cyderia.ydt.library.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class AccountLoginFragment_ViewBinding implements Unbinder {
    private AccountLoginFragment target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners after the
     * fragment's fields are cleared.
     */
    private View view2839;
    private View view2973;

    public AccountLoginFragment_ViewBinding(final AccountLoginFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its view is missing from the layout, and the typed
        // variants also check the view's class, so a layout mismatch fails at bind time rather
        // than later.
        target.mLoginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'mLoginText'", EditText.class);
        target.mPasswordText = Utils.findRequiredViewAsType(source, R.id.password_text, "field 'mPasswordText'", EditText.class);
        target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onClick'");
        target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", Button.class);
        view2839 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.password_toggle, "field 'mPasswordToggle' and method 'onPasswordToggle'");
        target.mPasswordToggle = Utils.castView(view, R.id.password_toggle, "field 'mPasswordToggle'", ImageView.class);
        view2973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPasswordToggle();
            }
        });
        target.mPrivacyCheckbox = Utils.findRequiredViewAsType(source, R.id.privacy_checkbox, "field 'mPrivacyCheckbox'", CheckBox.class);
        target.mPrivacyText = Utils.findRequiredViewAsType(source, R.id.privacy_text, "field 'mPrivacyText'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountLoginFragment target = this.target;
        // A second unbind throws IllegalStateException, because target is set to null on the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoginText = null;
        target.mPasswordText = null;
        target.mErrorText = null;
        target.mLoginBtn = null;
        target.mPasswordToggle = null;
        target.mPrivacyCheckbox = null;
        target.mPrivacyText = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the fragment.
        view2839.setOnClickListener(null);
        view2839 = null;
        view2973.setOnClickListener(null);
        view2973 = null;
    }
}
