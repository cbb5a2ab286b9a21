package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderia.ydt.R;
import com.johan.view.finder.ViewFinder;

/**
 * Views of activity_login_mpc, in the form the view-finder processor gives an @AutoFind class.
 */
public class LoginViewFinder implements ViewFinder {
    public ImageView logoIcon;
    public TextView titleView;
    public EditText serverView;
    public EditText usernameView;
    public EditText passwordView;
    public TextView loginButton;
    public TextView conditionView;
    public View serverLayout;
    public View serverLineView;

    @Override
    public void find(Activity activity) {
        find(activity.getWindow().getDecorView());
    }

    @Override
    public void find(View view) {
        this.logoIcon = (ImageView) view.findViewById(R.id.logo_icon);
        this.titleView = (TextView) view.findViewById(R.id.title_view);
        this.serverView = (EditText) view.findViewById(R.id.server_view);
        this.usernameView = (EditText) view.findViewById(R.id.username_view);
        this.passwordView = (EditText) view.findViewById(R.id.password_view);
        this.loginButton = (TextView) view.findViewById(R.id.login_button);
        this.conditionView = (TextView) view.findViewById(R.id.condition_view);
        this.serverLayout = view.findViewById(R.id.server_layout);
        this.serverLineView = view.findViewById(R.id.server_line_view);
    }
}
