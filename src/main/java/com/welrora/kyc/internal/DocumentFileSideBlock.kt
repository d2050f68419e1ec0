/*
 * Writes the document's side as text mapped by the serializer. fileSide must be non-null, because
 * the !! throws NullPointerException otherwise.
 */
package com.welrora.kyc.internal

import com.welrora.kyc.Attachment

/**
 * Writes `Side`.
 */
internal class DocumentFileSideBlock(
    private val serializer: KycXmlSerializer,
    private val document: Attachment.Document
) : (XmlWriter) -> Unit {
    override fun invoke(writer: XmlWriter) {
        writeFileSide(writer)
    }

    private fun writeFileSide(writer: XmlWriter) {
        writer.text(serializer.documentFileSideValue(document.fileSide!!))
    }
}
