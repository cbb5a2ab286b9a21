/*
 * Wraps the item_filter layout: a LinearLayout root with a TextView holding a name and an
 * ImageView used as a remove control. bind finds both children by id in that order and stores
 * them, so a holder can set the text and a click listener without searching again.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;

public final class ItemFilterBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView nameText;

    public final ImageView removeView;

    private ItemFilterBinding(LinearLayout rootView, TextView nameText, ImageView removeView) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.removeView = removeView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, layout parameters declared on the root are not applied, so the caller must
     * supply them when placing the view.
     */
    public static ItemFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFilterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done separately below so the returned binding always wraps the layout
        // root; attachToParent with a null parent throws from addView.
        View root = inflater.inflate(R.layout.item_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFilterBinding bind(View rootView) {
        int id;
        // name_text is searched before remove_view; whichever is first found missing leaves its id
        // in id, and that id's resource name goes into the exception message.
        missingId: {
            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.remove_view;
            ImageView removeView = ViewBindings.findChildViewById(rootView, id);
            if (removeView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout, otherwise
            // ClassCastException.
            return new ItemFilterBinding((LinearLayout) rootView, nameText, removeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
