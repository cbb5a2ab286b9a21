/*
 * Binds the dialog_choose_car1 layout, exposing two TextViews and two MultiRequiredDictLayout
 * children of a LinearLayout root. The inflate methods create the view tree and pass its root to
 * bind. bind checks the four ids in field order and returns a binding only if every child exists,
 * otherwise throwing for the first missing id.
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
import com.cyderia.ydt.library.ui.widget.MultiRequiredDictLayout;

public final class DialogChooseCar1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final MultiRequiredDictLayout carLengthDict;

  @NonNull
  public final MultiRequiredDictLayout carModelDict;

  @NonNull
  public final TextView okBtn;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private DialogChooseCar1Binding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull MultiRequiredDictLayout carLengthDict,
      @NonNull MultiRequiredDictLayout carModelDict, @NonNull TextView okBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.carLengthDict = carLengthDict;
    this.carModelDict = carModelDict;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseCar1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseCar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so parent only influences layout params. It is added to
    // parent only when attachToParent is true, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_choose_car1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseCar1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is cancel_btn, car_length_dict, car_model_dict, ok_btn. For example, if only
    // car_model_dict is missing, the first two lookups succeed and the break leaves id at
    // car_model_dict for the message.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.car_length_dict;
      // The result is typed as MultiRequiredDictLayout. A view with this id but of another class
      // causes a ClassCastException rather than a null.
      MultiRequiredDictLayout carLengthDict = ViewBindings.findChildViewById(rootView, id);
      if (carLengthDict == null) {
        break missingId;
      }

      id = R.id.car_model_dict;
      MultiRequiredDictLayout carModelDict = ViewBindings.findChildViewById(rootView, id);
      if (carModelDict == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws ClassCastException.
      return new DialogChooseCar1Binding((LinearLayout) rootView, cancelBtn, carLengthDict,
          carModelDict, okBtn);
    }
    // Reached only through a break. The exception message names the missing id by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
