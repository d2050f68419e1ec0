/*
 * Builds an SSLContext whose only trust manager is a TrustManagerImpl made from the base URL, and
 * exposes both together.
 */
package com.welrora.sdk.internal

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

internal class SslTrustContext(baseUrl: String) {
    val trustManager: X509TrustManager = TrustManagerImpl(baseUrl)
    val sslContext: SSLContext = SSLContext.getInstance("SSL").also {
        it.init(null, arrayOf<TrustManager>(trustManager), null)
    }

}
