/*
 * Binds the layout_car_mode_choose layout, a RelativeLayout root with a MultiRequiredDictLayout
 * and two TextViews used as primary and secondary buttons. inflate builds the tree and passes it
 * to bind. bind resolves the three children by id in order and throws naming the first one
 * missing, so every field of a returned instance is non-null.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.MultiRequiredDictLayout;

public final class LayoutCarModeChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as MultiRequiredDictLayout. A different view class under car_model_dict fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final MultiRequiredDictLayout carModelDict;

  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final TextView secondaryButton;

  private LayoutCarModeChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull MultiRequiredDictLayout carModelDict, @NonNull TextView primaryButton,
      @NonNull TextView secondaryButton) {
    this.rootView = rootView;
    this.carModelDict = carModelDict;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarModeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no layout parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarModeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. addView below performs the attach and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_car_mode_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarModeChooseBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the throw after the block reports the child that was
    // not found. If car_model_dict is missing, the other two lookups never run.
    missingId: {
      id = R.id.car_model_dict;
      MultiRequiredDictLayout carModelDict = ViewBindings.findChildViewById(rootView, id);
      if (carModelDict == null) {
        break missingId;
      }

      id = R.id.primary_button;
      TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      return new LayoutCarModeChooseBinding((RelativeLayout) rootView, carModelDict, primaryButton,
          secondaryButton);
    }
    // getResourceName turns the numeric id into its full package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
