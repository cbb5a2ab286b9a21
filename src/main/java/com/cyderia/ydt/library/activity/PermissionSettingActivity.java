/*
 * Guides the user through device settings that affect incoming notifications: battery-optimisation
 * exemption, notification permission, background running and sound. onResume redraws the battery
 * and notification rows on every return to the screen. After the user comes back from a system
 * settings page, those buttons therefore show the new state. The background and volume buttons are
 * wired through @OnClick. showDialog is the shared confirm dialog, and it runs its callback only
 * when the user confirms.
 */
package com.cyderia.ydt.library.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.BrandUtils;
import com.cyderia.ydt.library.common.util.Consumer;
import com.cyderia.ydt.library.common.util.DeviceUtils;
import com.cyderia.ydt.library.common.util.IntentUtils;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.widget.listener.OneClickListener;
import com.lxj.xpopup.XPopup;

/**
 * 权限设置引导页，包括：
 *
 * <pre>
 *  忽略电池优化
 *  通知栏权限
 *  后台运行权限
 *  声音设置
 * </pre>
 */
public class PermissionSettingActivity extends BaseActivity {
  @BindView(R.id.battery_optimize_btn)
  TextView batteryOptimizeBtn;

  @BindView(R.id.notify_enable_btn)
  TextView notifyEnableBtn;

  @BindView(R.id.background_enable_btn)
  TextView backgroundEnableBtn;

  @BindView(R.id.volume_setting_btn)
  TextView volumeSettingBtn;

  @BindView(R.id.battery_optimize_layout)
  LinearLayout batteryOptimizeLayout;

  @BindView(R.id.notify_enable_layout)
  LinearLayout notifyEnableLayout;

  private LayoutInflater mLayoutInflater;

  public static void start(Context context) {
    context.startActivity(new Intent(context, PermissionSettingActivity.class));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mLayoutInflater = LayoutInflater.from(this);
    setTitle("权限设置");
    // The layout must be set before ButterKnife.bind, because binding looks views up in the
    // window's content.
    setContentView(R.layout.activity_permission_setting);
    ButterKnife.bind(this);
  }

  /**
   * The refresh runs here rather than in onCreate so that changes made in system settings show as
   * soon as the user returns.
   */
  @Override
  protected void onResume() {
    super.onResume();
    updateBatteryOptimizeUI();
    updateNotifyEnableUI();

  }

  private void updateBatteryOptimizeUI() {
    // The battery-optimisation exemption API first appeared in API level 23, so on older systems
    // the whole row is hidden.
    if (Build.VERSION.SDK_INT < 23) {
      batteryOptimizeLayout.setVisibility(View.GONE);
      return;
    }
    batteryOptimizeLayout.setVisibility(View.VISIBLE);
    // Once exempt, the button turns grey and its listener is removed, so tapping it does nothing.
    // Otherwise it turns green and requests the exemption directly.
    if (DeviceUtils.isIgnoringBatteryOptimizations()) {
      batteryOptimizeBtn.setBackgroundResource(R.drawable.bg_gray_round15);
      batteryOptimizeBtn.setText("已设置");
      batteryOptimizeBtn.setOnClickListener(null);
    } else {
      batteryOptimizeBtn.setText("快速设置");
      batteryOptimizeBtn.setBackgroundResource(R.drawable.bg_green_round15);
      batteryOptimizeBtn.setOnClickListener(new OneClickListener() {
        @Override
        public void doClick(View v) {
          DeviceUtils.requestIgnoreBatteryOptimizations(PermissionSettingActivity.this);
        }
      });
    }
  }

  private void updateNotifyEnableUI() {
    // Same pattern as the battery row, except the enable path first explains itself in a confirm
    // dialog before opening the notification settings.
    if (DeviceUtils.isNotifyEnabled()) {
      notifyEnableBtn.setText("已设置");
      notifyEnableBtn.setBackgroundResource(R.drawable.bg_gray_round15);
      notifyEnableBtn.setOnClickListener(null);
    } else {
      notifyEnableBtn.setText("快速设置");
      notifyEnableBtn.setBackgroundResource(R.drawable.bg_green_round15);
      notifyEnableBtn.setOnClickListener(new OneClickListener() {
        @Override
        public void doClick(View v) {
          showDialog("服务通知", "常跑线路最新货源，第一时间推送给您。",
            view -> IntentUtils.startSystemNotifySetting(PermissionSettingActivity.this));
        }
      });
    }
  }

  /**
   * The consumer is called with null on confirm. The cancel action has no callback, so cancelling
   * only closes the dialog.
   */
  public void showDialog(String title, String content, Consumer<Void> consumer) {
    new XPopup.Builder(this).asConfirm(title, content, "取消", "去设置",
      () -> consumer.accept(null), null, false).show();
  }

  /**
   * The title and text are chosen by device brand through BrandUtils, with generic wording when no
   * brand matches. Confirming opens the app's settings page.
   */
  @OnClick(R.id.background_enable_btn)
  public void onBackgroundEnableBtnClicked() {
    final String title;
    final String content;
    if (BrandUtils.isHuawei()) {
      title = "请选择手动管理【允许后台活动】";
      content = "请选择手动管理【允许后台活动】，以便有新货源第一时间通知到您。";
    } else if (BrandUtils.isOPPO()) {
      title = "请选择自定义耗电保护【允许后台运行】";
      content = "请选择自定义耗电保护【允许后台运行】，以便有新货源第一时间通知到您。";
    } else if (BrandUtils.isXiaomi()) {
      title = "请选择【允许自启动】";
      content = "请选择【允许自启动】，以便有新货源第一时间通知到您。";
    } else {
      title = "请选择后台【允许后台运行】";
      content = "请选择【允许后台运行】，以便有新货源第一时间通知到您。";
    }

    showDialog(title, content,
      view -> BrandUtils.goAppSetting());
  }

  /**
   * Opens the system sound settings at once, with no dialog.
   */
  @OnClick(R.id.volume_setting_btn)
  public void onVolumeSettingBtnClicked(){
    DeviceUtils.startSoundSettings(this);
  }
}
