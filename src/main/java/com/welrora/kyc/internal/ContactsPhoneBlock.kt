/*
 * Writes a phone number unchanged as the text of the element that encloses it.
 */
package com.welrora.kyc.internal

/**
 * Write `Phone`.
 */
internal class ContactsPhoneBlock(private val phone: String) : (XmlWriter) -> Unit {
    override fun invoke(writer: XmlWriter) {
        writePhone(writer)
    }

    private fun writePhone(writer: XmlWriter) {
        writer.text(phone)
    }
}
