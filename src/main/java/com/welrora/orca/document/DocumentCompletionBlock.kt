package com.welrora.orca.document

import com.welrora.vision.document.DocumentScannerResult

/**
 * Block that receives the outcome of the document scan: the result, or the error if it failed.
 */
fun interface DocumentCompletionBlock {

    /**
     * @param result Outcome of the document scan. Holds a [DocumentScannerResult] data model if
     * the scan succeeded, or the error if it failed.
     */
    fun onResult(result: Result<DocumentScannerResult>)

}
