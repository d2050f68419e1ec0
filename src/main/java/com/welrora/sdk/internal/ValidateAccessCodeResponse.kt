package com.welrora.sdk.internal

internal data class ValidateAccessCodeResponse(
    val accessTokens: Map<String, String>,
    val signatureId: String,
) {
    /**
     * This empty companion lets extension functions be declared on the type itself.
     */
    companion object
}
