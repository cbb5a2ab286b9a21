package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderia.ydt.R;
import com.johan.view.finder.ViewFinder;

/**
 * Views of activity_reset_password, in the form the view-finder processor gives an @AutoFind
 * class.
 */
public class ResetPasswordViewFinder implements ViewFinder {
    public TextView titleView;
    public EditText mobileView;
    public EditText checkCodeView;
    public TextView getCheckCodeButton;

    @Override
    public void find(Activity activity) {
        find(activity.getWindow().getDecorView());
    }

    @Override
    public void find(View view) {
        this.titleView = (TextView) view.findViewById(R.id.title_view);
        this.mobileView = (EditText) view.findViewById(R.id.mobile_view);
        this.checkCodeView = (EditText) view.findViewById(R.id.check_code_view);
        this.getCheckCodeButton = (TextView) view.findViewById(R.id.get_check_code_button);
    }
}
