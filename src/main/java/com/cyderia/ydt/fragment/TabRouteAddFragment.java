/*
 * Reuses the route-add screen with its own layout, for use as a tab. It shows a route counter
 * fixed at zero out of ten, and gives the add area a white background when the layout has one.
 */
package com.cyderia.ydt.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderia.ydt.driver.R;

public class TabRouteAddFragment extends RouteAddFragment {

    public static TabRouteAddFragment newInstance () {
        return new TabRouteAddFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab_route_add;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the parent's onCreateView, and the bind then connects this
        // fragment's annotated fields to it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        // The count is the literal 0 and is not read from any route list.
        TextView routeNumText = view.findViewById(R.id.route_num_text);
        String routeNum = "<font color=#00AC3B>" + 0
                + "</font><font color=#333333>/10</font>";
        routeNumText.setText(Html.fromHtml(routeNum));

        ViewGroup addLayout = view.findViewById(R.id.add_layout);
        // The null check lets a layout without add_layout skip the background change instead of
        // crashing.
        if (addLayout != null) {
            addLayout.setBackgroundResource(R.color.color_white);
        }
        return view;
    }
}
