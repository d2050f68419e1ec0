/*
 * Decides whether Datadog can serve as the analytics framework. validateFramework loads the
 * Datadog class by name and turns a missing dependency into AnalyticsError.DatadogNotImported.
 * canUseFramework reports whether the SDK is still uninitialized.
 */
package com.welrora.core.internal

import com.datadog.android.Datadog
import com.welrora.analytics.AnalyticsError
import com.welrora.analytics.internal.FrameworkDetector

internal class DatadogFrameworkDetector : FrameworkDetector {
    @Throws(AnalyticsError.DatadogNotImported::class)
    private fun requireDatadog() {
        try {
            // Only checks that the Datadog class is available at runtime
            Class.forName("com.datadog.android.Datadog")
        } catch (error: Throwable) {
            // Catching Throwable also covers linkage errors as well as ClassNotFoundException, and
            // the original error is kept as the cause.
            throw AnalyticsError.DatadogNotImported(
                "Unable to find datadog class. Please check that datadog dependency is added to your project and is available at runtime",
                error
            )
        }
    }

    override fun canUseFramework(framework: AnalyticsFramework.Kind): Boolean {
        return when (framework) {
            // This is true only while Datadog is uninitialized, so once DatadogAnalytics has run
            // Datadog.initialize it returns false.
            AnalyticsFramework.Kind.DATADOG -> !Datadog.isInitialized()
        }
    }

    @Throws(AnalyticsError.DatadogNotImported::class)
    override fun validateFramework(framework: AnalyticsFramework.Kind) {
        when (framework) {
            AnalyticsFramework.Kind.DATADOG -> requireDatadog()
            else -> throw IllegalArgumentException("Framework is NOT supported!")
        }
    }
}
