/*
 * Binds the external order detail layout: a LinearLayout root with six required TextViews, plus a
 * fromToLayout reference that is the root itself. inflate builds the tree detached and optionally
 * adds it to a parent before calling bind. bind resolves the TextView ids one by one and either
 * returns a complete holder or throws, naming the first missing id.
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

public final class LayoutOrderDetailExternalBinding implements ViewBinding {
  /**
   * Same object as fromToLayout; both are set from the one rootView argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView fromCityText;

  @NonNull
  public final TextView fromProvinceText;

  @NonNull
  public final LinearLayout fromToLayout;

  @NonNull
  public final TextView toCityText;

  @NonNull
  public final TextView toProvinceText;

  private LayoutOrderDetailExternalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText, @NonNull TextView distanceText,
      @NonNull TextView fromCityText, @NonNull TextView fromProvinceText,
      @NonNull LinearLayout fromToLayout, @NonNull TextView toCityText,
      @NonNull TextView toProvinceText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.distanceText = distanceText;
    this.fromCityText = fromCityText;
    this.fromProvinceText = fromProvinceText;
    this.fromToLayout = fromToLayout;
    this.toCityText = toCityText;
    this.toProvinceText = toProvinceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailExternalBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: no parent params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_detail_external, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailExternalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.content_text;
      // Lookups run in declaration order, so content_text is the id reported when several views
      // are missing.
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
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

      // Reuses the root instead of searching, so fromToLayout can never be the cause of the
      // missing-view exception.
      LinearLayout fromToLayout = (LinearLayout) rootView;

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

      // Reached only when all six lookups returned non-null. The LinearLayout cast of rootView
      // cannot fail here because it already succeeded for fromToLayout.
      return new LayoutOrderDetailExternalBinding((LinearLayout) rootView, contentText,
          distanceText, fromCityText, fromProvinceText, fromToLayout, toCityText, toProvinceText);
    }
    // Example: with only to_province_text absent, five lookups succeed and the exception reads the
    // prefix followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
