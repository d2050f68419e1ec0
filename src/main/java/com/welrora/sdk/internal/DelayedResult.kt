package com.welrora.sdk.internal

import kotlinx.coroutines.delay

/**
 * [SignatureSubmitter] that waits [delayTimeMillis] ms and then returns the preconfigured [result].
 */
class DelayedResult(
    private val result: Result<SignatureSubmitter.SubmitResult>,
    private val delayTimeMillis: Long = 1000L,
) : SignatureSubmitter {

    override suspend fun submit(input: SignatureSubmitter.Input): Result<SignatureSubmitter.SubmitResult> {
        delay(delayTimeMillis)
        return result
    }
}
