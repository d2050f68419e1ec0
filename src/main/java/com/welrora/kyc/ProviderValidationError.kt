/*
 * Checks Provider.validate reports for a missing or blank value.
 */
package com.welrora.kyc

enum class ProviderValidationError {
    INVALID_NAME,
    INVALID_CLIENT_NUMBER,
}
