/*
 * Exposes the order-detail layout as 25 typed child views plus its root LinearLayout. The inflate
 * methods build R.layout.activity_order_detail and pass the root to bind. bind finds each child by
 * id in a fixed order and builds the holder only when every lookup succeeds. Otherwise it throws,
 * naming the first missing id. The fields mix platform widgets, a RecyclerView and the library's
 * GroupLayout, SelectGroupItemView2 and LinkView widgets. Screens fill these in after binding;
 * nothing here sets text, listeners or adapters.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.LinkView;
import com.cyderia.ydt.library.ui.widget.gouplayout.GroupLayout;
import com.cyderia.ydt.library.ui.widget.gouplayout.SelectGroupItemView2;

public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCopyNo;

  @NonNull
  public final GroupLayout carGoodsGroup;

  @NonNull
  public final SelectGroupItemView2 carInfoItem;

  @NonNull
  public final SelectGroupItemView2 goodsInfoItem;

  @NonNull
  public final SelectGroupItemView2 infoFeeItem;

  @NonNull
  public final ImageView ivConsciencePlatform;

  /**
   * Declared as plain View, so whatever view class carries iv_gap in the layout binds without a
   * cast failure.
   */
  @NonNull
  public final View ivGap;

  @NonNull
  public final LinkView linkView;

  @NonNull
  public final TextView loadDistanceText;

  @NonNull
  public final RelativeLayout loadLayout;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final SelectGroupItemView2 otherRequireItem;

  @NonNull
  public final TextView payTipsText;

  /**
   * bind only locates this list; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView placeListView;

  @NonNull
  public final RelativeLayout rlConsciencePlatform;

  @NonNull
  public final TextView shippingInfoText;

  @NonNull
  public final SelectGroupItemView2 shippingPriceItem;

  @NonNull
  public final SelectGroupItemView2 shippingTimeItem;

  @NonNull
  public final TextView subscribeBtn;

  @NonNull
  public final TextView subscribeFromText;

  @NonNull
  public final GroupLayout subscribeLayout;

  @NonNull
  public final TextView subscribeToText;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView transportDistanceText;

  @NonNull
  public final RelativeLayout transportLayout;

  /**
   * Parameters follow the field order. Many share the TextView or SelectGroupItemView2 type, so
   * swapping two arguments still compiles but binds the wrong view to a field.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCopyNo,
      @NonNull GroupLayout carGoodsGroup, @NonNull SelectGroupItemView2 carInfoItem,
      @NonNull SelectGroupItemView2 goodsInfoItem, @NonNull SelectGroupItemView2 infoFeeItem,
      @NonNull ImageView ivConsciencePlatform, @NonNull View ivGap, @NonNull LinkView linkView,
      @NonNull TextView loadDistanceText, @NonNull RelativeLayout loadLayout,
      @NonNull TextView orderNoText, @NonNull SelectGroupItemView2 otherRequireItem,
      @NonNull TextView payTipsText, @NonNull RecyclerView placeListView,
      @NonNull RelativeLayout rlConsciencePlatform, @NonNull TextView shippingInfoText,
      @NonNull SelectGroupItemView2 shippingPriceItem,
      @NonNull SelectGroupItemView2 shippingTimeItem, @NonNull TextView subscribeBtn,
      @NonNull TextView subscribeFromText, @NonNull GroupLayout subscribeLayout,
      @NonNull TextView subscribeToText, @NonNull TextView textview,
      @NonNull TextView transportDistanceText, @NonNull RelativeLayout transportLayout) {
    this.rootView = rootView;
    this.btnCopyNo = btnCopyNo;
    this.carGoodsGroup = carGoodsGroup;
    this.carInfoItem = carInfoItem;
    this.goodsInfoItem = goodsInfoItem;
    this.infoFeeItem = infoFeeItem;
    this.ivConsciencePlatform = ivConsciencePlatform;
    this.ivGap = ivGap;
    this.linkView = linkView;
    this.loadDistanceText = loadDistanceText;
    this.loadLayout = loadLayout;
    this.orderNoText = orderNoText;
    this.otherRequireItem = otherRequireItem;
    this.payTipsText = payTipsText;
    this.placeListView = placeListView;
    this.rlConsciencePlatform = rlConsciencePlatform;
    this.shippingInfoText = shippingInfoText;
    this.shippingPriceItem = shippingPriceItem;
    this.shippingTimeItem = shippingTimeItem;
    this.subscribeBtn = subscribeBtn;
    this.subscribeFromText = subscribeFromText;
    this.subscribeLayout = subscribeLayout;
    this.subscribeToText = subscribeToText;
    this.textview = textview;
    this.transportDistanceText = transportDistanceText;
    this.transportLayout = transportLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from a container and stays detached; the caller adds it or
    // sets it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot must stay false, since true would make inflate return the parent instead of the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // A null parent with attachToParent set fails at addView, so the flag requires a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    // All 25 lookups run top to bottom, and the first miss ends the block. Views already found are
    // dropped, and later ids are never checked, so one exception reports one missing view at a
    // time.
    missingId: {
      id = R.id.btn_copy_no;
      // findChildViewById is generic, so a view of another class under this id fails as
      // ClassCastException at this assignment, not as the missing-view error.
      TextView btnCopyNo = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyNo == null) {
        break missingId;
      }

      id = R.id.car_goods_group;
      GroupLayout carGoodsGroup = ViewBindings.findChildViewById(rootView, id);
      if (carGoodsGroup == null) {
        break missingId;
      }

      id = R.id.car_info_item;
      SelectGroupItemView2 carInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (carInfoItem == null) {
        break missingId;
      }

      id = R.id.goods_info_item;
      SelectGroupItemView2 goodsInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfoItem == null) {
        break missingId;
      }

      id = R.id.info_fee_item;
      SelectGroupItemView2 infoFeeItem = ViewBindings.findChildViewById(rootView, id);
      if (infoFeeItem == null) {
        break missingId;
      }

      id = R.id.iv_conscience_platform;
      ImageView ivConsciencePlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivConsciencePlatform == null) {
        break missingId;
      }

      id = R.id.iv_gap;
      // A null here means only that nothing with iv_gap was found; any class is accepted.
      View ivGap = ViewBindings.findChildViewById(rootView, id);
      if (ivGap == null) {
        break missingId;
      }

      id = R.id.link_view;
      // The library's own LinkView must carry link_view; another widget under that id fails the
      // typed assignment.
      LinkView linkView = ViewBindings.findChildViewById(rootView, id);
      if (linkView == null) {
        break missingId;
      }

      id = R.id.load_distance_text;
      TextView loadDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (loadDistanceText == null) {
        break missingId;
      }

      id = R.id.load_layout;
      RelativeLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }

      id = R.id.order_no_text;
      TextView orderNoText = ViewBindings.findChildViewById(rootView, id);
      if (orderNoText == null) {
        break missingId;
      }

      id = R.id.other_require_item;
      SelectGroupItemView2 otherRequireItem = ViewBindings.findChildViewById(rootView, id);
      if (otherRequireItem == null) {
        break missingId;
      }

      id = R.id.pay_tips_text;
      TextView payTipsText = ViewBindings.findChildViewById(rootView, id);
      if (payTipsText == null) {
        break missingId;
      }

      id = R.id.place_list_view;
      // The layout must place a RecyclerView, or a subclass, under place_list_view.
      RecyclerView placeListView = ViewBindings.findChildViewById(rootView, id);
      if (placeListView == null) {
        break missingId;
      }

      id = R.id.rl_conscience_platform;
      RelativeLayout rlConsciencePlatform = ViewBindings.findChildViewById(rootView, id);
      if (rlConsciencePlatform == null) {
        break missingId;
      }

      id = R.id.shipping_info_text;
      TextView shippingInfoText = ViewBindings.findChildViewById(rootView, id);
      if (shippingInfoText == null) {
        break missingId;
      }

      id = R.id.shipping_price_item;
      SelectGroupItemView2 shippingPriceItem = ViewBindings.findChildViewById(rootView, id);
      if (shippingPriceItem == null) {
        break missingId;
      }

      id = R.id.shipping_time_item;
      SelectGroupItemView2 shippingTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (shippingTimeItem == null) {
        break missingId;
      }

      id = R.id.subscribe_btn;
      TextView subscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtn == null) {
        break missingId;
      }

      id = R.id.subscribe_from_text;
      TextView subscribeFromText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeFromText == null) {
        break missingId;
      }

      id = R.id.subscribe_layout;
      GroupLayout subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_to_text;
      TextView subscribeToText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeToText == null) {
        break missingId;
      }

      id = R.id.textview;
      // The id is literally textview, matching the field name.
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.transport_distance_text;
      TextView transportDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (transportDistanceText == null) {
        break missingId;
      }

      id = R.id.transport_layout;
      RelativeLayout transportLayout = ViewBindings.findChildViewById(rootView, id);
      if (transportLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException even
      // though every child was found.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, btnCopyNo, carGoodsGroup,
          carInfoItem, goodsInfoItem, infoFeeItem, ivConsciencePlatform, ivGap, linkView,
          loadDistanceText, loadLayout, orderNoText, otherRequireItem, payTipsText, placeListView,
          rlConsciencePlatform, shippingInfoText, shippingPriceItem, shippingTimeItem, subscribeBtn,
          subscribeFromText, subscribeLayout, subscribeToText, textview, transportDistanceText,
          transportLayout);
    }
    // Example: if subscribe_layout is missing, id still holds R.id.subscribe_layout. The message
    // then reads "Missing required view with ID: " followed by a name such as
    // package:id/subscribe_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
