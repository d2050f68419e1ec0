package com.welrora.core.mrz

import com.welrora.core.internal.MrzReader

/**
 * The data read from a document's machine readable zone. rawMrz keeps the lines as read, joined by
 * "\n"; validationErrors lists the checks the MRZ failed, empty when it passed them all.
 */
abstract class MrzInfo(val rawMrz: String) {

    abstract val validationErrors: List<ValidationError>

    companion object {
        /**
         * Reads text recognized on a document. Null when the text is no MRZ of a known layout: three
         * lines of 30 (ID card), two of 36 (ID card, old French ID card), two of 44 (passport) or one
         * Dutch driving licence line of 30.
         */
        fun create(text: String): MrzInfo? = MrzReader.read(text)
    }
}
