/*
 * Writes the given string unchanged as the text of the element that encloses it.
 */
package com.welrora.kyc.internal

/**
 * Writes a string value.
 */
internal class DocumentStringBlock(private val value: String) : (XmlWriter) -> Unit {
    override fun invoke(writer: XmlWriter) {
        writeString(writer)
    }

    private fun writeString(writer: XmlWriter) {
        writer.text(value)
    }
}
