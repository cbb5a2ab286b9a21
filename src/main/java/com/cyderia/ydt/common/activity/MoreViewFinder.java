/*
 * Holds four views looked up by resource name at runtime rather than through compiled id
 * constants. Both find overloads fill the same four fields in the same way: one searches an
 * Activity's layout, and the other searches under a given View. A caller uses whichever matches
 * where the views live.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

/**
 * The public fields stay null until one of the find methods has run.
 */
public class MoreViewFinder implements ViewFinder {

    public TextView titleView;
    public LinearLayout authenticationLayout;
    public View authenticationLine;
    public TextView logoutButton;

    @Override
    public void find(Activity activity) {
        // getIdentifier resolves each name against the activity's own package name, and a name
        // that is not found yields 0.
        this.titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        this.authenticationLayout = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("authentication_layout", "id", activity.getPackageName()));
        this.authenticationLine = (View) activity.findViewById(activity.getResources().getIdentifier("authentication_line", "id", activity.getPackageName()));
        this.logoutButton = (TextView) activity.findViewById(activity.getResources().getIdentifier("logout_button", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // The view's context supplies both the resources and the package name for every lookup
        // below.
        Context context = view.getContext();
        this.titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        this.authenticationLayout = (LinearLayout) view.findViewById(context.getResources().getIdentifier("authentication_layout", "id", context.getPackageName()));
        this.authenticationLine = (View) view.findViewById(context.getResources().getIdentifier("authentication_line", "id", context.getPackageName()));
        this.logoutButton = (TextView) view.findViewById(context.getResources().getIdentifier("logout_button", "id", context.getPackageName()));
    }
}
