/*
 * Wraps the item_refund_deposit_uploadpict layout, a RelativeLayout root holding one TextView and
 * two ImageViews, which are looked up once by id so callers can read them as fields. Callers get
 * an instance from inflate, which builds the view tree and hands it to bind, or from bind directly
 * on a tree inflated elsewhere. Either way, bind checks that every child exists before the private
 * constructor runs.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;

public final class ItemRefundDepositUploadpictBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hintWaybillCancleUploadphotoAdd;

  @NonNull
  public final ImageView waybillCancelUploadDelet;

  @NonNull
  public final ImageView waybillCancelUploadImg;

  private ItemRefundDepositUploadpictBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hintWaybillCancleUploadphotoAdd,
      @NonNull ImageView waybillCancelUploadDelet, @NonNull ImageView waybillCancelUploadImg) {
    this.rootView = rootView;
    this.hintWaybillCancleUploadphotoAdd = hintWaybillCancleUploadphotoAdd;
    this.waybillCancelUploadDelet = waybillCancelUploadDelet;
    this.waybillCancelUploadImg = waybillCancelUploadImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundDepositUploadpictBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundDepositUploadpictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent but false lets the root's layout parameters be built for that parent
    // while this method decides on attaching. When attachToParent is true, parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_refund_deposit_uploadpict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundDepositUploadpictBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below while id still
    // holds the id being searched. The message therefore names the first missing view in lookup
    // order.
    missingId: {
      id = R.id.hint_waybill_cancle_uploadphoto_add;
      TextView hintWaybillCancleUploadphotoAdd = ViewBindings.findChildViewById(rootView, id);
      if (hintWaybillCancleUploadphotoAdd == null) {
        break missingId;
      }

      id = R.id.waybill_cancel_upload_delet;
      ImageView waybillCancelUploadDelet = ViewBindings.findChildViewById(rootView, id);
      if (waybillCancelUploadDelet == null) {
        break missingId;
      }

      id = R.id.waybill_cancel_upload_img;
      ImageView waybillCancelUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (waybillCancelUploadImg == null) {
        break missingId;
      }

      return new ItemRefundDepositUploadpictBinding((RelativeLayout) rootView,
          hintWaybillCancleUploadphotoAdd, waybillCancelUploadDelet, waybillCancelUploadImg);
    }
    // For example, if the delete image is absent, id is still R.id.waybill_cancel_upload_delet
    // when the block exits, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
