/*
 * Looks up tracking data keyed by class name. Each onResume overload, for activities and for
 * platform or androidx fragments, returns the entry stored under the exact runtime class name, or
 * null. registerKV, removeKV and getKVByKey read and write the same map directly.
 */
package com.g7.mylibrary.listener

import android.app.Activity
import android.app.Fragment

import com.g7.mylibrary.G7BuryStaticsData

internal class DefaultStaticsDataFetch(
    private val mapTitle: HashMap<String, G7BuryStaticsData>
) : Ig7BuryStaticsDataFetch {
    /**
     * The no-argument form starts with an empty map.
     */
    constructor(): this(hashMapOf())

    override fun onResume(act: Activity): G7BuryStaticsData? {
        return mapTitle[act.javaClass.name]
    }

    override fun onResume(frag: Fragment): G7BuryStaticsData? {
        return mapTitle[frag.javaClass.name]
    }

    override fun onResume(frag: androidx.fragment.app.Fragment): G7BuryStaticsData? {
        return mapTitle[frag.javaClass.name]
    }

    override fun registerKV(key: String, data: G7BuryStaticsData) {
        // Mutates the passed object: an empty path becomes the key, so registering under
        // com.x.MainActivity with an empty path stores path com.x.MainActivity. An existing entry
        // under that key is replaced.
        mapTitle[key] = data.also {
            if (it.path.isEmpty()) {
                it.path = key
            }
        }
    }

    override fun removeKV(key: String): G7BuryStaticsData? {
        return mapTitle.remove(key)
    }

    override fun getKVByKey(key: String): G7BuryStaticsData? {
        return mapTitle[key]
    }
}
