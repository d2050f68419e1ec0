package com.welrora.sdk.internal

import com.welrora.vision.document.DocumentScannerConfig

/**
 * Provider for the [DocumentScannerConfig] instance used by the document scanner.
 */
internal interface DocumentScannerConfigProvider {

    /** The active scanner configuration. */
    fun getScannerConfig(): DocumentScannerConfig
}
