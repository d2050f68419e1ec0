/*
 * Handles clicks on a post-processing failure popup: the primary button finishes the flow with
 * that error and ignores source and retryBlock, while the secondary button throws an
 * IllegalStateException naming the validation error.
 */
package com.welrora.sdk.internal

internal class DocumentErrorHandler2(
    private val onNavigationRequested: NavigationListener,
) : ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure> {

    override fun onPrimaryClick(error: CaptureFailure.PostProcessingFailure, source: String, retryBlock: () -> Unit) {
        onNavigationRequested.onNavigate(ScreenAction.FlowAction.FinishWithError(error))
    }

    override fun onSecondaryClick(error: CaptureFailure.PostProcessingFailure, source: String, retryBlock: () -> Unit) {
        kotlin.error("${error.documentValidationError} secondary button should not be clickable in Document flow!")
    }
}
