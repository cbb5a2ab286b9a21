/*
 * Connects PermissionSettingActivity to its layout. The constructor fills six view fields and
 * gives the background and volume buttons debounced listeners that call the activity's no-argument
 * handlers. unbind clears the fields and listeners, and may be called only once.
 */
package com.cyderia.ydt.library.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class PermissionSettingActivity_ViewBinding implements Unbinder {
  private PermissionSettingActivity target;

  /**
   * Held apart from the activity field so unbind can still detach the listener after that field is
   * nulled.
   */
  private View viewBackgroundEnable;

  private View viewVolumeSetting;

  /**
   * Uses the decor view, so setContentView must already have run.
   */
  public PermissionSettingActivity_ViewBinding(PermissionSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PermissionSettingActivity_ViewBinding(final PermissionSettingActivity target,
      View source) {
    this.target = target;

    target.batteryOptimizeBtn = Utils.findRequiredViewAsType(source, R.id.battery_optimize_btn, "field 'batteryOptimizeBtn'", TextView.class);
    target.notifyEnableBtn = Utils.findRequiredViewAsType(source, R.id.notify_enable_btn, "field 'notifyEnableBtn'", TextView.class);
    // Views that are both a field and a click target are looked up once as a plain View. castView
    // then checks the type, so the field and the listener share one instance.
    viewBackgroundEnable = Utils.findRequiredView(source, R.id.background_enable_btn, "field 'backgroundEnableBtn' and method 'onBackgroundEnableBtnClicked'");
    target.backgroundEnableBtn = Utils.castView(viewBackgroundEnable, R.id.background_enable_btn, "field 'backgroundEnableBtn'", TextView.class);
    viewBackgroundEnable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler takes no arguments, so the clicked view is dropped.
        target.onBackgroundEnableBtnClicked();
      }
    });
    viewVolumeSetting = Utils.findRequiredView(source, R.id.volume_setting_btn, "field 'volumeSettingBtn' and method 'onVolumeSettingBtnClicked'");
    target.volumeSettingBtn = Utils.castView(viewVolumeSetting, R.id.volume_setting_btn, "field 'volumeSettingBtn'", TextView.class);
    viewVolumeSetting.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVolumeSettingBtnClicked();
      }
    });
    target.batteryOptimizeLayout = Utils.findRequiredViewAsType(source, R.id.battery_optimize_layout, "field 'batteryOptimizeLayout'", LinearLayout.class);
    target.notifyEnableLayout = Utils.findRequiredViewAsType(source, R.id.notify_enable_layout, "field 'notifyEnableLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PermissionSettingActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.batteryOptimizeBtn = null;
    target.notifyEnableBtn = null;
    target.backgroundEnableBtn = null;
    target.volumeSettingBtn = null;
    target.batteryOptimizeLayout = null;
    target.notifyEnableLayout = null;

    // Detaching the listeners drops their reference to the activity.
    viewBackgroundEnable.setOnClickListener(null);
    viewBackgroundEnable = null;
    viewVolumeSetting.setOnClickListener(null);
    viewVolumeSetting = null;
  }
}
