/*
 * Binds the views of the car-choice dialog layout to typed fields so callers can reach them
 * without their own id lookups. Both inflate overloads build the layout and then pass its root to
 * bind. bind looks up six child views by id, stops at the first one that is absent, and otherwise
 * stores them with the root in a new instance. Every field is final and is set once in the private
 * constructor, so bind is the only place an instance is made.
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
import com.cyderia.ydt.library.ui.widget.MultiRequiredDictLayout;

public final class DialogChooseCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final MultiRequiredDictLayout carLengthDict;

  @NonNull
  public final MultiRequiredDictLayout carMethodDict;

  @NonNull
  public final MultiRequiredDictLayout carModelDict;

  @NonNull
  public final EditText lengthEditView;

  @NonNull
  public final TextView okBtn;

  /**
   * Private, so an instance exists only after bind has found all six views. That is what lets the
   * NonNull marks on the fields hold.
   */
  private DialogChooseCarBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull MultiRequiredDictLayout carLengthDict, @NonNull MultiRequiredDictLayout carMethodDict,
      @NonNull MultiRequiredDictLayout carModelDict, @NonNull EditText lengthEditView,
      @NonNull TextView okBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.carLengthDict = carLengthDict;
    this.carMethodDict = carMethodDict;
    this.carModelDict = carModelDict;
    this.lengthEditView = lengthEditView;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout attributes on the root of the layout are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself rather than the
    // parent. The parent, if given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_choose_car, parent, false);
    // When attachToParent is true the parent must not be null, because it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseCarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // A break from any check below skips the return and falls through to the error path. At that
    // point id still holds the view that was not found.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.car_length_dict;
      MultiRequiredDictLayout carLengthDict = ViewBindings.findChildViewById(rootView, id);
      if (carLengthDict == null) {
        break missingId;
      }

      id = R.id.car_method_dict;
      MultiRequiredDictLayout carMethodDict = ViewBindings.findChildViewById(rootView, id);
      if (carMethodDict == null) {
        break missingId;
      }

      id = R.id.car_model_dict;
      MultiRequiredDictLayout carModelDict = ViewBindings.findChildViewById(rootView, id);
      if (carModelDict == null) {
        break missingId;
      }

      id = R.id.length_edit_view;
      EditText lengthEditView = ViewBindings.findChildViewById(rootView, id);
      if (lengthEditView == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new DialogChooseCarBinding((LinearLayout) rootView, cancelBtn, carLengthDict,
          carMethodDict, carModelDict, lengthEditView, okBtn);
    }
    // getResourceName returns the full package:type/entry name of the id, so the message names the
    // exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
