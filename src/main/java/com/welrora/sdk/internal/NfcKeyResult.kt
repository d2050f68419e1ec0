package com.welrora.sdk.internal

import com.welrora.nfc.NfcScannerSecurityKey

/**
 * The key that opens the document's chip: from a driving licence's MRZ, or from a passport's or
 * an ID card's data.
 */
internal sealed class NfcKeyResult(val key: NfcScannerSecurityKey) {
    class MrzKeyResult(key: NfcScannerSecurityKey) : NfcKeyResult(key)

    class MrtdKeyResult(key: NfcScannerSecurityKey) : NfcKeyResult(key)
}
