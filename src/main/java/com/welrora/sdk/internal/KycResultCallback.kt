package com.welrora.sdk.internal

import com.welrora.orca.kyc.KycCompletionBlock
import com.welrora.orca.kyc.public

/**
 * Converts the internal result to the public SDK API and calls the [completionBlock].
 */
internal class KycResultCallback(
    private val completionBlock: KycCompletionBlock
) : ResultCallback<Result<NfcResult>> {

    /**
     * Only NfcResult.Success and SdkException are accepted. Anything else makes error() throw
     * IllegalStateException, so completionBlock is not called.
     */
    override fun onResult(result: Result<NfcResult>) {
        val kycResult = result.fold(onSuccess = { result ->
            when (result) {
                is NfcResult.Success -> result.toSuccessResult()
                else -> {
                    // It should never happen. Sign of bug.
                    error("FL developer error. Wrong result type is provided to `KycProductResultRepository`: $result")
                }
            }
        }, onFailure = { exception ->
            when (exception) {
                is SdkException -> exception.toFailureResult()
                else -> {
                    // It should never happen. Sign of bug.
                    error("FL developer error. Wrong error type is provided to `KycProductResultRepository`: $exception")
                }
            }
        })

        // Reached at most once per onResult, and only after the conversion succeeded.
        completionBlock.onResult(kycResult)
    }

    private fun NfcResult.Success.toSuccessResult(): Result<Any> {
        return Result.success(result)
    }

    private fun SdkException.toFailureResult(): Result<Any> {
        // Callers of the public API get the exception from public, not the internal
        // SdkException.
        val publicException = this.public
        return Result.failure(publicException)
    }
}
