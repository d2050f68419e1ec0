/*
 * Translates internal failure types into the public DocumentError hierarchy. CaptureFailure.public
 * handles capture outcomes. For post-processing failures it defers to the DocumentValidationError
 * mapping. Cases with no public counterpart throw IllegalStateException instead of returning a
 * value.
 */
@file:JvmName("DocumentErrorKt")

package com.welrora.orca.document

import com.welrora.sdk.internal.CaptureFailure
import com.welrora.vision.document.DocumentValidationError

internal inline val DocumentValidationError.document: DocumentError
    get() = when (this) {
        DocumentValidationError.DOCUMENT_EXPIRED -> DocumentExpired
        DocumentValidationError.DOCUMENT_TYPE_NOT_SUPPORTED -> DocumentTypeNotSupported
        DocumentValidationError.DOCUMENT_TYPE_INVALID -> DocumentTypeInvalid
        DocumentValidationError.ISSUING_COUNTRY_NOT_SUPPORTED -> IssuingCountryNotSupported
        DocumentValidationError.NATIONALITY_NOT_SUPPORTED -> NationalityNotSupported
        DocumentValidationError.PERSON_NOT_ADULT -> PersonNotAdult
        // MRZ and photo validation outcomes have no DocumentError, so reaching them throws
        // IllegalStateException naming the value.
        DocumentValidationError.MRZ_NOT_VALID,
        DocumentValidationError.MRZ_NOT_DETECTED,
        DocumentValidationError.PHOTO_DETECTED,
        DocumentValidationError.PHOTO_NOT_DETECTED -> error("Document product doesn't support $this error")
    }

/**
 * UnknownFailure is reported as Canceled, and GenericFailure keeps its message as
 * Unexpected.reason, which may be null.
 */
internal inline val CaptureFailure.public: DocumentError
    get() = when (this) {
        is CaptureFailure.UnknownFailure -> Canceled
        is CaptureFailure.PostProcessingFailure -> documentValidationError.document
        is CaptureFailure.GenericFailure -> Unexpected(message)
        is CaptureFailure.PermissionsFailure,
        is CaptureFailure.ScannerFailure -> error("$this can not be a public error!")
    }
