package com.welrora.nfc.internal

import com.welrora.nfc.NfcScannerCallback
import com.welrora.nfc.NfcScannerError
import com.welrora.nfc.NfcScannerResult
import com.welrora.nfc.NfcScannerStep

/**
 * Analytics hears every call first, with the cause of an error; the caller gets the same calls
 * without the cause. A cancellation is the caller's own doing, so only analytics hears of it.
 */
internal class NfcScannerCallbackProxyImpl(
    private val callback: NfcScannerCallback,
    private val analytics: NfcScannerCallback2,
) : NfcScannerCallbackProxy {

    override fun onSuccess(result: NfcScannerResult) {
        analytics.onSuccess(result)
        callback.onSuccess(result)
    }

    override fun onError(step: NfcScannerStep, error: NfcScannerError, throwable: Throwable?) {
        analytics.onError(step, error, throwable)
        callback.onError(step, error)
    }

    override fun onStepUpdate(step: NfcScannerStep) {
        analytics.onStepUpdate(step)
        callback.onStepUpdate(step)
    }

    override fun onCancelled() {
        analytics.onCancelled()
    }
}
