/*
 * Wraps the item_history_item layout, whose root is a single TextView with no child fields;
 * getRoot gives direct access to that TextView for setting its text.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cyderia.ydt.library.R;

public final class ItemHistoryItemBinding implements ViewBinding {
    private final TextView rootView;

    private ItemHistoryItemBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemHistoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation; when attachToParent is true the
     * root is added afterwards with addView, which fails on a null parent.
     */
    public static ItemHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null root throws a NullPointerException naming rootView; a root of another type throws
     * ClassCastException when cast to TextView.
     */
    public static ItemHistoryItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemHistoryItemBinding((TextView) rootView);
    }
}
