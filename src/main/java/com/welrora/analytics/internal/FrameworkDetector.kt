package com.welrora.analytics.internal

import com.welrora.analytics.AnalyticsError
import com.welrora.core.internal.AnalyticsFramework

/**
 * Checks whether an analytics framework is present and free for the SDK to set up.
 */
internal interface FrameworkDetector {

    fun canUseFramework(framework: AnalyticsFramework.Kind): Boolean

    @Throws(AnalyticsError.DatadogNotImported::class)
    fun validateFramework(framework: AnalyticsFramework.Kind)
}
