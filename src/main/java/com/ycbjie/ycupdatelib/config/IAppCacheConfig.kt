package com.ycbjie.ycupdatelib.config

/**
 * A stored configuration; config gives a default instance when nothing is stored.
 */
interface IAppCacheConfig<T> {
    val config: T

    fun saveConfig(config: T)

    fun clearConfig()
}
