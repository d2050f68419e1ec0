/*
 * One object serves as both config provider and result consumer: it hands out the configuration it
 * was built with and stores scan results passed back to it.
 */
package com.welrora.sdk.internal

import com.welrora.vision.document.DocumentScannerConfig
import com.welrora.vision.document.DocumentScannerResult

internal class DocumentScannerHolder(
    private val documentScannerConfig: DocumentScannerConfig
) : DocumentScannerConfigProvider, DocumentScannerResultConsumer {

    private var result: DocumentScannerResult? = null

    override fun getScannerConfig(): DocumentScannerConfig {
        return documentScannerConfig
    }

    override fun onScanResult(documentScannerResult: DocumentScannerResult) {
        // Each call overwrites the stored result, so only the most recent scan is kept.
        result = documentScannerResult
    }
}
