/*
 * Wraps the item_contact_driver layout: a LinearLayout root with a rounded avatar image from the
 * RoundedImageView library and six TextViews for contact time, name, a follow control, two
 * verification labels and a phone control. bind resolves the seven children by id in field order
 * and keeps them in final fields, so holders can update a row without new lookups. Both inflate
 * overloads delegate to bind, so a layout missing any of these ids fails with a
 * NullPointerException naming the first absent one.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemContactDriverBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView contactTimeText;

    public final RoundedImageView driverAvatarView;

    public final TextView driverNameText;

    public final TextView followView;

    public final TextView hasVerifiedText;

    public final TextView noneVerifiedText;

    public final TextView phoneView;

    private ItemContactDriverBinding(LinearLayout rootView, TextView contactTimeText,
            RoundedImageView driverAvatarView, TextView driverNameText, TextView followView,
            TextView hasVerifiedText, TextView noneVerifiedText, TextView phoneView) {
        this.rootView = rootView;
        this.contactTimeText = contactTimeText;
        this.driverAvatarView = driverAvatarView;
        this.driverNameText = driverNameText;
        this.followView = followView;
        this.hasVerifiedText = hasVerifiedText;
        this.noneVerifiedText = noneVerifiedText;
        this.phoneView = phoneView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means XML layout parameters on the root are dropped; a list adapter normally
     * calls the three-argument overload with its container and false instead.
     */
    public static ItemContactDriverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemContactDriverBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true the root is added below with
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_contact_driver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemContactDriverBinding bind(View rootView) {
        int id;
        // The order of lookups fixes which id is reported: with both follow_view and phone_view
        // missing, follow_view is checked first, its id stays in id after the break, and the
        // message names follow_view.
        missingId: {
            id = R.id.contact_time_text;
            TextView contactTimeText = ViewBindings.findChildViewById(rootView, id);
            if (contactTimeText == null) {
                break missingId;
            }

            id = R.id.driver_avatar_view;
            // The avatar must be a RoundedImageView or a subclass; the generic lookup returns it
            // as that type and a different view type fails with ClassCastException.
            RoundedImageView driverAvatarView = ViewBindings.findChildViewById(rootView, id);
            if (driverAvatarView == null) {
                break missingId;
            }

            id = R.id.driver_name_text;
            TextView driverNameText = ViewBindings.findChildViewById(rootView, id);
            if (driverNameText == null) {
                break missingId;
            }

            id = R.id.follow_view;
            TextView followView = ViewBindings.findChildViewById(rootView, id);
            if (followView == null) {
                break missingId;
            }

            id = R.id.has_verified_text;
            TextView hasVerifiedText = ViewBindings.findChildViewById(rootView, id);
            if (hasVerifiedText == null) {
                break missingId;
            }

            id = R.id.none_verified_text;
            TextView noneVerifiedText = ViewBindings.findChildViewById(rootView, id);
            if (noneVerifiedText == null) {
                break missingId;
            }

            id = R.id.phone_view;
            TextView phoneView = ViewBindings.findChildViewById(rootView, id);
            if (phoneView == null) {
                break missingId;
            }

            // Only after all seven lookups succeed is the root cast to LinearLayout and the
            // binding built; no partially filled instance is ever returned.
            return new ItemContactDriverBinding((LinearLayout) rootView, contactTimeText,
                    driverAvatarView, driverNameText, followView, hasVerifiedText, noneVerifiedText,
                    phoneView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
