package com.welrora.core.mrz

/**
 * Checks of a driving licence MRZ.
 */
enum class IdlMrzInfoValidationError : ValidationError {
    INVALID_DOCUMENT_NUMBER,
    INVALID_TOTAL_CHECKSUM
}
