package com.welrora.analytics

import com.welrora.analytics.internal.AnalyticsInterface

/**
 * Holds the SDK's analytics instance. It stays null until analytics is initialized, and every user
 * skips analytics while it is null.
 */
object FourthlineAnalytics {

    internal var analytics: AnalyticsInterface? = null

    fun isInitialized(): Boolean = analytics != null
}
