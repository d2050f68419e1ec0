/*
 * Returns the bundle's signature ID as label on every read and throws IllegalStateException if it
 * is null.
 */
package com.welrora.sdk.internal

class SignatureIdProvider(private val bundle: QesFlowDataBundle) : Labeled {
    override val label: String
        get() = bundle.signatureId ?: error("Signature ID must be present at this moment!")
}
