/*
 * Wraps the G7 tracking library behind one object. preSetUpG7BuryConfig must run before init,
 * because init reads the lateinit config. init fills in the current user id, wraps any data
 * fetcher in DataFetchProxy, then starts the engine. The remaining methods forward memory
 * callbacks and events to the engine.
 */
package com.cyderia.ydt.library.statics

import com.g7.mylibrary.G7BuryConfig
import com.g7.mylibrary.G7BuryEngineHelper
import com.cyderia.ydt.library.service.UserManager

/**
 * describe: 自己对g7埋点库得二次封装
 */
object BuryPointHelper {

    /**
     * Reading this before preSetUpG7BuryConfig throws UninitializedPropertyAccessException.
     */
    lateinit var mG7BuryConfig: G7BuryConfig

    fun preSetUpG7BuryConfig(g7BuryConfig: G7BuryConfig) {
        mG7BuryConfig = g7BuryConfig
    }

    fun init() {
        val userInfo = UserManager.get(mG7BuryConfig.app).userInfo
        // Becomes null when UserManager has no user info.
        mG7BuryConfig.userId = userInfo?.uid
        val ig7BuryDataFetch = mG7BuryConfig.ig7BuryDataFetch
        if (ig7BuryDataFetch != null) {
            mG7BuryConfig.ig7BuryDataFetch = DataFetchProxy(ig7BuryDataFetch)
        }
        G7BuryEngineHelper.init(mG7BuryConfig)
    }

    fun onLowMemory() {
        G7BuryEngineHelper.onLowMemory()
    }

    fun onTrimMemory(level: Int) {
        G7BuryEngineHelper.onTrimMemory(level)
    }

    fun buryEvent(event: BaseEvent) {
        G7BuryEngineHelper.buryEvent(event.category, event.action)
    }

}
