/*
 * Checks Document.validate reports: missing type or number, video checks.
 */
package com.welrora.kyc

enum class DocumentValidationError {
    INVALID_TYPE,
    INVALID_NUMBER,
    INVALID_VIDEO_LOCATION,
    INVALID_VIDEO_DURATION,
}
