/*
 * Cashier screen for a trade that already exists: it is started with a trade number and a deposit
 * amount, shows the amount, and on tap asks the server to sign the trade, then opens WeChat Pay. A
 * success event runs a background status query that opens the success screen. A cancel event, or
 * confirming abandonment when leaving, cancels the trade on the server and closes the screen,
 * posting WaybillUpdateEvent only when the cancel succeeds.
 */
package com.cyderia.ydt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.common.util.LogUtils;
import com.cyderia.ydt.library.common.util.NumberUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.event.PayCancelEvent;
import com.cyderia.ydt.library.event.PaySuccessEvent;
import com.cyderia.ydt.library.event.WaybillUpdateEvent;
import com.cyderia.ydt.library.model.PaymentParam;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.BgTaskExecutor;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.widget.listener.OneClickListener;
import com.cyderia.ydt.net.APIGetter;
import com.cyderia.ydt.service.WaybillService;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaybillPaymentConfirmActivity extends BaseActivity {
    private String mTradeNo;
    /**
     * The trade number is passed under the waybill id key; onCreate reads it into mTradeNo.
     */
    private static String EXTRA_WAYBILL_ID = "waybill_id";
    private static String EXTRA_DEPOSIT_AMOUNT = "deposit_amount";
    private Double mDepositAmount;

    private LayoutInflater mLayoutInflater;

    @BindView(R.id.deposit_amount_text)
    TextView mDepositAmountText;
    @BindView(R.id.submit_btn)
    View mSubmitBtn;

    private IWXAPI msgApi;

    public static void startFromWaybill(Context context, String waybillId, Double depositAmount) {
        Intent intent = new Intent(context, WaybillPaymentConfirmActivity.class);
        intent.putExtra(EXTRA_WAYBILL_ID, waybillId);
        intent.putExtra(EXTRA_DEPOSIT_AMOUNT, depositAmount);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        mLayoutInflater = LayoutInflater.from(this);
        setTitle("收银台");
        setContentView(R.layout.activity_waybill_payment_confirm);
        ButterKnife.bind(this);

        // The value stored under the waybill id key is used as the trade number.
        mTradeNo = getIntent().getStringExtra(EXTRA_WAYBILL_ID);
        // getDoubleExtra returns -1 when no amount was passed, so a missing amount fails the check
        // below.
        mDepositAmount = getIntent().getDoubleExtra(EXTRA_DEPOSIT_AMOUNT, -1);

        // Leaving here happens before msgApi is created and before the button gets a listener.
        if (Utils.isEmpty(mTradeNo) || (mDepositAmount == null) || (mDepositAmount < 0)) {
            finish();
            return;
        }

        mDepositAmountText.setText("¥ " + NumberUtils.formatMoney(mDepositAmount));

        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(AppConfig.WX_APP_ID);

        mSubmitBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void doClick(View v) {
                waybillPay(mTradeNo);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PaySuccessEvent event) {
       checkPayStatus();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCancelEvent(PayCancelEvent event) {
        cancelPay();
    }

    /**
     * An empty trade number sends nothing; otherwise the screen closes on either reply, and only a
     * successful cancel posts WaybillUpdateEvent.
     */
    private void cancelPay(){
        if(Utils.isEmpty(mTradeNo)){
            return ;
        }

        RequestBody body= RetrofitJsonBody.create()
                .add("trade_no", mTradeNo).build();
        APIGetter.getSoulAPI().cancelPay(body).enqueue(new APICallback<JsonElement>() {
            @Override
            public void onData(JsonElement o) {
                finish();
                EventBus.getDefault().post(new WaybillUpdateEvent());
            }
            @Override
            public void onFail(String msg) {
                finish();
            }
        });
    }

    /**
     * Only a true status closes this screen and opens the success screen; false only clears the
     * loading indicator.
     */
    private void checkPayStatus() {
        showLoading();
        BgTaskExecutor.execute(callback -> callback.respData(WaybillService.queryPayStatus(mTradeNo)),
                new BgTaskExecutor.MainThreadCallback<Boolean>() {
            @Override
            public void onData(Boolean payStatus) {
                hideLoading();
                if (payStatus) {
                    finish();
                    WaybillPaySuccessActivity.start(WaybillPaymentConfirmActivity.this, mTradeNo);
                }
            }
            @Override
            public void onFail(int code, String msg) {
                hideLoading();
                showError(msg);
            }
        });
    }

    /**
     * Asks the server to sign the existing trade, then passes the signed parameters to
     * callWechatPay.
     */
    private void waybillPay(String tradeNo) {
        showLoading();

        RequestBody body= RetrofitJsonBody.create()
                .add("trade_no", tradeNo).build();
        APIGetter.getSoulAPI().paySign(body).enqueue(new APICallback<PaymentParam>() {
            @Override
            public void onData(PaymentParam data) {
                hideLoading();
                callWechatPay(data);
            }

            @Override
            public void onFail(String msg) {
                hideLoading();
                showError(msg);
            }
        });
    }

    private void callWechatPay(PaymentParam paymentParam) {
        PayReq payReq = new PayReq();
        payReq.appId = paymentParam.getAppId();
        payReq.partnerId = paymentParam.getPartnerId();
        payReq.prepayId = paymentParam.getPrepayId();
        payReq.packageValue = paymentParam.getPackage();
        payReq.nonceStr = paymentParam.getNonceStr();
        payReq.timeStamp = paymentParam.getTimestamp();
        payReq.sign = paymentParam.getSign();
        msgApi.sendReq(payReq);
        LogUtils.i("wechat", paymentParam.toString());
    }

    /**
     * Leaving this screen asks first: "continue paying" only closes the dialog, "give up" runs
     * cancelPay, which then finishes the screen, and the closing false keeps both buttons shown.
     */
    @Override
    public void finishActivity() {
        new XPopup.Builder(this)
                .asConfirm(null, "是否放弃本次支付？","继续支付","放弃", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        cancelPay();
                    }
                }, null, false)
                .show();
    }
}
