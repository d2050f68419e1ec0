/*
 * Callback interface that receives the NFC scan outcome as a Kotlin Result.
 */
package com.welrora.orca.nfc

import com.welrora.nfc.NfcScannerResult

interface NfcCompletionBlock {
    fun onResult(result: Result<NfcScannerResult>)
}
