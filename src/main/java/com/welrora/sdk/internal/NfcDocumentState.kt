/*
 * Scan session built from an NfcConfig. It copies the document type and wraps the config key in a
 * key result chosen by that type. It also holds the scan result and the issuing country as mutable
 * fields that start at null.
 */
package com.welrora.sdk.internal

import com.welrora.core.DocumentType
import com.welrora.nfc.NfcScannerResult
import com.welrora.orca.nfc.NfcConfig

internal class NfcDocumentState(
    nfcConfig: NfcConfig,
) : NfcScanSession {

    override val documentType: DocumentType = nfcConfig.documentType

    /**
     * For example, DRIVERS_LICENSE gives MrzKeyResult and any other type gives MrtdKeyResult, both
     * wrapping the same key.
     */
    override val documentData: NfcKeyResult = if (nfcConfig.documentType == DocumentType.DRIVERS_LICENSE) {
        NfcKeyResult.MrzKeyResult(nfcConfig.key)
    } else {
        NfcKeyResult.MrtdKeyResult(nfcConfig.key)
    }

    override var nfcResult: NfcScannerResult? = null

    override var documentIssuingCountry: CountryItem? = null

    /**
     * Reading this always throws IllegalStateException.
     */
    override val isComplete: Boolean
        get() = error("No personal details in NFC product!")
}
