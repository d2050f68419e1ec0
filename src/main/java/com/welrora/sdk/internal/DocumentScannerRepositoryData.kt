/*
 * Holds one DocumentScannerConfig and returns that same instance from getScannerConfig.
 */
package com.welrora.sdk.internal

import com.welrora.vision.document.DocumentScannerConfig

/**
 * @suppress
 */
internal data class DocumentScannerRepositoryData(
    private val documentScannerConfig: DocumentScannerConfig
) : DocumentScannerConfigProvider {
    override fun getScannerConfig(): DocumentScannerConfig = documentScannerConfig
}
