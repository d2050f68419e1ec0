/*
 * Receives what a scan produces: a result, an error tagged with its step and an optional cause,
 * step progress, or cancellation.
 */
package com.welrora.nfc.internal

import com.welrora.nfc.NfcScannerError
import com.welrora.nfc.NfcScannerResult
import com.welrora.nfc.NfcScannerStep

interface NfcScannerCallback2 {
    fun onSuccess(result: NfcScannerResult)
    fun onError(step: NfcScannerStep, error: NfcScannerError, throwable: Throwable?)
    fun onStepUpdate(step: NfcScannerStep)
    fun onCancelled()
}
