package com.welrora.sdk.internal

/**
 * The signature id and the configured phone number; the id throws IllegalStateException while
 * it is still missing from the bundle.
 */
internal class SignatureInfo(private val bundle: QesFlowDataBundle) : TextPair {
    override val firstText: String
        get() = checkNotNull(bundle.signatureId) { "Signature ID must be present at this moment!" }

    override val secondText: String
        get() = bundle.mobilePhone
}
