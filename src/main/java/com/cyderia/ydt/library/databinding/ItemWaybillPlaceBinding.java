/*
 * Binds the item_waybill_place layout, a LinearLayout root with three TextViews, two ImageViews
 * and a nested LinearLayout, each looked up once by id. inflate builds the tree and passes it to
 * bind. bind checks the six children in order and either throws for the first missing one or
 * stores them all through the private constructor.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;

public final class ItemWaybillPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final ImageView imageView;

  /**
   * This container must stay a LinearLayout or a subclass in the layout, because bind assigns the
   * looked-up view to this type.
   */
  @NonNull
  public final LinearLayout lyPlaceGps;

  @NonNull
  public final TextView placeView;

  @NonNull
  public final ImageView toPlaceImg;

  @NonNull
  public final TextView toPlaceTv;

  private ItemWaybillPlaceBinding(@NonNull LinearLayout rootView, @NonNull TextView addressView,
      @NonNull ImageView imageView, @NonNull LinearLayout lyPlaceGps, @NonNull TextView placeView,
      @NonNull ImageView toPlaceImg, @NonNull TextView toPlaceTv) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.imageView = imageView;
    this.lyPlaceGps = lyPlaceGps;
    this.placeView = placeView;
    this.toPlaceImg = toPlaceImg;
    this.toPlaceTv = toPlaceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaybillPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root view is returned standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaybillPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the caller's flag alone decides whether addView runs. With
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_waybill_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaybillPlaceBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this block with id still set to the searched id. The
    // remaining lookups are skipped and control reaches the throw below.
    missingId: {
      id = R.id.address_view;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ly_place_gps;
      LinearLayout lyPlaceGps = ViewBindings.findChildViewById(rootView, id);
      if (lyPlaceGps == null) {
        break missingId;
      }

      id = R.id.place_view;
      TextView placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = R.id.to_place_img;
      ImageView toPlaceImg = ViewBindings.findChildViewById(rootView, id);
      if (toPlaceImg == null) {
        break missingId;
      }

      id = R.id.to_place_tv;
      TextView toPlaceTv = ViewBindings.findChildViewById(rootView, id);
      if (toPlaceTv == null) {
        break missingId;
      }

      // Only reached when none of the six lookups returned null, so the constructor receives
      // non-null views only.
      return new ItemWaybillPlaceBinding((LinearLayout) rootView, addressView, imageView, lyPlaceGps, placeView,
          toPlaceImg, toPlaceTv);
    }
    // For instance, a tree lacking ly_place_gps passes address_view and image_view, exits at the
    // third lookup and reports the resource name of ly_place_gps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
