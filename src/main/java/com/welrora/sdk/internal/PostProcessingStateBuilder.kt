package com.welrora.sdk.internal

import com.welrora.sdk.R
import com.welrora.vision.document.DocumentValidationError

/**
 * Maps a validation failure found after a side was captured to its popup. Only a scan inside a
 * flow that goes on after it ([forTreeScan]) offers a second button; a standalone scan can only
 * end.
 */
internal class PostProcessingStateBuilder(
    private val forTreeScan: Boolean,
) : ErrorMapper<CaptureFailure.PostProcessingFailure> {

    override fun mapError(error: CaptureFailure.PostProcessingFailure): DocumentListener =
        DialogFactory.create(
            TextResource.factory.localised(error.documentValidationError.title()),
            TextResource.factory.localised(R.string.shared_button_understood),
            if (forTreeScan) TextResource.factory.localised(R.string.shared_button_scan_retry) else null,
        )

    private fun DocumentValidationError.title() = when (this) {
        DocumentValidationError.ISSUING_COUNTRY_NOT_SUPPORTED -> R.string.shared_dialog_error_unsupported_issuing_country_title
        DocumentValidationError.NATIONALITY_NOT_SUPPORTED -> R.string.step_document_capture_error_nationality_not_supported
        DocumentValidationError.DOCUMENT_TYPE_NOT_SUPPORTED,
        DocumentValidationError.DOCUMENT_TYPE_INVALID,
        -> R.string.step_document_capture_error_type_not_supported
        DocumentValidationError.DOCUMENT_EXPIRED -> R.string.step_document_capture_error_expired
        DocumentValidationError.PERSON_NOT_ADULT -> R.string.step_document_details_validation_date_underage
        DocumentValidationError.MRZ_NOT_VALID,
        DocumentValidationError.MRZ_NOT_DETECTED,
        DocumentValidationError.PHOTO_DETECTED,
        DocumentValidationError.PHOTO_NOT_DETECTED,
        -> R.string.shared_dialog_error_generic_error_title
    }
}
