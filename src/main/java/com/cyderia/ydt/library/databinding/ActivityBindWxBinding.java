/*
 * Gives typed access to the activity_bind_wx layout, whose root is a ScrollView rather than a
 * LinearLayout. It holds a save button, an unbind error text and tip layout, an auth button, and a
 * RelativeLayout with a RoundedImageView avatar and a name text. inflate creates the tree and
 * forwards the root to bind, which resolves all seven children by id and builds the binding.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityBindWxBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView unbindErrorText;

  @NonNull
  public final LinearLayout unbindTipLayout;

  @NonNull
  public final TextView wxAuthBtn;

  @NonNull
  public final RoundedImageView wxAvatarView;

  @NonNull
  public final RelativeLayout wxLayout;

  @NonNull
  public final TextView wxNameView;

  private ActivityBindWxBinding(@NonNull ScrollView rootView, @NonNull TextView saveBtn,
      @NonNull TextView unbindErrorText, @NonNull LinearLayout unbindTipLayout,
      @NonNull TextView wxAuthBtn, @NonNull RoundedImageView wxAvatarView,
      @NonNull RelativeLayout wxLayout, @NonNull TextView wxNameView) {
    this.rootView = rootView;
    this.saveBtn = saveBtn;
    this.unbindErrorText = unbindErrorText;
    this.unbindTipLayout = unbindTipLayout;
    this.wxAuthBtn = wxAuthBtn;
    this.wxAvatarView = wxAvatarView;
    this.wxLayout = wxLayout;
    this.wxNameView = wxNameView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindWxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only shapes layout params; addView then attaches on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindWxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from save_btn through wx_name_view; the first one not found breaks out, so with
    // wx_layout and wx_name_view both absent the message names wx_layout.
    missingId: {
      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.unbind_error_text;
      TextView unbindErrorText = ViewBindings.findChildViewById(rootView, id);
      if (unbindErrorText == null) {
        break missingId;
      }

      id = R.id.unbind_tip_layout;
      LinearLayout unbindTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (unbindTipLayout == null) {
        break missingId;
      }

      id = R.id.wx_auth_btn;
      TextView wxAuthBtn = ViewBindings.findChildViewById(rootView, id);
      if (wxAuthBtn == null) {
        break missingId;
      }

      id = R.id.wx_avatar_view;
      // RoundedImageView comes from the makeramen library; a view of another class with this id
      // throws ClassCastException on assignment.
      RoundedImageView wxAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (wxAvatarView == null) {
        break missingId;
      }

      id = R.id.wx_layout;
      // wx_layout is found by id like the rest, so it must sit below the root rather than be the
      // root itself.
      RelativeLayout wxLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxLayout == null) {
        break missingId;
      }

      id = R.id.wx_name_view;
      TextView wxNameView = ViewBindings.findChildViewById(rootView, id);
      if (wxNameView == null) {
        break missingId;
      }

      // The root is cast to ScrollView unchecked, so binding another root type throws
      // ClassCastException.
      return new ActivityBindWxBinding((ScrollView) rootView, saveBtn, unbindErrorText,
          unbindTipLayout, wxAuthBtn, wxAvatarView, wxLayout, wxNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
