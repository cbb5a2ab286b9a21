/*
 * Wraps the group_time_text_view layout, a LinearLayout root holding an inner LinearLayout and six
 * TextViews whose ids suggest day, hour, two separator and minute/second slots. Inflating goes
 * through bind, which resolves all seven children in a fixed order and fails fast on the first one
 * missing. The fields are final, so a binding always reflects the view tree it was built from;
 * rebinding a new tree needs a new bind call.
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

public final class GroupTimeTextViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout llTimer;

    public final TextView tvDay;

    public final TextView tvHour;

    public final TextView tvHourPointOne;

    public final TextView tvHourPointTwo;

    public final TextView tvMin;

    public final TextView tvSecond;

    private GroupTimeTextViewBinding(LinearLayout rootView, LinearLayout llTimer, TextView tvDay,
            TextView tvHour, TextView tvHourPointOne, TextView tvHourPointTwo, TextView tvMin,
            TextView tvSecond) {
        this.rootView = rootView;
        this.llTimer = llTimer;
        this.tvDay = tvDay;
        this.tvHour = tvHour;
        this.tvHourPointOne = tvHourPointOne;
        this.tvHourPointTwo = tvHourPointTwo;
        this.tvMin = tvMin;
        this.tvSecond = tvSecond;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static GroupTimeTextViewBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflated root has no parent to resolve its layout width and
        // height against, so whoever adds it to a container must give it layout parameters.
        return inflate(inflater, null, false);
    }

    public static GroupTimeTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so that bind receives the layout root itself rather
        // than the parent; attaching is done separately below.
        View root = inflater.inflate(R.layout.group_time_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GroupTimeTextViewBinding bind(View rootView) {
        int id;
        // Lookups run in field order, and id is set before each one, so when several views are
        // absent the exception names the earliest: with tv_hour and tv_min both missing, id is
        // left at tv_hour when the block breaks.
        missingId: {
            id = R.id.ll_timer;
            LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
            if (llTimer == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_hour;
            TextView tvHour = ViewBindings.findChildViewById(rootView, id);
            if (tvHour == null) {
                break missingId;
            }

            id = R.id.tv_hour_point_one;
            TextView tvHourPointOne = ViewBindings.findChildViewById(rootView, id);
            if (tvHourPointOne == null) {
                break missingId;
            }

            id = R.id.tv_hour_point_two;
            TextView tvHourPointTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvHourPointTwo == null) {
                break missingId;
            }

            id = R.id.tv_min;
            TextView tvMin = ViewBindings.findChildViewById(rootView, id);
            if (tvMin == null) {
                break missingId;
            }

            id = R.id.tv_second;
            TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvSecond == null) {
                break missingId;
            }

            // The root is cast only after every child is found; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new GroupTimeTextViewBinding((LinearLayout) rootView, llTimer, tvDay, tvHour,
                    tvHourPointOne, tvHourPointTwo, tvMin, tvSecond);
        }
        // getResourceName turns the numeric id into its full resource name so the
        // NullPointerException message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
