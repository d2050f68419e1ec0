package com.welrora.sdk.internal

/**
 * An uncaught error thrown from the SDK's own code, as the exception handler reports it.
 */
internal class CrashEvent(val error: Throwable) : AnalyticsSink.AnalyticsEvent
