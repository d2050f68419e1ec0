/*
 * Writes a city name unchanged as the text of the element the caller has already opened.
 */
package com.welrora.kyc.internal

/**
 * Write `City`.
 */
internal class AddressCityBlock(private val city: String) : (XmlWriter) -> Unit {
    override fun invoke(writer: XmlWriter) {
        writeCity(writer)
    }

    private fun writeCity(writer: XmlWriter) {
        writer.text(city)
    }
}
