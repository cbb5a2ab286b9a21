/*
 * Finds the login screen's phone, code, get-code, error, privacy checkbox, privacy text and login
 * button views inside a source view and stores them in the fragment's fields. It also sends login
 * button clicks to the fragment's onClick through a debouncing listener. unbind clears every field
 * and detaches that listener, and it works only once per binding.
 */
package com.cyderia.ydt.library.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class PhoneLoginFragment_ViewBinding implements Unbinder {
    private PhoneLoginFragment target;

    /**
     * Kept only so unbind can remove the click listener from the login button.
     */
    private View loginBtnView;

    public PhoneLoginFragment_ViewBinding(final PhoneLoginFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from source or the view has another
        // type, so a layout without these views fails here rather than later.
        target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'mPhoneText'", EditText.class);
        target.mCodeText = Utils.findRequiredViewAsType(source, R.id.code_text, "field 'mCodeText'", EditText.class);
        target.mGetCodeText = Utils.findRequiredViewAsType(source, R.id.get_code_text, "field 'mGetCodeText'", TextView.class);
        target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
        target.mPrivacyCheckbox = Utils.findRequiredViewAsType(source, R.id.privacy_checkbox, "field 'mPrivacyCheckbox'", CheckBox.class);
        target.mPrivacyText = Utils.findRequiredViewAsType(source, R.id.privacy_text, "field 'mPrivacyText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onClick'");
        target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", Button.class);
        loginBtnView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        PhoneLoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a second unbind call hits the check above and throws.
        this.target = null;

        target.mPhoneText = null;
        target.mCodeText = null;
        target.mGetCodeText = null;
        target.mErrorText = null;
        target.mPrivacyCheckbox = null;
        target.mPrivacyText = null;
        target.mLoginBtn = null;

        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
    }
}
