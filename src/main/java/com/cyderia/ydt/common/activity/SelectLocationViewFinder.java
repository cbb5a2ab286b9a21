package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.cyderia.ydt.R;
import com.johan.view.finder.ViewFinder;

/**
 * Views of activity_select_location, in the form the view-finder processor gives an @AutoFind
 * class.
 */
public class SelectLocationViewFinder implements ViewFinder {
    public TextView titleView;
    public TextView backView;
    public GridView gridView;

    @Override
    public void find(Activity activity) {
        find(activity.getWindow().getDecorView());
    }

    @Override
    public void find(View view) {
        this.titleView = (TextView) view.findViewById(R.id.title_view);
        this.backView = (TextView) view.findViewById(R.id.back_view);
        this.gridView = (GridView) view.findViewById(R.id.grid_view);
    }
}
