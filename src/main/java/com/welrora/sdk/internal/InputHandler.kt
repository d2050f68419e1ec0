package com.welrora.sdk.internal

/**
 * Starts the signature on the server with the device data and phone number.
 */
internal interface InputHandler {
    suspend fun start(signatureId: String, request: StartSignatureRequest): Result<Unit>
}
