package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderia.ydt.R;
import com.johan.view.finder.ViewFinder;

/**
 * Views of activity_set_pay_password, in the form the view-finder processor gives an @AutoFind
 * class.
 */
public class SetPayPasswordViewFinder implements ViewFinder {
    public TextView titleView;
    public EditText oldPasswordView;
    public EditText passwordView;
    public EditText confirmPasswordView;

    @Override
    public void find(Activity activity) {
        find(activity.getWindow().getDecorView());
    }

    @Override
    public void find(View view) {
        this.titleView = (TextView) view.findViewById(R.id.title_view);
        this.oldPasswordView = (EditText) view.findViewById(R.id.old_password_view);
        this.passwordView = (EditText) view.findViewById(R.id.password_view);
        this.confirmPasswordView = (EditText) view.findViewById(R.id.confirm_password_view);
    }
}
