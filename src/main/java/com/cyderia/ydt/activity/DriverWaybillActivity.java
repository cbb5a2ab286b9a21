/*
 * Opens the driver's order list screen, titled "我的订单", which only sets its title and layout.
 */
package com.cyderia.ydt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.library.ui.BaseActivity;

public class DriverWaybillActivity extends BaseActivity {

  /**
   * Takes no extras, because onCreate reads nothing from the intent.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, DriverWaybillActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setTitle("我的订单");
    setContentView(R.layout.activity_driver_waybill);
  }

}
