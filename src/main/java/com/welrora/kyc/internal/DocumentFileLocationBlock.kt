/*
 * Writes a relative path built from the document's uuid. For example, a uuid of abc gives
 * Documents/abc.jpg, and the extension is always jpg.
 */
package com.welrora.kyc.internal

import com.welrora.kyc.Attachment

/**
 * Writes `FileLocation`.
 */
internal class DocumentFileLocationBlock(private val document: Attachment.Document) : (XmlWriter) -> Unit {
    override fun invoke(writer: XmlWriter) {
        writeFileLocation(writer)
    }

    private fun writeFileLocation(writer: XmlWriter) {
        writer.text("Documents/${document.uuid}.jpg")
    }
}
