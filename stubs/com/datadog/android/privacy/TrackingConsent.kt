// Stands in for the Datadog Android SDK 1.x (not served here): its tracking consent values.
package com.datadog.android.privacy

/**
 * PENDING holds collected data, GRANTED sends it, NOT_GRANTED drops it.
 */
enum class TrackingConsent {
    PENDING,
    GRANTED,
    NOT_GRANTED
}
