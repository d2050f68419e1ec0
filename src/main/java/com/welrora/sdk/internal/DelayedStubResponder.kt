/*
 * Fake SignatureStatusService that suspends for delayTimeMillis, then returns the result mapped to
 * the input's signatureId, falling back to defaultResult for ids with no entry.
 */
package com.welrora.sdk.internal

import kotlinx.coroutines.delay
import com.welrora.sdk.internal.SignatureStatusService.SignatureStatusInput
import com.welrora.sdk.internal.SignatureStatusService.SignatureStatusOutput

internal class DelayedStubResponder(
    private val defaultResult: Result<SignatureStatusOutput>,
    private val specificResults: Map<String, Result<SignatureStatusOutput>> = emptyMap(),
    private val delayTimeMillis: Long = 1000L,
) : SignatureStatusService {

    override suspend fun requestStatus(input: SignatureStatusInput): Result<SignatureStatusOutput> {
        // delay suspends the coroutine without blocking the thread.
        delay(delayTimeMillis)

        return specificResults[input.signatureId] ?: defaultResult
    }
}
