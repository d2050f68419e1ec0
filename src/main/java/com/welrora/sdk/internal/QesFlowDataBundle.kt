package com.welrora.sdk.internal

/**
 * What the signing flow learns as it goes, shared by its screens: the configured access code and
 * phone number, then the signature id and tokens from the validation, and the masked phone number
 * from the signature's details.
 */
class QesFlowDataBundle(
    val accessCode: String,
    val mobilePhone: String,
) {
    var signatureId: String? = null
    var onboardingAuthToken: String? = null
    var statusAuthToken: String? = null
    var maskedPhoneNumber: String? = null

    fun statusTokenProvider(): String = requireStatusAuthToken()

    fun onboardingTokenProvider(): String = requireOnboardingAuthToken()
}
