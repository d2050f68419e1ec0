package com.welrora.nfc

/**
 * Configuration of the NFC scanner: the key that opens the chip.
 */
data class NfcScannerConfig(
    val key: NfcScannerSecurityKey,
)
