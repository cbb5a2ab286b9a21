package com.g7.mylibrary.listener

import org.matomo.sdk.Matomo
import org.matomo.sdk.Tracker

/**
 * The tracking engine behind G7BuryEngineHelper.
 */
interface Ig7BuryEngine {
    fun getMatomo(): Matomo

    fun getTracker(): Tracker

    fun onLowMemory()

    fun onTrimMemory(level: Int)
}
