/*
 * Validation errors for contact details: email, phone and mobile.
 */
package com.welrora.kyc

enum class ContactsValidationError {
    INVALID_EMAIL,
    INVALID_PHONE,
    INVALID_MOBILE,
}
