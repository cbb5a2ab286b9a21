/*
 * Acts as a singleton facade over the tracking engine. init stores the config, builds a
 * MatomoEngine and wires its tracker: user id, a download event keyed by APK checksum,
 * activity/fragment screen tracking and a debug logging callback. It sets IFInitSuccess only after
 * that. buryEvent and updateUserId reach the lateinit engine directly, so calling them before init
 * throws UninitializedPropertyAccessException. The memory hooks check the flag instead.
 */
package com.g7.mylibrary

import android.util.Log
import com.g7.mylibrary.listener.Ig7BuryEngine
import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.DownloadTracker
import org.matomo.sdk.extra.TrackHelper

object G7BuryEngineHelper {
    private const val TAG = "G7BuryEngineHelper"
    lateinit var iG7BuryEngine: Ig7BuryEngine
    var IFInitSuccess = false
    lateinit var mG7BuryConfig: G7BuryConfig

    fun init(g7BuryConfig: G7BuryConfig) {
        mG7BuryConfig = g7BuryConfig
        iG7BuryEngine = MatomoEngine(mG7BuryConfig.app, mG7BuryConfig.apiUrl, mG7BuryConfig.siteId)
        onInitTracker()
        // This is set last, so if onInitTracker throws, the memory hooks keep skipping the engine.
        IFInitSuccess = true
    }

    private fun onInitTracker() {
        // This first getTracker call is what makes MatomoEngine build its lazy tracker.
        getTracker().userId = mG7BuryConfig.userId

        // download tracking
        TrackHelper.track()
            .download()
            .identifier(DownloadTracker.Extra.ApkChecksum(mG7BuryConfig.app))
            .with(getTracker());

        // activity tracking
        G7AppTracking(TrackHelper.track(), mG7BuryConfig.app, mG7BuryConfig.ig7BuryDataFetch).with(getTracker())

        // Quality Assurance
        getTracker().addTrackingCallback { trackMe ->
            if (mG7BuryConfig.debug)
                // Each hit is logged only when debug is on. Returning trackMe lets the hit
                // continue to be sent.
                Log.i(
                    TAG, String.format(
                        "Tracker.Callback.onTrack(%s)",
                        trackMe.toMap().map { it.key + ":" + it.value }
                            .joinToString(", ") { it }
                    )
                )
            trackMe
        }
    }

    /**
     * 埋点
     */
    fun buryEvent(category: String, action: String) {
        // Sends an event with only category and action, no name or value.
        TrackHelper.track().event(category, action).with(getTracker())
    }

    fun updateUserId(userId: String?) {
        // Stored in the config as well, so the config and the tracker hold the same id.
        mG7BuryConfig.userId = userId
        getTracker().userId = userId
    }

    fun onLowMemory() {
        if (IFInitSuccess) iG7BuryEngine.onLowMemory()
    }

    fun onTrimMemory(level: Int) {
        if (IFInitSuccess) {
            iG7BuryEngine.onTrimMemory(level)
        }
    }

    private fun getTracker(): Tracker {
        return iG7BuryEngine.getTracker()
    }
}
