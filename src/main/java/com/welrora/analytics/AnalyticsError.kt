package com.welrora.analytics

/**
 * Errors raised while setting up analytics.
 */
sealed class AnalyticsError(message: String, cause: Throwable?) : Exception(message, cause) {

    /**
     * The analytics framework's classes are not available at runtime.
     */
    class DatadogNotImported(message: String, cause: Throwable) : AnalyticsError(message, cause)
}
