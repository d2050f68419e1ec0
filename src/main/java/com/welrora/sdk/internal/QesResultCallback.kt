package com.welrora.sdk.internal

import com.welrora.orca.qes.QesCompletionBlock

internal class QesResultCallback(
    private val completionBlock: QesCompletionBlock
) : ResultCallback<Result<NfcResult>> {
    override fun onResult(result: Result<NfcResult>) {
        // An error takes precedence over a value. Only QesError2 and NfcResult.Success are
        // expected; anything else throws, so completionBlock is not called.
        val result = result.exceptionOrNull()?.let { error ->
            when (error) {
                is QesError2 -> failureResult(error = error)
                else -> error("Acme developer error. Wrong error type is provided to `QesProductResultRepository`: $error")
            }
        } ?: result.getOrNull().let { result ->
            when (result) {
                is NfcResult.Success -> successResult()
                else -> error("Acme developer error. Wrong result type is provided to `QesProductResultRepository`: $result")
            }
        }
        completionBlock.onResult(result)
    }

    private fun successResult(): Result<Unit> {
        return Result.success(value = Unit)
    }

    private fun failureResult(error: QesError2): Result<Unit> {
        // Converts the QesError2 to a Throwable so it fits Result.failure.
        return Result.failure(exception = error.toThrowable())
    }

}
