/*
 * Binds the item_waybill layout, a RelativeLayout root with thirteen named children: a navigation
 * LinearLayout, a RoundedImageView for the driver, a phone ImageView, and text views for car,
 * goods, fee, shipper, status, places and a primary button. inflate creates the tree and passes it
 * to bind. bind resolves every child by id in a fixed order, stops at the first one missing and
 * throws naming it. Only when all thirteen are found does the private constructor store them, so
 * every public field of an instance is non-null and belongs to the same root view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemWaybillBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind makes a root of any type other than RelativeLayout fail
   * with ClassCastException before any field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnTruckNavigation;

  @NonNull
  public final TextView carInfoText;

  /**
   * Typed as RoundedImageView, so the layout must use that class under driver_avatar_view. A plain
   * ImageView under that id would fail the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final RoundedImageView driverAvatarView;

  @NonNull
  public final TextView driverWaybillStatus;

  @NonNull
  public final TextView goodsInfoText;

  @NonNull
  public final TextView infoFeeText;

  @NonNull
  public final ImageView phoneView;

  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final TextView shipperNameText;

  @NonNull
  public final TextView startDetailText;

  @NonNull
  public final TextView startPlaceText;

  @NonNull
  public final TextView toDetailText;

  @NonNull
  public final TextView toPlaceText;

  private ItemWaybillBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnTruckNavigation, @NonNull TextView carInfoText,
      @NonNull RoundedImageView driverAvatarView, @NonNull TextView driverWaybillStatus,
      @NonNull TextView goodsInfoText, @NonNull TextView infoFeeText, @NonNull ImageView phoneView,
      @NonNull TextView primaryButton, @NonNull TextView shipperNameText,
      @NonNull TextView startDetailText, @NonNull TextView startPlaceText,
      @NonNull TextView toDetailText, @NonNull TextView toPlaceText) {
    this.rootView = rootView;
    this.btnTruckNavigation = btnTruckNavigation;
    this.carInfoText = carInfoText;
    this.driverAvatarView = driverAvatarView;
    this.driverWaybillStatus = driverWaybillStatus;
    this.goodsInfoText = goodsInfoText;
    this.infoFeeText = infoFeeText;
    this.phoneView = phoneView;
    this.primaryButton = primaryButton;
    this.shipperNameText = shipperNameText;
    this.startDetailText = startDetailText;
    this.startPlaceText = startPlaceText;
    this.toDetailText = toDetailText;
    this.toPlaceText = toPlaceText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaybillBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container, and the row
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so it never attaches; the parent only shapes the root's
    // layout parameters. Attaching happens through addView below, which throws if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.item_waybill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaybillBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, then breaks out of this labeled block on a null
    // result. The code after the block therefore reports the view that failed, and later lookups
    // are skipped.
    missingId: {
      id = R.id.btn_truck_navigation;
      LinearLayout btnTruckNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnTruckNavigation == null) {
        break missingId;
      }

      id = R.id.car_info_text;
      TextView carInfoText = ViewBindings.findChildViewById(rootView, id);
      if (carInfoText == null) {
        break missingId;
      }

      id = R.id.driver_avatar_view;
      RoundedImageView driverAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (driverAvatarView == null) {
        break missingId;
      }

      id = R.id.driver_waybill_status;
      TextView driverWaybillStatus = ViewBindings.findChildViewById(rootView, id);
      if (driverWaybillStatus == null) {
        break missingId;
      }

      id = R.id.goods_info_text;
      TextView goodsInfoText = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfoText == null) {
        break missingId;
      }

      id = R.id.info_fee_text;
      TextView infoFeeText = ViewBindings.findChildViewById(rootView, id);
      if (infoFeeText == null) {
        break missingId;
      }

      id = R.id.phone_view;
      ImageView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.primary_button;
      TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.shipper_name_text;
      TextView shipperNameText = ViewBindings.findChildViewById(rootView, id);
      if (shipperNameText == null) {
        break missingId;
      }

      id = R.id.start_detail_text;
      TextView startDetailText = ViewBindings.findChildViewById(rootView, id);
      if (startDetailText == null) {
        break missingId;
      }

      id = R.id.start_place_text;
      TextView startPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (startPlaceText == null) {
        break missingId;
      }

      id = R.id.to_detail_text;
      TextView toDetailText = ViewBindings.findChildViewById(rootView, id);
      if (toDetailText == null) {
        break missingId;
      }

      id = R.id.to_place_text;
      TextView toPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (toPlaceText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The argument order must match the
      // constructor's parameter list, because many arguments share the TextView type and a swap
      // would still compile.
      return new ItemWaybillBinding((RelativeLayout) rootView, btnTruckNavigation, carInfoText,
          driverAvatarView, driverWaybillStatus, goodsInfoText, infoFeeText, phoneView,
          primaryButton, shipperNameText, startDetailText, startPlaceText, toDetailText,
          toPlaceText);
    }
    // Worked case: if phone_view is missing, the first six lookups succeed and id is
    // R.id.phone_view when the block exits. The message then reads "Missing required view with ID:
    // " followed by the full resource name of phone_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
