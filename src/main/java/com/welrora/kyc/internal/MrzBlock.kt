/*
 * Writes the NFC MRZ with every newline removed, so two lines ABC and DEF become ABCDEF. A null
 * mrz throws at the !!.
 */
package com.welrora.kyc.internal

import com.welrora.kyc.Attachment

/**
 * Writes the MRZ without line breaks.
 */
internal class MrzBlock(private val nfc: Attachment.Nfc) : (XmlWriter) -> Unit {
    override fun invoke(writer: XmlWriter) {
        writeMrz(writer)
    }

    private fun writeMrz(writer: XmlWriter) {
        writer.text(nfc.mrz!!.replace("\n", ""))
    }
}
