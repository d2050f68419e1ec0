package com.welrora.sdk.internal

import com.welrora.core.location.Coordinate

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

    /** Where the user signs, once the location step found it. */
    var coordinate: Coordinate? = null

    /** The [coordinate] as "latitude,longitude", or null before the location step. */
    fun location(): String? = coordinate?.let { "${it.latitude},${it.longitude}" }

    fun statusTokenProvider(): String = requireStatusAuthToken()

    fun onboardingTokenProvider(): String = requireOnboardingAuthToken()
}
