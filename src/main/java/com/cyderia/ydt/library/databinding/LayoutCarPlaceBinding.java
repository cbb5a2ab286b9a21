/*
 * Holds typed references to the car place layout's LinearLayout root and its three required
 * children: a RelativeLayout, a CityAreaLayout and a TextView. Both inflate overloads lead into
 * bind. bind looks up each child by id in a fixed order and builds the holder only when all three
 * are found. Callers either inflate a fresh tree or pass an already inflated root to bind. Once
 * built, the holder's fields never change.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.CityAreaLayout;

public final class LayoutCarPlaceBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout areaLayout;

  @NonNull
  public final CityAreaLayout multiAreaLayout;

  @NonNull
  public final TextView submitBtn;

  private LayoutCarPlaceBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout areaLayout,
      @NonNull CityAreaLayout multiAreaLayout, @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.areaLayout = areaLayout;
    this.multiAreaLayout = multiAreaLayout;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without attaching it. Attaching is done separately just below, so the same bind path serves
    // both cases.
    View root = inflater.inflate(R.layout.layout_car_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarPlaceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.area_layout;
      RelativeLayout areaLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.multi_area_layout;
      CityAreaLayout multiAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiAreaLayout == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a tree missing a child reports that id
      // rather than failing the cast.
      return new LayoutCarPlaceBinding((LinearLayout) rootView, areaLayout, multiAreaLayout,
          submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
