package com.welrora.sdk.internal

import com.welrora.core.DocumentType
import com.welrora.nfc.NfcScannerResult

/**
 * What the NFC summary reads of the document flow: the country, the document type and the chip's
 * result.
 */
internal interface ConfigSource {
    val documentIssuingCountry: CountryItem?
    val documentType: DocumentType
    val countries: List<CountryItem>
    var nfcResult: NfcScannerResult?
}
