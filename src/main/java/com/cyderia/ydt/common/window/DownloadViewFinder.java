package com.cyderia.ydt.common.window;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cyderia.ydt.R;
import com.johan.view.finder.ViewFinder;

/**
 * Views of window_download, in the form the view-finder processor gives an @AutoFind class.
 */
public class DownloadViewFinder implements ViewFinder {
    public TextView titleView;
    public TextView contentView;
    public TextView cancelView;

    @Override
    public void find(Activity activity) {
        find(activity.getWindow().getDecorView());
    }

    @Override
    public void find(View view) {
        this.titleView = (TextView) view.findViewById(R.id.title_view);
        this.contentView = (TextView) view.findViewById(R.id.content_view);
        this.cancelView = (TextView) view.findViewById(R.id.cancel_view);
    }
}
