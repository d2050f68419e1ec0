/*
 * Writes a mobile number unchanged as the text of the element that encloses it.
 */
package com.welrora.kyc.internal

/**
 * Write `Mobile`.
 */
internal class ContactsMobileBlock(private val mobile: String) : (XmlWriter) -> Unit {
    override fun invoke(writer: XmlWriter) {
        writeMobile(writer)
    }

    private fun writeMobile(writer: XmlWriter) {
        writer.text(mobile)
    }
}
