/*
 * Lists the chip-bearing document kinds a caller can pick, and maps each one onto the matching
 * core DocumentType.
 */
package com.welrora.orca.nfc

import com.welrora.core.DocumentType

enum class MrtdNfcDocumentType {
    PASSPORT,
    ID_CARD,
    RESIDENCE_PERMIT,
    ;

    internal fun getDocumentType(): DocumentType = when (this) {
        PASSPORT -> DocumentType.PASSPORT
        ID_CARD -> DocumentType.ID_CARD
        RESIDENCE_PERMIT -> DocumentType.RESIDENCE_PERMIT
    }
}
