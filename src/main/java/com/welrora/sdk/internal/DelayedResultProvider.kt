/*
 * Implements OtpVerifier: each call suspends for delayTimeMillis, then returns the result mapped
 * to the entered OTP or the default.
 */
package com.welrora.sdk.internal

import kotlinx.coroutines.delay
import com.welrora.sdk.internal.OtpVerifier.VerifyInput
import com.welrora.sdk.internal.OtpVerifier.VerifyResult

/** Emulates a verifier with specific outcomes and delay time. */
class DelayedResultProvider(
    private val defaultResult: Result<VerifyResult>,
    private val specificResults: Map<String, Result<VerifyResult>> = emptyMap(),
    private val delayTimeMillis: Long = 1000L,
) : OtpVerifier {
    override suspend fun verify(input: VerifyInput): Result<VerifyResult> {
        delay(delayTimeMillis)
        // Lookup is by exact OTP string; any unmapped OTP gets defaultResult.
        return specificResults[input.otp] ?: defaultResult
    }
}
