/*
 * Wraps the item_dict layout, whose root is a single CheckedTextView and has no child fields;
 * getRoot is the only way to reach the view and its checked state.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.viewbinding.ViewBinding;

import com.cyderia.ydt.library.R;

public final class ItemDictBinding implements ViewBinding {
    private final CheckedTextView rootView;

    private ItemDictBinding(CheckedTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public CheckedTextView getRoot() {
        return rootView;
    }

    public static ItemDictBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDictBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dict, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null root throws a NullPointerException with the text rootView; a root of another type
     * throws ClassCastException on the cast below.
     */
    public static ItemDictBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemDictBinding((CheckedTextView) rootView);
    }
}
