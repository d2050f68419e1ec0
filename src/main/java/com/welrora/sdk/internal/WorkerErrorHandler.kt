/*
 * Routes clicks on QES error popups. Most errors end the flow by passing the error as a failed
 * result to the callback. Worker errors are forwarded to a dedicated handler, and ErrorType errors
 * are handled differently depending on which button was clicked.
 */
package com.welrora.sdk.internal

internal class WorkerErrorHandler(
    private val workerErrorPopupClicksHandler: ErrorPopupClickHandler<QesError2.WorkerError>,
    private val orcaDestroyer: ResultCallback2
) : ErrorPopupClickHandler<QesError2> {

    /**
     * On a primary click, ErrorType is ignored, and every other error that is not a worker error
     * completes the flow with a failure.
     */
    override fun onPrimaryClick(error: QesError2, source: String, retryBlock: () -> Unit) {
        when (error) {
            is QesError2.GenericFailure,
            is QesError2.TooManyAttempts,
            is QesError2.ErrorKind,
            is QesError2.Timeout,
            is QesError2.NetworkFailure,
            is QesError2.ValidationFailure -> completeWith(Result.failure(error))
            is QesError2.WorkerError -> workerErrorPopupClicksHandler.onPrimaryClick(error, source, retryBlock)
            is QesError2.ErrorType -> Unit
        }
    }

    /**
     * Only ErrorType and worker errors have a secondary action; the other error types throw
     * IllegalStateException through error() if a secondary click reaches them.
     */
    override fun onSecondaryClick(error: QesError2, source: String, retryBlock: () -> Unit) {
        when (error) {
            is QesError2.ErrorType -> completeWith(Result.failure(error))
            is QesError2.GenericFailure,
            is QesError2.TooManyAttempts,
            is QesError2.ErrorKind,
            is QesError2.Timeout,
            is QesError2.NetworkFailure,
            is QesError2.ValidationFailure -> error("Developer error. These errors are not suppose to have secondary button.")
            is QesError2.WorkerError -> workerErrorPopupClicksHandler.onSecondaryClick(error, source, retryBlock)
        }
    }

    private fun completeWith(result: Result<String?>) {
        orcaDestroyer.onResult(result)
    }
}
