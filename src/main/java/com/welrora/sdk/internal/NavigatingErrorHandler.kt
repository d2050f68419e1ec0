/*
 * Handles scanner-failure popup clicks by requesting navigation: the primary button cancels the
 * flow and the secondary one finishes it with an unknown failure.
 */
package com.welrora.sdk.internal

internal class NavigatingErrorHandler(
    private val onNavigationRequested: NavigationListener,
) : ErrorPopupClickHandler<CaptureFailure.ScannerFailure> {
    /**
     * The error, source and retryBlock are not used, so retry is never invoked here.
     */
    override fun onPrimaryClick(error: CaptureFailure.ScannerFailure, source: String, retryBlock: () -> Unit) {
        onNavigationRequested.onNavigate(ScreenAction.FlowAction.CancelAction)
    }

    override fun onSecondaryClick(error: CaptureFailure.ScannerFailure, source: String, retryBlock: () -> Unit) {
        onNavigationRequested.onNavigate(ScreenAction.FlowAction.FinishWithError(CaptureFailure.UnknownFailure))
    }
}
