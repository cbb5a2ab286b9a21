package com.cyderia.ydt.library.statics

import com.g7.mylibrary.listener.Ig7BuryStaticsDataFetch

/**
 * Stands between the tracking engine and the app's page-title lookup; every call goes to the
 * wrapped lookup.
 */
class DataFetchProxy(target: Ig7BuryStaticsDataFetch) : Ig7BuryStaticsDataFetch by target
