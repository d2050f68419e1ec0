package com.welrora.sdk.internal

import kotlinx.coroutines.delay

/**
 * [AccessCodeValidator] that waits [delayTimeMillis] ms and then returns the preconfigured [result]
 * for any access code.
 */
internal class DelayedAccessCodeValidator(
    private val result: Result<AccessCodeValidator.ValidateAccessCodeResult>,
    private val delayTimeMillis: Long = 1000L,
) : AccessCodeValidator {

    override suspend fun validateAccessCode(
        input: AccessCodeValidator.ValidateAccessCodeInput,
    ): Result<AccessCodeValidator.ValidateAccessCodeResult> {
        delay(delayTimeMillis)
        return result
    }
}
