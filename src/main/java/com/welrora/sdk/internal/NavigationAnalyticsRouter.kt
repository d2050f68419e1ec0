/*
 * On bind, records a Navigation analytics event first, then navigates to the destination supplied
 * at construction.
 */
package com.welrora.sdk.internal

internal class NavigationAnalyticsRouter(
    private val navigationDestination: ScreenEvent2.FlowEvent,
    private val analytics: AnalyticsSink<in FlowAnalytics.AnalyticsEvent>
) : DocumentBinder {
    override fun DocumentScope.bind() {
        analytics.track(FlowAnalytics.AnalyticsEvent.Navigation)
        navigate { navigationDestination }
    }
}
