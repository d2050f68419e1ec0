/*
 * Contract for types that expose a single read-only validity flag.
 */
package com.welrora.sdk.internal

internal interface Validatable2 {

    val isValid: Boolean
}
