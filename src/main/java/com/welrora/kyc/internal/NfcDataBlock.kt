/*
 * Writes a data group's raw bytes as a hex string through toHex. The entry's key is not used here.
 */
package com.welrora.kyc.internal

import com.welrora.core.internal.toHex

/**
 * Writes `NfcData`.
 */
internal class NfcDataBlock(private val entry: Map.Entry<Int, ByteArray>) : (XmlWriter) -> Unit {
    override fun invoke(writer: XmlWriter) {
        writeNfcData(writer)
    }

    private fun writeNfcData(writer: XmlWriter) {
        writer.text(entry.value.toHex())
    }
}
