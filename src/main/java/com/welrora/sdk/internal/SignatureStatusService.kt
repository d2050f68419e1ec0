/*
 * Declares a suspending lookup of a signature's status by id. The returned Result holds either one
 * SignatureStatus or a failure, and the input and output wrappers print under shortened names.
 */
package com.welrora.sdk.internal

internal interface SignatureStatusService {

    suspend fun requestStatus(input: SignatureStatusInput): Result<SignatureStatusOutput>

    data class SignatureStatusInput(
        val signatureId: String
    ) {
        override fun toString(): String = "Input(signatureId=$signatureId)"
    }

    data class SignatureStatusOutput(
        val status: SignatureStatus
    ) {
        override fun toString(): String = "Output(status=$status)"
    }

    /**
     * ERROR is a status value delivered inside a successful Result.
     */
    enum class SignatureStatus {
        NEW,
        PENDING,
        REJECTED,
        KYC_REQUIRED,
        SELFIE_REQUIRED,
        USER_CONSENT_REQUIRED,
        CONFIRMATION_REQUIRED,
        PENDING_VERIFICATION,
        INVALID_SIGNATURE,
        SIGNED,
        ERROR
    }
}
