/*
 * Binds the item_waybill_cancel_reason layout, a LinearLayout root with a CenterCheckBox, three
 * TextViews, an EditText and a nested LinearLayout. inflate creates the tree and passes it to
 * bind. bind searches for the six children in a fixed order and throws on the first one that is
 * absent; otherwise it builds the instance, so every public field is non-null. Callers that
 * already hold an inflated tree can call bind directly without inflating again.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.CenterCheckBox;

public final class ItemWaybillCancelReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CenterCheckBox, so the layout must declare that class under waybill_cancel_check.
   * Another class there fails with ClassCastException during bind.
   */
  @NonNull
  public final CenterCheckBox waybillCancelCheck;

  @NonNull
  public final TextView waybillCancelDriverreason;

  /**
   * Bound as a LinearLayout container. The EditText under waybill_cancel_reason_edt is a separate
   * field, found by its own id wherever it sits in the tree.
   */
  @NonNull
  public final LinearLayout waybillCancelOtherReason;

  @NonNull
  public final TextView waybillCancelReason;

  @NonNull
  public final EditText waybillCancelReasonEdt;

  @NonNull
  public final TextView waybillCancelShipperreason;

  private ItemWaybillCancelReasonBinding(@NonNull LinearLayout rootView,
      @NonNull CenterCheckBox waybillCancelCheck, @NonNull TextView waybillCancelDriverreason,
      @NonNull LinearLayout waybillCancelOtherReason, @NonNull TextView waybillCancelReason,
      @NonNull EditText waybillCancelReasonEdt, @NonNull TextView waybillCancelShipperreason) {
    this.rootView = rootView;
    this.waybillCancelCheck = waybillCancelCheck;
    this.waybillCancelDriverreason = waybillCancelDriverreason;
    this.waybillCancelOtherReason = waybillCancelOtherReason;
    this.waybillCancelReason = waybillCancelReason;
    this.waybillCancelReasonEdt = waybillCancelReasonEdt;
    this.waybillCancelShipperreason = waybillCancelShipperreason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaybillCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaybillCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout parameters. Attaching is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_waybill_cancel_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaybillCancelReasonBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after any break it still holds the id that was not
    // found. The lookups run in the order listed and stop at the first miss.
    missingId: {
      id = R.id.waybill_cancel_check;
      CenterCheckBox waybillCancelCheck = ViewBindings.findChildViewById(rootView, id);
      if (waybillCancelCheck == null) {
        break missingId;
      }

      id = R.id.waybill_cancel_driverreason;
      TextView waybillCancelDriverreason = ViewBindings.findChildViewById(rootView, id);
      if (waybillCancelDriverreason == null) {
        break missingId;
      }

      id = R.id.waybill_cancel_other_reason;
      LinearLayout waybillCancelOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (waybillCancelOtherReason == null) {
        break missingId;
      }

      id = R.id.waybill_cancel_reason;
      TextView waybillCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (waybillCancelReason == null) {
        break missingId;
      }

      id = R.id.waybill_cancel_reason_edt;
      EditText waybillCancelReasonEdt = ViewBindings.findChildViewById(rootView, id);
      if (waybillCancelReasonEdt == null) {
        break missingId;
      }

      id = R.id.waybill_cancel_shipperreason;
      TextView waybillCancelShipperreason = ViewBindings.findChildViewById(rootView, id);
      if (waybillCancelShipperreason == null) {
        break missingId;
      }

      // The root's type is checked only here. A root that is not a LinearLayout throws
      // ClassCastException even after all six children were found.
      return new ItemWaybillCancelReasonBinding((LinearLayout) rootView, waybillCancelCheck,
          waybillCancelDriverreason, waybillCancelOtherReason, waybillCancelReason,
          waybillCancelReasonEdt, waybillCancelShipperreason);
    }
    // If only waybill_cancel_reason_edt and waybill_cancel_shipperreason are missing, the block
    // exits at the fifth lookup and the message names waybill_cancel_reason_edt alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
