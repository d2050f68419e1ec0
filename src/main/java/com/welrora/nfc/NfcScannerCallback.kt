package com.welrora.nfc

/**
 * Receives the progress and the outcome of a chip read, on the main thread.
 */
interface NfcScannerCallback {
    fun onSuccess(result: NfcScannerResult)
    fun onError(step: NfcScannerStep, error: NfcScannerError)
    fun onStepUpdate(step: NfcScannerStep)
}
