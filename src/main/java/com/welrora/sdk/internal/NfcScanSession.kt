package com.welrora.sdk.internal

import com.welrora.core.DocumentType
import com.welrora.nfc.NfcScannerResult

/**
 * State of one NFC document scan: the country and NFC result can change, while the document type
 * and key data are read-only.
 */
internal interface NfcScanSession {

    var documentIssuingCountry: CountryItem?
    val documentType: DocumentType
    val documentData: NfcKeyResult

    var nfcResult: NfcScannerResult?

    val isComplete: Boolean
}
