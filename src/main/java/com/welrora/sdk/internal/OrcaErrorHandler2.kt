package com.welrora.sdk.internal

import kotlin.Result

class OrcaErrorHandler2(
    private val orcaDestroyer: OrcaDestroyer,
    private val qesFlowDataBundle: QesFlowDataBundle,
) : ErrorHandler<QesErrors.QesError2> {

    /**
     * Temporary and connection errors only rerun retryBlock; a message error ends the flow with
     * its location, or "unknown" when none is set.
     */
    override fun reportFailure(
        error: QesErrors.QesError2,
        source: String,
        retryBlock: () -> Unit,
    ) {
        when (error) {
            is QesErrors.QesError2.TemporaryError,
            is QesErrors.QesError2.ConnectionError -> retryBlock.invoke()
            is QesErrors.QesError2.QesErrorMessage -> {
                val message = error.message
                val location = qesFlowDataBundle.location() ?: "unknown"
                submitResult(
                    Result.failure(
                        QesErrors.ValidationFailure.fromMessage(message, location)
                    )
                )
            }
        }
    }

    /**
     * The reverse split from reportFailure: retryable kinds end the flow with LocationScanError,
     * message errors are ignored, and retryBlock is never called.
     */
    override fun abortIfTerminal(
        error: QesErrors.QesError2,
        source: String,
        retryBlock: () -> Unit,
    ) {
        when (error) {
            is QesErrors.QesError2.TemporaryError,
            is QesErrors.QesError2.ConnectionError -> submitResult(
                Result.failure(
                    QesErrors.LocationScanError
                )
            )
            is QesErrors.QesError2.QesErrorMessage -> Unit
        }
    }

    /**
     * Typed Result<Nothing>, so only failures can be passed on.
     */
    private fun submitResult(result: Result<Nothing>) {
        orcaDestroyer.onResult(result)
    }
}
