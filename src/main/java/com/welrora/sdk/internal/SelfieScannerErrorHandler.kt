/*
 * Handles popup button clicks for selfie verification errors. Marker errors never reach the
 * delegate: for a not-same-person error the primary button reruns the given retry block, and the
 * secondary button navigates to the error screen with a cancelled error instead of retrying. Every
 * other error is passed to the delegate with the same source and retry block.
 */
package com.welrora.sdk.internal

/**
 * Handles [VerificationError.ErrorMarker] errors itself and passes all other errors to [delegate].
 */
internal class SelfieScannerErrorHandler(
    private val delegate: ErrorPopupHandler<VerificationError>,
    private val onNavigationRequested: NavigationListener,
) : ErrorPopupHandler<VerificationError> {

    override fun onPrimaryClick(
        error: VerificationError,
        source: String,
        retryBlock: () -> Unit,
    ) {
        when (error) {
            is VerificationError.ErrorMarker -> {
                when (error) {
                    is VerificationError.NotSamePersonError -> retryBlock()
                }
            }
            else -> delegate.onPrimaryClick(error, source, retryBlock)
        }
    }

    override fun onSecondaryClick(
        error: VerificationError,
        source: String,
        retryBlock: () -> Unit,
    ) {
        when (error) {
            is VerificationError.ErrorMarker -> {
                when (error) {
                    is VerificationError.NotSamePersonError -> {
                        // The secondary button ignores retryBlock here and leaves through an error
                        // screen that carries CancelledError, not the original error.
                        onNavigationRequested(QesNavAction.ErrorScreen(VerificationError.CancelledError))
                    }
                }
            }
            else -> delegate.onSecondaryClick(error, source, retryBlock)
        }
    }
}
