// Stands in for the Datadog Android SDK 1.x (not served here): the configuration given at initialization.
package com.datadog.android.core.configuration

import com.datadog.android.DatadogSite

/**
 * Logs are kept on this device (see Datadog), so of the features chosen here only logsEnabled has
 * an effect; traces, crash reports, RUM, interaction tracking and the site have nothing to act on.
 */
class Configuration private constructor(val logsEnabled: Boolean) {

    class Builder(
        private val logsEnabled: Boolean,
        tracesEnabled: Boolean,
        crashReportsEnabled: Boolean,
        rumEnabled: Boolean
    ) {
        fun trackInteractions(): Builder = this

        fun useSite(site: DatadogSite): Builder = this

        fun build() = Configuration(logsEnabled)
    }
}
