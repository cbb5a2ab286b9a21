/*
 * Binds the order choose layout, whose root is a RelativeLayout, to typed references for its
 * twelve required children: five DictLayouts, three EditTexts, two TextViews, an ImageView and a
 * Spinner. inflate creates the tree from layout_order_choose and hands it to bind. bind searches
 * the root for each id in the order the fields are declared and stops at the first absent one.
 * Only a fully resolved tree yields an instance, so code holding one can read every field without
 * null checks. The holder keeps no other state.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.DictLayout;

public final class LayoutOrderChooseBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout so getRoot can return the concrete type rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DictLayout carLengthDict;

  @NonNull
  public final DictLayout carMethodDict;

  @NonNull
  public final DictLayout carModelDict;

  @NonNull
  public final EditText goodsWeightEndEdit;

  @NonNull
  public final DictLayout goodsWeightScopeDcit;

  @NonNull
  public final EditText goodsWeightStartEdit;

  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchRemoveView;

  @NonNull
  public final Spinner searchTypeSpinner;

  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final DictLayout shippingTimeDict;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against the inflated tree.
   */
  private LayoutOrderChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull DictLayout carLengthDict, @NonNull DictLayout carMethodDict,
      @NonNull DictLayout carModelDict, @NonNull EditText goodsWeightEndEdit,
      @NonNull DictLayout goodsWeightScopeDcit, @NonNull EditText goodsWeightStartEdit,
      @NonNull TextView primaryButton, @NonNull EditText searchEdit,
      @NonNull ImageView searchRemoveView, @NonNull Spinner searchTypeSpinner,
      @NonNull TextView secondaryButton, @NonNull DictLayout shippingTimeDict) {
    this.rootView = rootView;
    this.carLengthDict = carLengthDict;
    this.carMethodDict = carMethodDict;
    this.carModelDict = carModelDict;
    this.goodsWeightEndEdit = goodsWeightEndEdit;
    this.goodsWeightScopeDcit = goodsWeightScopeDcit;
    this.goodsWeightStartEdit = goodsWeightStartEdit;
    this.primaryButton = primaryButton;
    this.searchEdit = searchEdit;
    this.searchRemoveView = searchRemoveView;
    this.searchTypeSpinner = searchTypeSpinner;
    this.secondaryButton = secondaryButton;
    this.shippingTimeDict = shippingTimeDict;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params are not taken from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. When attachToParent is true, the root is added to
    // parent afterwards, and the result is bound in both cases.
    View root = inflater.inflate(R.layout.layout_order_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderChooseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // Example: if search_edit is absent, the first seven lookups succeed and id holds
    // R.id.search_edit when the block is left. The exception names that id, and the remaining four
    // views are never searched.
    missingId: {
      id = R.id.car_length_dict;
      // findChildViewById looks below rootView, not at rootView itself, and returns null rather
      // than throwing when nothing matches.
      DictLayout carLengthDict = ViewBindings.findChildViewById(rootView, id);
      if (carLengthDict == null) {
        break missingId;
      }

      id = R.id.car_method_dict;
      DictLayout carMethodDict = ViewBindings.findChildViewById(rootView, id);
      if (carMethodDict == null) {
        break missingId;
      }

      id = R.id.car_model_dict;
      DictLayout carModelDict = ViewBindings.findChildViewById(rootView, id);
      if (carModelDict == null) {
        break missingId;
      }

      id = R.id.goods_weight_end_edit;
      EditText goodsWeightEndEdit = ViewBindings.findChildViewById(rootView, id);
      if (goodsWeightEndEdit == null) {
        break missingId;
      }

      id = R.id.goods_weight_scope_dcit;
      DictLayout goodsWeightScopeDcit = ViewBindings.findChildViewById(rootView, id);
      if (goodsWeightScopeDcit == null) {
        break missingId;
      }

      id = R.id.goods_weight_start_edit;
      EditText goodsWeightStartEdit = ViewBindings.findChildViewById(rootView, id);
      if (goodsWeightStartEdit == null) {
        break missingId;
      }

      id = R.id.primary_button;
      TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_remove_view;
      ImageView searchRemoveView = ViewBindings.findChildViewById(rootView, id);
      if (searchRemoveView == null) {
        break missingId;
      }

      id = R.id.search_type_spinner;
      Spinner searchTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeSpinner == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.shipping_time_dict;
      DictLayout shippingTimeDict = ViewBindings.findChildViewById(rootView, id);
      if (shippingTimeDict == null) {
        break missingId;
      }

      // All twelve children are non-null here. The root is cast last, so a root that is not a
      // RelativeLayout fails with ClassCastException only after every id has resolved.
      return new LayoutOrderChooseBinding((RelativeLayout) rootView, carLengthDict, carMethodDict,
          carModelDict, goodsWeightEndEdit, goodsWeightScopeDcit, goodsWeightStartEdit,
          primaryButton, searchEdit, searchRemoveView, searchTypeSpinner, secondaryButton,
          shippingTimeDict);
    }
    // Reached only by a break, with id still holding the last id tried, which is the one that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
