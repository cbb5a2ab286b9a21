/*
 * Connects the annotated fields of a ShipperWaybillViewBinder to views found in an inflated row,
 * and clears them again. The constructor looks up each id under source and checks its class. A
 * missing view or a view of another class stops the binding with an exception. unbind nulls every
 * field so the binder no longer holds the view tree. An instance can be unbound only once.
 */
package com.cyderia.ydt.library.ui.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShipperWaybillViewBinder_ViewBinding implements Unbinder {
  private ShipperWaybillViewBinder target;

  public ShipperWaybillViewBinder_ViewBinding(ShipperWaybillViewBinder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing or
    // the view is not the expected class.
    target.mStartPlaceText = Utils.findRequiredViewAsType(source, R.id.start_place_text, "field 'mStartPlaceText'", TextView.class);
    target.mStartDetailText = Utils.findRequiredViewAsType(source, R.id.start_detail_text, "field 'mStartDetailText'", TextView.class);
    target.mToPlaceText = Utils.findRequiredViewAsType(source, R.id.to_place_text, "field 'mToPlaceText'", TextView.class);
    target.mToDetailText = Utils.findRequiredViewAsType(source, R.id.to_detail_text, "field 'mToDetailText'", TextView.class);
    target.mCarInfoText = Utils.findRequiredViewAsType(source, R.id.car_info_text, "field 'mCarInfoText'", TextView.class);
    target.mGoodsInfoText = Utils.findRequiredViewAsType(source, R.id.goods_info_text, "field 'mGoodsInfoText'", TextView.class);
    target.mDriverAvatarView = Utils.findRequiredViewAsType(source, R.id.driver_avatar_view, "field 'mDriverAvatarView'", RoundedImageView.class);
    // The shipper_name_text view becomes mUserNameText, which onBind fills with the driver name.
    target.mUserNameText = Utils.findRequiredViewAsType(source, R.id.shipper_name_text, "field 'mUserNameText'", TextView.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'mPhoneView'", ImageView.class);
    target.mInfoFeeText = Utils.findRequiredViewAsType(source, R.id.info_fee_text, "field 'mInfoFeeText'", TextView.class);
    target.mPrimaryButton = Utils.findRequiredViewAsType(source, R.id.primary_button, "field 'mPrimaryButton'", TextView.class);
    target.truckNavigation = Utils.findRequiredViewAsType(source, R.id.btn_truck_navigation, "field 'truckNavigation'", LinearLayout.class);
    target.tradeStatus = Utils.findRequiredViewAsType(source, R.id.driver_waybill_status, "field 'tradeStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ShipperWaybillViewBinder target = this.target;
    // target is nulled right after this check, so a second unbind reaches the check with null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartPlaceText = null;
    target.mStartDetailText = null;
    target.mToPlaceText = null;
    target.mToDetailText = null;
    target.mCarInfoText = null;
    target.mGoodsInfoText = null;
    target.mDriverAvatarView = null;
    target.mUserNameText = null;
    target.mPhoneView = null;
    target.mInfoFeeText = null;
    target.mPrimaryButton = null;
    target.truckNavigation = null;
    target.tradeStatus = null;
  }
}
