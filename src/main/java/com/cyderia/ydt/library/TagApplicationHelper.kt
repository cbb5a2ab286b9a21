/*
 * Runs an app update check from app-wide activity lifecycle callbacks. The inherited
 * resumeActivityCount counts started minus stopped activities. A start that finds the count at or
 * below zero means the app is coming back from the background, so it triggers a check. Otherwise a
 * check is made once, tracked by ifCheckVersionOne. WelcomeActivity starts never trigger a check,
 * and neither do starts that follow a configuration change.
 */
package com.cyderia.ydt.library

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.cyderia.ydt.library.activity.WelcomeActivity
import com.cyderia.ydt.library.common.util.LogUtils
import com.ycbjie.ycupdatelib.index.G7AppUpgradeHelper

internal fun LibApp.setupAppVersionCheck() {
    // UpgradeHelper, which implements IAppUpgradeNet, is handed to the upgrade library before the
    // callback is registered.
    G7AppUpgradeHelper.init(LibApp.getApp(), UpgradeHelper)
    LibApp.getApp().registerActivityLifecycleCallbacks(object : MyActivityLifecycleCallbacks() {
        // Set when a stopping activity is being recreated for a configuration change, so the start
        // of its replacement is not mistaken for a return from the background.
        private var changingConfigurations = false

        override fun onActivityStarted(activity: Activity) {
            super.onActivityStarted(activity)
            LogUtils.i("setupAppVersionCheck", activity.toString() + "onActivityStarted" + resumeActivityCount)

            if (activity !is WelcomeActivity && !changingConfigurations) {
                // Example: with one activity started, pressing home drops the count from 1 to 0,
                // so the next start sees 0 and checks.
                if (resumeActivityCount <= 0) {
                    // 应用退出到后台再回来，并且当前activity不是WelcomeActivity，就检查更新
                    if (activity is FragmentActivity) {
                            UpgradeHelper.startCheckVersion(activity, false, null, null)

                    }
                } else {
                    // 应用启动时~~弹出1次
                    if (!ifCheckVersionOne) {
                        if (activity is FragmentActivity) {
                            UpgradeHelper.startCheckVersion(activity, false, null, null)
                            ifCheckVersionOne = true
                        }
                    }
                }
            }

            // The flag is cleared and the count raised on every start, including WelcomeActivity
            // and recreated activities, so starts and stops stay balanced.
            changingConfigurations = false
            resumeActivityCount++
        }

        override fun onActivityStopped(activity: Activity) {
            super.onActivityStopped(activity)
            LogUtils.i("setupAppVersionCheck", activity.toString() + "onActivityStopped" + resumeActivityCount)
            //计数减到0表示退出到后台
            if (activity.isChangingConfigurations) changingConfigurations = true
            resumeActivityCount--
            if (resumeActivityCount < 0) {
            }
        }
    })
}
