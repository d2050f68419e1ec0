package com.welrora.sdk.internal

import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerResult

/**
 * Holds the selfie scanner's config and the result of the last scan.
 */
internal interface AccountStore {
    fun getSelfieScannerResult(): SelfieScannerResult?

    fun getSelfieScannerConfig(): SelfieScannerConfig

    fun setSelfieScannerResult(selfieResult: SelfieScannerResult?)
}
