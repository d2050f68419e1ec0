package com.welrora.vision.selfie

/**
 * Receives what the selfie scanner reports while it runs.
 */
interface SelfieScannerCallback {
    fun onWarnings(warnings: List<SelfieScannerWarning>)

    fun onFail(error: SelfieScannerError)

    fun onSuccess(result: SelfieScannerResult)

    fun onStepUpdate(step: SelfieScannerStep)
}
