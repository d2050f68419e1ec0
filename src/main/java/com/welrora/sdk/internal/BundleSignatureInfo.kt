/*
 * Exposes a bundle's signature id as name and its masked phone number as value, throwing
 * IllegalStateException while either is null.
 */
package com.welrora.sdk.internal

internal class BundleSignatureInfo(private val bundle: QesFlowDataBundle) : NamedValues {

    override val name get() = bundle.signatureId
        ?: throw IllegalStateException("Signature id must be present at this moment!")

    override val value get() = bundle.maskedPhoneNumber
        ?: throw IllegalStateException("Phone number must be present at this moment!")
}
