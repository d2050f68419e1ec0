package com.welrora.kyc.internal

/**
 * Writes the location of the embedded face image.
 */
internal object EmbeddedFaceFileBlock : (XmlWriter) -> Unit {
    override fun invoke(writer: XmlWriter) {
        writeEmbeddedFaceFileName(writer)
    }

    private fun writeEmbeddedFaceFileName(writer: XmlWriter) {
        // A fixed path, so every output points to the same embedded face file name.
        writer.text("EmbeddedData/face.jpg")
    }
}
