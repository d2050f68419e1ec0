/*
 * Writes a country code as element text, after converting it with CountryCodes.mapToAlpha3IfNeeded
 * rather than writing it as given.
 */
package com.welrora.kyc.internal

import com.welrora.kyc.CountryCodes

/**
 * Write `Country`.
 */
internal class AddressCountryBlock(private val country: String) : (XmlWriter) -> Unit {
    override fun invoke(writer: XmlWriter) {
        writeCountry(writer)
    }

    private fun writeCountry(writer: XmlWriter) {
        writer.text(CountryCodes.mapToAlpha3IfNeeded(country))
    }
}
