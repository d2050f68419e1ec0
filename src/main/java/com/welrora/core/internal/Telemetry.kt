package com.welrora.core.internal

import com.welrora.analytics.FourthlineAnalytics

/**
 * Facts about the device the SDK reports to analytics; nothing is sent while analytics is not
 * initialized.
 */
internal object Telemetry {

    /**
     * Sent with each location fix: whether it came from a mock provider, whether a VPN was on, and
     * whether only coarse location was permitted.
     */
    fun logLocation(isMock: Boolean, vpnEnabled: Boolean, lowAccuracy: Boolean) {
        FourthlineAnalytics.analytics?.log(
            LogLevel.INFO,
            "orca_location_received",
            mapOf("is_mock" to isMock, "vpn_enabled" to vpnEnabled, "low_accuracy" to lowAccuracy),
            null
        )
    }
}
