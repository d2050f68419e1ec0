/*
 * Converts a Result of NfcResult into the Result of SelfieScannerResult passed to the selfie
 * completion block. Successes are unwrapped to the scanner result and VerificationError failures
 * are turned into their public form.
 */
package com.welrora.sdk.internal

import com.welrora.orca.selfie.SelfieCompletionBlock
import com.welrora.orca.selfie.public
import com.welrora.vision.selfie.SelfieScannerResult

internal class SelfieProductResultAdapter(
    private val completionBlock: SelfieCompletionBlock,
) : ResultCallback<Result<NfcResult>> {
    /**
     * Only a NfcResult.Success carrying a SelfieScannerResult or a VerificationError failure is accepted. Any other type
     * throws IllegalStateException before completionBlock is called.
     */
    override fun onResult(result: Result<NfcResult>) {
        val errorResult = result.exceptionOrNull()
        val processedResult = if (errorResult == null) {
            // getOrThrow cannot throw on this branch, because errorResult is null only for a
            // successful Result.
            when (val it = result.getOrThrow()) {
                is NfcResult.Success -> toSuccessResult(it.result as SelfieScannerResult)
                else -> throw IllegalStateException("FL developer error. Wrong result type is provided to `SelfieProductResultRepository`: $it")
            }
        } else {
            when (errorResult) {
                is VerificationError -> toFailureResult(errorResult)
                else -> throw IllegalStateException("FL developer error. Wrong error type is provided to `SelfieProductResultRepository`: $errorResult")
            }
        }
        // The block is reached only after mapping has succeeded, so it receives exactly one result
        // per call.
        completionBlock.onResult(processedResult)
    }

    private fun toSuccessResult(result: SelfieScannerResult) = Result.success(result)

    /**
     * The failure handed onward carries error.public, not the VerificationError itself.
     */
    private fun toFailureResult(error: VerificationError) =
        Result.failure<SelfieScannerResult>(error.public)
}
