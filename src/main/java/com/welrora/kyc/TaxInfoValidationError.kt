/*
 * Checks TaxInfo.validate reports when a field is missing or blank.
 */
package com.welrora.kyc

enum class TaxInfoValidationError {
    INVALID_TAXATION_COUNTRY,
    INVALID_TAXPAYER_IDENTIFICATION_NUMBER,
}
