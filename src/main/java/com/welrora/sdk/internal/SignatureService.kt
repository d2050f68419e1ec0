package com.welrora.sdk.internal

/**
 * Asks the server to send the SMS code again.
 */
internal interface SignatureService {
    suspend fun submit(input: SignatureInput): Result<SignatureResult>

    data class SignatureInput(val contextId: String)

    sealed interface SignatureResult {
        object Success : SignatureResult
        /** Too many resends. */
        object Failed : SignatureResult
        /** The signature no longer waits for a code. */
        object Rejected : SignatureResult
    }
}
