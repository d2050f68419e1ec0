/*
 * Adapts a Kotlin callback to NfcCompletionBlock, passing each result through unchanged.
 */
package com.welrora.scanners.config.orca.nfc

import com.welrora.nfc.NfcScannerResult
import com.welrora.orca.nfc.NfcCompletionBlock

internal class NfcResultForwarder(
    private val callback: (Result<NfcScannerResult>) -> Unit
) : NfcCompletionBlock {
    override fun onResult(result: Result<NfcScannerResult>) {
        callback(result)
    }
}
