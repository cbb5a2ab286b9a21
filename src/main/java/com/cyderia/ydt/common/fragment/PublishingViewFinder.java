package com.cyderia.ydt.common.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyderia.ydt.R;
import com.johan.view.finder.ViewFinder;

/**
 * Views of fragment_publishing, in the form the view-finder processor gives an @AutoFind class.
 */
public class PublishingViewFinder implements ViewFinder {

    public TextView publishButton;
    public TextView cancelButton;
    public TextView shareButton;
    public ListView listView;
    public LinearLayout shareLayout;

    @Override
    public void find(Activity activity) {
        find(activity.getWindow().getDecorView());
    }

    @Override
    public void find(View view) {
        this.publishButton = (TextView) view.findViewById(R.id.publish_button);
        this.cancelButton = (TextView) view.findViewById(R.id.cancel_button);
        this.shareButton = (TextView) view.findViewById(R.id.share_button);
        this.listView = (ListView) view.findViewById(R.id.list_view);
        this.shareLayout = (LinearLayout) view.findViewById(R.id.share_layout);
    }
}
