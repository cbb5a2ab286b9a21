/*
 * Lets the user top up a balance: a pay password must exist, then the entered amount goes to
 * MoneyCore.recharge, and the string it returns is handed to PayHelper.payByWX to start payment.
 * The payment outcome does not come back through rechargeListener but as a broadcast handled by
 * wxPayReceiver. That receiver is registered in onCreate and unregistered in onDestroy, so results
 * are only handled while the activity exists. A successful payment sets RESULT_OK and closes the
 * screen.
 */
package com.cyderia.ydt.common.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyderia.core.MoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.local.preferences.MoneyData;
import com.cyderia.ydt.R;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.helper.Auto;
import com.cyderia.ydt.common.helper.PayHelper;
import com.cyderia.ydt.driver.wxapi.WXPayEntryActivity;
import com.johan.view.finder.AutoFind;

@AutoFind
public class RechargeActivity extends BaseActivity<RechargeViewFinder> {

    @Auto
    public MoneyCore moneyCore;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteStatusBar();
        finder.titleView.setText("充值");
        // Pairs with the unregister in onDestroy; the final payment result arrives here, not in
        // rechargeListener.
        WXPayEntryActivity.registerWxpayReceiver(this, wxPayReceiver);
    }

    @Override
    protected void onDestroy() {
        WXPayEntryActivity.unregisterWxpayReceiver(this, wxPayReceiver);
        super.onDestroy();
    }

    /**
     * Covers only creating the recharge order: the waiting indicator shown in recharge is hidden
     * on both outcomes, and on success the returned string is passed unchanged to the payment
     * step.
     */
    private ActionListener<String> rechargeListener = new ActionListener<String>() {
        @Override
        public void onSuccess(String data) {
            hideWaiting();
            PayHelper.payByWX(RechargeActivity.this, data);
        }

        @Override
        public void onError(int code, String message) {
            hideWaiting();
            TipDialog.create(RechargeActivity.this).setTitle("充值失败")
                    .setContent(message)
                    .show();
        }
    };

    public void recharge(View view) {
        // Without a pay password nothing is sent to the server; the dialog only offers to open
        // SetPayPasswordActivity.
        if(!MoneyData.isPayPassword()){
            TipDialog.create(this).setTitle("提示")
                    .setContent("您当前还没设置密码，请先设置密码")
                    .setOkButtonListener("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SetPayPasswordActivity.startActivity(RechargeActivity.this,!MoneyData.isPayPassword());
                        }
                    }).show();
            return;
        }
        // The amount is sent as the raw field text; no numeric parsing or range check happens
        // here.
        if (checkEmpty(finder.moneyView, "请输入充值金额")) return;

        String money = finder.moneyView.getText().toString();

        showWaiting();
        String app = "your_recharge_app_id";
        moneyCore.recharge(money, app, rechargeListener);
    }

    private BroadcastReceiver wxPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int code = WXPayEntryActivity.parseCode(intent);
            String message = WXPayEntryActivity.parseMessage(intent);
            // Code 0 counts as success, -2 as a user cancel, and any other code as failure shown
            // with the intent's message; only success closes the activity.
            if (code == 0) {//成功
                System.err.println("微信支付成功");
                RechargeActivity.this.setResult(RESULT_OK);
                finish();
            } else if (code == -2) {//取消
                toast("您已取消微信支付");
                System.err.println("微信支付取消");
            } else {
                TipDialog.create(RechargeActivity.this).setTitle("充值失败")
                        .setContent(message)
                        .show();
                System.err.println("微信支付失败：" + message);
            }
        }
    };
}
