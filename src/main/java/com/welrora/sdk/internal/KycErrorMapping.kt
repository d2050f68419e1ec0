/*
 * Turns a capture failure into the SdkException reported for it. It switches on the failure
 * subtype, and for post-processing failures it also switches on the document validation error.
 * Both when blocks are expressions, so adding a new failure subtype or validation error stops
 * compilation until it gets a branch.
 */
package com.welrora.sdk.internal

import com.welrora.vision.document.DocumentValidationError

/**
 * Maps a [CaptureFailure] to the [SdkException] it stands for.
 * Failures that cannot be mapped throw an [IllegalStateException].
 */
internal fun CaptureFailure.toKycError(): SdkException =
    when (this) {
        is CaptureFailure.UnknownFailure -> SdkException.UnknownError
        is CaptureFailure.PostProcessingFailure -> when (documentValidationError) {
            DocumentValidationError.DOCUMENT_EXPIRED -> {
                SdkException.AuthError
            }
            DocumentValidationError.ISSUING_COUNTRY_NOT_SUPPORTED -> {
                SdkException.OfflineError
            }
            DocumentValidationError.PERSON_NOT_ADULT -> {
                SdkException.TimeoutError
            }
            DocumentValidationError.NATIONALITY_NOT_SUPPORTED -> {
                SdkException.CancelledError
            }
            DocumentValidationError.DOCUMENT_TYPE_NOT_SUPPORTED -> {
                SdkException.ServerError
            }
            DocumentValidationError.DOCUMENT_TYPE_INVALID -> {
                SdkException.ValidationError2
            }
            // These four validation errors have no SdkException. error() throws
            // IllegalStateException, so callers must not pass them in.
            DocumentValidationError.MRZ_NOT_VALID,
            DocumentValidationError.PHOTO_NOT_DETECTED,
            DocumentValidationError.MRZ_NOT_DETECTED,
            DocumentValidationError.PHOTO_DETECTED -> {
                error("Orca doesn't support $documentValidationError error at the moment")
            }
        }
        is CaptureFailure.GenericFailure -> {
            // A null message becomes an empty string, and the cause is passed unchanged to build.
            SdkException.DescribedError.build(message.orEmpty(), cause)
        }
        is CaptureFailure.ScannerFailure,
        is CaptureFailure.PermissionsFailure -> {
            // Scanner and permission failures also throw IllegalStateException, because the
            // document scanner must handle them before mapping.
            error("$this error has to be handled by Document Scanner and cannot be mapped!")
        }
    }
