package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderia.ydt.R;
import com.johan.view.finder.ViewFinder;

/**
 * Views of activity_consignor_authentication, in the form the view-finder processor gives an
 * @AutoFind class.
 */
public class ConsignorAuthenticationViewFinder implements ViewFinder {
    public TextView titleView;
    public EditText nameView;
    public EditText idNumberView;

    @Override
    public void find(Activity activity) {
        find(activity.getWindow().getDecorView());
    }

    @Override
    public void find(View view) {
        this.titleView = (TextView) view.findViewById(R.id.title_view);
        this.nameView = (EditText) view.findViewById(R.id.name_view);
        this.idNumberView = (EditText) view.findViewById(R.id.id_number_view);
    }
}
