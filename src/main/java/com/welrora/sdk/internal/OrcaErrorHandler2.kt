package com.welrora.sdk.internal

import kotlin.Result

internal class OrcaErrorHandler2(
    private val orcaDestroyer: ResultCallback2,
    private val qesFlowDataBundle: QesFlowDataBundle,
) : ErrorPopupClickHandler<QesError2.WorkerError> {

    /**
     * Offline and connection errors only rerun retryBlock; a message error ends the flow with
     * its location, or "unknown" when none is set.
     */
    override fun onPrimaryClick(
        error: QesError2.WorkerError,
        source: String,
        retryBlock: () -> Unit,
    ) {
        when (error) {
            is QesError2.WorkerError.OfflineError,
            is QesError2.WorkerError.ConnectionError -> retryBlock.invoke()
            is QesError2.WorkerError.Empty,
            is QesError2.WorkerError.QesErrorMessage -> {
                val message = error.message.orEmpty()
                val location = qesFlowDataBundle.location() ?: "unknown"
                submitResult(
                    Result.failure(
                        QesError2.ValidationFailure.fromMessage(message, location)
                    )
                )
            }
        }
    }

    /**
     * The reverse split from onPrimaryClick: retryable kinds end the flow with UserLeft,
     * message errors are ignored, and retryBlock is never called.
     */
    override fun onSecondaryClick(
        error: QesError2.WorkerError,
        source: String,
        retryBlock: () -> Unit,
    ) {
        when (error) {
            is QesError2.WorkerError.OfflineError,
            is QesError2.WorkerError.ConnectionError -> submitResult(
                Result.failure(
                    QesError2.ErrorType.UserLeft
                )
            )
            is QesError2.WorkerError.Empty,
            is QesError2.WorkerError.QesErrorMessage -> Unit
        }
    }

    /**
     * Typed Result<Nothing>, so only failures can be passed on.
     */
    private fun submitResult(result: Result<Nothing>) {
        orcaDestroyer.onResult(result)
    }
}
