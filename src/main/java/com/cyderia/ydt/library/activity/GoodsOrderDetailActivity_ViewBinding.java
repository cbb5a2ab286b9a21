/*
 * Binds GoodsOrderDetailActivity's thirteen view fields to views found by id, and hooks cancel_btn
 * to onCancelClicked through a debouncing click listener. The decor-view constructor hands off to
 * the two-argument one. unbind nulls the fields, detaches the click listener, and throws if it is
 * called a second time.
 */
package com.cyderia.ydt.library.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.component.TimerCountDownView;

public class GoodsOrderDetailActivity_ViewBinding implements Unbinder {
  private GoodsOrderDetailActivity target;

  /**
   * Held only so that unbind can remove the click listener installed on it.
   */
  private View cancelBtnView;

  public GoodsOrderDetailActivity_ViewBinding(GoodsOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener below calls into it.
   */
  public GoodsOrderDetailActivity_ViewBinding(final GoodsOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mWalletPayText = Utils.findRequiredViewAsType(source, R.id.wallet_pay_text, "field 'mWalletPayText'", TextView.class);
    target.mRedPacketPayText = Utils.findRequiredViewAsType(source, R.id.red_packet_pay_text, "field 'mRedPacketPayText'", TextView.class);
    target.mNeedPayText = Utils.findRequiredViewAsType(source, R.id.need_pay_text, "field 'mNeedPayText'", TextView.class);
    target.mOrderNumberText = Utils.findRequiredViewAsType(source, R.id.order_number_text, "field 'mOrderNumberText'", TextView.class);
    target.mOrderTimeText = Utils.findRequiredViewAsType(source, R.id.order_time_text, "field 'mOrderTimeText'", TextView.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'mSubmitBtn'", TextView.class);
    target.mGoodsNameText = Utils.findRequiredViewAsType(source, R.id.goods_name_text, "field 'mGoodsNameText'", TextView.class);
    target.mGoodsPriceText = Utils.findRequiredViewAsType(source, R.id.goods_price_text, "field 'mGoodsPriceText'", TextView.class);
    target.mGoodsNumText = Utils.findRequiredViewAsType(source, R.id.goods_num_text, "field 'mGoodsNumText'", TextView.class);
    target.mBottomBtnLayout = Utils.findRequiredViewAsType(source, R.id.bottom_btn_layout, "field 'mBottomBtnLayout'", LinearLayout.class);
    target.mPayAmountText = Utils.findRequiredViewAsType(source, R.id.pay_amount_text, "field 'mPayAmountText'", TextView.class);
    target.timerCountdown = Utils.findRequiredViewAsType(source, R.id.timer_countdown, "field 'timerCountdown'", TimerCountDownView.class);
    target.tvRemaindTimePromt = Utils.findRequiredViewAsType(source, R.id.tv_remaind_time_promt, "field 'tvRemaindTimePromt'", TextView.class);
    // findRequiredView checks only that the id exists, not the view's type, because only a click
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCancelClicked'");
    cancelBtnView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick, so a
    // quick double tap does not open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsOrderDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWalletPayText = null;
    target.mRedPacketPayText = null;
    target.mNeedPayText = null;
    target.mOrderNumberText = null;
    target.mOrderTimeText = null;
    target.mSubmitBtn = null;
    target.mGoodsNameText = null;
    target.mGoodsPriceText = null;
    target.mGoodsNumText = null;
    target.mBottomBtnLayout = null;
    target.mPayAmountText = null;
    target.timerCountdown = null;
    target.tvRemaindTimePromt = null;

    // Removing the listener drops the view's reference to the anonymous listener, which itself
    // holds the activity.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
