/*
 * Completion block that discards every result, used by testMe().
 */
package com.welrora.orca.document

import com.welrora.vision.document.DocumentScannerResult

internal object EmptyCompletionBlock : DocumentCompletionBlock {

    override fun onResult(result: Result<DocumentScannerResult>) = Unit

}
