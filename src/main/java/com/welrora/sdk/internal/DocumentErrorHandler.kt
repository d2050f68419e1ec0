/*
 * Turns the document validation error carried by a post-processing capture failure into a flow
 * navigation action when a popup button is pressed. Both click methods hand the chosen action
 * straight to the navigation listener given at construction. An error with no action for the
 * pressed button throws IllegalStateException instead of navigating.
 */
package com.welrora.sdk.internal

import com.welrora.vision.document.DocumentValidationError

/**
 * Handles the button clicks of document validation error popups.
 */
internal class DocumentErrorHandler(private val onNavigationRequested: NavigationListener) :
    ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure> {

    override fun onPrimaryClick(
        error: CaptureFailure.PostProcessingFailure,
        source: String,
        retryBlock: () -> Unit
    ) {
        // This when is used as a value and has no else branch, so it must cover every
        // DocumentValidationError; a new enum value will not compile until it is mapped here.
        onNavigationRequested.onNavigate(
            when (error.documentValidationError) {
                DocumentValidationError.DOCUMENT_TYPE_NOT_SUPPORTED,
                DocumentValidationError.DOCUMENT_TYPE_INVALID,
                DocumentValidationError.DOCUMENT_EXPIRED -> ScreenAction.FlowAction.RetryAction

                // Unsupported nationality or issuing country skips the step instead of retrying
                // it.
                DocumentValidationError.NATIONALITY_NOT_SUPPORTED,
                DocumentValidationError.ISSUING_COUNTRY_NOT_SUPPORTED -> ScreenAction.FlowAction.SkipAction

                DocumentValidationError.PERSON_NOT_ADULT -> ScreenAction.FlowAction.FinishWithError(
                    error
                )

                DocumentValidationError.MRZ_NOT_VALID,
                DocumentValidationError.MRZ_NOT_DETECTED,
                DocumentValidationError.PHOTO_DETECTED,
                DocumentValidationError.PHOTO_NOT_DETECTED ->
                    throw IllegalStateException("Orca doesn't support $this error")
            }
        )
    }

    override fun onSecondaryClick(
        error: CaptureFailure.PostProcessingFailure,
        source: String,
        retryBlock: () -> Unit
    ) {
        onNavigationRequested.onNavigate(
            when (error.documentValidationError) {
                // Only these two errors throw here; every other error finishes the flow with the
                // failure itself.
                DocumentValidationError.PERSON_NOT_ADULT,
                DocumentValidationError.DOCUMENT_TYPE_INVALID -> throw IllegalStateException(
                    "The $error state should not have a secondary button"
                )

                else -> ScreenAction.FlowAction.FinishWithError(error)
            }
        )
    }
}
