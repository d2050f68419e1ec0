package com.welrora.sdk.internal

/**
 * Each getter throws IllegalStateException if its bundle field is still null when read.
 */
class BundleSignatureInfo(private val bundle: QesFlowDataBundle) : NamedValues {

    override fun getName() = bundle.signatureId
        ?: throw IllegalStateException("Signature id must be present at this moment!")

    override fun getValue() = bundle.maskedPhoneNumber
        ?: throw IllegalStateException("Phone number must be present at this moment!")
}
