package com.g7.mylibrary

/**
 * 用于设置给Matoma的title和path
 */
data class G7BuryStaticsData(
    val title: String,//title
    var path: String,//path
)
