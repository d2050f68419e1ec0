/*
 * Wraps a recoverable error handler so each error, with or without a retry action, first goes to
 * the real handler and is then tracked as an ErrorShown analytics event.
 */
package com.welrora.sdk.internal

internal class AnalyticsErrorHandler<E : Throwable>(
    private val realHandler: RecoverableErrorHandler<E>,
    private val analytics: AnalyticsSink<in ErrorTracker.ErrorAnalyticsEvent>,
) : ErrorHandler<E> {

    override fun handle(error: E, source: String, onRetry: () -> Unit) {
        realHandler.handleRecoverableError(error, source, onRetry)
        analytics.track(ErrorTracker.ErrorAnalyticsEvent.ErrorShown(error, source))
    }

    override fun handle(error: E, source: String) {
        realHandler.handleError(error, source)
        analytics.track(ErrorTracker.ErrorAnalyticsEvent.ErrorShown(error, source))
    }
}
