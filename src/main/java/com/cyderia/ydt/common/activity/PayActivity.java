/*
 * Collects an information fee for a search item, either paid online or confirmed as offline
 * carriage. The item and message info arrive as serializable intent extras, or from saved state
 * after recreation, and the screen closes at once if either is missing. An online payment first
 * asks moneyCore for a transaction number. It then pays by WeChat, or from the balance after a
 * password is entered, and the WeChat result comes back through a broadcast receiver registered in
 * onCreate. Offline carriage sends a single request with the current user, and each completed
 * payment opens the money record screen with 2 and finishes.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyderia.core.MoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.local.preferences.MoneyData;
import com.cyderia.data.local.single.UserManager;
import com.cyderia.data.module.MessageInfo;
import com.cyderia.data.module.SearchItem;
import com.cyderia.data.module.User;
import com.cyderia.ydt.R;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.helper.Auto;
import com.cyderia.ydt.common.helper.PayHelper;
import com.cyderia.ydt.common.view.PasswordView;
import com.cyderia.ydt.common.window.InputPasswordWindow;
import com.cyderia.ydt.driver.wxapi.WXPayEntryActivity;
import com.johan.view.finder.AutoFind;

@AutoFind
public class PayActivity extends BaseActivity<PayViewFinder> {

    /**
     * Besides selecting the mode, these values are passed as the pay type to moneyCore.payMoney: 1
     * for WeChat and 2 for balance.
     */
    private static final int ONLINE_PAY = 1;
    private static final int OFFLINE_PAY = 2;

    /**
     * Keys for both the intent extras and the saved state; startActivity writes them and onCreate
     * reads them back.
     */
    private static final String FIELD_ITEM = "item_field";
    private static final String FIELD_INFO = "info_field";

    @Auto
    public MoneyCore moneyCore;
    private SearchItem item;
    private MessageInfo info;
    /**
     * Starts online, matching the selection onCreate shows. changeOnlinePay and changeOfflinePay
     * switch it.
     */
    private int payWay = ONLINE_PAY;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the intent, so a recreated screen keeps the objects
        // stored by onSaveInstanceState.
        if (savedInstanceState != null) {
            item = (SearchItem) savedInstanceState.getSerializable(FIELD_ITEM);
            info = (MessageInfo) savedInstanceState.getSerializable(FIELD_INFO);
        } else {
            item = (SearchItem) getIntent().getSerializableExtra(FIELD_ITEM);
            info = (MessageInfo) getIntent().getSerializableExtra(FIELD_INFO);
        }
        // Without both objects none of the screen can be filled, so it closes before any view is
        // touched.
        if (item == null || info == null) {
            finish();
        } else {
            setWhiteStatusBar();
            finder.titleView.setText("支付信息费");
            finder.contentView.setText(item.content);
            finder.onlinePayView.setSelected(true);
            finder.offlinePayView.setSelected(false);

            // wxPayReceiver receives the WeChat outcome after PayHelper.payByWX has handed the
            // payment over.
            WXPayEntryActivity.registerWxpayReceiver(this, wxPayReceiver);
            finder.userView.setText(info.user);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(FIELD_INFO, info);
        outState.putSerializable(FIELD_ITEM, item);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Registered only when both objects were there (see onCreate).
        if (item != null && info != null) {
            WXPayEntryActivity.unregisterWxpayReceiver(this, wxPayReceiver);
        }
        super.onDestroy();
    }

    /**
     * Click handler that shows the amount and payment-type rows payOnline relies on, and labels
     * the other party as the payee.
     */
    public void changeOnlinePay(View view) {
        payWay = ONLINE_PAY;
        finder.onlinePayView.setSelected(true);
        finder.offlinePayView.setSelected(false);
        finder.onlinePayLayout.setVisibility(View.VISIBLE);
        finder.moneyLayout.setVisibility(View.VISIBLE);
        finder.moneyLineView.setVisibility(View.VISIBLE);
        finder.payButton.setText("立即支付");
        finder.userTipView.setText("收款人");
    }

    /**
     * Hides the amount and payment-type rows, since offline carriage sends no amount, and relabels
     * the other party as the cargo owner.
     */
    public void changeOfflinePay(View view) {
        payWay = OFFLINE_PAY;
        finder.onlinePayView.setSelected(false);
        finder.offlinePayView.setSelected(true);
        finder.onlinePayLayout.setVisibility(View.GONE);
        finder.moneyLayout.setVisibility(View.GONE);
        finder.moneyLineView.setVisibility(View.GONE);
        finder.payButton.setText("确定承运");
        finder.userTipView.setText("货主");
    }

    /**
     * The two payment types are kept exclusive by hand. Clicking the type that is already checked
     * does nothing; otherwise the clicked one is checked and the other cleared.
     */
    public void selectPayWeChat(View view) {
        if (!finder.payTypeWechat.isChecked()) {
            finder.payTypeWechat.setChecked(true);
            finder.payTypeMoney.setChecked(false);
        }
    }

    public void selectPayMoney(View view) {
        if (!finder.payTypeMoney.isChecked()) {
            finder.payTypeWechat.setChecked(false);
            finder.payTypeMoney.setChecked(true);
        }
    }

    public void readTransportProtocol(View view) {
        TransportProtocolActivity.startActivity(this, true, null, info.photoident, info.user, item.content, null);
    }

    /**
     * Dispatches on payWay, which only the two change handlers set.
     */
    public void pay(View view) {
        if (payWay == ONLINE_PAY) {
            payOnline();
        } else {
            payOffline();
        }
    }

    private void payOffline() {
        // Without a logged-in user the request cannot be built, so the screen reports failure and
        // closes.
        User user = UserManager.getUser();
        if (user == null) {
            toast("承运失败");
            finish();
        } else {
            String remark = finder.remarkView.getText().toString();
            showWaiting();
            moneyCore.offlinePayForMessage(item.content, user.userident, user.username, info.photoident, info.user, remark, offlinePayForMessageListener);
        }
    }

    private void payOnline() {
        // Paying from the balance needs a pay password. The dialog button opens the setup screen
        // while this screen stays open, so the user taps pay again afterwards.
        if (finder.payTypeMoney.isChecked() && !MoneyData.isPayPassword()) {
            TipDialog.create(this)
                    .setTitle("提示")
                    .setContent("您当前还没设置密码，请先设置密码")
                    .setOkButtonListener("去设置", new View.OnClickListener() {
                        @Override
        public void onClick(View v) {
                            SetPayPasswordActivity.startActivity(PayActivity.this, !MoneyData.isPayPassword());
        }
    })
                    .show();
        } else if (!checkEmpty(finder.moneyView, "请输入信息费金额")) {
            final String money = finder.moneyView.getText().toString();
            final String remark = finder.remarkView.getText().toString();
            showWaiting();
            // Step one of an online payment: the returned transaction number is passed to
            // getTNumberListener.onSuccess.
            moneyCore.getTNumber(money, info.photoident, info.user, item, remark, getTNumberListener);
        }
    }

    private ActionListener<String> offlinePayForMessageListener = new ActionListener<String>() {
        @Override
        public void onSuccess(String s) {
            hideWaiting();
            MoneyRecordActivity.startActivity(PayActivity.this, 2);
            finish();
        }

        @Override
        public void onError(int code, String message) {
            hideWaiting();
            TipDialog.create(PayActivity.this)
                    .setTitle("承运失败")
                    .setContent(message)
                    .show();
        }
    };

    /**
     * Step two: money and remark are read from the fields again when this runs, and the checked
     * type decides the route. WeChat pays straight away with type 1 and an empty password. For the
     * balance, the waiting indicator is hidden, a bottom window asks for the password, and the
     * payment is sent with type 2 once input finishes.
     */
    private ActionListener<String> getTNumberListener = new ActionListener<String>() {
        @Override
        public void onSuccess(final String tNo) {
            final String money = finder.moneyView.getText().toString();
            final String remark = finder.remarkView.getText().toString();
            if (finder.payTypeWechat.isChecked()) {
                moneyCore.payMoney(money, tNo, remark, "", ONLINE_PAY, "56888cet", payMoneyListener);
            } else if (finder.payTypeMoney.isChecked()) {
                hideWaiting();
                final InputPasswordWindow window = new InputPasswordWindow(PayActivity.this);
                window.setOnInputListener(new PasswordView.OnInputListener() {
                    @Override
                    public void onInputFinish(String password) {
                        showWaiting();
                        moneyCore.payMoney(money, tNo, remark, password, OFFLINE_PAY, "56888cet", payMoneyListener);
                    }
                });
                window.showBottom(findViewById(android.R.id.content));
            }
        }

        @Override
        public void onError(int code, String message) {
            hideWaiting();
            TipDialog.create(PayActivity.this)
                    .setTitle("支付信息费失败")
                    .setContent(message)
                    .show();
        }
    };

    /**
     * For WeChat, data is handed to PayHelper.payByWX and the outcome arrives later through
     * wxPayReceiver. For the balance the payment is already complete, so the record screen opens
     * directly.
     */
    private ActionListener<String> payMoneyListener = new ActionListener<String>() {
        @Override
        public void onSuccess(String data) {
            if (finder.payTypeWechat.isChecked()) {
                hideWaiting();
                PayHelper.payByWX(PayActivity.this, data);
            } else if (finder.payTypeMoney.isChecked()) {
                System.err.println("余额支付成功");
                MoneyRecordActivity.startActivity(PayActivity.this, 2);
                finish();
            }
        }

        @Override
        public void onError(int code, String message) {
            hideWaiting();
            TipDialog.create(PayActivity.this)
                    .setTitle("支付信息费失败")
                    .setContent(message)
                    .show();
        }
    };

    private BroadcastReceiver wxPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int resultCode = WXPayEntryActivity.parseCode(intent);
            String message = WXPayEntryActivity.parseMessage(intent);
            // 0: success, -2: cancelled by user
            if (resultCode == 0) {
                System.err.println("微信支付成功");
                MoneyRecordActivity.startActivity(PayActivity.this, 2);
                finish();
            } else if (resultCode == -2) {
                toast("您已取消微信支付");
                System.err.println("微信支付取消");
            } else {
                // Any other code is treated as a failure and shown with the message parsed from
                // the intent.
                TipDialog.create(PayActivity.this)
                        .setTitle("支付信息费失败")
                        .setContent(message)
                        .show();
                System.err.println("微信支付失败：" + message);
            }
        }
    };

    /**
     * Both objects travel as serializable extras under the same keys onCreate reads, and onCreate
     * finishes if either one is null.
     */
    public static void startActivity(Activity activity, SearchItem item, MessageInfo info) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra(FIELD_ITEM, item);
        intent.putExtra(FIELD_INFO, info);
        activity.startActivity(intent);
    }
}
