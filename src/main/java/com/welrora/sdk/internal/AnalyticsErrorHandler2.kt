/*
 * Wraps an ErrorHandler, recording an analytics event for each click before forwarding the same
 * arguments to the wrapped handler.
 */
package com.welrora.sdk.internal

class AnalyticsErrorHandler2<E : Throwable>(
    private val realHandler: ErrorHandler<E>,
    private val analytics: AnalyticsSink<Analytics.ErrorAnalyticsEvent>
) : ErrorHandler<E> {
    override fun onSecondaryClick(error: E, source: String, retryBlock: () -> Unit) {
        // A secondary click is logged as ErrorReported and a primary click as ErrorRetried.
        analytics.track(Analytics.ErrorAnalyticsEvent.ErrorReported(error, source))
        realHandler.onSecondaryClick(error, source, retryBlock)
    }

    override fun onPrimaryClick(error: E, source: String, retryBlock: () -> Unit) {
        analytics.track(Analytics.ErrorAnalyticsEvent.ErrorRetried(error, source))
        realHandler.onPrimaryClick(error, source, retryBlock)
    }
}
