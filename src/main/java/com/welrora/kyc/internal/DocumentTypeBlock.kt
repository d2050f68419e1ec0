/*
 * Writes the document type as text mapped by the serializer. The type must be non-null, because
 * the !! throws NullPointerException otherwise.
 */
package com.welrora.kyc.internal

import com.welrora.kyc.Document

/**
 * Writes the document `Type`.
 */
internal class DocumentTypeBlock(
    private val serializer: KycXmlSerializer,
    private val document: Document
) : (XmlWriter) -> Unit {
    override fun invoke(writer: XmlWriter) {
        writeDocumentType(writer)
    }

    private fun writeDocumentType(writer: XmlWriter) {
        writer.text(serializer.documentTypeValue(document.type!!))
    }
}
