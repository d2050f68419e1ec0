package com.welrora.sdk.internal

/**
 * Both trackers share the sink and differ only by screen group.
 */
fun createPrimaryTracker(analytics: AnalyticsSink<in AnalyticsEvent>): AnalyticsTracker {
    return AnalyticsTracker(ScreenGroup.ScreenGroupItem, analytics)
}

fun createSecondaryTracker(analytics: AnalyticsSink<in AnalyticsEvent>): AnalyticsTracker {
    return AnalyticsTracker(ScreenGroup.ScreenGroupAlt, analytics)
}
