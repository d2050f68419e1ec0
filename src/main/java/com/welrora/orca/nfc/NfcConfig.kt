/*
 * Holds the chip unlock key and core document type for one scan. The MRTD constructor maps the
 * chosen kind, the IDL constructor always uses DRIVERS_LICENSE, and the third constructor takes
 * both values directly.
 */
package com.welrora.orca.nfc

import com.welrora.core.DocumentType
import com.welrora.nfc.NfcScannerSecurityKey

class NfcConfig {
    internal val key: NfcScannerSecurityKey
    internal val documentType: DocumentType

    constructor(
        keyToUnlockChip: MrtdNfcUnlockKey,
        documentType: MrtdNfcDocumentType,
    ) {
        key = keyToUnlockChip.key
        this@NfcConfig.documentType = documentType.getDocumentType()
    }

    constructor(keyToUnlockChip: IdlNfcUnlockKey) {
        key = keyToUnlockChip.key
        documentType = DocumentType.DRIVERS_LICENSE
    }

    constructor(key: NfcScannerSecurityKey, documentType: DocumentType) {
        this.key = key
        this.documentType = documentType
    }
}
