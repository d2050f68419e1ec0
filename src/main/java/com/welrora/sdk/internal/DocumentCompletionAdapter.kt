/*
 * Adapts the internal NFC capture callback to the public DocumentCompletionBlock. onResult turns
 * the incoming Result into either a Result of DocumentScannerResult or a failure carrying the
 * public error, then hands it to the wrapped block once per call. Unexpected success or error
 * types end in IllegalStateException and never reach the block.
 */
package com.welrora.sdk.internal

import com.welrora.orca.document.DocumentCompletionBlock
import com.welrora.orca.document.`public`
import com.welrora.vision.document.DocumentScannerResult

internal class DocumentCompletionAdapter(
    private val completionBlock: DocumentCompletionBlock
) : ResultCallback<Result<NfcResult>> {
    override fun onResult(result: Result<NfcResult>) {
        val exception = result.exceptionOrNull()
        val nfcResult = if (exception == null) {
            // A success must be NfcResult.Success holding a DocumentScannerResult, and that
            // payload is passed on unchanged.
            when (val success = result.getOrThrow()) {
                is NfcResult.Success -> toSuccessResult(result = success.result as DocumentScannerResult)
                else -> error(("FL developer error. Wrong result type is provided to `DocumentProductResultRepository`: $success"))
            }
        } else {
            when (exception) {
                is CaptureFailure -> toFailureResult(error = exception)
                else -> error(("FL developer error. Wrong error type is provided to `DocumentProductResultRepository`: $exception"))
            }
        }
        completionBlock.onResult(nfcResult)
    }

    private fun toSuccessResult(result: DocumentScannerResult): Result<DocumentScannerResult> = Result.success(result)

    private fun toFailureResult(error: CaptureFailure): Result<Nothing> =
        Result.failure(error.`public`)
}
