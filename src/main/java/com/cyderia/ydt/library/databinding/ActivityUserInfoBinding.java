/*
 * Wraps the activity_user_info layout so callers get typed references to its LinearLayout root and
 * six child views instead of looking each one up by id. Callers start from either inflate method,
 * which inflates the layout and passes the root to bind, or they call bind directly on a root that
 * is already inflated. bind resolves every child by id and builds the object only after all six
 * are found. The fields are final, so the references stay fixed for the life of the object.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.ItemView2;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final RoundedImageView avatarView;

  @NonNull
  public final ItemView2 logoutItemView;

  @NonNull
  public final ItemView2 nameItemView;

  @NonNull
  public final ItemView2 phoneItemView;

  @NonNull
  public final TextView saveBtn;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked that none of
   * these views is null.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowView,
      @NonNull RoundedImageView avatarView, @NonNull ItemView2 logoutItemView,
      @NonNull ItemView2 nameItemView, @NonNull ItemView2 phoneItemView,
      @NonNull TextView saveBtn) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.avatarView = avatarView;
    this.logoutItemView = logoutItemView;
    this.nameItemView = nameItemView;
    this.phoneItemView = phoneItemView;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be resolved against it, but attaching is always
    // false here. Attaching happens separately below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException. The
      // one-argument inflate avoids that by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding exactly the id that
    // was not found. Lookups run in field order, so if both avatar_view and save_btn are absent,
    // the message names avatar_view.
    missingId: {
      id = R.id.arrow_view;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      RoundedImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.logout_item_view;
      ItemView2 logoutItemView = ViewBindings.findChildViewById(rootView, id);
      if (logoutItemView == null) {
        break missingId;
      }

      id = R.id.name_item_view;
      ItemView2 nameItemView = ViewBindings.findChildViewById(rootView, id);
      if (nameItemView == null) {
        break missingId;
      }

      id = R.id.phone_item_view;
      ItemView2 phoneItemView = ViewBindings.findChildViewById(rootView, id);
      if (phoneItemView == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityUserInfoBinding((LinearLayout) rootView, arrowView, avatarView,
          logoutItemView, nameItemView, phoneItemView, saveBtn);
    }
    // Reached only through a break. It turns the numeric id into its package:type/entry resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
