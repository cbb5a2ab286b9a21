/*
 * Binds the activity_waybill_pay_success_vip layout, whose LinearLayout root has one required
 * child, a TextView. The inflate methods create the root and pass it to bind, which checks for the
 * single child and returns the binding.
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

public final class ActivityWaybillPaySuccessVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeBtn;

  private ActivityWaybillPaySuccessVipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeBtn) {
    this.rootView = rootView;
    this.homeBtn = homeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaybillPaySuccessVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaybillPaySuccessVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Adding the view happens afterwards, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_waybill_pay_success_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaybillPaySuccessVipBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block. A null lookup throws directly, with
    // the resource name of home_btn in the message.
    int id = R.id.home_btn;
    TextView homeBtn = ViewBindings.findChildViewById(rootView, id);
    if (homeBtn == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when homeBtn was found. The cast fails with ClassCastException if the root is
    // not a LinearLayout.
    return new ActivityWaybillPaySuccessVipBinding((LinearLayout) rootView, homeBtn);
  }
}
