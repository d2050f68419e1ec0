/*
 * JSON key names shared by the standalone NFC models, keeping the serialized names of the config,
 * customization and unlock-key fields in one place.
 */
package com.welrora.scanners.config.orca.nfc

object NfcKeys {
    const val FLAVOR = "flavor"
    const val CONFIGURATION = "configuration"
    const val CUSTOMIZATION = "customization"

    const val NFC_TYPE = "nfcType"

    const val DOCUMENT_NUMBER = "documentNumber"
    const val EXPIRY_DATE = "expiryDate"
    const val BIRTH_DATE = "birthDate"
    const val DOCUMENT_TYPE = "documentType"
    const val CAN_NUMBER = "canNumber"

    const val MRZ = "mrz"
}
