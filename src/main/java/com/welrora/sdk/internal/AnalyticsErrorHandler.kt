package com.welrora.sdk.internal

internal class AnalyticsErrorHandler<E : Throwable>(
    private val realHandler: RecoverableErrorHandler<E>,
    private val analytics: Analytics<ErrorTracker.ErrorAnalyticsEvent>,
) : ErrorHandler<E> {

    /**
     * Tracking runs only after the real handler returns, so if that handler throws, nothing is
     * tracked.
     */
    override fun handle(error: E, source: String, onRetry: () -> Unit) {
        realHandler.handle(error, source, onRetry)
        analytics.trackActivityEvent(ErrorTracker.ErrorAnalyticsEvent.ErrorShown(error, source))
    }

    override fun handle(error: E, source: String) {
        realHandler.handle(error, source)
        analytics.trackActivityEvent(ErrorTracker.ErrorAnalyticsEvent.ErrorShown(error, source))
    }
}
