package com.welrora.sdk.internal

/**
 * Exchanges the access code for the signature's tokens. A code the server does not know is a
 * successful [ValidateAccessCodeResult.Rejected], not a failure.
 */
internal interface AccessCodeValidator {
    suspend fun validateAccessCode(input: ValidateAccessCodeInput): Result<ValidateAccessCodeResult>

    data class ValidateAccessCodeInput(val accessCode: String)

    sealed interface ValidateAccessCodeResult {
        data class Valid(val token: SignatureToken) : ValidateAccessCodeResult
        object Rejected : ValidateAccessCodeResult
    }
}
