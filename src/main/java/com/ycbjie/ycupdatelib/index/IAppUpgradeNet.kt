package com.ycbjie.ycupdatelib.index

import androidx.fragment.app.FragmentActivity
import com.ycbjie.ycupdatelib.config.CheckVersionRst

/**
 * The app's version-check request. success gets null when the server has no version info.
 */
interface IAppUpgradeNet {
    fun checkVersion(
        baseAct: FragmentActivity,
        foreShowIfNew: Boolean,
        success: (CheckVersionRst?) -> Unit,
        fail: (Throwable) -> Unit
    )
}
