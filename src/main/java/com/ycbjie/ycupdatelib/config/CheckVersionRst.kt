/*
 * Version-check payload with nullable string fields that default to empty strings. The constructor
 * defaults need_update to 1 and force_update to 0.
 */
package com.ycbjie.ycupdatelib.config

data class CheckVersionRst(
        val version: String? = "",     //app版本
        val content: String? = "",   //更新日志
        val source_type: String? = "", //下载地址类型
        val source_url: String? = "",  //下载地址
        val version_md5: String? = "", //md5值
        val force_update_network: String? = "", //强制升级网络
        val need_update: Int = 1,     //是否需要升级
        val force_update: Int = 0  //是否强制升级
)
