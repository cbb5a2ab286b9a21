package com.cyderia.ydt.common.window;

import android.app.Activity;

import com.cyderia.ydt.R;
import com.cyderia.ydt.common.view.PasswordView;
import com.johan.view.finder.AutoFind;

/**
 * Asks for the pay password; it closes once the password is typed in full and passes it on.
 */
@AutoFind
public class InputPasswordWindow extends BasePopupWindow<InputPasswordViewFinder> {

    public InputPasswordWindow(Activity activity) {
        super(activity);
    }

    @Override
    protected int getWindowLayout() {
        return R.layout.window_input_password;
    }

    public void setOnInputListener(final PasswordView.OnInputListener listener) {
        finder.passwordView.setOnInputListener(new PasswordView.OnInputListener() {
            @Override
            public void onInputFinish(String password) {
                dismiss();
                listener.onInputFinish(password);
            }
        });
    }
}
