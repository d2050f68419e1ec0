package com.welrora.nfc

/**
 * Why a chip read failed.
 */
enum class NfcScannerError {
    /** The device has no NFC, or the chip offers no protocol the key can open. */
    NOT_SUPPORTED,
    /** NFC is switched off in the device settings. */
    NFC_DISABLED,
    /** The chip refused the key. */
    WRONG_KEY,
    /** The tag left the field during the read. */
    CONNECTION_LOST,
    /** A chip security check could not be completed. */
    SECURITY_CHECK_FAILED,
    /** Any other failure while connecting or reading. */
    READ_FAILED,
}
