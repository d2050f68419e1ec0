package com.welrora.core

/**
 * The kinds of identity and supporting documents the SDK scans or accepts.
 */
enum class DocumentType {
    PASSPORT,
    ID_CARD,
    FRENCH_ID_CARD,
    PAPER_ID,
    DRIVERS_LICENSE,
    DUTCH_DRIVERS_LICENSE,
    RESIDENCE_PERMIT,
    TIN_REFERENCE_DOCUMENT,
    PROOF_OF_ADDRESS
}
