package com.welrora.sdk.internal

import com.welrora.vision.selfie.SelfieScannerResult

internal class SelfieAnalyticsTracker : AnalyticsSink<SelfieAnalyticsTracker.SelfieAnalyticsEvent> {

    sealed interface SelfieAnalyticsEvent : AnalyticsSink.EventType {
        object PresentProductEvent : SelfieAnalyticsEvent
        data class OnCompletionSuccess(val selfieResult: SelfieScannerResult) :
            SelfieAnalyticsEvent
        data class OnCompletionFailed(val error: Throwable) : SelfieAnalyticsEvent
    }

    /**
     * Because the when covers a sealed interface, a new event type will not compile until it is
     * handled here.
     */
    override fun onEvent(event: SelfieAnalyticsEvent) = when (event) {
        is SelfieAnalyticsEvent.PresentProductEvent -> trackPresented()
        is SelfieAnalyticsEvent.OnCompletionSuccess -> trackSuccess(event.selfieResult)
        is SelfieAnalyticsEvent.OnCompletionFailed -> trackError(event.error)
    }

    private fun trackPresented() {
        AnalyticsLogger.logInfo(
            name = "orca_present_product",
            values = mapOf("product" to "selfie")
        )
    }

    /**
     * Only the event name is logged; the scan result is never sent.
     */
    private fun trackSuccess(
        @Suppress("UNUSED_PARAMETER") selfieResult: SelfieScannerResult
    ) {
        AnalyticsLogger.logInfo(
            name = "orca_completion_success"
        )
    }

    /**
     * The error is logged through toString(), which by default gives the class name and message.
     */
    private fun trackError(error: Throwable) {
        AnalyticsLogger.logInfo(
            name = "orca_completion_error",
            values = mapOf("orca_error" to error.toString())
        )
    }
}
