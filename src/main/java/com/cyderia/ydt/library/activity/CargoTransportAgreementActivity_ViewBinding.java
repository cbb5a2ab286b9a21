/*
 * Looks up the agreement screen's views by resource id, stores them in the fields of a
 * CargoTransportAgreementActivity, and clears those fields again on unbind. The one-argument
 * constructor uses the activity's window decor view as the root and hands off to the two-argument
 * constructor, which does every lookup. unbind may run only once after construction, because it
 * nulls the stored target and throws on a second call. Between the two calls the activity can use
 * its eighteen SelectGroupItemView2 rows, its agreement TextView and its two agreement layouts.
 */
package com.cyderia.ydt.library.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.ItemView2;
import com.cyderia.ydt.library.ui.widget.gouplayout.SelectGroupItemView2;

public class CargoTransportAgreementActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  private CargoTransportAgreementActivity target;

  public CargoTransportAgreementActivity_ViewBinding(CargoTransportAgreementActivity target) {
    // Searching from the decor view lets a view anywhere in the activity's window be found. The
    // window must already hold the content layout, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public CargoTransportAgreementActivity_ViewBinding(CargoTransportAgreementActivity target,
      View source) {
    // Kept so that unbind can later clear the fields of the same activity.
    this.target = target;

    // Each lookup needs the id to exist under source and the view to be of the given class. If
    // either check fails, ButterKnife throws with the quoted field description in the message, so
    // a layout that drops or retypes any of these ids breaks binding for the whole screen.
    target.loadingPlaceItem = Utils.findRequiredViewAsType(source, R.id.loading_place_item, "field 'loadingPlaceItem'", SelectGroupItemView2.class);
    target.loadMiddleItem1 = Utils.findRequiredViewAsType(source, R.id.load_middle_item1, "field 'loadMiddleItem1'", SelectGroupItemView2.class);
    target.loadMiddleItem2 = Utils.findRequiredViewAsType(source, R.id.load_middle_item2, "field 'loadMiddleItem2'", SelectGroupItemView2.class);
    target.unLoadMiddleItem1 = Utils.findRequiredViewAsType(source, R.id.unload_middle_item1, "field 'unLoadMiddleItem1'", SelectGroupItemView2.class);
    target.unLoadMiddleItem2 = Utils.findRequiredViewAsType(source, R.id.unload_middle_item2, "field 'unLoadMiddleItem2'", SelectGroupItemView2.class);
    target.unloadPlaceItem = Utils.findRequiredViewAsType(source, R.id.unload_place_item, "field 'unloadPlaceItem'", SelectGroupItemView2.class);
    target.cargoInformationItem = Utils.findRequiredViewAsType(source, R.id.cargo_information_item, "field 'cargoInformationItem'", SelectGroupItemView2.class);
    target.carModleItem = Utils.findRequiredViewAsType(source, R.id.vehicle_length_modle_item, "field 'carModleItem'", SelectGroupItemView2.class);
    target.loadUnloadNumberItem = Utils.findRequiredViewAsType(source, R.id.load_unload_number_item, "field 'loadUnloadNumberItem'", SelectGroupItemView2.class);
    target.loadTimeItem = Utils.findRequiredViewAsType(source, R.id.load_time_item, "field 'loadTimeItem'", SelectGroupItemView2.class);
    target.otherRequstItem = Utils.findRequiredViewAsType(source, R.id.other_requirements_item, "field 'otherRequstItem'", SelectGroupItemView2.class);
    target.freightPayableItem = Utils.findRequiredViewAsType(source, R.id.freight_payable_item, "field 'freightPayableItem'", SelectGroupItemView2.class);
    target.depositItem = Utils.findRequiredViewAsType(source, R.id.deposit_item, "field 'depositItem'", SelectGroupItemView2.class);
    target.shipperNameItem = Utils.findRequiredViewAsType(source, R.id.shipper_name_item, "field 'shipperNameItem'", SelectGroupItemView2.class);
    target.shipperPhoneItem = Utils.findRequiredViewAsType(source, R.id.shipper_phone_item, "field 'shipperPhoneItem'", SelectGroupItemView2.class);
    target.driverNameItem = Utils.findRequiredViewAsType(source, R.id.driver_name_item, "field 'driverNameItem'", SelectGroupItemView2.class);
    target.driverPhoneItem = Utils.findRequiredViewAsType(source, R.id.driver_phone_item, "field 'driverPhoneItem'", SelectGroupItemView2.class);
    target.driverCarNumberItem = Utils.findRequiredViewAsType(source, R.id.car_number_item, "field 'driverCarNumberItem'", SelectGroupItemView2.class);
    target.mAgreementText = Utils.findRequiredViewAsType(source, R.id.agreement_text, "field 'mAgreementText'", TextView.class);
    target.mDriverAgreementLayout = Utils.findRequiredViewAsType(source, R.id.driver_agreement_layout, "field 'mDriverAgreementLayout'", ViewGroup.class);
    // This layout must be an ItemView2, while the driver layout above only needs to be a
    // ViewGroup.
    target.mShipperAgreementLayout = Utils.findRequiredViewAsType(source, R.id.shipper_agreement_layout, "field 'mShipperAgreementLayout'", ItemView2.class);
  }

  @Override
  public void unbind() {
    CargoTransportAgreementActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding itself no longer refers to the
    // activity.
    this.target = null;

    // Nulling every bound field drops the activity's references to its view tree. Any activity
    // code that runs after unbind will find these fields null.
    target.loadingPlaceItem = null;
    target.loadMiddleItem1 = null;
    target.loadMiddleItem2 = null;
    target.unLoadMiddleItem1 = null;
    target.unLoadMiddleItem2 = null;
    target.unloadPlaceItem = null;
    target.cargoInformationItem = null;
    target.carModleItem = null;
    target.loadUnloadNumberItem = null;
    target.loadTimeItem = null;
    target.otherRequstItem = null;
    target.freightPayableItem = null;
    target.depositItem = null;
    target.shipperNameItem = null;
    target.shipperPhoneItem = null;
    target.driverNameItem = null;
    target.driverPhoneItem = null;
    target.driverCarNumberItem = null;
    target.mAgreementText = null;
    target.mDriverAgreementLayout = null;
    target.mShipperAgreementLayout = null;
  }
}
