package com.g7.mylibrary.listener

import android.app.Activity
import android.app.Fragment
import com.g7.mylibrary.G7BuryStaticsData

/**
 * Gives the tracked path and title of a resumed screen, looked up by key.
 */
interface Ig7BuryStaticsDataFetch {
    fun onResume(act: Activity): G7BuryStaticsData?

    fun onResume(frag: Fragment): G7BuryStaticsData?

    fun onResume(frag: androidx.fragment.app.Fragment): G7BuryStaticsData?

    fun registerKV(key: String, data: G7BuryStaticsData)

    fun removeKV(key: String): G7BuryStaticsData?

    fun getKVByKey(key: String): G7BuryStaticsData?
}
