/*
 * Three alternative sets of NFC unlock data, each handled by its own branch in NfcLauncher.
 */
package com.welrora.scanners.config.orca.nfc

import com.welrora.orca.nfc.MrtdNfcDocumentType
import com.google.gson.annotations.SerializedName
import java.util.Date

sealed interface NfcOrcaStandaloneConfig {
    /**
     * Unlocks the chip with the document number, birth date and expiry date, along with the
     * document type.
     */
    data class NfcMrtdDefaultConfig(
        @SerializedName(NfcKeys.DOCUMENT_TYPE)
        val documentType: MrtdNfcDocumentType,
        @SerializedName(NfcKeys.DOCUMENT_NUMBER)
        val documentNumber: String,
        @SerializedName(NfcKeys.BIRTH_DATE)
        val birthDate: Date,
        @SerializedName(NfcKeys.EXPIRY_DATE)
        val expiryDate: Date
    ) : NfcOrcaStandaloneConfig

    /**
     * Unlocks the chip with a CAN number instead of the number and dates, and still names the
     * document type.
     */
    data class NfcMrtdCanConfig(
        @SerializedName(NfcKeys.DOCUMENT_TYPE)
        val documentType: MrtdNfcDocumentType,
        @SerializedName(NfcKeys.CAN_NUMBER)
        val canNumber: String
    ) : NfcOrcaStandaloneConfig

    /**
     * Holds only an MRZ string, which NfcLauncher wraps in IdlNfcUnlockKey.
     */
    data class NfcIdlMrzConfig(
        @SerializedName(NfcKeys.MRZ)
        val mrz: String
    ) : NfcOrcaStandaloneConfig
}
