/*
 * Declares a callback that receives each DocumentScannerResult.
 */
package com.welrora.sdk.internal

import com.welrora.vision.document.DocumentScannerResult

internal interface DocumentScannerResultConsumer {
    fun onScanResult(result: DocumentScannerResult)
}
