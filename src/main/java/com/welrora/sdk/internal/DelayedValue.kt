/*
 * Implements SignatureDetailsSource by suspending for the given milliseconds on each execute call,
 * then returning the same preset result whatever the input.
 */
package com.welrora.sdk.internal

import kotlinx.coroutines.delay

class DelayedValue(private val result: Result<SignatureDetailsSource.Output>, private val delayTimeMillis: Long) :
    SignatureDetailsSource {

    override suspend fun execute(input: SignatureDetailsSource.Input): Result<SignatureDetailsSource.Output> {
        delay(delayTimeMillis)
        return result
    }
}
