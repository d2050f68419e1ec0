/*
 * Checks Address.validate reports, in this declaration order.
 */
package com.welrora.kyc

enum class AddressValidationError {
    INVALID_STREET,
    INVALID_STREET_NUMBER,
    INVALID_POSTAL_CODE,
    INVALID_CITY,
}
