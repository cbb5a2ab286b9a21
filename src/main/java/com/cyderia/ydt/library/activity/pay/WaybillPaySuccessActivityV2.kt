/*
 * Confirms a completed payment: creating it posts OrderRefreshEvent so subscribed screens can
 * reload their orders, and its home button behaves like the back button.
 */
package com.cyderia.ydt.library.activity.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyderia.ydt.library.databinding.ActivityWaybillPaySuccessVipBinding
import com.cyderia.ydt.library.event.OrderRefreshEvent
import com.cyderia.ydt.library.ui.BaseActivity
import org.greenrobot.eventbus.EventBus

class WaybillPaySuccessActivityV2 : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WaybillPaySuccessActivityV2::class.java))
        }
    }

    private val mBinding: ActivityWaybillPaySuccessVipBinding by lazy {
        ActivityWaybillPaySuccessVipBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "支付成功"
        setContentView(mBinding.root)
        // Posted from onCreate, so each recreation of this activity, such as after rotation, posts
        // it again.
        EventBus.getDefault().post(OrderRefreshEvent())

        mBinding.homeBtn.setOnClickListener {
            onBackPressed()
        }
    }
}
