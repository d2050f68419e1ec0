package com.welrora.sdk.internal

/**
 * Composite [ErrorPopupClickHandler] that routes clicks to the appropriate
 * typed handler based on the concrete [CaptureFailure] subtype.
 *
 * Each subtype (permissions, post-processing, scanner) has its own [ErrorPopupClickHandler].
 * This router delegates clicks to the matching handler, throwing if the caller attempts to
 * interact with button-less error states ([CaptureFailure.UnknownFailure], [CaptureFailure.GenericFailure]).
 */
internal class PopupClicksRouter(
    private val permissionErrorPopupClicksHandler: ErrorPopupClickHandler<CaptureFailure.PermissionsFailure>,
    private val postProcessingErrorPopupClicksHandler: ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure>,
    private val scannerErrorPopupClicksHandler: ErrorPopupClickHandler<CaptureFailure.ScannerFailure>,
) : ErrorPopupClickHandler<CaptureFailure> {

    override fun onPrimaryClick(error: CaptureFailure, source: String, retryBlock: () -> Unit) {
        // Each typed handler gets the same source and retryBlock unchanged. UnknownFailure and
        // GenericFailure throw IllegalStateException through kotlin.error, because their popups
        // are expected to have no primary button.
        when (error) {
            is CaptureFailure.PermissionsFailure ->
                permissionErrorPopupClicksHandler.onPrimaryClick(error, source, retryBlock)
            is CaptureFailure.PostProcessingFailure ->
                postProcessingErrorPopupClicksHandler.onPrimaryClick(error, source, retryBlock)
            is CaptureFailure.ScannerFailure ->
                scannerErrorPopupClicksHandler.onPrimaryClick(error, source, retryBlock)
            is CaptureFailure.UnknownFailure,
            is CaptureFailure.GenericFailure -> kotlin.error("$error state should not have a clickable primary button")
        }
    }

    /**
     * Same routing as the primary click. The button-less failure types throw IllegalStateException
     * instead of being ignored silently.
     */
    override fun onSecondaryClick(error: CaptureFailure, source: String, retryBlock: () -> Unit) {
        when (error) {
            is CaptureFailure.PermissionsFailure ->
                permissionErrorPopupClicksHandler.onSecondaryClick(error, source, retryBlock)
            is CaptureFailure.PostProcessingFailure ->
                postProcessingErrorPopupClicksHandler.onSecondaryClick(error, source, retryBlock)
            is CaptureFailure.ScannerFailure ->
                scannerErrorPopupClicksHandler.onSecondaryClick(error, source, retryBlock)
            is CaptureFailure.UnknownFailure,
            is CaptureFailure.GenericFailure -> kotlin.error("$error state should not have a clickable secondary button")
        }
    }
}
