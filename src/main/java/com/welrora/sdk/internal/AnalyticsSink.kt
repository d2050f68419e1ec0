package com.welrora.sdk.internal

/**
 * Receives the analytics events of one screen or product; each tracker turns the events it
 * receives into analytics logs.
 */
interface AnalyticsSink<E> {

    fun track(event: E)

    /**
     * Common supertype of the events trackers receive.
     */
    interface AnalyticsEvent
}
