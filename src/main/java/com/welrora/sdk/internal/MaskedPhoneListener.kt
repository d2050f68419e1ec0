/*
 * Declares a single callback that hands a masked phone number string to its implementer.
 */
package com.welrora.sdk.internal

interface MaskedPhoneListener {
    fun showMaskedPhoneNumber(maskedPhoneNumber: String)
}
