/*
 * Binds the activity_goods_order_detail_new layout to twelve typed final fields, including an
 * ImageView and a TimerCountDownView. Each inflate overload inflates without attaching, optionally
 * adds the root to the parent, then passes the root to bind. bind resolves the ids in a fixed
 * order, stops at the first one missing and reports it by resource name. A binding is returned
 * only when all twelve lookups succeed. getRoot exposes the same LinearLayout that was bound.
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

public final class ActivityGoodsOrderDetailNewBinding implements ViewBinding {
  /**
   * Root of the bound tree; private, with getRoot as its only reader.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final ImageView icGoodsQueryNum;

  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final TextView orderTimeText;

  @NonNull
  public final TimerCountDownView timerCountdown;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsTxt;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvRemaindTimePromt;

  @NonNull
  public final TextView tvWxPay;

  /**
   * Reached only from bind, which has already resolved every argument, so the fields are never
   * null.
   */
  private ActivityGoodsOrderDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBtnLayout, @NonNull ImageView icGoodsQueryNum,
      @NonNull TextView orderNumberText, @NonNull TextView orderTimeText,
      @NonNull TimerCountDownView timerCountdown, @NonNull TextView tvCancel,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsTxt, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvRemaindTimePromt,
      @NonNull TextView tvWxPay) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.icGoodsQueryNum = icGoodsQueryNum;
    this.orderNumberText = orderNumberText;
    this.orderTimeText = orderTimeText;
    this.timerCountdown = timerCountdown;
    this.tvCancel = tvCancel;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsTxt = tvGoodsTxt;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvRemaindTimePromt = tvRemaindTimePromt;
    this.tvWxPay = tvWxPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, giving a free-standing tree the caller places
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent. bind then receives the layout's
    // own root, which must be a LinearLayout for the cast below.
    View root = inflater.inflate(R.layout.activity_goods_order_detail_new, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so attachToParent true needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsOrderDetailNewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Twelve ids are tried in order, bottom_btn_layout first and tv_wx_pay last. If only
    // tv_price_unit is absent, the nine lookups before it succeed, id becomes R.id.tv_price_unit,
    // and tv_remaind_time_promt and tv_wx_pay are never searched.
    missingId: {
      id = R.id.bottom_btn_layout;
      LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.ic_goods_query_num;
      ImageView icGoodsQueryNum = ViewBindings.findChildViewById(rootView, id);
      if (icGoodsQueryNum == null) {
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

      id = R.id.timer_countdown;
      // The view under timer_countdown must be a TimerCountDownView; any other class makes this
      // assignment throw ClassCastException instead of taking the missing-view path.
      TimerCountDownView timerCountdown = ViewBindings.findChildViewById(rootView, id);
      if (timerCountdown == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_txt;
      TextView tvGoodsTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTxt == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_remaind_time_promt;
      TextView tvRemaindTimePromt = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaindTimePromt == null) {
        break missingId;
      }

      id = R.id.tv_wx_pay;
      TextView tvWxPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWxPay == null) {
        break missingId;
      }

      // Runs only after every check passed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityGoodsOrderDetailNewBinding((LinearLayout) rootView, bottomBtnLayout,
          icGoodsQueryNum, orderNumberText, orderTimeText, timerCountdown, tvCancel, tvGoodsName,
          tvGoodsTxt, tvPrice, tvPriceUnit, tvRemaindTimePromt, tvWxPay);
    }
    // Converts the id left by the failed step into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
