package com.cyderia.ydt.common.window;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cyderia.ydt.R;
import com.johan.view.finder.ViewFinder;

/**
 * Views of window_share, in the form the view-finder processor gives an @AutoFind class.
 */
public class ShareViewFinder implements ViewFinder {
    public TextView wechatView;
    public TextView momentsView;
    public TextView cancelView;

    @Override
    public void find(Activity activity) {
        find(activity.getWindow().getDecorView());
    }

    @Override
    public void find(View view) {
        this.wechatView = (TextView) view.findViewById(R.id.wechat_view);
        this.momentsView = (TextView) view.findViewById(R.id.moments_view);
        this.cancelView = (TextView) view.findViewById(R.id.cancel_view);
    }
}
