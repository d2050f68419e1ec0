/*
 * Handles a selfie scan result within the scope of SelfieScreenState.
 */
package com.welrora.sdk.internal

import com.welrora.vision.selfie.SelfieScannerResult

interface SelfieScreenResultHandler {
    fun SelfieScreenState.handleResult(result: SelfieScannerResult)
}
