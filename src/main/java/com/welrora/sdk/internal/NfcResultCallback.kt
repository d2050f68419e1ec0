/*
 * Adapts an internal NFC result into the completion block's Result of NfcScannerResult. A
 * success's payload is cast to NfcScannerResult and passed on, and the cast throws
 * ClassCastException if the payload is another type. A failure's NfcError2 is converted to a
 * throwable.
 */
package com.welrora.sdk.internal

import com.welrora.nfc.NfcScannerResult
import com.welrora.orca.nfc.NfcCompletionBlock

internal class NfcResultCallback(private val completionBlock: NfcCompletionBlock) : ResultCallback<Result<NfcResult>> {

    /**
     * Success must carry Success and failure must carry NfcError2. Anything else throws
     * IllegalStateException before the completion block is called.
     */
    override fun onResult(result: Result<NfcResult>) {
        completionBlock.onResult(
            result.fold(
                onSuccess = { authenticationResult ->
                    if (authenticationResult !is NfcResult.Success) error("FL developer error. Wrong result type is provided to `NfcProductResultRepository`: $authenticationResult")
                    (authenticationResult.result as NfcScannerResult).toSuccessResult()
                },
                onFailure = { error ->
                    if (error !is NfcError2) error("FL developer error. Wrong error type is provided to `NfcProductResultRepository`: $error")
                    error.toFailureResult()
                },
            ),
        )
    }

    /**
     * Keeps the success typed as Result<NfcScannerResult>, the type the completion block receives.
     */
    private fun NfcScannerResult.toSuccessResult() = Result.success(this)

    /**
     * The explicit type argument gives the failure the same Result<NfcScannerResult> type as the
     * success branch, so fold can unify both branches.
     */
    private fun NfcError2.toFailureResult() = Result.failure<NfcScannerResult>(toThrowable())
}
