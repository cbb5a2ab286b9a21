package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyderia.ydt.R;
import com.johan.view.finder.ViewFinder;

/**
 * Views of activity_publish_visited, in the form the view-finder processor gives an @AutoFind
 * class.
 */
public class PublishVisitedViewFinder implements ViewFinder {
    public TextView contentView;
    public TextView countView;
    public ListView listView;

    @Override
    public void find(Activity activity) {
        find(activity.getWindow().getDecorView());
    }

    @Override
    public void find(View view) {
        this.contentView = (TextView) view.findViewById(R.id.content_view);
        this.countView = (TextView) view.findViewById(R.id.count_view);
        this.listView = (ListView) view.findViewById(R.id.list_view);
    }
}
