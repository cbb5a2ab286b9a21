/*
 * Connects an OrderDetailActivity to its inflated layout. The constructor finds eighteen views by
 * resource id and stores them in the activity's fields. It then gives the copy-order-number and
 * subscribe buttons debounced click listeners, which forward the clicked view to copyOrderNo and
 * onSubscribeClick. unbind undoes all of this and may run only once per binding, so the activity's
 * view fields are usable only between construction and unbind.
 */
package com.cyderia.ydt.library.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.gouplayout.SelectGroupItemView2;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; set to null by unbind, which also marks this binding as
   * spent.
   */
  private OrderDetailActivity target;

  /**
   * The copy button has no field on the activity, so its reference is kept here only so unbind can
   * detach its listener.
   */
  private View viewCopyNo;

  private View viewSubscribe;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent from source or the view has the wrong type;
   * the quoted text only names the member in that error message.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    target.mGoodsInfoItem = Utils.findRequiredViewAsType(source, R.id.goods_info_item, "field 'mGoodsInfoItem'", SelectGroupItemView2.class);
    target.mCarInfoItem = Utils.findRequiredViewAsType(source, R.id.car_info_item, "field 'mCarInfoItem'", SelectGroupItemView2.class);
    target.mShippingTimeItem = Utils.findRequiredViewAsType(source, R.id.shipping_time_item, "field 'mShippingTimeItem'", SelectGroupItemView2.class);
    target.mOtherRequireItem = Utils.findRequiredViewAsType(source, R.id.other_require_item, "field 'mOtherRequireItem'", SelectGroupItemView2.class);
    target.mShippingPriceItem = Utils.findRequiredViewAsType(source, R.id.shipping_price_item, "field 'mShippingPriceItem'", SelectGroupItemView2.class);
    target.mInfoFeeItem = Utils.findRequiredViewAsType(source, R.id.info_fee_item, "field 'mInfoFeeItem'", SelectGroupItemView2.class);
    target.mPlaceListView = Utils.findRequiredViewAsType(source, R.id.place_list_view, "field 'mPlaceListView'", RecyclerView.class);
    target.mShippingInfoText = Utils.findRequiredViewAsType(source, R.id.shipping_info_text, "field 'mShippingInfoText'", TextView.class);
    target.mLoadDistanceText = Utils.findRequiredViewAsType(source, R.id.load_distance_text, "field 'mLoadDistanceText'", TextView.class);
    target.mTransportDistanceText = Utils.findRequiredViewAsType(source, R.id.transport_distance_text, "field 'mTransportDistanceText'", TextView.class);
    target.mSubscribeFromText = Utils.findRequiredViewAsType(source, R.id.subscribe_from_text, "field 'mSubscribeFromText'", TextView.class);
    target.mSubscribeToText = Utils.findRequiredViewAsType(source, R.id.subscribe_to_text, "field 'mSubscribeToText'", TextView.class);
    target.mSubscribeLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_layout, "field 'mSubscribeLayout'", ViewGroup.class);
    // The two layout containers are stored as plain View, so no type check is made for them.
    target.mLoadLayout = Utils.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
    target.mTransportLayout = Utils.findRequiredView(source, R.id.transport_layout, "field 'mTransportLayout'");
    target.mOrderNoText = Utils.findRequiredViewAsType(source, R.id.order_no_text, "field 'mOrderNoText'", TextView.class);
    target.mPayTipsText = Utils.findRequiredViewAsType(source, R.id.pay_tips_text, "field 'mPayTipsText'", TextView.class);
    target.rlConsciencePlatform = Utils.findRequiredViewAsType(source, R.id.rl_conscience_platform, "field 'rlConsciencePlatform'", RelativeLayout.class);
    // The label names the handler method because this view feeds no activity field.
    viewCopyNo = Utils.findRequiredView(source, R.id.btn_copy_no, "method 'copyOrderNo'");
    // A debouncing listener ignores rapid repeat taps, so one burst of clicks copies the number
    // once.
    viewCopyNo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.copyOrderNo(clicked);
      }
    });
    viewSubscribe = Utils.findRequiredView(source, R.id.subscribe_btn, "method 'onSubscribeClick'");
    viewSubscribe.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubscribeClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind call fails fast here instead of clearing fields that no longer belong to
    // this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsInfoItem = null;
    target.mCarInfoItem = null;
    target.mShippingTimeItem = null;
    target.mOtherRequireItem = null;
    target.mShippingPriceItem = null;
    target.mInfoFeeItem = null;
    target.mPlaceListView = null;
    target.mShippingInfoText = null;
    target.mLoadDistanceText = null;
    target.mTransportDistanceText = null;
    target.mSubscribeFromText = null;
    target.mSubscribeToText = null;
    target.mSubscribeLayout = null;
    target.mLoadLayout = null;
    target.mTransportLayout = null;
    target.mOrderNoText = null;
    target.mPayTipsText = null;
    target.rlConsciencePlatform = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer keep it reachable after unbind.
    viewCopyNo.setOnClickListener(null);
    viewCopyNo = null;
    viewSubscribe.setOnClickListener(null);
    viewSubscribe = null;
  }
}
