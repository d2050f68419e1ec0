/*
 * Holds the selfie scanner config, fixed at construction, and the latest scan result. The result
 * starts as null, and each setSelfieScannerResult call replaces it.
 */
package com.welrora.sdk.internal

import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerResult

/**
 * Because this is a data class, equals and hashCode include the mutable result, so they change
 * once a result is set.
 */
internal data class SelfieProductScannerRepository(
    private val selfieScannerConfig: SelfieScannerConfig,
    private var selfieScannerResult: SelfieScannerResult? = null
) : AccountStore {
    override fun getSelfieScannerResult(): SelfieScannerResult? = selfieScannerResult

    override fun getSelfieScannerConfig(): SelfieScannerConfig = selfieScannerConfig

    override fun setSelfieScannerResult(selfieResult: SelfieScannerResult?) {
        selfieScannerResult = selfieResult
    }
}
