/*
 * Checks Person.validate reports: missing first name, last name or gender.
 */
package com.welrora.kyc

enum class PersonValidationError {
    INVALID_FIRST_NAME,
    INVALID_LAST_NAME,
    INVALID_GENDER,
}
