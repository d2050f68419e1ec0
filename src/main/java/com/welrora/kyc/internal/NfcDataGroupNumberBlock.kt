/*
 * Writes the data group number, the entry's Int key, in decimal through toString. For example, key
 * 11 gives 11.
 */
package com.welrora.kyc.internal

/**
 * Writes `NfcDataGroupNumber`.
 */
internal class NfcDataGroupNumberBlock(private val entry: Map.Entry<Int, ByteArray>) : (XmlWriter) -> Unit {
    override fun invoke(writer: XmlWriter) {
        writeNfcDataGroupNumber(writer)
    }

    private fun writeNfcDataGroupNumber(writer: XmlWriter) {
        writer.text(entry.key.toString())
    }
}
