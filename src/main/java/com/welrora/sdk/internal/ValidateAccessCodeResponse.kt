package com.welrora.sdk.internal

/**
 * Body of the validate response: tokens by their type, and the signature id.
 */
data class ValidateAccessCodeResponse(
    val accessTokens: Map<String, String>,
    val signatureId: String,
)
