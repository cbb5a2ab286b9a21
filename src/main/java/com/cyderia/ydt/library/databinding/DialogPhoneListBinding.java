/*
 * Binds the views of the phone list dialog layout to typed fields: a cancel button, two
 * LinearLayout containers and a tips text. The inflate overloads build the layout and then call
 * bind. bind looks up the four views by id in order and throws on the first one that is absent.
 * Otherwise it returns an instance holding them and the root.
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

public final class DialogPhoneListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final LinearLayout llWarningTips;

  @NonNull
  public final LinearLayout phoneGroup;

  @NonNull
  public final TextView tvSourceTips;

  /**
   * Private, so instances are made only by bind after all four views are found.
   */
  private DialogPhoneListBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull LinearLayout llWarningTips, @NonNull LinearLayout phoneGroup,
      @NonNull TextView tvSourceTips) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.llWarningTips = llWarningTips;
    this.phoneGroup = phoneGroup;
    this.tvSourceTips = tvSourceTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. Attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.dialog_phone_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Lookups run in the order cancel_btn, ll_warning_tips, phone_group, tv_source_tips. If
    // phone_group is missing, the break leaves id at phone_group and tv_source_tips is never
    // searched.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.ll_warning_tips;
      LinearLayout llWarningTips = ViewBindings.findChildViewById(rootView, id);
      if (llWarningTips == null) {
        break missingId;
      }

      id = R.id.phone_group;
      LinearLayout phoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneGroup == null) {
        break missingId;
      }

      id = R.id.tv_source_tips;
      TextView tvSourceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogPhoneListBinding((LinearLayout) rootView, cancelBtn, llWarningTips,
          phoneGroup, tvSourceTips);
    }
    // The full resource name of the failed id makes the message name the exact view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
