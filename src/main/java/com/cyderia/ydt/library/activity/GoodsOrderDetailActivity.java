/*
 * Shows one goods order fetched by its id and lets the user pay the unpaid part through the WeChat
 * Open SDK or cancel the order. start puts the order id into the intent. onCreate registers the
 * WeChat API and the EventBus subscriber, binds the views and calls loadData, whose response fills
 * the screen in initViews. The submit button requests payment parameters from the server and hands
 * them to the SDK, and the screen posts GoodsPaySuccessEvent and closes only when a
 * PaySuccessEvent arrives. Cancelling asks for confirmation, calls the cancel API, then posts
 * GoodsOrderCancelEvent and closes, and onDestroy undoes both registrations made in onCreate.
 */
package com.cyderia.ydt.library.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.util.LogUtils;
import com.cyderia.ydt.library.common.util.NumberUtils;
import com.cyderia.ydt.library.common.util.TimeUtils;
import com.cyderia.ydt.library.common.util.ViewUtils;
import com.cyderia.ydt.library.component.TimerCountDownView;
import com.cyderia.ydt.library.event.GoodsOrderCancelEvent;
import com.cyderia.ydt.library.event.GoodsPaySuccessEvent;
import com.cyderia.ydt.library.event.PaySuccessEvent;
import com.cyderia.ydt.library.model.GoodsOrder;
import com.cyderia.ydt.library.model.PaymentParam;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.ActivityCallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.widget.listener.OneClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品订单详情
 *
 */
public class GoodsOrderDetailActivity extends BaseActivity{

    /**
     * Intent extra key shared by start and onCreate. Both must use the same key, or mOrderId
     * arrives as null.
     */
    private static String EXTRA_ORDER_ID = "order_id";

    public static void start(Context context, String orderId){
        Intent intent = new Intent(context, GoodsOrderDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @BindView(R2.id.wallet_pay_text)
    TextView mWalletPayText;
    @BindView(R2.id.red_packet_pay_text)
    TextView mRedPacketPayText;
    @BindView(R2.id.need_pay_text)
    TextView mNeedPayText;
    @BindView(R2.id.order_number_text)
    TextView mOrderNumberText;
    @BindView(R2.id.order_time_text)
    TextView mOrderTimeText;
    @BindView(R2.id.submit_btn)
    TextView mSubmitBtn;
    @BindView(R2.id.goods_name_text)
    TextView mGoodsNameText;
    @BindView(R2.id.goods_price_text)
    TextView mGoodsPriceText;
    @BindView(R2.id.goods_num_text)
    TextView mGoodsNumText;
    @BindView(R2.id.bottom_btn_layout)
    LinearLayout mBottomBtnLayout;
    @BindView(R2.id.pay_amount_text)
    TextView mPayAmountText;
    @BindView(R2.id.timer_countdown)
    TimerCountDownView timerCountdown;
    @BindView(R2.id.tv_remaind_time_promt)
    TextView tvRemaindTimePromt;

    /**
     * Read once in onCreate and sent as order_id by the detail, pay and cancel requests.
     */
    private String mOrderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created and registered before any payment can be sent, because callWechatPay sends
        // through msgApi. onDestroy unregisters it.
        msgApi = WXAPIFactory.createWXAPI(this,null);
        msgApi.registerApp(AppConfig.WX_APP_ID);
        // Paired with the unregister in onDestroy, so a finished screen stops receiving
        // PaySuccessEvent.
        EventBus.getDefault().register(this);

        setTitle("订单详情");
        setContentView(R.layout.activity_goods_order_detail);
        // Binding must follow setContentView so the ids resolve inside the loaded layout. loadData
        // comes after it because its callback writes to the bound fields.
        ButterKnife.bind(this);

        mOrderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        msgApi.unregisterApp();
    }

    private void loadData(){
        showLoading();
        RetrofitJsonBody body = RetrofitJsonBody.create().add("order_id", mOrderId);
        APIBuilder.getSoulAPI().getGoodsOrderDetail(body.build())
                .enqueue(new ActivityCallback<GoodsOrder>(this) {
                    @Override
                    public void onData(GoodsOrder order) {
                        hideLoading();
                        initViews(order);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        hideLoading();
                        showError(errorMsg);
                    }
                });
    }

    private void initViews(GoodsOrder order){
        // A null order leaves the layout's default contents, and no submit listener is installed.
        if(order == null){
            return;
        }
        mGoodsNameText.setText(order.getGoodsName());
        // The full string and the bare formatted number are both passed to addSizeSpan with the
        // factor 1.5f, so the number can be sized apart from the "¥ " prefix.
        String price = NumberUtils.formatMoney(order.getGoodsPrice());
        String goodsPriceStr = "¥ " + price;
        mGoodsPriceText.setText(ViewUtils.addSizeSpan(1.5f, goodsPriceStr, price));
        mGoodsNumText.setText(order.getGoodsNum() + "次");
        String payAmount = NumberUtils.formatMoney(order.getPayAmount());
        String payAmountStr = "¥ " + payAmount;
        mPayAmountText.setText(ViewUtils.addSizeSpan(1.5f, payAmountStr, payAmount));
        // The wallet, red packet and still-unpaid amounts are shown as plain formatted numbers,
        // without the currency prefix.
        mWalletPayText.setText(NumberUtils.formatMoney(order.getBalanceAmount()));
        mRedPacketPayText.setText(NumberUtils.formatMoney(order.getBonusAmount()));
        mNeedPayText.setText(NumberUtils.formatMoney(order.getUnpaidAmount()));
        mOrderNumberText.setText(order.getOrderId());
        mOrderTimeText.setText(TimeUtils.getTime(order.getCreateTime()));

        // Only an order that still needs payment shows the button bar, the countdown and its
        // prompt. Otherwise all three are hidden.
        if(order.isNeedPay()){ //需要支付
            mBottomBtnLayout.setVisibility(View.VISIBLE);
            timerCountdown.setVisibility(View.VISIBLE);
            tvRemaindTimePromt.setVisibility(View.VISIBLE);

            //订单倒计时
            long orderCloseTime = TimeUtils.getStringDateToTime(order.getCloseTime(),"yyyy-MM-dd HH:mm:ss");
            long nowDate = System.currentTimeMillis();
            // Remaining time in whole seconds, measured against System.currentTimeMillis. A close
            // time 95,500 ms from now gives 95, and once the close time has passed the value is
            // negative.
            long time = (orderCloseTime - nowDate) / 1000;
            timerCountdown.setEndTime(time);
        }else{
            mBottomBtnLayout.setVisibility(View.GONE);
            timerCountdown.setVisibility(View.GONE);
            tvRemaindTimePromt.setVisibility(View.GONE);
        }
        // Set even when no payment is needed, although the button then sits inside the hidden
        // bottom layout. Each call to initViews replaces the previous listener.
        mSubmitBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void doClick(View v) {
                preGoodsOrderPay();
            }
        });
    }

    private IWXAPI msgApi;
    private void preGoodsOrderPay(){
        // Asks the server for this order's payment parameters. A failure is shown with showInfo,
        // and the screen stays open.
        RetrofitJsonBody body = RetrofitJsonBody.create().add("order_id", mOrderId);
        showLoading();
        APIBuilder.getSoulAPI().preGoodsOrderPay(body.build())
                .enqueue(new APICallback<PaymentParam>() {
                    @Override
                    public void onData(PaymentParam param) {
                        hideLoading();
                        callWechatPay(param);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        hideLoading();
                        showInfo(errorMsg);
                    }
                });

    }

    private void callWechatPay(PaymentParam param){
        PayReq payRequest = new PayReq();
        // Each value, the sign included, is copied unchanged from the server's PaymentParam into
        // the SDK request.
        payRequest.appId = param.getAppId();
        payRequest.partnerId = param.getPartnerId();
        payRequest.prepayId = param.getPrepayId();
        payRequest.packageValue = param.getPackage();
        payRequest.nonceStr = param.getNonceStr();
        payRequest.timeStamp = param.getTimestamp();
        payRequest.sign = param.getSign();
        // A fixed tag marking this as a goods order payment. It does not come from the server.
        payRequest.extData = "goodsOrder";
        // No result is returned here. The screen finishes only when a PaySuccessEvent is later
        // received.
        msgApi.sendReq(payRequest);
        LogUtils.i("wechat", param.toString());
    }

    /**
     * Runs on the main thread because it finishes the activity. It fires for any PaySuccessEvent
     * posted while this screen is registered, and reposts it as a GoodsPaySuccessEvent for other
     * subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PaySuccessEvent event){
        EventBus.getDefault().post(new GoodsPaySuccessEvent());
        finishActivity();
    }

    @OnClick(R2.id.cancel_btn)
    public void onCancelClicked(){
        new XPopup.Builder(this)
                .asConfirm("确认取消订单？", "订单取消后，您使用的红包/钱包金额将原路退回。", "继续支付", "确认取消", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        doCancelOrder(mOrderId);
                    }
                }, null, false)
                .show();
    }

    private void doCancelOrder(String orderId){
        RetrofitJsonBody body = RetrofitJsonBody.create().add("order_id", orderId);
        showLoading();
        APIBuilder.getSoulAPI().cancelGoodsOrder(body.build())
                .enqueue(new APICallback<JsonElement>() {
                    @Override
                    public void onData(JsonElement jsonElement) {
                        hideLoading();
                        // The event is posted before finishing so subscribers learn of the
                        // cancellation. On failure the screen stays open and shows the message.
                        EventBus.getDefault().post(new GoodsOrderCancelEvent());
                        finishActivity();
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        hideLoading();
                        showInfo(errorMsg);
                    }
                });

    }

}
