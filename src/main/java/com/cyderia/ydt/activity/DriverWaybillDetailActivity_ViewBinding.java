/*
 * Connects DriverWaybillDetailActivity's annotated fields and click handlers to the views of its
 * layout. ButterKnife.bind(activity) calls the two-argument constructor with the window's decor
 * view. Each lookup requires the id to exist with the expected type, and the two clickable views
 * get listeners that forward to btnBottom and onViewClicked. unbind reverses this by nulling the
 * activity's fields and detaching both listeners.
 */
package com.cyderia.ydt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.library.ui.widget.gouplayout.GroupLayout;
import com.cyderia.ydt.library.ui.widget.gouplayout.SelectGroupItemView2;
import com.makeramen.roundedimageview.RoundedImageView;

public class DriverWaybillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind clears it, which is how a second unbind is detected.
   */
  private DriverWaybillDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the waybill-number view.
   */
  private View view7f0903a2;

  /**
   * Same for the agreement row, which has a click handler but no field on the activity.
   */
  private View view7f0901e2;

  public DriverWaybillDetailActivity_ViewBinding(DriverWaybillDetailActivity target) {
    // Uses the decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public DriverWaybillDetailActivity_ViewBinding(final DriverWaybillDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another type, so a layout that drops one of these views fails at bind
    // time.
    target.mPlaceListView = Utils.findRequiredViewAsType(source, R.id.place_list_view, "field 'mPlaceListView'", RecyclerView.class);
    target.mShippingTimeText = Utils.findRequiredViewAsType(source, R.id.shipping_time_text, "field 'mShippingTimeText'", TextView.class);
    target.mCarInfoText = Utils.findRequiredViewAsType(source, R.id.car_info_text, "field 'mCarInfoText'", TextView.class);
    target.mGoodsInfoText = Utils.findRequiredViewAsType(source, R.id.goods_info_text, "field 'mGoodsInfoText'", TextView.class);
    target.mArrowView = Utils.findRequiredViewAsType(source, R.id.arrow_view, "field 'mArrowView'", ImageView.class);
    target.mGoodsInfoGroup = Utils.findRequiredViewAsType(source, R.id.goods_info_group, "field 'mGoodsInfoGroup'", GroupLayout.class);
    target.mDriverAvatarView = Utils.findRequiredViewAsType(source, R.id.driver_avatar_view, "field 'mDriverAvatarView'", RoundedImageView.class);
    target.mShipperNameText = Utils.findRequiredViewAsType(source, R.id.shipper_name_text, "field 'mShipperNameText'", TextView.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'mPhoneView'", ImageView.class);
    target.mCreateTimeText = Utils.findRequiredViewAsType(source, R.id.create_time_text, "field 'mCreateTimeText'", TextView.class);
    target.mBottomBtnLayout = Utils.findRequiredViewAsType(source, R.id.bottom_btn_layout, "field 'mBottomBtnLayout'", LinearLayout.class);
    target.mBottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'mBottomBtn'", TextView.class);
    // tv_waybill_id backs both a field and a click method, so it is looked up once and then cast
    // rather than fetched twice.
    view = Utils.findRequiredView(source, R.id.tv_waybill_id, "field 'waybillIdText' and method 'btnBottom'");
    target.waybillIdText = Utils.castView(view, R.id.tv_waybill_id, "field 'waybillIdText'", TextView.class);
    view7f0903a2 = view;
    // DebouncingOnClickListener ignores further taps until the main loop has run once after an
    // accepted tap, then forwards each accepted tap to btnBottom.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBottom();
      }
    });
    target.mShippingPriceItem = Utils.findRequiredViewAsType(source, R.id.shipping_price_item, "field 'mShippingPriceItem'", SelectGroupItemView2.class);
    target.mInfoFeeItem = Utils.findRequiredViewAsType(source, R.id.info_fee_item, "field 'mInfoFeeItem'", SelectGroupItemView2.class);
    // The agreement row must exist but is not stored on the activity; only its listener is wired.
    view = Utils.findRequiredView(source, R.id.ly_cargotransport_agreement, "method 'onViewClicked'");
    view7f0901e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DriverWaybillDetailActivity target = this.target;
    // A second unbind fails loudly instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlaceListView = null;
    target.mShippingTimeText = null;
    target.mCarInfoText = null;
    target.mGoodsInfoText = null;
    target.mArrowView = null;
    target.mGoodsInfoGroup = null;
    target.mDriverAvatarView = null;
    target.mShipperNameText = null;
    target.mPhoneView = null;
    target.mCreateTimeText = null;
    target.mBottomBtnLayout = null;
    target.mBottomBtn = null;
    target.waybillIdText = null;
    target.mShippingPriceItem = null;
    target.mInfoFeeItem = null;

    // Detaching the listeners drops the activity reference each one holds through the captured
    // target.
    view7f0903a2.setOnClickListener(null);
    view7f0903a2 = null;
    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
  }
}
