/*
 * Binds the activity_driver_order_detail layout to twelve typed final fields, so callers reach
 * those children without looking them up by id themselves. Both inflate overloads build the view
 * tree and hand it to bind; bind can also be called directly on an existing tree. bind looks up
 * every child in a fixed order and only then runs the private constructor, so an instance exists
 * only when every field holds a view. getRoot returns the same LinearLayout that bind received.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityDriverOrderDetailBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the incoming root to that type; getRoot
   * is the only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnGroup;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView colorBtn;

  @NonNull
  public final TextView hasVerifiedText;

  @NonNull
  public final TextView phoneBtn;

  @NonNull
  public final TextView shareRewardView;

  @NonNull
  public final TextView shipperAchieveText;

  @NonNull
  public final RoundedImageView shipperAvatarView;

  @NonNull
  public final LinearLayout shipperGroup;

  @NonNull
  public final TextView shipperNameText;

  @NonNull
  public final TextView tvSetAttention;

  /**
   * Private so that bind is the only way to build an instance, and bind has already rejected every
   * null before this runs.
   */
  private ActivityDriverOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnGroup, @NonNull TextView btnMore, @NonNull TextView btnShare,
      @NonNull TextView colorBtn, @NonNull TextView hasVerifiedText, @NonNull TextView phoneBtn,
      @NonNull TextView shareRewardView, @NonNull TextView shipperAchieveText,
      @NonNull RoundedImageView shipperAvatarView, @NonNull LinearLayout shipperGroup,
      @NonNull TextView shipperNameText, @NonNull TextView tvSetAttention) {
    this.rootView = rootView;
    this.btnGroup = btnGroup;
    this.btnMore = btnMore;
    this.btnShare = btnShare;
    this.colorBtn = colorBtn;
    this.hasVerifiedText = hasVerifiedText;
    this.phoneBtn = phoneBtn;
    this.shareRewardView = shareRewardView;
    this.shipperAchieveText = shipperAchieveText;
    this.shipperAvatarView = shipperAvatarView;
    this.shipperGroup = shipperGroup;
    this.shipperNameText = shipperNameText;
    this.tvSetAttention = tvSetAttention;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to create the root's layout params from, so
    // the tree comes back detached and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here and done by hand below. If the inflater attached, it would
    // return the parent instead of the layout's own root, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_driver_order_detail, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case or this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverOrderDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Each step stores its id before searching, so the first null leaves id naming exactly that
    // view. Example: btn_group and btn_more are found but btn_share is not; the last nine lookups
    // are skipped and the error names btn_share.
    missingId: {
      id = R.id.btn_group;
      // findChildViewById searches the root's descendants and returns the match under the declared
      // type. A view with this id but another class fails with ClassCastException, not with the
      // missing-view error.
      LinearLayout btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.color_btn;
      TextView colorBtn = ViewBindings.findChildViewById(rootView, id);
      if (colorBtn == null) {
        break missingId;
      }

      id = R.id.has_verified_text;
      TextView hasVerifiedText = ViewBindings.findChildViewById(rootView, id);
      if (hasVerifiedText == null) {
        break missingId;
      }

      id = R.id.phone_btn;
      TextView phoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneBtn == null) {
        break missingId;
      }

      id = R.id.share_reward_view;
      TextView shareRewardView = ViewBindings.findChildViewById(rootView, id);
      if (shareRewardView == null) {
        break missingId;
      }

      id = R.id.shipper_achieve_text;
      TextView shipperAchieveText = ViewBindings.findChildViewById(rootView, id);
      if (shipperAchieveText == null) {
        break missingId;
      }

      id = R.id.shipper_avatar_view;
      RoundedImageView shipperAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (shipperAvatarView == null) {
        break missingId;
      }

      id = R.id.shipper_group;
      LinearLayout shipperGroup = ViewBindings.findChildViewById(rootView, id);
      if (shipperGroup == null) {
        break missingId;
      }

      id = R.id.shipper_name_text;
      TextView shipperNameText = ViewBindings.findChildViewById(rootView, id);
      if (shipperNameText == null) {
        break missingId;
      }

      id = R.id.tv_set_attention;
      TextView tvSetAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAttention == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws here
      // even after every child was found.
      return new ActivityDriverOrderDetailBinding((LinearLayout) rootView, btnGroup, btnMore,
          btnShare, colorBtn, hasVerifiedText, phoneBtn, shareRewardView, shipperAchieveText,
          shipperAvatarView, shipperGroup, shipperNameText, tvSetAttention);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, which ends in id/btn_share in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
