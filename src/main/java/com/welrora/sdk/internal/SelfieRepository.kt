package com.welrora.sdk.internal

import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerResult

/**
 * The KYC selfie step's store: the scanner's config and the result of the last scan, read and
 * written by the scanner screen as its AccountStore.
 */
internal interface SelfieRepository : AccountStore {
    val config: SelfieScannerConfig

    var result: SelfieScannerResult?

    override fun getSelfieScannerConfig(): SelfieScannerConfig = config

    override fun getSelfieScannerResult(): SelfieScannerResult? = result

    override fun setSelfieScannerResult(selfieResult: SelfieScannerResult?) {
        result = selfieResult
    }
}
