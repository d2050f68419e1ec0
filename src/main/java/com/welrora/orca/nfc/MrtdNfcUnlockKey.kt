package com.welrora.orca.nfc

import com.welrora.nfc.NfcScannerSecurityKey
import java.util.Date

/**
 * Unlocks a travel document chip: with the document number and the birth and expiry dates of its
 * MRZ, or with the card access number (CAN) printed on it.
 */
class MrtdNfcUnlockKey {
    internal val key: NfcScannerSecurityKey

    constructor(documentNumber: String, birthDate: Date, expiryDate: Date) {
        key = NfcScannerSecurityKey.createWithMrtdData(documentNumber, birthDate, expiryDate)
    }

    constructor(canNumber: String) {
        key = NfcScannerSecurityKey.PaceKey(canNumber)
    }
}
