package com.welrora.orca.nfc

/**
 * Mapped to a core DocumentType via getDocumentType() when building an NfcConfig.
 */
enum class MrtdNfcDocumentType {
    PASSPORT,
    ID_CARD,
    RESIDENCE_PERMIT,
}
