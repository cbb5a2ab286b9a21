/*
 * Binds the permission-setting layout, a LinearLayout root holding four TextView buttons and two
 * LinearLayout sections, to typed fields. The inflate methods build
 * R.layout.activity_permission_setting and pass the root to bind. bind resolves all six children
 * before constructing the holder and throws on the first one it cannot find. A caller needs every
 * listed view present in the layout.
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

public final class ActivityPermissionSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backgroundEnableBtn;

  @NonNull
  public final TextView batteryOptimizeBtn;

  @NonNull
  public final LinearLayout batteryOptimizeLayout;

  @NonNull
  public final TextView notifyEnableBtn;

  @NonNull
  public final LinearLayout notifyEnableLayout;

  @NonNull
  public final TextView volumeSettingBtn;

  /**
   * Reached only from bind once all six lookups succeed; four parameters share the TextView type,
   * so argument order alone decides which field gets which button.
   */
  private ActivityPermissionSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backgroundEnableBtn, @NonNull TextView batteryOptimizeBtn,
      @NonNull LinearLayout batteryOptimizeLayout, @NonNull TextView notifyEnableBtn,
      @NonNull LinearLayout notifyEnableLayout, @NonNull TextView volumeSettingBtn) {
    this.rootView = rootView;
    this.backgroundEnableBtn = backgroundEnableBtn;
    this.batteryOptimizeBtn = batteryOptimizeBtn;
    this.batteryOptimizeLayout = batteryOptimizeLayout;
    this.notifyEnableBtn = notifyEnableBtn;
    this.notifyEnableLayout = notifyEnableLayout;
    this.volumeSettingBtn = volumeSettingBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null, so the root comes back unattached, without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false: with true, inflate would return parent instead of the layout root
    // bind needs.
    View root = inflater.inflate(R.layout.activity_permission_setting, parent, false);
    // Requires a non-null parent when true; the root is added only after inflating.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionSettingBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    // Lookups go background_enable_btn, battery_optimize_btn, battery_optimize_layout,
    // notify_enable_btn, notify_enable_layout, volume_setting_btn. The first null ends the block,
    // leaving its id for the message.
    missingId: {
      id = R.id.background_enable_btn;
      TextView backgroundEnableBtn = ViewBindings.findChildViewById(rootView, id);
      if (backgroundEnableBtn == null) {
        break missingId;
      }

      id = R.id.battery_optimize_btn;
      TextView batteryOptimizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (batteryOptimizeBtn == null) {
        break missingId;
      }

      id = R.id.battery_optimize_layout;
      // A view under battery_optimize_layout that is not a LinearLayout throws ClassCastException
      // here rather than the missing-view error.
      LinearLayout batteryOptimizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryOptimizeLayout == null) {
        break missingId;
      }

      id = R.id.notify_enable_btn;
      TextView notifyEnableBtn = ViewBindings.findChildViewById(rootView, id);
      if (notifyEnableBtn == null) {
        break missingId;
      }

      id = R.id.notify_enable_layout;
      LinearLayout notifyEnableLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyEnableLayout == null) {
        break missingId;
      }

      id = R.id.volume_setting_btn;
      TextView volumeSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (volumeSettingBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after every child was found.
      return new ActivityPermissionSettingBinding((LinearLayout) rootView, backgroundEnableBtn,
          batteryOptimizeBtn, batteryOptimizeLayout, notifyEnableBtn, notifyEnableLayout,
          volumeSettingBtn);
    }
    // Example: with notify_enable_btn missing, the message names R.id.notify_enable_btn as
    // package:id/notify_enable_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
