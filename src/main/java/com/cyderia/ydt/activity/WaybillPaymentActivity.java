/*
 * Shows an order's route, loading time and freight, takes a deposit from the driver and pays it
 * through WeChat Pay. The public start fetches the order detail first and passes the parcelled
 * order to the screen, which onCreate reads before building any view. Submitting checks the
 * agreement box and a 50–1000 amount, then creates a trade through OrderService.payOrder the first
 * time or re-signs the stored trade number after that. Both routes end in callWechatPay, and
 * WeChat's result comes back as EventBus events: success runs a background status query that opens
 * the success screen, and cancel asks the server to cancel the trade.
 */
package com.cyderia.ydt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.common.util.LogUtils;
import com.cyderia.ydt.library.common.util.NumberUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.common.util.ViewUtils;
import com.cyderia.ydt.library.event.PayCancelEvent;
import com.cyderia.ydt.library.event.PaySuccessEvent;
import com.cyderia.ydt.library.model.ESOrder;
import com.cyderia.ydt.library.model.PaymentParam;
import com.cyderia.ydt.library.model.PaymentParamData;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.ActivityCallback;
import com.cyderia.ydt.library.net.BgTaskExecutor;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.widget.DecimalDigitsInputFilter;
import com.cyderia.ydt.library.ui.widget.listener.OneClickListener;
import com.cyderia.ydt.net.APIGetter;
import com.cyderia.ydt.service.OrderService;
import com.cyderia.ydt.service.WaybillService;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaybillPaymentActivity extends BaseActivity {
    /**
     * Intent key under which the private start stores the order and onCreate reads it back.
     */
    private static String EXTRA_ORDER = "order";

    /**
     * Created in onCreate and registered with the configured app id; callWechatPay sends through
     * it.
     */
    private IWXAPI msgApi;

    private String mWaybillId;
    /**
     * Empty until orderPay gets a trade number back; once set, doSubmit re-signs this trade
     * instead of creating another, and the status query and cancel request both send it.
     */
    private String mTradeNo;

    private LayoutInflater mLayoutInflater;

    @BindView(R.id.start_end_place)
    TextView startEndPlace;
    @BindView(R.id.shipping_time_text)
    TextView mShippingTimeText;
    @BindView(R.id.shipping_price_text)
    TextView mShippingPriceText;
    @BindView(R.id.deposit_edit)
    EditText mDepositEdit;
    @BindView(R.id.submit_btn)
    TextView mSubmitBtn;
    @BindView(R.id.agreement_checkbox)
    CheckBox mAgreementCheckbox;
    @BindView(R.id.agreement_text)
    TextView mAgreementText;

    private ESOrder mOrder;

    /**
     * Keeps a loading indicator up while the order detail loads; on success it hands the order to
     * the private start, on failure it shows the server message, so the caller must be a
     * BaseActivity for these helpers.
     */
    public static void start(BaseActivity activity, String orderId) {
        activity.showLoading();
        RequestBody body=RetrofitJsonBody.create().add("order_id", orderId).add("order_view_from", 56).build();
        APIGetter.getSoulAPI().orderDetail(body).enqueue(new ActivityCallback<ESOrder>(activity) {
            @Override
            public void onData(ESOrder esOrder) {
                activity.hideLoading();
                WaybillPaymentActivity.start(activity, esOrder);
            }

            @Override
            public void onFail(String msg) {
                activity.hideLoading();
                activity.showError(msg);
            }
        });
    }

    /**
     * The order travels as a parcelable extra, which onCreate reads back with getParcelableExtra.
     */
    private static void start(Context context, ESOrder order) {
        Intent intent = new Intent(context, WaybillPaymentActivity.class);
        intent.putExtra(EXTRA_ORDER, order);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so pay events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);

        mLayoutInflater = LayoutInflater.from(this);
        setTitle("支付定金");
        setContentView(R.layout.activity_waybill_payment);
        ButterKnife.bind(this);

        // Must be read before initView and updateDepositUI, which both dereference the order.
        mOrder = getIntent().getParcelableExtra(EXTRA_ORDER);
        initView();
        // updateDepositUI may prefill a fixed fee before its watcher is attached, so the following
        // updateSubmitBtnUI call is what enables the button for that prefilled value.
        updateDepositUI();
        updateSubmitBtnUI();
        updateAgreementUI();

        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(AppConfig.WX_APP_ID);
    }

    private void initView() {
        startEndPlace.setText(mOrder.getLoadSiteName() + "  →  " + mOrder.getUnLoadSiteName());
        mShippingTimeText.setText(mOrder.getShippingDesc() + " 可装货");

        // A missing or zero expected price shows the freight as negotiable instead of a formatted
        // amount.
        if(Utils.nullOrZero(mOrder.getExpectShippingPrice())){
            mShippingPriceText.setText("运费：面议");
        } else {
            mShippingPriceText.setText("运费：" + mOrder.getExpectShippingPriceStr());
        }

        mSubmitBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void doClick(View v) {
                doSubmit();
            }
        });
    }

    private void updateAgreementUI() {
        mAgreementText.setText(ViewUtils.addUrlSpan(
                "https://agreement.example/#/driverGoodsAgreement",
                "确认支付即视为您已阅读并同意《货物运输协议》所有内容",
                "《货物运输协议》"));
        // Without LinkMovementMethod the span added by addUrlSpan would not respond to taps.
        mAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void updateDepositUI() {
        mDepositEdit.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(4, 2)});
        //订单已有信息费时，定金固定且不可修改
        if(mOrder.hasInfoFee()){
            mDepositEdit.setText(NumberUtils.formatMoney(mOrder.getInfoFee()));
            // Disabling and unfocusing the field keeps the fixed fee from being edited.
            mDepositEdit.setEnabled(false);
            mDepositEdit.setFocusable(false);
        }
        // Every edit re-runs updateSubmitBtnUI, which both fixes the text and toggles the button.
        mDepositEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitBtnUI();
            }
        });
    }

    private void updateSubmitBtnUI() {
        String value = mDepositEdit.getText().toString();

        // A leading dot becomes "0." and a leading zero before a digit is dropped; setText runs
        // this watcher once more with the mended text.
        if(value.startsWith(".")){
            // For example ".5" becomes "0.5", which has no leading dot and stays on the next pass.
            String str = "0" + value;
            mDepositEdit.setText(str);
            return;
        }

        // "05" becomes "5", and "007" takes two passes, "07" then "7"; "0" and "0.5" pass
        // unchanged because of the length and dot checks.
        if(value.startsWith("0") && value.length() > 1 && value.charAt(1) != '.'){
            String str = value.substring(1);
            mDepositEdit.setText(str);
            return;
        }

        // The button only tracks whether text is present; the 50–1000 range is checked in
        // doSubmit.
        mSubmitBtn.setEnabled(!Utils.isEmpty(value));
    }

    /**
     * Checks run in order: agreement, empty field, then range, showing the first failure and
     * returning.
     */
    public void doSubmit() {
        if (!mAgreementCheckbox.isChecked()) {
            showError("请确认同意货物运输协议");
            return;
        }

        if (Utils.isEmpty(mDepositEdit.getText().toString())) {
            showError("请填写交易定金");
            return;
        }

        // Both bounds are inclusive: 50 and 1000 pass, while 49.99 or 1000.01 show the range
        // error.
        Double amount = NumberUtils.parseDoubleSafe(mDepositEdit.getText().toString());
        if(amount<50||amount>1000){
            showError("定金范围50-1000");
            return ;
        }

        // An empty trade number means no trade has been created yet; otherwise the existing trade
        // is signed again.
        if (Utils.isEmpty(mTradeNo)) {
            orderPay(mOrder.getOrderId(), amount);
        } else {
            waybillPay(mTradeNo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PaySuccessEvent event) {
        checkPayStatus();
    }

    /**
     * The server reply is ignored and the trade number is kept, so the next submit re-signs the
     * same trade.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCancelEvent(PayCancelEvent event) {
        RequestBody body= RetrofitJsonBody.create()
                .add("trade_no", mTradeNo).build();
        APIGetter.getSoulAPI().cancelPay(body).enqueue(new APICallback<JsonElement>() {
            @Override
            public void onData(JsonElement o) { }
            @Override
            public void onFail(String msg) { }
        });
    }

    /**
     * The query runs off the main thread; only a true result closes this screen and opens the
     * success screen, while false just clears the loading indicator.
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
                    WaybillPaySuccessActivity.start(WaybillPaymentActivity.this, mTradeNo);
                }
            }
            @Override
            public void onFail(int code, String msg) {
                hideLoading();
                showError(msg);
            }
        });
    }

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

    /**
     * The amount is formatted with formatMoney before it is sent to OrderService.payOrder in the
     * background.
     */
    private void orderPay(final String orderId, final Double amount) {
        showLoading();
        final String amountText = NumberUtils.formatMoney(amount);
        BgTaskExecutor.execute(callback -> callback.respData(OrderService.payOrder(orderId, amountText)),
                new BgTaskExecutor.MainThreadCallback<PaymentParamData>() {
            @Override
            protected void onData(PaymentParamData data) {
                hideLoading();

                // Stored before the empty check so doSubmit, the status query and the cancel
                // request all use this trade.
                mTradeNo = data.getTradeNo();
                if (Utils.isEmpty(mTradeNo)) {
                    showError("生成运单失败");
                    return;
                }

                callWechatPay(data.getPrePay());
            }

            @Override
            protected void onFail(int code, String msg) {
                hideLoading();
                showError(msg);
            }
        });
    }

    /**
     * Copies the server-signed fields into a PayReq and hands it to WeChat; the outcome returns
     * later as a PaySuccessEvent or PayCancelEvent.
     */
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

}
