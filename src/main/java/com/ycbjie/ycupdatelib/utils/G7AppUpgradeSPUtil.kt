package com.ycbjie.ycupdatelib.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The preferences file that keeps the upgrade check's cache.
 */
object G7AppUpgradeSPUtil {
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences("app_upgrade", Context.MODE_PRIVATE)
    }

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
