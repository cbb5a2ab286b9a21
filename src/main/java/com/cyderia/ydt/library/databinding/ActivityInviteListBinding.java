/*
 * Binds the activity_invite_list layout, whose root is a RelativeLayout, to one LinearLayout and
 * four TextViews. Both inflate overloads end in bind, which looks up the five ids in order and
 * constructs the binding only when each one resolves. A missing id stops the lookup and becomes a
 * NullPointerException naming that id. getRoot returns the RelativeLayout passed to bind, and the
 * fields keep pointing at that tree.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;

public final class ActivityInviteListBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the LinearLayout roots of the other bindings, because this
   * layout's top view is cast to RelativeLayout in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView inviteAllCount;

  @NonNull
  public final TextView inviteAllLabel;

  @NonNull
  public final TextView inviteVerifiedCount;

  @NonNull
  public final TextView inviteVerifiedLabel;

  private ActivityInviteListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull TextView inviteAllCount,
      @NonNull TextView inviteAllLabel, @NonNull TextView inviteVerifiedCount,
      @NonNull TextView inviteVerifiedLabel) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.inviteAllCount = inviteAllCount;
    this.inviteAllLabel = inviteAllLabel;
    this.inviteVerifiedCount = inviteVerifiedCount;
    this.inviteVerifiedLabel = inviteVerifiedLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent used for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root that bind needs rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_invite_list, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Ids are tried from header_layout through invite_verified_label. If invite_all_label is
    // absent, the first two succeed, id is left at R.id.invite_all_label, and the two
    // verified-count views are skipped.
    missingId: {
      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.invite_all_count;
      TextView inviteAllCount = ViewBindings.findChildViewById(rootView, id);
      if (inviteAllCount == null) {
        break missingId;
      }

      id = R.id.invite_all_label;
      TextView inviteAllLabel = ViewBindings.findChildViewById(rootView, id);
      if (inviteAllLabel == null) {
        break missingId;
      }

      id = R.id.invite_verified_count;
      TextView inviteVerifiedCount = ViewBindings.findChildViewById(rootView, id);
      if (inviteVerifiedCount == null) {
        break missingId;
      }

      id = R.id.invite_verified_label;
      TextView inviteVerifiedLabel = ViewBindings.findChildViewById(rootView, id);
      if (inviteVerifiedLabel == null) {
        break missingId;
      }

      // Construction happens only after all five lookups; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ActivityInviteListBinding((RelativeLayout) rootView, headerLayout, inviteAllCount,
          inviteAllLabel, inviteVerifiedCount, inviteVerifiedLabel);
    }
    // Turns the id from the failed step into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
