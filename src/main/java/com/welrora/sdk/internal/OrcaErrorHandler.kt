/*
 * Handles the two buttons of an OrcaError popup: the primary button reruns the given retry block,
 * and the secondary button ends the flow through orcaDestroyer.
 */
package com.welrora.sdk.internal

internal class OrcaErrorHandler(
    private val orcaDestroyer: ResultCallback2
) : ErrorPopupClickHandler<OrcaError> {
    /**
     * For OrcaError.ErrorType the given retryBlock runs at once, and orcaDestroyer is not called.
     */
    override fun onPrimaryClick(error: OrcaError, source: String, retryBlock: () -> Unit) {
        when (error) {
            is OrcaError.ErrorType -> retryBlock()
        }
    }

    override fun onSecondaryClick(error: OrcaError, source: String, retryBlock: () -> Unit) {
        when (error) {
            is OrcaError.ErrorType -> {
                // Secondary click ends the flow as a failure with UserLeft.
                orcaDestroyer.onResult(
                    result = Result.failure<Nothing>(exception = QesError2.ErrorType.UserLeft)
                )
            }
        }
    }
}
