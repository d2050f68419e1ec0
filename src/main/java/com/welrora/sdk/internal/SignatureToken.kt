package com.welrora.sdk.internal

/**
 * The tokens and the signature id the server issues for a valid access code.
 */
data class SignatureToken(
    val onboardingToken: String,
    val statusToken: String,
    val signatureId: String,
)
