/*
 * Shows one goods order fetched by its id and lets the user pay it through WeChat or cancel it.
 * onCreate registers the WeChat API and this activity on the default EventBus, then loadData
 * requests the order and initViews fills the screen and wires the pay and cancel buttons. Paying
 * first asks the server for prepay parameters, which callWechatPay turns into a PayReq. The
 * outcome comes back as a PaySuccessEvent on the main thread, which posts GoodsPaySuccessEvent,
 * opens the success screen and closes this one. Cancelling is confirmed in a popup, and a
 * successful cancel posts GoodsOrderCancelEvent and closes the screen.
 */
package com.cyderia.ydt.library.activity.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.JsonElement
import com.cyderia.ydt.library.AppConfig
import com.cyderia.ydt.library.common.util.LogUtils
import com.cyderia.ydt.library.common.util.NumberUtils
import com.cyderia.ydt.library.common.util.TimeUtils
import com.cyderia.ydt.library.databinding.ActivityGoodsOrderDetailNewBinding
import com.cyderia.ydt.library.event.GoodsOrderCancelEvent
import com.cyderia.ydt.library.event.GoodsPaySuccessEvent
import com.cyderia.ydt.library.event.PaySuccessEvent
import com.cyderia.ydt.library.model.GoodsOrder
import com.cyderia.ydt.library.model.PaymentParam
import com.cyderia.ydt.library.net.APIBuilder
import com.cyderia.ydt.library.net.APICallback
import com.cyderia.ydt.library.net.ActivityCallback
import com.cyderia.ydt.library.net.RetrofitJsonBody
import com.cyderia.ydt.library.ui.BaseActivity
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoodsOrderDetailActivityV2 : BaseActivity() {

    companion object {
        private const val EXTRA_ORDER_ID = "order_id"
        private const val EXTRA_client = "client"

        /**
         * The only place shown that puts the two extras the lazy fields below read.
         */
        fun start(context: Context, orderId: String, client: String) {
            val starter = Intent(context, GoodsOrderDetailActivityV2::class.java)
            starter.putExtra(EXTRA_ORDER_ID, orderId)
            starter.putExtra(EXTRA_client, client)
            context.startActivity(starter)
        }
    }

    /**
     * Read from the intent on first access and then kept for the activity's life; every request in
     * this class sends it as order_id.
     */
    private val mOrderId: String by lazy {
        intent.getStringExtra(EXTRA_ORDER_ID)
    }
    /**
     * May be null; it is sent as the client field of the prepay request only.
     */
    private val mClient: String? by lazy {
        intent.getStringExtra(EXTRA_client)
    }

    /**
     * Created on first use; onCreate registers it with AppConfig.WX_APP_ID and onDestroy
     * unregisters it, so sendReq is only meaningful between the two.
     */
    private val msgApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, null)
    }

    private val mBinding: ActivityGoodsOrderDetailNewBinding by lazy {
        ActivityGoodsOrderDetailNewBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        msgApi.registerApp(AppConfig.WX_APP_ID)
        // Needed so onPaySuccessEvent receives PaySuccessEvent; the matching unregister in
        // onDestroy stops delivery to a destroyed activity.
        EventBus.getDefault().register(this)
        title = "订单详情"
        setContentView(mBinding.root)
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        msgApi.unregisterApp()
    }

    //获取订单信息
    private fun loadData() {
        showLoading()
        val jsonBodyBuilder = RetrofitJsonBody.create()
            .add("order_id", mOrderId)

        // Uses ActivityCallback bound to this activity, while the prepay and cancel requests use a
        // plain APICallback.
        APIBuilder.getSoulAPI().getGoodsOrderDetail(jsonBodyBuilder.build())
            .enqueue(object : ActivityCallback<GoodsOrder>(this@GoodsOrderDetailActivityV2) {
                override fun onData(data: GoodsOrder?) {
                    hideLoading()
                    initViews(data)
                }

                override fun onFail(message: String) {
                    hideLoading()
                    showError(message)
                }
            })
    }

    //初始或者化界面
    private fun initViews(order: GoodsOrder?) {
        // A successful response with no body leaves the views empty and the pay and cancel buttons
        // without listeners.
        if (null == order) {
            return
        }

        mBinding.tvGoodsName.text = order.goodsName
        mBinding.tvPrice.text = NumberUtils.formatMoney(order.goodsPrice)
        mBinding.tvGoodsTxt.text = order.describe
        mBinding.orderTimeText.text = TimeUtils.getTime(order.createTime)
        mBinding.orderNumberText.text = order.orderId

        // The buttons are only hidden when no payment is needed; their listeners below are set
        // either way.
        if (order.isNeedPay) {
            mBinding.bottomBtnLayout.visibility = View.VISIBLE
        } else {
            mBinding.bottomBtnLayout.visibility = View.GONE
        }
        mBinding.tvWxPay.setOnClickListener {
            preGoodsOrderPay()
        }
        mBinding.tvCancel.setOnClickListener {
            onCancelClicked()
        }
    }

    //预支付
    private fun preGoodsOrderPay() {
        val jsonBuilder = RetrofitJsonBody.create()
            .add("order_id", mOrderId)
            .add("client", mClient)
        showLoading()
        APIBuilder.getSoulAPI().preGoodsOrderPay(jsonBuilder.build())
            .enqueue(object : APICallback<PaymentParam?>() {
                override fun onData(paymentParam: PaymentParam?) {
                    hideLoading()
                    // A null result only hides the loading view, so no payment screen appears and
                    // no message is shown.
                    paymentParam?.let {
                        callWechatPay(it)
                    }
                }

                override fun onFail(message: String) {
                    hideLoading()
                    showInfo(message)
                }

            })
    }

    //微信支付
    private fun callWechatPay(paymentParam: PaymentParam) {
        val req = PayReq()
        req.appId = paymentParam.appId
        req.partnerId = paymentParam.partnerId
        req.prepayId = paymentParam.prepayId
        req.packageValue = paymentParam.`package`
        req.nonceStr = paymentParam.nonceStr
        req.timeStamp = paymentParam.timestamp
        req.sign = paymentParam.sign
        // The WeChat SDK hands extData back in the payment response, letting that response be told
        // apart as a goods-order payment.
        req.extData = "goodsOrder"
        msgApi.sendReq(req)
        LogUtils.i("wechat", paymentParam.toString())
    }

    //支付回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(paySuccessEvent: PaySuccessEvent) {
        // Runs for any PaySuccessEvent posted while this activity is registered, then opens the
        // success screen before finishing itself.
        EventBus.getDefault().post(GoodsPaySuccessEvent())
        WaybillPaySuccessActivityV2.start(this)
        finishActivity()
    }

    fun onCancelClicked() {
        // Arguments are title, message, cancel text, confirm text, confirm action, cancel action
        // and hide-cancel; only the confirm button cancels the order, and dismissing keeps it.
        XPopup.Builder(this).asConfirm(
            "提示", "确认取消订单？",
            "继续支付", "确认取消", {
                doCancelOrder(mOrderId)
            }, null, false
        ).show()
    }

    private fun doCancelOrder(orderId: String) {
        val jsonBodyBuilder = RetrofitJsonBody.create()
            .add("order_id", orderId)

        showLoading()

        APIBuilder.getSoulAPI().cancelGoodsOrder(jsonBodyBuilder.build())
            .enqueue(object : APICallback<JsonElement?>() {
                // The response body is ignored; any successful call is treated as cancelled.
                override fun onData(data: JsonElement?) {
                    hideLoading()
                    EventBus.getDefault().post(GoodsOrderCancelEvent())
                    finishActivity()
                }

                override fun onFail(message: String) {
                    hideLoading()
                    showInfo(message)
                }
            })
    }
}
