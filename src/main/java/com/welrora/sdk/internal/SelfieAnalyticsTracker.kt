/*
 * Maps each selfie analytics event to one AnalyticsLogger.logInfo call with a fixed event name.
 * Presentation tags the product as selfie, failure attaches the error's string form, and success
 * passes nothing from the scanner result.
 */
package com.welrora.sdk.internal

import com.welrora.vision.selfie.SelfieScannerResult

internal class SelfieAnalyticsTracker : AnalyticsSink<SelfieAnalyticsTracker.SelfieAnalyticsEvent> {

    sealed interface SelfieAnalyticsEvent : AnalyticsSink.AnalyticsEvent {
        object PresentProductEvent : SelfieAnalyticsEvent
        data class OnCompletionSuccess(val selfieResult: SelfieScannerResult) :
            SelfieAnalyticsEvent
        data class OnCompletionFailed(val error: Throwable) : SelfieAnalyticsEvent
    }

    /**
     * The when is exhaustive over the sealed interface, so a new event subtype will not compile
     * until it gets a branch here.
     */
    override fun track(event: SelfieAnalyticsEvent) = when (event) {
        is SelfieAnalyticsEvent.PresentProductEvent -> trackPresented()
        is SelfieAnalyticsEvent.OnCompletionSuccess -> trackSuccess(event.selfieResult)
        is SelfieAnalyticsEvent.OnCompletionFailed -> trackError(event.error)
    }

    private fun trackPresented() {
        AnalyticsLogger.logInfo(
            eventName = "orca_present_product",
            attributes = mapOf("product" to "selfie")
        )
    }

    private fun trackSuccess(
        @Suppress("UNUSED_PARAMETER") selfieResult: SelfieScannerResult
    ) {
        AnalyticsLogger.logInfo(
            eventName = "orca_completion_success"
        )
    }

    /**
     * Throwable.toString gives the class name, followed by a colon and the message when the
     * message is not null.
     */
    private fun trackError(error: Throwable) {
        AnalyticsLogger.logInfo(
            eventName = "orca_completion_error",
            attributes = mapOf("orca_error" to error.toString())
        )
    }
}
