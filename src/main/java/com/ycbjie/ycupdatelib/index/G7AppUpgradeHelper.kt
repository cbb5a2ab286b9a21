/*
 * Decides whether an in-app upgrade dialog should appear after a server version check, and records
 * when and on which network it was shown. startCheckVersion hands off to checkVersion, which calls
 * the injected IAppUpgradeNet, compares the reply with the cached AppUpgradeInfo from
 * configHelper, may dismiss the open dialog, saves the new reply, then picks the show or skip
 * callback. The show path opens an UpdateFragment, stores the show time and network type, and a
 * lifecycle observer clears the shared dialog state when that fragment is destroyed. init must run
 * before any check.
 */
package com.ycbjie.ycupdatelib.index

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ycbjie.ycupdatelib.BaseDialogFragment
import com.ycbjie.ycupdatelib.UpdateFragment
import com.ycbjie.ycupdatelib.config.AppUpgradeInfo
import com.ycbjie.ycupdatelib.config.CheckVersionRst
import com.ycbjie.ycupdatelib.config.IAppCacheConfig
import com.ycbjie.ycupdatelib.utils.G7AppUpgradeSPUtil
import java.util.Date

object G7AppUpgradeHelper {

    /**
     * Set true when a dialog is shown and reset on the dialog's ON_DESTROY; checkVersion reads it
     * to decide whether the open dialog stays or is dismissed.
     */
    var updGradeDialogIfShow = false
    private var mBaseDialogFragment: BaseDialogFragment? = null
    private lateinit var mIAppUpgradeNet: IAppUpgradeNet
    val configHelper: IAppCacheConfig<AppUpgradeInfo> by lazy { configHelperInit() }

    /**
     * Must be called before startCheckVersion, because mIAppUpgradeNet is lateinit and reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    fun init(context: Context, iAppUpgradeNet: IAppUpgradeNet) {
        mIAppUpgradeNet = iAppUpgradeNet
        G7AppUpgradeSPUtil.init(context)
    }

    fun startCheckVersion(
        baseAct: FragmentActivity,
        foreShowIfNew: Boolean = false,
        needShowCb: (CheckVersionRst) -> Unit,
        noCb: (CheckVersionRst?) -> Unit
    ) {
        checkVersion(baseAct, foreShowIfNew,
            {
                //显示升级对话框，并记录显示时间和当时的网络类型
                fun showUpGradeAppUi(activity: FragmentActivity, rst: CheckVersionRst, url: String) {
                    // The dialog is forced only when the server asks for a forced update and the
                    // current network type appears in force_update_network. For example,
                    // force_update 1 with "gprs" while on WiFi gives a non-forced dialog.
                    val force = obtainFinalForceUpdateStatus(activity, rst)
                    val dialog = UpdateFragment.showFragment(
                        activity, force, url,
                        "\u53f8\u5c0f\u5b9d" + rst.version, rst.content,
                        activity.packageName, rst.version, rst.source_type
                    )
                    // The stored show time and network type are what later let checkVersion
                    // suppress a repeat dialog for the same version_md5.
                    updGradeDialogIfShow = true
                    val config = configHelper.config as AppUpgradeInfo
                    config.lastShowDialogDate = Date().time
                    config.lastShowNetWork = obtainCurNetType(activity)
                    configHelper.saveConfig(config)
                    // The variable is declared before it is assigned so the anonymous observer can
                    // refer to itself and unregister inside onDestroy.
                    var observer: LifecycleObserver? = null
                    observer = object : LifecycleObserver {
                        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                        fun onDestroy() {
                            updGradeDialogIfShow = false
                            mBaseDialogFragment = null
                            if (observer != null) {
                                dialog.lifecycle.removeObserver(observer!!)
                            }
                        }

                        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                        fun onResume() {
                        }
                    }
                    dialog.lifecycle.addObserver(observer as LifecycleObserver)
                    mBaseDialogFragment = dialog
                }

                //需要更新版本
                val sourceType = it.source_type ?: ""
                val sourceUrl = it.source_url ?: ""
                //下载类型为文件
                if ("file" == sourceType) {
                    showUpGradeAppUi(baseAct, it, sourceUrl)
                } else {
                    if ("link" == sourceType) {
                        //下载类型为链接
                        showUpGradeAppUi(baseAct, it, sourceUrl)
                    }
                }
                needShowCb(it)
            },
            {
                //不需要更新版本
                noCb(it)
            }
        )
    }

    private fun checkVersion(
        baseAct: FragmentActivity,
        foreShowIfNew: Boolean = false,
        needShowCb: (CheckVersionRst) -> Unit,
        noCb: (CheckVersionRst?) -> Unit
    ) {
        // The first lambda gets the server reply, which may be null. The second lambda handles a
        // failed request and reports noCb(null) without touching the cache.
        mIAppUpgradeNet.checkVersion(baseAct, foreShowIfNew, {
            if (it != null) {
                //拿到缓存配置
                val config = configHelper.config as AppUpgradeInfo
                //上次请求的版本信息
                val preCfg = config.checkVersionRst
                // The suppression rules apply only when an earlier reply is cached. A first reply
                // always falls through to be saved and routed by need_update.
                if (preCfg != null) {
                    if (!foreShowIfNew) {
                        // For example, a cached md5 "a", a new md5 "a", force_update 0 and a
                        // dialog shown before mean the dialog is skipped and the cache is not
                        // updated.
                        if (it.force_update != 1 && it.version_md5 == preCfg.version_md5 && config.lastShowDialogDate > 0) {
                            //非强制更新 & 新旧版本号一致: don't show dlg
                            noCb(it)
                            return@checkVersion
                        } else if (it.force_update == 1 && it.version_md5 == preCfg.version_md5
                            && config.lastShowDialogDate > 0 && checkFinalForceUpdateIfIntercept(
                                baseAct,
                                config
                            )
                        ) {
                            //强制更新 & 新旧版本号一致 & 之前有显示对话框 & 强制检查更新条件拦截 : don't show dlg
                            noCb(it)
                            return@checkVersion
                        }
                    }
                    //升级对话框正在显示
                    if (updGradeDialogIfShow) {
                        // The open dialog is kept only when an update is still needed, the update
                        // is either not forced or the network is unchanged since it was shown, and
                        // the md5 matches. In every other case, including need_update not being 1,
                        // the dialog is dismissed before the new reply is processed.
                        if (it.need_update == 1 && (it.force_update != 1 || !obtainNetIfChange(
                                config,
                                baseAct
                            ))
                        ) {
                            if (it.version_md5 == preCfg.version_md5) {
                                //版本号相同，保留当前对话框
                                noCb(it)
                                return@checkVersion
                            } else {
                                //版本号发生变化，关闭当前对话框
                                UpdateFragment.dismissFrag(baseAct, mBaseDialogFragment)
                            }
                        } else {
                            UpdateFragment.dismissFrag(baseAct, mBaseDialogFragment)
                        }
                    }
                }
                // The new reply replaces the cached one even after a dismissal, so the next check
                // compares against this md5.
                config.checkVersionRst = it
                config.downLoadUrl = it.source_url
                configHelper.saveConfig(config)
                if (it.need_update == 1) {
                    needShowCb(it)
                } else {
                    noCb(it)
                }
            } else {
                //关闭升级对话框并清除缓存
                UpdateFragment.dismissFrag(baseAct, mBaseDialogFragment)
                // A null reply dismisses any dialog and drops the cached config before the skip
                // callback runs.
                configHelper.clearConfig()
                noCb(it)
            }
        }, {
            noCb(null)
        })
    }

    /**
     * 强制更新时，当前网络类型（wifi / gprs）是否在允许强制更新的网络中
     */
    private fun obtainFinalForceUpdateStatus(
        baseAct: FragmentActivity,
        it: CheckVersionRst
    ): Boolean {
        val needForce: Boolean = it.force_update == 1
        if (!needForce) return false
        // A missing network list becomes an empty string, so no network matches and a forced
        // update falls back to non-forced.
        val curNetType = it.force_update_network ?: ""
        val connMgr = baseAct.application
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connMobile: Boolean =
            if (isWiFiNetwork(connMgr)) {
                curNetType.contains("wifi", true)
            } else {
                curNetType.contains("gprs", true)
            }
        return connMobile
    }

    /**
     * 检查强制更新是否拦截了对话框：
     * 当前网络允许强制更新则不拦截，否则网络类型与上次显示时相同则拦截
     */
    private fun checkFinalForceUpdateIfIntercept(
        baseAct: FragmentActivity,
        appUpGradeInfo: AppUpgradeInfo
    ): Boolean {
        // Non-null here because checkVersion calls this only after finding preCfg set. Note that
        // it judges the cached reply's force settings, not those of the new reply.
        val mCheckVersion = appUpGradeInfo.checkVersionRst!!
        val finalForceIfNeed = obtainFinalForceUpdateStatus(baseAct, mCheckVersion)
        if (finalForceIfNeed) {
            return false
        }
        // Returns true, so the dialog is blocked, when the current network does not allow forcing
        // and is the same type as when the dialog was last shown. A switch between wifi and gprs
        // lets the dialog reappear.
        return !obtainNetIfChange(appUpGradeInfo, baseAct)
    }

    /**
     * 当前网络类型与上次显示对话框时的网络类型是否不同
     */
    private fun obtainNetIfChange(appUpGradeInfo: AppUpgradeInfo, baseAct: FragmentActivity): Boolean {
        // The comparison ignores case and works against the two labels produced by
        // obtainCurNetType.
        return !appUpGradeInfo.lastShowNetWork.equals(obtainCurNetType(baseAct), true)
    }

    private fun obtainCurNetType(baseAct: FragmentActivity): String {
        val connMgr = baseAct.application
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Any connection that is not WiFi, including no connection at all, is labelled "gprs".
        return if (isWiFiNetwork(connMgr)) "wifi" else "gprs"
    }

    private fun isWiFiNetwork(connMgr: ConnectivityManager): Boolean {
        var result = false
        // On API 23 and up, the active network's transport is checked, and no active network or no
        // capabilities means false. Older versions ask for the WiFi NetworkInfo directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 获取活动网络状态信息
            val nw = connMgr.activeNetwork ?: return false
            // 获取网络的连接情况
            val actNw = connMgr.getNetworkCapabilities(nw) ?: return false
            result = when {
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                else -> false
            }
        } else {
            // 获取WIFI网络信息
            val networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            // On older APIs, a WiFi link that is still connecting also counts as WiFi.
            if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                result = true
            }
        }
        return result
    }
}
