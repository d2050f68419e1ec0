/*
 * Builds error handling as a chain of wrapping handlers and returns only the outermost one. The
 * AnalyticsErrorHandler wraps the RecoverableErrorHandler, which maps errors through stateBuilder
 * to the presenter and sends clicks to an AnalyticsClickHandler wrapping the caller's click
 * handler. developerErrorHandler is a separate handler that fails fast instead.
 */
package com.welrora.sdk.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.plus

internal object PresenterFactory {

    /**
     * The popup handler runs in coroutineScope + Job(). The new Job has no parent, so the handler
     * keeps the caller's other context but is not cancelled with the caller's scope, and its
     * failures do not cancel the caller.
     */
    fun <E : Throwable> createPresenter(
        presenter: ErrorPopupPresenter,
        stateBuilder: ErrorMapper<E>,
        clicksHandler: ErrorPopupClickHandler<E>,
        analytics: AnalyticsSink<in ErrorPopupEvent.Trackable>,
        coroutineScope: CoroutineScope
    ): AnalyticsErrorHandler<E> {

        // ANALYTICS - ERROR POPUP INJECTION
        val secondaryErrorHandler = AnalyticsClickHandler(
            clicksHandler,
            analytics
        )

        // ERROR POPUP - DISPLAYING AND HANDLING ACTIONS
        val tertiaryErrorHandler = RecoverableErrorHandler(
            stateBuilder,
            presenter,
            secondaryErrorHandler,
            coroutineScope + Job()
        )

        // ANALYTICS - ERROR TRACKING
        val primaryErrorHandler = AnalyticsErrorHandler(
            tertiaryErrorHandler,
            analytics
        )

        return primaryErrorHandler
    }

    /**
     * It is generic over E so it fits any ErrorHandler slot. Both overloads throw
     * IllegalStateException with the error and source in the message, and onRetry is never
     * invoked.
     */
    fun <E : Throwable> developerErrorHandler(): ErrorHandler<E> = object : ErrorHandler<E> {

        override fun handle(error: E, source: String) {
            throw IllegalStateException(
                "Fourthline developer error. Error: $error, source: $source"
            )
        }

        override fun handle(error: E, source: String, onRetry: () -> Unit) {
            throw IllegalStateException(
                "Fourthline developer error. Error: $error, source: $source"
            )
        }
    }
}
