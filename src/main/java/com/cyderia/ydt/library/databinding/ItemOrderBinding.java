/*
 * Binds the item_order layout's views to typed fields. inflate creates the tree without attaching
 * it, optionally adds it to the parent and calls bind, which looks up eighteen children by id in a
 * fixed order. It builds the instance only if every one is present; the first id that finds
 * nothing ends the search and becomes a NullPointerException carrying its resource name. The
 * fields mix TextViews, ImageViews, LinearLayouts and one RoundedImageView from the makeramen
 * library. A lookup whose view class does not match its local's declared type fails at the
 * assignment with a ClassCastException.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final TextView carInfoText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView goodsInfoText;

  @NonNull
  public final ImageView ivGoodsRecommandTag;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivUnlike;

  @NonNull
  public final LinearLayout llLikeOperation;

  @NonNull
  public final LinearLayout llStartTo;

  @NonNull
  public final LinearLayout llUnlikeOperation;

  /**
   * phone_view is bound here as an ImageView, while the invite-user binding uses the same id for a
   * TextView. The field type follows each layout, not the id.
   */
  @NonNull
  public final ImageView phoneView;

  @NonNull
  public final TextView publishTimeText;

  /**
   * Typed as RoundedImageView, so the view under shipper_avatar_view must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final RoundedImageView shipperAvatarView;

  @NonNull
  public final TextView shipperNameText;

  @NonNull
  public final TextView startToText;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvUnlikeNum;

  /**
   * Private: the only constructor call is in bind, after all eighteen lookups have returned
   * non-null views.
   */
  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnShare,
      @NonNull TextView carInfoText, @NonNull TextView distanceText,
      @NonNull TextView goodsInfoText, @NonNull ImageView ivGoodsRecommandTag,
      @NonNull ImageView ivLike, @NonNull ImageView ivUnlike,
      @NonNull LinearLayout llLikeOperation, @NonNull LinearLayout llStartTo,
      @NonNull LinearLayout llUnlikeOperation, @NonNull ImageView phoneView,
      @NonNull TextView publishTimeText, @NonNull RoundedImageView shipperAvatarView,
      @NonNull TextView shipperNameText, @NonNull TextView startToText, @NonNull TextView tvFreight,
      @NonNull TextView tvLikeNum, @NonNull TextView tvUnlikeNum) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.carInfoText = carInfoText;
    this.distanceText = distanceText;
    this.goodsInfoText = goodsInfoText;
    this.ivGoodsRecommandTag = ivGoodsRecommandTag;
    this.ivLike = ivLike;
    this.ivUnlike = ivUnlike;
    this.llLikeOperation = llLikeOperation;
    this.llStartTo = llStartTo;
    this.llUnlikeOperation = llUnlikeOperation;
    this.phoneView = phoneView;
    this.publishTimeText = publishTimeText;
    this.shipperAvatarView = shipperAvatarView;
    this.shipperNameText = shipperNameText;
    this.startToText = startToText;
    this.tvFreight = tvFreight;
    this.tvLikeNum = tvLikeNum;
    this.tvUnlikeNum = tvUnlikeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root gets no layout params
    // from a parent. Use the three-argument form with the target parent when the layout params
    // from XML must be kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it without adding the
    // view. addView below does the adding only when attachToParent is true, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in field order, with id rewritten before each search. A layout missing both
    // iv_like and tv_freight stops at iv_like, which is left in id for the message, and tv_freight
    // is never searched.
    missingId: {
      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.car_info_text;
      TextView carInfoText = ViewBindings.findChildViewById(rootView, id);
      if (carInfoText == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.goods_info_text;
      TextView goodsInfoText = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfoText == null) {
        break missingId;
      }

      id = R.id.iv_goods_recommand_tag;
      ImageView ivGoodsRecommandTag = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsRecommandTag == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_unlike;
      ImageView ivUnlike = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlike == null) {
        break missingId;
      }

      id = R.id.ll_like_operation;
      LinearLayout llLikeOperation = ViewBindings.findChildViewById(rootView, id);
      if (llLikeOperation == null) {
        break missingId;
      }

      id = R.id.ll_start_to;
      LinearLayout llStartTo = ViewBindings.findChildViewById(rootView, id);
      if (llStartTo == null) {
        break missingId;
      }

      id = R.id.ll_unlike_operation;
      LinearLayout llUnlikeOperation = ViewBindings.findChildViewById(rootView, id);
      if (llUnlikeOperation == null) {
        break missingId;
      }

      id = R.id.phone_view;
      ImageView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.publish_time_text;
      TextView publishTimeText = ViewBindings.findChildViewById(rootView, id);
      if (publishTimeText == null) {
        break missingId;
      }

      id = R.id.shipper_avatar_view;
      RoundedImageView shipperAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (shipperAvatarView == null) {
        break missingId;
      }

      id = R.id.shipper_name_text;
      TextView shipperNameText = ViewBindings.findChildViewById(rootView, id);
      if (shipperNameText == null) {
        break missingId;
      }

      id = R.id.start_to_text;
      TextView startToText = ViewBindings.findChildViewById(rootView, id);
      if (startToText == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_unlike_num;
      TextView tvUnlikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlikeNum == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to LinearLayout last, so a
      // differently typed root passes all child checks and then fails here.
      return new ItemOrderBinding((LinearLayout) rootView, btnShare, carInfoText, distanceText,
          goodsInfoText, ivGoodsRecommandTag, ivLike, ivUnlike, llLikeOperation, llStartTo,
          llUnlikeOperation, phoneView, publishTimeText, shipperAvatarView, shipperNameText,
          startToText, tvFreight, tvLikeNum, tvUnlikeNum);
    }
    // id still holds the value set just before the failed lookup, so the resolved name matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
