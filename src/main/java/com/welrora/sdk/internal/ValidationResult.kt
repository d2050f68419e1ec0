/*
 * Enumerates three outcomes: success, a missing required value, or an invalid format.
 */
package com.welrora.sdk.internal

enum class ValidationResult {
    SUCCESS,
    REQUIRED,
    INVALID_FORMAT
}
