/*
 * Writes one data group as its number followed by its hex data. Both come from the same map entry,
 * so they always belong together.
 */
package com.welrora.kyc.internal

/**
 * Writes a single `NfcDataGroup` node.
 */
internal class NfcDataGroupBlock(private val entry: Map.Entry<Int, ByteArray>) : (XmlWriter) -> Unit {
    override fun invoke(writer: XmlWriter) {
        addNfcDataGroupFields(writer)
    }

    private fun addNfcDataGroupFields(writer: XmlWriter) {
        writer.element("NfcDataGroupNumber", NfcDataGroupNumberBlock(entry))
        writer.element("NfcData", NfcDataBlock(entry))
    }
}
