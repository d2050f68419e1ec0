/*
 * The two flags a form field can carry: required, or invalid.
 */
package com.welrora.sdk.internal

internal enum class FieldStatus {
    REQUIRED,
    INVALID_FIELD
}
