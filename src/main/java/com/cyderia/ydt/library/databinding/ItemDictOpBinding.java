/*
 * Wraps the item_dict_op layout: a RelativeLayout root with an ImageView and a TextView for an
 * operation icon and its label. bind looks each child up by id, icon first, and keeps both in
 * final fields; both inflate overloads delegate to it.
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

public final class ItemDictOpBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView opIcon;

    public final TextView opText;

    private ItemDictOpBinding(RelativeLayout rootView, ImageView opIcon, TextView opText) {
        this.rootView = rootView;
        this.opIcon = opIcon;
        this.opText = opText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemDictOpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDictOpBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the call returns the layout root rather than the parent; the
        // parent only contributes layout parameters, and addView does the attaching when asked.
        View root = inflater.inflate(R.layout.item_dict_op, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDictOpBinding bind(View rootView) {
        int id;
        // id is assigned before each lookup so that breaking out leaves it on the view that was
        // not found; if op_icon is missing, op_text is never searched and the message names
        // op_icon.
        missingId: {
            id = R.id.op_icon;
            ImageView opIcon = ViewBindings.findChildViewById(rootView, id);
            if (opIcon == null) {
                break missingId;
            }

            id = R.id.op_text;
            TextView opText = ViewBindings.findChildViewById(rootView, id);
            if (opText == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here after both
            // children were found.
            return new ItemDictOpBinding((RelativeLayout) rootView, opIcon, opText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
