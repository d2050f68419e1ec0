/*
 * Runs a signature step by id and yields success, failure or pending.
 */
package com.welrora.sdk.internal

interface SignatureUseCase {

    suspend fun execute(input: Input): Result<Output>

    data class Input(val signatureId: String)

    interface Output {
        object Success : Output

        object Failure : Output

        object Pending : Output
    }
}
