package com.welrora.sdk.internal

import kotlinx.coroutines.delay

/**
 * [SignatureService] that waits [delayTimeMillis] ms and then returns the preconfigured [result].
 */
internal class DelayedSignatureService(
    private val result: Result<SignatureService.SignatureResult>,
    private val delayTimeMillis: Long = 1000L,
) : SignatureService {

    override suspend fun submit(input: SignatureService.SignatureInput): Result<SignatureService.SignatureResult> {
        delay(delayTimeMillis)
        return result
    }
}
