/*
 * Shows a single push switch. Its state is read from the companion field open, and each tap asks
 * the server to store the opposite state. The view and open change only after the server reports
 * success. open lives in the companion object, so it outlasts the activity but is held only in
 * memory and starts false in each process.
 */
package com.cyderia.ydt.library.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import com.google.gson.JsonElement
import com.cyderia.ydt.library.R
import com.cyderia.ydt.library.common.util.Consumer
import com.cyderia.ydt.library.net.APIBuilder
import com.cyderia.ydt.library.net.ActivityCallback
import com.cyderia.ydt.library.net.RetrofitJsonBody
import com.cyderia.ydt.library.ui.BaseActivity

class PrivacySettingActivity : BaseActivity() {

    /**
     * The lazy lookup must not run before setContentView, or findViewById finds no view.
     */
    val cbPush: ImageView by lazy { findViewById<ImageView>(R.id.cb_push) }
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PrivacySettingActivity::class.java))
        }

        /**
         * Process-wide and in memory only; false until a successful toggle sets it.
         */
        var open = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("隐私设置")
        setContentView(R.layout.activity_privacy_switch_setting)
        // initData reads cbPush, so it has to follow setContentView.
        initData()
        // A click sends the flipped switch to the server and, once it is stored there, shows it and keeps it in open.
        cbPush.setOnClickListener {
            val z = !cbPush.isSelected
            callVoiceToggleAPI(z) {
                cbPush.isSelected = z
                PrivacySettingActivity.open = z
            }
        }
    }

    /**
     * Sends set_status "1" for on and "0" for off. consumer runs only on success; on failure the
     * error is shown and the switch keeps its old state.
     */
    private fun callVoiceToggleAPI(on: Boolean, consumer: Consumer<Void>) {
        val body = RetrofitJsonBody.create();
        if (on) {
            body.add("set_status", "1");
        } else {
            body.add("set_status", "0");
        }
        showLoading()
        APIBuilder.getSoulAPI().setPushSwitch(body.build())
            .enqueue(object : ActivityCallback<JsonElement>(this@PrivacySettingActivity) {
                override fun onData(data: JsonElement) {
                    hideLoading()
                    // Consumer<Void> gets null because there is no value to pass.
                    consumer.accept(null)
                }

                override fun onFail(message: String) {
                    hideLoading()
                    showError(message)
                }

            })
    }

    private fun initData() {
        cbPush.isSelected = PrivacySettingActivity.open
    }

}
