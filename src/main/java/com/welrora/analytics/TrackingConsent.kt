package com.welrora.analytics

/**
 * The user's consent to analytics: while PENDING, logs are held; GRANTED sends them and
 * NOT_GRANTED drops them.
 */
enum class TrackingConsent {
    PENDING,
    GRANTED,
    NOT_GRANTED
}
