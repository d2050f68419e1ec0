package com.welrora.nfc

/**
 * The stages of a chip read, in the order they run.
 */
enum class NfcScannerStep {
    CONNECTING,
    READING_DOCUMENT,
    SECURITY_CHECKS,
    READING_DATA_GROUPS,
}
