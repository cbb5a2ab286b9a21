/*
 * Connects a DriverWaybillViewBinder to its inflated card. The constructor finds each of the
 * thirteen view fields by id in the source view and assigns it with its declared type, including
 * the ImageView phone button and the LinearLayout navigation button. unbind sets every field back
 * to null, clearing the target first so that a second call throws.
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

public class DriverWaybillViewBinder_ViewBinding implements Unbinder {
  private DriverWaybillViewBinder target;

  /**
   * Field names in the description strings follow the binder's members, not the ids: mUserNameText
   * comes from shipper_name_text and tradeStatus from driver_waybill_status.
   */
  public DriverWaybillViewBinder_ViewBinding(DriverWaybillViewBinder target, View source) {
    this.target = target;

    target.mStartPlaceText = Utils.findRequiredViewAsType(source, R.id.start_place_text, "field 'mStartPlaceText'", TextView.class);
    target.mStartDetailText = Utils.findRequiredViewAsType(source, R.id.start_detail_text, "field 'mStartDetailText'", TextView.class);
    target.mToPlaceText = Utils.findRequiredViewAsType(source, R.id.to_place_text, "field 'mToPlaceText'", TextView.class);
    target.mToDetailText = Utils.findRequiredViewAsType(source, R.id.to_detail_text, "field 'mToDetailText'", TextView.class);
    target.mCarInfoText = Utils.findRequiredViewAsType(source, R.id.car_info_text, "field 'mCarInfoText'", TextView.class);
    target.mGoodsInfoText = Utils.findRequiredViewAsType(source, R.id.goods_info_text, "field 'mGoodsInfoText'", TextView.class);
    target.mDriverAvatarView = Utils.findRequiredViewAsType(source, R.id.driver_avatar_view, "field 'mDriverAvatarView'", RoundedImageView.class);
    target.mUserNameText = Utils.findRequiredViewAsType(source, R.id.shipper_name_text, "field 'mUserNameText'", TextView.class);
    // Typed as ImageView to match the binder field, whereas the contact driver card binds the same
    // phone_view id as a TextView.
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'mPhoneView'", ImageView.class);
    target.mInfoFeeText = Utils.findRequiredViewAsType(source, R.id.info_fee_text, "field 'mInfoFeeText'", TextView.class);
    target.mPrimaryButton = Utils.findRequiredViewAsType(source, R.id.primary_button, "field 'mPrimaryButton'", TextView.class);
    target.truckNavigation = Utils.findRequiredViewAsType(source, R.id.btn_truck_navigation, "field 'truckNavigation'", LinearLayout.class);
    target.tradeStatus = Utils.findRequiredViewAsType(source, R.id.driver_waybill_status, "field 'tradeStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    DriverWaybillViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding holds no reference to the binder once unbind
    // returns.
    this.target = null;

    // From here on, any binder code that touches these fields, such as onBind, finds null views
    // until the card is bound again.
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
