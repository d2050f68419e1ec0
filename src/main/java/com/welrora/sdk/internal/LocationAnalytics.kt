/*
 * Maps each location step event to one fixed analytics name. track matches on the sealed
 * FlowAnalytics.AnalyticsEvent and calls AnalyticsLogger.logInfo once per event.
 */
package com.welrora.sdk.internal

/**
 * Logs the location step's events.
 */
internal class LocationAnalytics : AnalyticsSink<FlowAnalytics.AnalyticsEvent> {

    /**
     * Exhaustive over the two objects in FlowAnalytics.AnalyticsEvent, so a third event won't
     * compile until it gets a branch here.
     */
    override fun track(event: FlowAnalytics.AnalyticsEvent) = when (event) {
        FlowAnalytics.AnalyticsEvent.ScreenShown -> AnalyticsLogger.logInfo("orca_location_scan_shown")
        // Navigation is logged under a back-action name.
        FlowAnalytics.AnalyticsEvent.Navigation -> AnalyticsLogger.logInfo("orca_location_scan_location_back")
    }
}

/**
 * The events of a flow's location step.
 */
internal object FlowAnalytics {
    sealed interface AnalyticsEvent : AnalyticsSink.AnalyticsEvent {
        object ScreenShown : AnalyticsEvent
        object Navigation : AnalyticsEvent
    }
}
