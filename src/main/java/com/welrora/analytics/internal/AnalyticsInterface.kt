package com.welrora.analytics.internal

import com.welrora.analytics.TrackingConsent
import com.welrora.core.internal.LogLevel

/**
 * Records analytics logs on one analytics service.
 */
internal interface AnalyticsInterface {

    /**
     * The id every log of this instance carries; the KYC XML records it as AnalyticsId.
     */
    val sessionId: String? get() = null

    fun log(level: LogLevel, message: String, attributes: Map<String, Any>, error: Throwable?)

    /**
     * Where the following logs come from, e.g. "orca"; null restores the default.
     */
    fun setEventOrigin(newOrigin: String?)

    /**
     * The product the following logs belong to, e.g. "kyc"; null clears it.
     */
    fun setProductOrigin(newProduct: String?)

    fun setTrackingConsent(consent: TrackingConsent)
}
