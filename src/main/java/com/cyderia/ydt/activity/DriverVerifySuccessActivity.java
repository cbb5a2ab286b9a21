/*
 * Shows a read-only summary of the current driver's verification. It loads the DriverInfo held by
 * DriverManager and fills in the name, ID number and plate. Up to three OSS images are loaded: ID
 * card front, driver license and vehicle license, each only when its key is non-empty. When no
 * driver info exists, it shows a message and closes.
 */
package com.cyderia.ydt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.library.common.util.ImageLoaderUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.DriverInfo;
import com.cyderia.ydt.library.service.DriverManager;
import com.cyderia.ydt.library.ui.BaseActivity;

public class DriverVerifySuccessActivity extends BaseActivity {

  @BindView(R.id.edit_name)
  TextView mEditName;
  @BindView(R.id.edit_id_no)
  TextView mEditIdNo;
  @BindView(R.id.driving_view)
  ImageView mDrivingView;
  @BindView(R.id.car_view)
  ImageView mCarView;
  @BindView(R.id.edit_car_no)
  TextView mEditCarNo;
  @BindView(R.id.idcard_view)
  ImageView mIdCardView;

  private LayoutInflater mLayoutInflater;
  private DriverInfo mDriverInfo;

  /**
   * Takes no extras, because every displayed value comes from DriverManager in onCreate.
   */
  public static void startVerify(Context context) {
    Intent intent = new Intent(context, DriverVerifySuccessActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mLayoutInflater = LayoutInflater.from(this);

    setTitle("身份认证");
    setContentView(R.layout.activity_driver_verify_success);

    // Binding must come before the setText calls below, which write to the bound fields.
    ButterKnife.bind(this);

    mDriverInfo = DriverManager.get(this).getUserInfo();
    // A null user means no driver account exists yet, so the screen closes before any field is
    // touched.
    if (mDriverInfo == null) {
      showInfo("未创建司机账号");
      finish();
      return;
    }

    mEditName.setText(mDriverInfo.getName());
    mEditIdNo.setText(mDriverInfo.getIdCard());
    mEditCarNo.setText(mDriverInfo.getDrivingNo());

    // An empty image key leaves the layout's default image in that slot; the same rule applies to
    // the two checks below.
    if (Utils.isNotEmpty(mDriverInfo.getIdCardFrontImg())) {
      ImageLoaderUtils.loadOssImage(mIdCardView, mDriverInfo.getIdCardFrontImg());
    }

    if (Utils.isNotEmpty(mDriverInfo.getDriverLicensePrimaryImg())) {
      ImageLoaderUtils.loadOssImage(mDrivingView, mDriverInfo.getDriverLicensePrimaryImg());
    }

    if (Utils.isNotEmpty(mDriverInfo.getCarLicensePrimaryImg())) {
      ImageLoaderUtils.loadOssImage(mCarView, mDriverInfo.getCarLicensePrimaryImg());
    }

  }

}
