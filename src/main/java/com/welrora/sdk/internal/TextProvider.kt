/*
 * Lets module-internal code read one non-null text value from an implementer.
 */
package com.welrora.sdk.internal

internal interface TextProvider {
    val text: String
}
