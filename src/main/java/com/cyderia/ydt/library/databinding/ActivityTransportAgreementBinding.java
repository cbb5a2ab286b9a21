/*
 * Binds layout activity_transport_agreement, whose ConstraintLayout root holds twenty-three
 * required children, eighteen of them SelectGroupItemView2 entries alongside a CheckBox, a
 * TextView, a LinearLayout, a GroupLayout and an ItemView2. Data flows one way: an inflate
 * overload builds the view tree, bind looks up every child by id, and the private constructor
 * copies the results into public final fields. A binding exists only when every child was found
 * with the expected class; otherwise bind throws before any instance is made. Callers then read
 * the fields directly.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.ItemView2;
import com.cyderia.ydt.library.ui.widget.gouplayout.GroupLayout;
import com.cyderia.ydt.library.ui.widget.gouplayout.SelectGroupItemView2;

public final class ActivityTransportAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreementCheckbox;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final SelectGroupItemView2 carNumberItem;

  @NonNull
  public final SelectGroupItemView2 cargoInformationItem;

  @NonNull
  public final SelectGroupItemView2 depositItem;

  @NonNull
  public final LinearLayout driverAgreementLayout;

  @NonNull
  public final SelectGroupItemView2 driverNameItem;

  @NonNull
  public final SelectGroupItemView2 driverPhoneItem;

  @NonNull
  public final SelectGroupItemView2 freightPayableItem;

  @NonNull
  public final GroupLayout goodsInfoGroup;

  @NonNull
  public final SelectGroupItemView2 loadMiddleItem1;

  @NonNull
  public final SelectGroupItemView2 loadMiddleItem2;

  @NonNull
  public final SelectGroupItemView2 loadTimeItem;

  @NonNull
  public final SelectGroupItemView2 loadUnloadNumberItem;

  @NonNull
  public final SelectGroupItemView2 loadingPlaceItem;

  @NonNull
  public final SelectGroupItemView2 otherRequirementsItem;

  @NonNull
  public final ItemView2 shipperAgreementLayout;

  @NonNull
  public final SelectGroupItemView2 shipperNameItem;

  @NonNull
  public final SelectGroupItemView2 shipperPhoneItem;

  @NonNull
  public final SelectGroupItemView2 unloadMiddleItem1;

  @NonNull
  public final SelectGroupItemView2 unloadMiddleItem2;

  @NonNull
  public final SelectGroupItemView2 unloadPlaceItem;

  @NonNull
  public final SelectGroupItemView2 vehicleLengthModleItem;

  /**
   * All twenty-three views arrive by position, and eighteen share the SelectGroupItemView2 type.
   * Reordering this parameter list or the argument list in bind still compiles but stores views in
   * the wrong fields, so both lists follow the same alphabetical order of field names.
   */
  private ActivityTransportAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreementCheckbox, @NonNull TextView agreementText,
      @NonNull SelectGroupItemView2 carNumberItem, @NonNull SelectGroupItemView2 cargoInformationItem,
      @NonNull SelectGroupItemView2 depositItem, @NonNull LinearLayout driverAgreementLayout,
      @NonNull SelectGroupItemView2 driverNameItem, @NonNull SelectGroupItemView2 driverPhoneItem,
      @NonNull SelectGroupItemView2 freightPayableItem, @NonNull GroupLayout goodsInfoGroup,
      @NonNull SelectGroupItemView2 loadMiddleItem1,
      @NonNull SelectGroupItemView2 loadMiddleItem2, @NonNull SelectGroupItemView2 loadTimeItem,
      @NonNull SelectGroupItemView2 loadUnloadNumberItem,
      @NonNull SelectGroupItemView2 loadingPlaceItem,
      @NonNull SelectGroupItemView2 otherRequirementsItem,
      @NonNull ItemView2 shipperAgreementLayout, @NonNull SelectGroupItemView2 shipperNameItem,
      @NonNull SelectGroupItemView2 shipperPhoneItem,
      @NonNull SelectGroupItemView2 unloadMiddleItem1,
      @NonNull SelectGroupItemView2 unloadMiddleItem2,
      @NonNull SelectGroupItemView2 unloadPlaceItem,
      @NonNull SelectGroupItemView2 vehicleLengthModleItem) {
    this.rootView = rootView;
    this.agreementCheckbox = agreementCheckbox;
    this.agreementText = agreementText;
    this.carNumberItem = carNumberItem;
    this.cargoInformationItem = cargoInformationItem;
    this.depositItem = depositItem;
    this.driverAgreementLayout = driverAgreementLayout;
    this.driverNameItem = driverNameItem;
    this.driverPhoneItem = driverPhoneItem;
    this.freightPayableItem = freightPayableItem;
    this.goodsInfoGroup = goodsInfoGroup;
    this.loadMiddleItem1 = loadMiddleItem1;
    this.loadMiddleItem2 = loadMiddleItem2;
    this.loadTimeItem = loadTimeItem;
    this.loadUnloadNumberItem = loadUnloadNumberItem;
    this.loadingPlaceItem = loadingPlaceItem;
    this.otherRequirementsItem = otherRequirementsItem;
    this.shipperAgreementLayout = shipperAgreementLayout;
    this.shipperNameItem = shipperNameItem;
    this.shipperPhoneItem = shipperPhoneItem;
    this.unloadMiddleItem1 = unloadMiddleItem1;
    this.unloadMiddleItem2 = unloadMiddleItem2;
    this.unloadPlaceItem = unloadPlaceItem;
    this.vehicleLengthModleItem = vehicleLengthModleItem;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, narrowing the View return type
   * declared by ViewBinding, so callers get a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout params have no container to resolve
   * against and nothing is attached; the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityTransportAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false even when a parent is given, then adds the root only if
   * attachToParent is true. Because of that order, a null parent with attachToParent true fails at
   * addView, and a successful add happens before bind, so a failing bind leaves the root already
   * in parent.
   */
  @NonNull
  public static ActivityTransportAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transport_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twenty-three lookups beneath rootView in alphabetical field order. Each result is
   * assigned to a local of the field's type, so a child found under the right id but of another
   * class raises ClassCastException at that line. A child that is absent breaks out to the
   * exception below instead.
   */
  @NonNull
  public static ActivityTransportAgreementBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    // Every step writes id before searching, so at the break id holds the first absent child. For
    // example, with load_middle_item2 and unload_place_item both missing, only load_middle_item2
    // is reported, and the second shows up only once the first is present.
    missingId: {
      id = R.id.agreement_checkbox;
      CheckBox agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.car_number_item;
      SelectGroupItemView2 carNumberItem = ViewBindings.findChildViewById(rootView, id);
      if (carNumberItem == null) {
        break missingId;
      }

      id = R.id.cargo_information_item;
      SelectGroupItemView2 cargoInformationItem = ViewBindings.findChildViewById(rootView, id);
      if (cargoInformationItem == null) {
        break missingId;
      }

      id = R.id.deposit_item;
      SelectGroupItemView2 depositItem = ViewBindings.findChildViewById(rootView, id);
      if (depositItem == null) {
        break missingId;
      }

      id = R.id.driver_agreement_layout;
      LinearLayout driverAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverAgreementLayout == null) {
        break missingId;
      }

      id = R.id.driver_name_item;
      SelectGroupItemView2 driverNameItem = ViewBindings.findChildViewById(rootView, id);
      if (driverNameItem == null) {
        break missingId;
      }

      id = R.id.driver_phone_item;
      SelectGroupItemView2 driverPhoneItem = ViewBindings.findChildViewById(rootView, id);
      if (driverPhoneItem == null) {
        break missingId;
      }

      id = R.id.freight_payable_item;
      SelectGroupItemView2 freightPayableItem = ViewBindings.findChildViewById(rootView, id);
      if (freightPayableItem == null) {
        break missingId;
      }

      // This is the only GroupLayout child, and as with every other step, a null result aborts the
      // whole binding rather than leaving goodsInfoGroup unset.
      id = R.id.goods_info_group;
      GroupLayout goodsInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfoGroup == null) {
        break missingId;
      }

      id = R.id.load_middle_item1;
      SelectGroupItemView2 loadMiddleItem1 = ViewBindings.findChildViewById(rootView, id);
      if (loadMiddleItem1 == null) {
        break missingId;
      }

      id = R.id.load_middle_item2;
      SelectGroupItemView2 loadMiddleItem2 = ViewBindings.findChildViewById(rootView, id);
      if (loadMiddleItem2 == null) {
        break missingId;
      }

      id = R.id.load_time_item;
      SelectGroupItemView2 loadTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (loadTimeItem == null) {
        break missingId;
      }

      id = R.id.load_unload_number_item;
      SelectGroupItemView2 loadUnloadNumberItem = ViewBindings.findChildViewById(rootView, id);
      if (loadUnloadNumberItem == null) {
        break missingId;
      }

      id = R.id.loading_place_item;
      SelectGroupItemView2 loadingPlaceItem = ViewBindings.findChildViewById(rootView, id);
      if (loadingPlaceItem == null) {
        break missingId;
      }

      id = R.id.other_requirements_item;
      SelectGroupItemView2 otherRequirementsItem = ViewBindings.findChildViewById(rootView, id);
      if (otherRequirementsItem == null) {
        break missingId;
      }

      // shipper_agreement_layout is bound as an ItemView2, not a SelectGroupItemView2, so changing
      // its class in the layout means changing this local, the field and the constructor parameter
      // together.
      id = R.id.shipper_agreement_layout;
      ItemView2 shipperAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (shipperAgreementLayout == null) {
        break missingId;
      }

      id = R.id.shipper_name_item;
      SelectGroupItemView2 shipperNameItem = ViewBindings.findChildViewById(rootView, id);
      if (shipperNameItem == null) {
        break missingId;
      }

      id = R.id.shipper_phone_item;
      SelectGroupItemView2 shipperPhoneItem = ViewBindings.findChildViewById(rootView, id);
      if (shipperPhoneItem == null) {
        break missingId;
      }

      id = R.id.unload_middle_item1;
      SelectGroupItemView2 unloadMiddleItem1 = ViewBindings.findChildViewById(rootView, id);
      if (unloadMiddleItem1 == null) {
        break missingId;
      }

      id = R.id.unload_middle_item2;
      SelectGroupItemView2 unloadMiddleItem2 = ViewBindings.findChildViewById(rootView, id);
      if (unloadMiddleItem2 == null) {
        break missingId;
      }

      id = R.id.unload_place_item;
      SelectGroupItemView2 unloadPlaceItem = ViewBindings.findChildViewById(rootView, id);
      if (unloadPlaceItem == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all twenty-three views were found and the
      // constructor can run.
      id = R.id.vehicle_length_modle_item;
      SelectGroupItemView2 vehicleLengthModleItem = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLengthModleItem == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root class, even
      // after every child was found.
      return new ActivityTransportAgreementBinding((ConstraintLayout) rootView, agreementCheckbox,
          agreementText, carNumberItem, cargoInformationItem, depositItem, driverAgreementLayout,
          driverNameItem, driverPhoneItem, freightPayableItem, goodsInfoGroup, loadMiddleItem1,
          loadMiddleItem2, loadTimeItem, loadUnloadNumberItem, loadingPlaceItem,
          otherRequirementsItem, shipperAgreementLayout, shipperNameItem, shipperPhoneItem,
          unloadMiddleItem1, unloadMiddleItem2, unloadPlaceItem, vehicleLengthModleItem);
    }
    // getResourceName turns the failed id into its package:id/entry name, for example one ending
    // in id/vehicle_length_modle_item, and the NullPointerException message shows that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
