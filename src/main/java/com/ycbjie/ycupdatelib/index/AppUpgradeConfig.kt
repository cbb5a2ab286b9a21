package com.ycbjie.ycupdatelib.index

import com.google.gson.Gson
import com.ycbjie.ycupdatelib.config.AppUpgradeInfo
import com.ycbjie.ycupdatelib.config.IAppCacheConfig
import com.ycbjie.ycupdatelib.utils.G7AppUpgradeSPUtil

private const val KEY_UPGRADE_INFO = "app_upgrade_info"

/**
 * The upgrade cache, kept as JSON in G7AppUpgradeSPUtil.
 */
fun configHelperInit(): IAppCacheConfig<AppUpgradeInfo> = object : IAppCacheConfig<AppUpgradeInfo> {
    private val gson = Gson()

    override val config: AppUpgradeInfo
        get() = G7AppUpgradeSPUtil.getString(KEY_UPGRADE_INFO)
            ?.let { gson.fromJson(it, AppUpgradeInfo::class.java) } ?: AppUpgradeInfo()

    override fun saveConfig(config: AppUpgradeInfo) {
        G7AppUpgradeSPUtil.putString(KEY_UPGRADE_INFO, gson.toJson(config))
    }

    override fun clearConfig() {
        G7AppUpgradeSPUtil.remove(KEY_UPGRADE_INFO)
    }
}
