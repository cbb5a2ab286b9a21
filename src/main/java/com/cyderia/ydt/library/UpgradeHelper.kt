/*
 * Provides the upgrade library's network hook and a wrapper for starting checks. checkVersion
 * posts the platform, the current version, the market and a product chosen by AppConfig.IS_DRIVER
 * to the version-check API. It reports the parsed result or the failure through its callbacks. A
 * single LoadingDialog is held in mLoadingDialog. It is shown only for forced checks and is
 * dismissed and cleared when the request ends.
 */
package com.cyderia.ydt.library

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.cyderia.ydt.library.dialog.LoadingDialog
import com.cyderia.ydt.library.net.APIBuilder
import com.cyderia.ydt.library.net.APICallback
import com.cyderia.ydt.library.net.RetrofitJsonBody
import com.ycbjie.ycupdatelib.config.CheckVersionRst
import com.ycbjie.ycupdatelib.index.G7AppUpgradeHelper
import com.ycbjie.ycupdatelib.index.IAppUpgradeNet

object UpgradeHelper : IAppUpgradeNet {

    /**
     * Shared by all calls; null whenever no dialog is held.
     */
    private var mLoadingDialog: LoadingDialog? = null

    /**
     * Same as startCheckVersion with foreShowIfNew set to true.
     */
    fun startCheckVersionIfNeedShow(
        baseAct: FragmentActivity,
        needShowCb: ((CheckVersionRst) -> Unit)?,
        noCb: ((CheckVersionRst?) -> Unit)?
    ) {
        startCheckVersion(baseAct, true, needShowCb, noCb)
    }

    fun startCheckVersion(
        baseAct: FragmentActivity,
        foreShowIfNew: Boolean = false,
        needShowCb: ((CheckVersionRst) -> Unit)? = null,
        noCb: ((CheckVersionRst?) -> Unit)? = null
    ) {
        // Null callbacks become empty lambdas because the library call takes non-null function
        // types.
        G7AppUpgradeHelper.startCheckVersion(baseAct, foreShowIfNew,
            needShowCb ?: { _: CheckVersionRst -> },
            noCb ?: { _: CheckVersionRst? -> })
    }

    internal fun dismissLoading() {
        mLoadingDialog?.dismiss()
        // Clearing the field makes the next getLoading build a new dialog for the context it is
        // given, rather than reusing one bound to an earlier activity.
        mLoadingDialog = null
    }

    private fun showLoadingDialog(baseAct: Activity) {
        getLoading(baseAct).show()
    }

    private fun getLoading(ctx: Context): LoadingDialog {
        // A held dialog is reused, so the ctx of a later call is ignored until dismissLoading
        // clears the field.
        return (mLoadingDialog ?: let {
            LoadingDialog(ctx).apply {
                setCanceledOnTouchOutside(false)
                // Back can cancel the dialog but a tap outside cannot; cancelling leaves
                // mLoadingDialog set until dismissLoading runs.
                setCancelable(true)
            }.also {
                mLoadingDialog = it
            }
        })
    }

    override fun checkVersion(
        baseAct: FragmentActivity,
        foreShowIfNew: Boolean,
        success: (CheckVersionRst?) -> Unit,
        fail: (Throwable) -> Unit
    ) {
        // Only forced checks show loading; the lifecycle-triggered checks pass false and show
        // nothing.
        if (foreShowIfNew) {
            showLoadingDialog(baseAct)
        }
        val body = RetrofitJsonBody.create().add("platform", "android")
            .add("local_version", AppConfig.VERSION_NAME).add("market", "tgmatch")
        if (AppConfig.IS_DRIVER) {
            body.add("product", "tag_match_driver")
        } else {
            body.add("product", "tag_match_shipper")
        }
        APIBuilder.getSoulAPI().versionCheck(body.build())
            .enqueue(object : APICallback<CheckVersionRst>() {
                override fun onData(data: CheckVersionRst?) {
                    // Both outcomes dismiss the dialog first; on failure the message is wrapped in
                    // a RuntimeException for fail.
                    dismissLoading()
                    success(data)
                }

                override fun onFail(message: String) {
                    dismissLoading()
                    fail(RuntimeException(message))
                }

            })
    }

}
