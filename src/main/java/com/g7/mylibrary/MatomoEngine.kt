/*
 * Wraps a single Matomo Tracker for one server URL and site id, built lazily on the app-wide
 * Matomo instance. The first getTracker, onLowMemory or qualifying onTrimMemory call triggers that
 * build. The memory callbacks flush queued hits so they can be sent before the system reclaims
 * resources.
 */
package com.g7.mylibrary

import android.app.Application
import android.content.ComponentCallbacks2
import com.g7.mylibrary.listener.Ig7BuryEngine
import org.matomo.sdk.Matomo
import org.matomo.sdk.Tracker
import org.matomo.sdk.TrackerBuilder

class MatomoEngine(val app: Application, private val apiUrl: String, private val siteId: Int) :
    Ig7BuryEngine {

    /**
     * Kotlin's default lazy is synchronized, so the tracker is built once even if threads race.
     */
    private val mMatomoTrackerDelegate = lazy {
        TrackerBuilder.createDefault(apiUrl, siteId).build(getMatomo())
    }

    private val mMatomoTracker: Tracker by mMatomoTrackerDelegate
    override fun getMatomo(): Matomo {
        return Matomo.getInstance(app)
    }

    override fun onLowMemory() {
        if (mMatomoTracker != null) {
            mMatomoTracker.dispatch()
        }
    }

    override fun onTrimMemory(level: Int) {
        // Only the UI-hidden and complete trim levels dispatch; every other level does nothing.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN || level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
            if (mMatomoTracker != null) {
                mMatomoTracker.dispatch()
            }
        }
    }

    override fun getTracker(): Tracker {
        return mMatomoTracker
    }
}
