/*
 * Wraps the item_area_select2 layout, whose root is itself the TextView. No child lookup is
 * needed, so bind only checks for null and casts.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cyderia.ydt.library.R;

public final class ItemAreaSelect2Binding implements ViewBinding {
    private final TextView rootView;

    public final TextView areaNameText;

    private ItemAreaSelect2Binding(TextView rootView, TextView areaNameText) {
        this.rootView = rootView;
        this.areaNameText = areaNameText;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemAreaSelect2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAreaSelect2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_area_select2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null root fails at once with a NullPointerException carrying the text rootView, before any
     * cast.
     */
    public static ItemAreaSelect2Binding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // areaNameText and the root are the same object, so changing one changes what getRoot
        // returns.
        TextView areaNameText = (TextView) rootView;

        return new ItemAreaSelect2Binding((TextView) rootView, areaNameText);
    }
}
