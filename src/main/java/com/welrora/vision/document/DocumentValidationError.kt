/*
 * Enumerates the reasons a scanned document can fail validation. DocumentScannerStepResult holds
 * them as a set, so each reason appears at most once.
 */
package com.welrora.vision.document

enum class DocumentValidationError {
    ISSUING_COUNTRY_NOT_SUPPORTED,
    DOCUMENT_TYPE_NOT_SUPPORTED,
    NATIONALITY_NOT_SUPPORTED,
    DOCUMENT_EXPIRED,
    PERSON_NOT_ADULT,
    DOCUMENT_TYPE_INVALID,
    MRZ_NOT_VALID,
    MRZ_NOT_DETECTED,
    PHOTO_DETECTED,
    PHOTO_NOT_DETECTED,
}
