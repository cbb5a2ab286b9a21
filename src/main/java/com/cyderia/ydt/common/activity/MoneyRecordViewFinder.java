package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyderia.ydt.R;
import com.johan.view.finder.ViewFinder;

/**
 * Views of activity_money_record, in the form the view-finder processor gives an @AutoFind class.
 */
public class MoneyRecordViewFinder implements ViewFinder {
    public TextView titleView;
    public ListView listView;
    public View emptyView;

    @Override
    public void find(Activity activity) {
        find(activity.getWindow().getDecorView());
    }

    @Override
    public void find(View view) {
        this.titleView = (TextView) view.findViewById(R.id.title_view);
        this.listView = (ListView) view.findViewById(R.id.list_view);
        this.emptyView = view.findViewById(R.id.empty_view);
    }
}
