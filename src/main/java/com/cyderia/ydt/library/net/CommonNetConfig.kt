/*
 * Builds an SSL socket factory for TLSv1.2 whose server-certificate checks are delegated to
 * MyTrustManager, the only trust manager installed.
 */
package com.cyderia.ydt.library.net

import java.security.SecureRandom

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

fun getSslSocketFactory(): SSLSocketFactory? {
    var sSLSocketFactory: SSLSocketFactory? = null
    val sslContext: SSLContext
    try {
        val trustManagers = arrayOfNulls<TrustManager>(1)
        val tm = MyTrustManager()
        trustManagers[0] = tm
        sslContext = SSLContext.getInstance("TLSv1.2")
        sslContext.protocol
        sslContext.provider.name
        sslContext.init(null, trustManagers, SecureRandom())
        val socketFactory = sslContext.socketFactory
        sSLSocketFactory = socketFactory
    } catch (e: Exception) {
        // Any failure, such as TLSv1.2 being unavailable, is only printed, so the function returns
        // null and callers must handle that.
        e.printStackTrace()
    }

    return sSLSocketFactory
}
