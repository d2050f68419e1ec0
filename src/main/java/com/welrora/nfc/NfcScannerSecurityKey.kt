package com.welrora.nfc

import java.util.Date

/**
 * The key that opens a document chip. BAC and PACE keys open travel documents (passports, ID
 * cards, residence permits); the BAP key opens driving licences.
 */
sealed class NfcScannerSecurityKey {

    /**
     * The key derived from the document number and the birth and expiry dates of the MRZ. Used for
     * PACE when the chip offers it, otherwise for BAC.
     */
    data class BacKey(
        val documentNumber: String,
        val birthDate: Date,
        val expiryDate: Date,
    ) : NfcScannerSecurityKey()

    /**
     * The card access number printed on the document; it only opens chips that offer PACE.
     */
    data class PaceKey(val canNumber: String) : NfcScannerSecurityKey()

    /**
     * The key derived from the driving licence MRZ.
     */
    data class BapKey(val mrz: String) : NfcScannerSecurityKey()

    companion object {
        fun createWithMrtdData(documentNumber: String, birthDate: Date, expiryDate: Date): NfcScannerSecurityKey =
            BacKey(documentNumber, birthDate, expiryDate)

        fun createWithIdlMrz(mrz: String): NfcScannerSecurityKey = BapKey(mrz)
    }
}
