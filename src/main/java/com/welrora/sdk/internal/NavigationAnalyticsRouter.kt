package com.welrora.sdk.internal

internal class NavigationAnalyticsRouter(
    private val navigationDestination: FlowEvent.Destination,
    private val analytics: AnalyticsSink<in FlowAnalytics.AnalyticsEvent>
) : DocumentBinder {
    /**
     * Tracks Navigation first, then navigates to the destination fixed at construction.
     */
    override fun DocumentScope.bind() {
        analytics.track(FlowAnalytics.AnalyticsEvent.Navigation)
        navigate { navigationDestination }
    }
}
