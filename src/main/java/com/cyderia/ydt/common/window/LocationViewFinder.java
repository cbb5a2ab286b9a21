package com.cyderia.ydt.common.window;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderia.ydt.R;
import com.johan.view.finder.ViewFinder;

/**
 * Views of window_location, in the form the view-finder processor gives an @AutoFind class.
 */
public class LocationViewFinder implements ViewFinder {
    public LinearLayout selectedTipLayout;
    public GridView selectedGridView;
    public TextView clearSelectedView;
    public TextView okButton;
    public TextView selectedTextView;
    public TextView historyTipView;
    public GridView historyGridView;
    public GridView canSelectGridView;
    public TextView backView;

    @Override
    public void find(Activity activity) {
        find(activity.getWindow().getDecorView());
    }

    @Override
    public void find(View view) {
        this.selectedTipLayout = (LinearLayout) view.findViewById(R.id.selected_tip_layout);
        this.selectedGridView = (GridView) view.findViewById(R.id.selected_grid_view);
        this.clearSelectedView = (TextView) view.findViewById(R.id.clear_selected_view);
        this.okButton = (TextView) view.findViewById(R.id.ok_button);
        this.selectedTextView = (TextView) view.findViewById(R.id.selected_text_view);
        this.historyTipView = (TextView) view.findViewById(R.id.history_tip_view);
        this.historyGridView = (GridView) view.findViewById(R.id.history_grid_view);
        this.canSelectGridView = (GridView) view.findViewById(R.id.can_select_grid_view);
        this.backView = (TextView) view.findViewById(R.id.back_view);
    }
}
