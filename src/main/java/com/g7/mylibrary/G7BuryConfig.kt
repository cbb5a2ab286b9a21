/*
 * Carries the Matomo endpoint, site id and application, plus a mutable user id, debug flag and
 * screen-data fetcher.
 */
package com.g7.mylibrary

import android.app.Application
import com.g7.mylibrary.listener.Ig7BuryStaticsDataFetch

data class G7BuryConfig(
    val app: Application,
    val apiUrl: String,
    val siteId: Int,
) {
    var userId: String? = null
    var debug: Boolean = false
    var ig7BuryDataFetch: Ig7BuryStaticsDataFetch? = null
}
