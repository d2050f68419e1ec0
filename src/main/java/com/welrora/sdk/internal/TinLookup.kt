/*
 * Declares one lookup that turns a tin string into a ValidationResult.
 */
package com.welrora.sdk.internal

interface TinLookup {
    fun resolve(tin: String): ValidationResult
}
