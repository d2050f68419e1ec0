package com.welrora.sdk.internal

/**
 * Both trackers share the sink and differ only by the destination they navigate to.
 */
internal fun createPrimaryTracker(analytics: AnalyticsSink<in FlowAnalytics.AnalyticsEvent>): NavigationAnalyticsRouter {
    return NavigationAnalyticsRouter(ScreenEvent2.FlowEvent.SkipEvent, analytics)
}

internal fun createSecondaryTracker(analytics: AnalyticsSink<in FlowAnalytics.AnalyticsEvent>): NavigationAnalyticsRouter {
    return NavigationAnalyticsRouter(ScreenEvent2.FlowEvent.RetryEvent, analytics)
}
