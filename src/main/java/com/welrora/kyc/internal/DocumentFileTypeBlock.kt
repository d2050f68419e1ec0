/*
 * Writes the fixed file type JPG, which matches the .jpg extension that DocumentFileLocationBlock
 * uses.
 */
package com.welrora.kyc.internal

/**
 * Writes `FileType`.
 */
internal object DocumentFileTypeBlock : (XmlWriter) -> Unit {
    override fun invoke(writer: XmlWriter) {
        writeFileType(writer)
    }

    private fun writeFileType(writer: XmlWriter) {
        writer.text("JPG")
    }
}
