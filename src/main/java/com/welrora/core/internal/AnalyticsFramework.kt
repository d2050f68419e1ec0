package com.welrora.core.internal

/**
 * The analytics frameworks the SDK can record with.
 */
internal object AnalyticsFramework {
    enum class Kind {
        DATADOG
    }
}
