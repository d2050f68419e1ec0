/*
 * Writes an email address unchanged as the text of the element that encloses it.
 */
package com.welrora.kyc.internal

/**
 * Write `Email`.
 */
internal class ContactsEmailBlock(private val email: String) : (XmlWriter) -> Unit {
    override fun invoke(writer: XmlWriter) {
        writeEmail(writer)
    }

    private fun writeEmail(writer: XmlWriter) {
        writer.text(email)
    }
}
