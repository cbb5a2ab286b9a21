package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderia.ydt.R;
import com.johan.view.finder.ViewFinder;

/**
 * Views of activity_publish_cargo, in the form the view-finder processor gives an @AutoFind
 * class.
 */
public class PublishCargoViewFinder implements ViewFinder {
    public TextView titleView;
    public TextView fromView;
    public TextView toView;
    public EditText cargoNameView;
    public EditText cargoWeightView;
    public EditText remarkView;
    public EditText mobileView;

    @Override
    public void find(Activity activity) {
        find(activity.getWindow().getDecorView());
    }

    @Override
    public void find(View view) {
        this.titleView = (TextView) view.findViewById(R.id.title_view);
        this.fromView = (TextView) view.findViewById(R.id.from_view);
        this.toView = (TextView) view.findViewById(R.id.to_view);
        this.cargoNameView = (EditText) view.findViewById(R.id.cargo_name_view);
        this.cargoWeightView = (EditText) view.findViewById(R.id.cargo_weight_view);
        this.remarkView = (EditText) view.findViewById(R.id.remark_view);
        this.mobileView = (EditText) view.findViewById(R.id.mobile_view);
    }
}
