/*
 * Wraps another popup click handler: each click is tracked first, then passed on unchanged with
 * its error, source and retry block.
 */
package com.welrora.sdk.internal

/**
 * Records each click on an error popup's buttons, then lets [clicksHandler] act on it.
 */
internal class AnalyticsClickHandler<E : Throwable>(
    private val clicksHandler: ErrorPopupClickHandler<E>,
    private val analytics: AnalyticsSink<in ErrorPopupEvent.Trackable>,
) : ErrorPopupClickHandler<E> {

    override fun onPrimaryClick(error: E, source: String, retryBlock: () -> Unit) {
        analytics.track(ErrorPopupEvent.PrimaryClick(error, source))
        // Because tracking comes before delegating, the click is logged even if the wrapped
        // handler throws.
        clicksHandler.onPrimaryClick(error, source, retryBlock)
    }

    override fun onSecondaryClick(error: E, source: String, retryBlock: () -> Unit) {
        analytics.track(ErrorPopupEvent.SecondaryClick(error, source))
        clicksHandler.onSecondaryClick(error, source, retryBlock)
    }
}
