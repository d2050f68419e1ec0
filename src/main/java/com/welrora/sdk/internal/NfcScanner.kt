/*
 * Read model of an NFC scan: a settable result, the document's issuing country and type, and
 * readiness and completion flags.
 */
package com.welrora.sdk.internal

import com.welrora.core.DocumentType
import com.welrora.nfc.NfcScannerResult

internal interface NfcScanner {

    var nfcResult: NfcScannerResult?

    val documentIssuingCountry: CountryItem?

    val documentType: DocumentType?

    val isReady2: Boolean

    val isComplete2: Boolean

    val isComplete: Boolean
}
