package com.cyderia.ydt.common.window;

import android.app.Activity;
import android.view.View;

import com.cyderia.ydt.R;
import com.cyderia.ydt.common.view.PasswordView;
import com.johan.view.finder.ViewFinder;

/**
 * Views of window_input_password, in the form the view-finder processor gives an @AutoFind class.
 */
public class InputPasswordViewFinder implements ViewFinder {
    public PasswordView passwordView;

    @Override
    public void find(Activity activity) {
        find(activity.getWindow().getDecorView());
    }

    @Override
    public void find(View view) {
        this.passwordView = (PasswordView) view.findViewById(R.id.password_view);
    }
}
