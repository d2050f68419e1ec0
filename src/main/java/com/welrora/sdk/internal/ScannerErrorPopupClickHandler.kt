package com.welrora.sdk.internal

/**
 * Routes button clicks on scanner failure popups for the KYC flow.
 *
 * The primary button exits the flow; the secondary button isn't clickable in the KYC flow.
 *
 * @see ErrorPopupClickHandler The routing abstraction.
 * @see CaptureFailure.ScannerFailure The failure subtype this handler manages.
 */
internal class ScannerErrorPopupClickHandler(
    private val onNavigationRequested: NavigationListener
) : ErrorPopupClickHandler<CaptureFailure.ScannerFailure> {

    /** Navigates to [ScreenAction.FlowAction.DoneAction], regardless of source. */
    override fun onPrimaryClick(
        error: CaptureFailure.ScannerFailure,
        source: String,
        retryBlock: () -> Unit
    ) {
        // error, source and retryBlock are ignored here; retry is never invoked.
        onNavigationRequested.onNavigate(ScreenAction.FlowAction.DoneAction)
    }

    /**
     * Always throws — scanner failures don't support a secondary button in KYC flow.
     */
    override fun onSecondaryClick(
        error: CaptureFailure.ScannerFailure,
        source: String,
        retryBlock: () -> Unit
    ) {
        // Throws IllegalStateException; the message includes the scanner error.
        kotlin.error("${error.scannerError} secondary button should not be clickable in KYC flow!")
    }
}
