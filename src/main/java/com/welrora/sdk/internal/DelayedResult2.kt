package com.welrora.sdk.internal

import kotlinx.coroutines.delay

/**
 * [DocumentSigner] that waits [delayTimeMillis] ms before returning the preconfigured [result].
 */
class DelayedResult2(
    private val result: Result<DocumentSigner.SigningOutcome>,
    private val delayTimeMillis: Long = 1000,
) : DocumentSigner {

    override suspend fun sign(input: DocumentSigner.SignatureInput): Result<DocumentSigner.SigningOutcome> {
        // Suspends for delayTimeMillis, default 1000 ms; input is ignored and the same result
        // always returned.
        delay(delayTimeMillis)
        return result
    }
}
