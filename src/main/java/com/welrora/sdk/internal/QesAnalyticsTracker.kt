/*
 * Turns QES flow events into analytics logs: track sends each sealed event subtype to a private
 * helper, which passes a fixed event name to AnalyticsLogger.logInfo and adds attributes when the
 * event carries data. No state is kept between calls.
 */
package com.welrora.sdk.internal

import com.welrora.networking.NetworkEnvironment
import com.welrora.orca.qes.QesError
import javax.inject.Inject

class QesAnalyticsTracker @Inject constructor() : AnalyticsSink<QesAnalyticsTracker.QesAnalyticsEvent> {

    /**
     * The when covers every subtype of the sealed interface, so a new event subtype stops
     * compilation here until it gets a branch.
     */
    override fun track(event: QesAnalyticsEvent) {
        when (event) {
            is QesAnalyticsEvent.OnQesConfigured -> trackNetworkConfig(event.networkEnvironment)
            is QesAnalyticsEvent.OnProductPresented -> trackProductPresented()
            is QesAnalyticsEvent.OnCompletionSuccess -> trackCompletionSuccess()
            is QesAnalyticsEvent.OnCompletionFailed -> trackCompletionError(event.error)
        }
    }

    private fun trackProductPresented() {
        val properties = "product" to "qes"
        AnalyticsLogger.logInfo("orca_present_product", attributes = mapOf(properties))
    }

    private fun trackNetworkConfig(networkEnvironment: NetworkEnvironment) {
        // With no else branch, adding a NetworkEnvironment value forces this when expression to be
        // updated.
        val environmentValue = when (networkEnvironment) {
            NetworkEnvironment.Production -> "production"
            NetworkEnvironment.Sandbox -> "sandbox"
            NetworkEnvironment.Mock -> "mock"
        }
        AnalyticsLogger.logInfo(
            "orca_builder_add_network_config",
            attributes = mapOf("environment" to environmentValue)
        )
    }

    private fun trackCompletionSuccess() {
        AnalyticsLogger.logInfo("orca_completion_success")
    }

    private fun trackCompletionError(error: QesError) {
        // The attribute is the error's toString, so the logged text depends on how QesError
        // renders itself.
        AnalyticsLogger.logInfo(
            "orca_completion_error",
            attributes = mapOf("orca_error" to error.toString())
        )
    }

    sealed interface QesAnalyticsEvent : AnalyticsSink.AnalyticsEvent {
        data class OnQesConfigured(val networkEnvironment: NetworkEnvironment) : QesAnalyticsEvent

        object OnProductPresented : QesAnalyticsEvent

        object OnCompletionSuccess : QesAnalyticsEvent

        data class OnCompletionFailed(val error: QesError) : QesAnalyticsEvent
    }
}
