/*
 * Writes one File element for each image in the document, in list order. A null or empty image
 * list writes nothing.
 */
package com.welrora.kyc.internal

import com.welrora.kyc.Document

/**
 * Adds document image entries.
 */
internal class DocumentImagesBlock(
    private val document: Document,
    private val serializer: KycXmlSerializer
) : (XmlWriter) -> Unit {
    override fun invoke(writer: XmlWriter) {
        addImageFiles(writer)
    }

    private fun addImageFiles(writer: XmlWriter) {
        document.images?.forEach { image ->
            writer.element("File", DocumentFileBlock(image, serializer))
        }
    }
}
