package com.welrora.sdk.internal

import com.welrora.analytics.FourthlineAnalytics
import com.welrora.core.internal.LogLevel

/**
 * Sends the trackers' events to the SDK's analytics instance; nothing is logged while analytics is
 * not initialized.
 */
internal object AnalyticsLogger {

    /**
     * Logs [eventName] at info level with [attributes], e.g. "orca_present_product" with
     * product=kyc.
     */
    fun logInfo(eventName: String, attributes: Map<String, Any> = emptyMap()) {
        FourthlineAnalytics.analytics?.log(LogLevel.INFO, eventName, attributes, null)
    }
}
