/*
 * Declares a suspending OTP check for a signature ID, where success carries one of three outcomes
 * and a failure is wrapped in Result.
 */
package com.welrora.sdk.internal

interface OtpVerifier {
    data class VerifyInput(
        val signatureId: String,
        val otp: String
    ) {
        override fun toString(): String = "Input(signatureId=$signatureId, otp=$otp)"
    }

    sealed interface VerifyResult {
        object Verified : VerifyResult
        object Expired : VerifyResult
        object Rejected2 : VerifyResult
    }

    suspend fun verify(input: VerifyInput): Result<VerifyResult>
}
