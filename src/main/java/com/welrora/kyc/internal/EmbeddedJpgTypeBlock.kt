/*
 * Writes the fixed text JPG. As an object, it is a single shared instance that every caller uses.
 */
package com.welrora.kyc.internal

/**
 * Writes `JPG`.
 */
internal object EmbeddedJpgTypeBlock : (XmlWriter) -> Unit {
    override fun invoke(writer: XmlWriter) {
        writeEmbeddedJpgType(writer)
    }

    private fun writeEmbeddedJpgType(writer: XmlWriter) {
        writer.text("JPG")
    }
}
