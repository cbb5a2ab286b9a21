/*
 * Wraps the item_bottom_tab layout: a RelativeLayout root containing a RelativeLayout group with
 * an icon ImageView and a name TextView. bind finds the three children in order and stores them;
 * both inflate overloads end in bind, and the first absent id aborts with a NullPointerException
 * naming it.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;

/**
 * 底部tab
 */
public final class ItemBottomTabBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout tabGroup;

    public final ImageView tabIconView;

    public final TextView tabNameView;

    private ItemBottomTabBinding(RelativeLayout rootView, RelativeLayout tabGroup,
            ImageView tabIconView, TextView tabNameView) {
        this.rootView = rootView;
        this.tabGroup = tabGroup;
        this.tabIconView = tabIconView;
        this.tabNameView = tabNameView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters from the XML are not applied;
     * callers that add the root to a container must set them.
     */
    public static ItemBottomTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBottomTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build layout parameters; attachment is done manually
        // afterwards so that bind always receives the layout root.
        View root = inflater.inflate(R.layout.item_bottom_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBottomTabBinding bind(View rootView) {
        int id;
        // Each id is stored before its lookup; for example if tab_icon_view is missing, id still
        // holds tab_icon_view when the block breaks, and tab_name_view is never searched.
        missingId: {
            id = R.id.tab_group;
            RelativeLayout tabGroup = ViewBindings.findChildViewById(rootView, id);
            if (tabGroup == null) {
                break missingId;
            }

            id = R.id.tab_icon_view;
            ImageView tabIconView = ViewBindings.findChildViewById(rootView, id);
            if (tabIconView == null) {
                break missingId;
            }

            id = R.id.tab_name_view;
            TextView tabNameView = ViewBindings.findChildViewById(rootView, id);
            if (tabNameView == null) {
                break missingId;
            }

            // The root cast to RelativeLayout fails with ClassCastException if the layout's top
            // element has another type.
            return new ItemBottomTabBinding((RelativeLayout) rootView, tabGroup, tabIconView,
                    tabNameView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
