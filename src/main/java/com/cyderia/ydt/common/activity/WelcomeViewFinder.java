package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderia.ydt.R;
import com.johan.view.finder.ViewFinder;

/**
 * Views of activity_welcome_mpc, in the form the view-finder processor gives an @AutoFind class.
 */
public class WelcomeViewFinder implements ViewFinder {
    public ImageView upView;
    public ImageView downView;
    public TextView versionView;

    @Override
    public void find(Activity activity) {
        find(activity.getWindow().getDecorView());
    }

    @Override
    public void find(View view) {
        this.upView = (ImageView) view.findViewById(R.id.up_view);
        this.downView = (ImageView) view.findViewById(R.id.down_view);
        this.versionView = (TextView) view.findViewById(R.id.version_view);
    }
}
