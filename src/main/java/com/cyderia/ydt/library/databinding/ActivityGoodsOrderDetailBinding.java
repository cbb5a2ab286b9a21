/*
 * Binds the activity_goods_order_detail layout to fifteen typed final fields: text views, two
 * layouts' worth of containers, an ImageView and the library's TimerCountDownView. Views arrive
 * only through bind, which either inflate overload calls after building the tree. bind checks the
 * fifteen ids one by one and constructs the object only once all of them resolve; otherwise it
 * throws, naming the first absent id. Fields are final and never reassigned, so a binding keeps
 * pointing at the tree it was created from; a newly inflated tree needs a new binding.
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
import com.cyderia.ydt.library.component.TimerCountDownView;

public final class ActivityGoodsOrderDetailBinding implements ViewBinding {
  /**
   * The layout's root, kept as LinearLayout because bind casts to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView goodsNumText;

  @NonNull
  public final TextView goodsPriceText;

  @NonNull
  public final ImageView icGoodsQueryNum;

  @NonNull
  public final TextView needPayText;

  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final TextView orderTimeText;

  @NonNull
  public final TextView payAmountText;

  @NonNull
  public final TextView redPacketPayText;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TimerCountDownView timerCountdown;

  @NonNull
  public final TextView tvRemaindTimePromt;

  @NonNull
  public final TextView walletPayText;

  /**
   * Only bind calls this, after all fifteen lookups succeeded, so no argument here can be null.
   */
  private ActivityGoodsOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBtnLayout, @NonNull TextView cancelBtn,
      @NonNull TextView goodsNameText, @NonNull TextView goodsNumText,
      @NonNull TextView goodsPriceText, @NonNull ImageView icGoodsQueryNum,
      @NonNull TextView needPayText, @NonNull TextView orderNumberText,
      @NonNull TextView orderTimeText, @NonNull TextView payAmountText,
      @NonNull TextView redPacketPayText, @NonNull TextView submitBtn,
      @NonNull TimerCountDownView timerCountdown, @NonNull TextView tvRemaindTimePromt,
      @NonNull TextView walletPayText) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.cancelBtn = cancelBtn;
    this.goodsNameText = goodsNameText;
    this.goodsNumText = goodsNumText;
    this.goodsPriceText = goodsPriceText;
    this.icGoodsQueryNum = icGoodsQueryNum;
    this.needPayText = needPayText;
    this.orderNumberText = orderNumberText;
    this.orderTimeText = orderTimeText;
    this.payAmountText = payAmountText;
    this.redPacketPayText = redPacketPayText;
    this.submitBtn = submitBtn;
    this.timerCountdown = timerCountdown;
    this.tvRemaindTimePromt = tvRemaindTimePromt;
    this.walletPayText = walletPayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent is used for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The false
    // flag keeps the returned view the layout's root, which is what bind needs to search and cast.
    View root = inflater.inflate(R.layout.activity_goods_order_detail, parent, false);
    if (attachToParent) {
      // Attachment happens only after inflation and before bind, so a caller passing true must
      // also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsOrderDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in declaration order, bottom_btn_layout first and wallet_pay_text last. If, say,
    // the first eleven resolve but submit_btn does not, id holds R.id.submit_btn when the block is
    // left and the last three ids are never searched.
    missingId: {
      id = R.id.bottom_btn_layout;
      LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.goods_name_text;
      TextView goodsNameText = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameText == null) {
        break missingId;
      }

      id = R.id.goods_num_text;
      TextView goodsNumText = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumText == null) {
        break missingId;
      }

      id = R.id.goods_price_text;
      TextView goodsPriceText = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceText == null) {
        break missingId;
      }

      id = R.id.ic_goods_query_num;
      // Declared as ImageView; the view found under this id is cast to that type when assigned, so
      // a different view class under the same id throws ClassCastException.
      ImageView icGoodsQueryNum = ViewBindings.findChildViewById(rootView, id);
      if (icGoodsQueryNum == null) {
        break missingId;
      }

      id = R.id.need_pay_text;
      TextView needPayText = ViewBindings.findChildViewById(rootView, id);
      if (needPayText == null) {
        break missingId;
      }

      id = R.id.order_number_text;
      TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.order_time_text;
      TextView orderTimeText = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeText == null) {
        break missingId;
      }

      id = R.id.pay_amount_text;
      TextView payAmountText = ViewBindings.findChildViewById(rootView, id);
      if (payAmountText == null) {
        break missingId;
      }

      id = R.id.red_packet_pay_text;
      TextView redPacketPayText = ViewBindings.findChildViewById(rootView, id);
      if (redPacketPayText == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.timer_countdown;
      // The lookup needs a TimerCountDownView instance (or subclass) under this id, otherwise the
      // assignment cast fails.
      TimerCountDownView timerCountdown = ViewBindings.findChildViewById(rootView, id);
      if (timerCountdown == null) {
        break missingId;
      }

      id = R.id.tv_remaind_time_promt;
      TextView tvRemaindTimePromt = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaindTimePromt == null) {
        break missingId;
      }

      id = R.id.wallet_pay_text;
      TextView walletPayText = ViewBindings.findChildViewById(rootView, id);
      if (walletPayText == null) {
        break missingId;
      }

      // Constructing only after the whole chain succeeds is what makes every public field
      // non-null; the root cast needs the layout's top view to be a LinearLayout.
      return new ActivityGoodsOrderDetailBinding((LinearLayout) rootView, bottomBtnLayout,
          cancelBtn, goodsNameText, goodsNumText, goodsPriceText, icGoodsQueryNum, needPayText,
          orderNumberText, orderTimeText, payAmountText, redPacketPayText, submitBtn, timerCountdown,
          tvRemaindTimePromt, walletPayText);
    }
    // id still holds the value from the failed step; getResourceName renders it as
    // package:id/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout that does not match this class at bind time, rather than
    // later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
