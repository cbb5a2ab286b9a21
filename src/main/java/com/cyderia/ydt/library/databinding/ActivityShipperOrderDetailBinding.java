/*
 * Binds layout activity_shipper_order_detail, a LinearLayout root holding fifteen required
 * children of TextView, ImageView, LinearLayout, RoundedImageView and GroupLayout types. Control
 * runs one way: either inflate overload inflates the layout and passes the root to bind, bind
 * finds each child by id, and only then does the private constructor store them in public final
 * fields. Every field is final and set once, so callers read the views directly and never see a
 * partly bound instance. Binding either yields all fifteen views or throws.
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
import com.cyderia.ydt.library.ui.widget.gouplayout.GroupLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityShipperOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnGroupMy;

  @NonNull
  public final LinearLayout btnGroupOther;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView colorBtn;

  @NonNull
  public final GroupLayout contactDriverGroup;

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
  public final ImageView shipperPhoneView;

  /**
   * Arguments are positional and nine of them are TextViews. Swapping two TextView arguments, here
   * or in the call at the end of bind, still compiles but wires the wrong view to a field, so both
   * lists must keep the same order.
   */
  private ActivityShipperOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnGroupMy, @NonNull LinearLayout btnGroupOther,
      @NonNull TextView btnMore, @NonNull TextView btnShare, @NonNull TextView cancelBtn,
      @NonNull TextView colorBtn, @NonNull GroupLayout contactDriverGroup,
      @NonNull TextView hasVerifiedText, @NonNull TextView phoneBtn,
      @NonNull TextView shareRewardView, @NonNull TextView shipperAchieveText,
      @NonNull RoundedImageView shipperAvatarView, @NonNull LinearLayout shipperGroup,
      @NonNull TextView shipperNameText, @NonNull ImageView shipperPhoneView) {
    this.rootView = rootView;
    this.btnGroupMy = btnGroupMy;
    this.btnGroupOther = btnGroupOther;
    this.btnMore = btnMore;
    this.btnShare = btnShare;
    this.cancelBtn = cancelBtn;
    this.colorBtn = colorBtn;
    this.contactDriverGroup = contactDriverGroup;
    this.hasVerifiedText = hasVerifiedText;
    this.phoneBtn = phoneBtn;
    this.shareRewardView = shareRewardView;
    this.shipperAchieveText = shipperAchieveText;
    this.shipperAvatarView = shipperAvatarView;
    this.shipperGroup = shipperGroup;
    this.shipperNameText = shipperNameText;
    this.shipperPhoneView = shipperPhoneView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML have no container to resolve
   * against and nothing is attached.
   */
  @NonNull
  public static ActivityShipperOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent while attach is false lets the inflater build layout params for it. The
   * root is then added by hand only when attachToParent is true, which requires parent to be
   * non-null.
   */
  @NonNull
  public static ActivityShipperOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shipper_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in alphabetical order of their field names, each assigned to a local of its
   * own type. A view under the right id but of another class throws ClassCastException at that
   * assignment, not the missing-view exception.
   */
  @NonNull
  public static ActivityShipperOrderDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    // id always holds the id tried most recently, so after a break it names the first missing
    // child. For example, with shipper_group and shipper_name_text both absent, the message
    // reports shipper_group because it is checked earlier.
    missingId: {
      id = R.id.btn_group_my;
      LinearLayout btnGroupMy = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupMy == null) {
        break missingId;
      }

      id = R.id.btn_group_other;
      LinearLayout btnGroupOther = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupOther == null) {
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

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.color_btn;
      TextView colorBtn = ViewBindings.findChildViewById(rootView, id);
      if (colorBtn == null) {
        break missingId;
      }

      id = R.id.contact_driver_group;
      GroupLayout contactDriverGroup = ViewBindings.findChildViewById(rootView, id);
      if (contactDriverGroup == null) {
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

      id = R.id.shipper_phone_view;
      ImageView shipperPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (shipperPhoneView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast needs the inflated root to be a
      // LinearLayout, the type getRoot returns.
      return new ActivityShipperOrderDetailBinding((LinearLayout) rootView, btnGroupMy,
          btnGroupOther, btnMore, btnShare, cancelBtn, colorBtn, contactDriverGroup,
          hasVerifiedText, phoneBtn, shareRewardView, shipperAchieveText, shipperAvatarView,
          shipperGroup, shipperNameText, shipperPhoneView);
    }
    // getResourceName gives the full package:id/entry form, so the message identifies the child by
    // its resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
