/*
 * Writes one NfcDataGroup element for each map entry, in the map's iteration order. An empty map
 * writes nothing.
 */
package com.welrora.kyc.internal

/**
 * Writes an `NfcDataGroup` for each NFC data group.
 */
internal class NfcDataGroupsBlock(private val dataGroups: Map<Int, ByteArray>) : (XmlWriter) -> Unit {
    override fun invoke(writer: XmlWriter) {
        addNfcDataGroups(writer)
    }

    private fun addNfcDataGroups(writer: XmlWriter) {
        dataGroups.forEach { entry ->
            writer.element("NfcDataGroup", NfcDataGroupBlock(entry))
        }
    }
}
