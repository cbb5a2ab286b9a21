package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cyderia.ydt.R;
import com.johan.view.finder.ViewFinder;

/**
 * Views of activity_transport_protocol, in the form the view-finder processor gives an @AutoFind
 * class.
 */
public class TransportProtocolViewFinder implements ViewFinder {
    public TextView titleView;
    public TextView contentView;

    @Override
    public void find(Activity activity) {
        find(activity.getWindow().getDecorView());
    }

    @Override
    public void find(View view) {
        this.titleView = (TextView) view.findViewById(R.id.title_view);
        this.contentView = (TextView) view.findViewById(R.id.content_view);
    }
}
