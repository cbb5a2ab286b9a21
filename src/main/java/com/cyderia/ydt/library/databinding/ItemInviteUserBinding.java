/*
 * Binds the views of the item_invite_user layout to typed fields. inflate creates the view tree
 * and hands it to bind, or a caller can pass an existing tree straight to bind. bind looks up
 * seven TextViews by id under the root and stops at the first one it cannot find, throwing with
 * that id's resource name. Otherwise it builds an instance whose root and fields stay fixed for
 * its lifetime.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;

public final class ItemInviteUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hasVerifiedText;

  @NonNull
  public final TextView loginTimeText;

  @NonNull
  public final TextView noneVerifiedText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final TextView registerTimeText;

  @NonNull
  public final TextView userTypeText;

  /**
   * Private, so instances come only from bind, which passes in every view after checking it is not
   * null.
   */
  private ItemInviteUserBinding(@NonNull LinearLayout rootView, @NonNull TextView hasVerifiedText,
      @NonNull TextView loginTimeText, @NonNull TextView noneVerifiedText,
      @NonNull TextView phoneText, @NonNull TextView phoneView, @NonNull TextView registerTimeText,
      @NonNull TextView userTypeText) {
    this.rootView = rootView;
    this.hasVerifiedText = hasVerifiedText;
    this.loginTimeText = loginTimeText;
    this.noneVerifiedText = noneVerifiedText;
    this.phoneText = phoneText;
    this.phoneView = phoneView;
    this.registerTimeText = registerTimeText;
    this.userTypeText = userTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The parent still shapes the layout params, while addView
    // below decides attachment from the flag.
    View root = inflater.inflate(R.layout.item_invite_user, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteUserBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup writes its id before searching, so a break leaves id on the view that failed.
    // For example, if login_time_text and phone_text are both absent, the search stops at
    // login_time_text, and that name is reported.
    missingId: {
      id = R.id.has_verified_text;
      TextView hasVerifiedText = ViewBindings.findChildViewById(rootView, id);
      if (hasVerifiedText == null) {
        break missingId;
      }

      id = R.id.login_time_text;
      TextView loginTimeText = ViewBindings.findChildViewById(rootView, id);
      if (loginTimeText == null) {
        break missingId;
      }

      id = R.id.none_verified_text;
      TextView noneVerifiedText = ViewBindings.findChildViewById(rootView, id);
      if (noneVerifiedText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.phone_view;
      TextView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.register_time_text;
      TextView registerTimeText = ViewBindings.findChildViewById(rootView, id);
      if (registerTimeText == null) {
        break missingId;
      }

      id = R.id.user_type_text;
      TextView userTypeText = ViewBindings.findChildViewById(rootView, id);
      if (userTypeText == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found. A root that is not a
      // LinearLayout therefore fails here with a ClassCastException rather than with the
      // missing-view message.
      return new ItemInviteUserBinding((LinearLayout) rootView, hasVerifiedText, loginTimeText,
          noneVerifiedText, phoneText, phoneView, registerTimeText, userTypeText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
