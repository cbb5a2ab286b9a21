/*
 * Gives typed access to the order detail layout: a LinearLayout root, eight TextViews and a
 * fromToLayout reference. bind checks each TextView id in declaration order and throws, naming the
 * first id it cannot find. fromToLayout is not looked up at all: it is the root itself, so it and
 * getRoot return the same object.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;

public final class LayoutOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carInfoItem;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView fromCityText;

  @NonNull
  public final TextView fromProvinceText;

  /**
   * Holds the very object that rootView holds, so changing this view changes the root.
   */
  @NonNull
  public final LinearLayout fromToLayout;

  @NonNull
  public final TextView goodsInfoItem;

  @NonNull
  public final TextView shippingTimeItem;

  @NonNull
  public final TextView toCityText;

  @NonNull
  public final TextView toProvinceText;

  /**
   * fromToLayout arrives from bind as the root cast again, not as a separate child view.
   */
  private LayoutOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView carInfoItem,
      @NonNull TextView distanceText, @NonNull TextView fromCityText,
      @NonNull TextView fromProvinceText, @NonNull LinearLayout fromToLayout,
      @NonNull TextView goodsInfoItem, @NonNull TextView shippingTimeItem,
      @NonNull TextView toCityText, @NonNull TextView toProvinceText) {
    this.rootView = rootView;
    this.carInfoItem = carInfoItem;
    this.distanceText = distanceText;
    this.fromCityText = fromCityText;
    this.fromProvinceText = fromProvinceText;
    this.fromToLayout = fromToLayout;
    this.goodsInfoItem = goodsInfoItem;
    this.shippingTimeItem = shippingTimeItem;
    this.toCityText = toCityText;
    this.toProvinceText = toProvinceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned View is the layout root, which bind
    // expects. With true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.layout_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.car_info_item;
      // Each found view stays in a local until every id has resolved; nothing is stored in a
      // holder before then.
      TextView carInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (carInfoItem == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.from_city_text;
      TextView fromCityText = ViewBindings.findChildViewById(rootView, id);
      if (fromCityText == null) {
        break missingId;
      }

      id = R.id.from_province_text;
      TextView fromProvinceText = ViewBindings.findChildViewById(rootView, id);
      if (fromProvinceText == null) {
        break missingId;
      }

      // The root stands in here without a lookup, so this step can never break out. If the root
      // were another type, this cast would throw ClassCastException before the remaining four ids
      // are searched.
      LinearLayout fromToLayout = (LinearLayout) rootView;

      id = R.id.goods_info_item;
      TextView goodsInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfoItem == null) {
        break missingId;
      }

      id = R.id.shipping_time_item;
      TextView shippingTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (shippingTimeItem == null) {
        break missingId;
      }

      id = R.id.to_city_text;
      TextView toCityText = ViewBindings.findChildViewById(rootView, id);
      if (toCityText == null) {
        break missingId;
      }

      id = R.id.to_province_text;
      TextView toProvinceText = ViewBindings.findChildViewById(rootView, id);
      if (toProvinceText == null) {
        break missingId;
      }

      return new LayoutOrderDetailBinding((LinearLayout) rootView, carInfoItem, distanceText,
          fromCityText, fromProvinceText, fromToLayout, goodsInfoItem, shippingTimeItem, toCityText,
          toProvinceText);
    }
    // Example: with to_city_text absent, six lookups pass and id is R.id.to_city_text, so the
    // message gives that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
