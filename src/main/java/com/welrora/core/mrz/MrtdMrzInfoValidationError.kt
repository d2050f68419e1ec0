package com.welrora.core.mrz

/**
 * Checks of a travel document MRZ (passport, ID card, residence permit). The number and dates fail
 * on their check digits, the dates also when they are no calendar date; the countries fail when
 * they are not one to three letters; the total checksum covers the fields its layout names.
 */
enum class MrtdMrzInfoValidationError : ValidationError {
    INVALID_DOCUMENT_NUMBER,
    INVALID_BIRTH_DATE,
    INVALID_EXPIRATION_DATE,
    INVALID_ISSUING_COUNTRY,
    INVALID_NATIONALITY,
    INVALID_TOTAL_CHECKSUM
}
