/*
 * Writes one image file entry. FileLocation, Side and FileType are always written, in that order.
 * Latitude and Longitude follow only when the document has a location.
 */
package com.welrora.kyc.internal

import com.welrora.kyc.Attachment

/**
 * Writes a document file block such as `FileLocation`, `Side`, `FileType`, and coordinates.
 */
internal class DocumentFileBlock(
    private val document: Attachment.Document,
    private val serializer: KycXmlSerializer
) : (XmlWriter) -> Unit {
    override fun invoke(writer: XmlWriter) {
        addFileFields(writer)
    }

    private fun addFileFields(writer: XmlWriter) {
        writer.element("FileLocation", DocumentFileLocationBlock(document))
        writer.element("Side", DocumentFileSideBlock(serializer, document))
        writer.element("FileType", DocumentFileTypeBlock)
        // Both coordinate elements come from the same location, so either both are written or
        // neither is.
        document.location?.let { location ->
            writer.element("Latitude", CoordinateLatitudeBlock(location))
            writer.element("Longitude", CoordinateLongitudeBlock(location))
        }
    }
}
