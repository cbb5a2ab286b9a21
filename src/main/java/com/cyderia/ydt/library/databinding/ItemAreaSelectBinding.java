/*
 * Wraps the item_area_select layout: a LinearLayout root with two TextViews, one holding an area
 * name and one serving as a remove control. bind resolves both by id and the inflate overloads
 * both delegate to it, so every binding instance holds non-null child references.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;

public final class ItemAreaSelectBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView areaNameText;

    public final TextView removeBtn;

    private ItemAreaSelectBinding(LinearLayout rootView, TextView areaNameText,
            TextView removeBtn) {
        this.rootView = rootView;
        this.areaNameText = areaNameText;
        this.removeBtn = removeBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAreaSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAreaSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_area_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the single-view bindings, there is no explicit null check on rootView; a null root
     * fails inside the lookup or inside getResources.
     */
    public static ItemAreaSelectBinding bind(View rootView) {
        int id;
        // area_name_text is checked before remove_btn, so if both are missing the exception names
        // area_name_text.
        missingId: {
            id = R.id.area_name_text;
            TextView areaNameText = ViewBindings.findChildViewById(rootView, id);
            if (areaNameText == null) {
                break missingId;
            }

            id = R.id.remove_btn;
            TextView removeBtn = ViewBindings.findChildViewById(rootView, id);
            if (removeBtn == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here even when both
            // children were found.
            return new ItemAreaSelectBinding((LinearLayout) rootView, areaNameText, removeBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
