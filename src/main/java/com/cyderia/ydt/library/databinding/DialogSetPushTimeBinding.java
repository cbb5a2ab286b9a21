/*
 * Binds the dialog_set_push_time layout to typed fields for its two TextView buttons and two
 * WheelPicker wheels. The inflate overloads create the view tree and pass it to bind. bind
 * resolves every field once and throws if any view is absent, so every field of a returned
 * instance is set and points into the tree that getRoot returns.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.cyderia.ydt.library.R;

public final class DialogSetPushTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final WheelPicker leftWheel;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final WheelPicker rightWheel;

  private DialogSetPushTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull WheelPicker leftWheel, @NonNull TextView okBtn, @NonNull WheelPicker rightWheel) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.leftWheel = leftWheel;
    this.okBtn = okBtn;
    this.rightWheel = rightWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPushTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPushTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the explicit addView, so
    // bind always runs on the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_set_push_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPushTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported;
    // with ok_btn and right_wheel both absent, the message names ok_btn.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.left_wheel;
      WheelPicker leftWheel = ViewBindings.findChildViewById(rootView, id);
      if (leftWheel == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.right_wheel;
      WheelPicker rightWheel = ViewBindings.findChildViewById(rootView, id);
      if (rightWheel == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new DialogSetPushTimeBinding((LinearLayout) rootView, cancelBtn, leftWheel, okBtn,
          rightWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
