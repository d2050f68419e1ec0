/*
 * Reads the bundle's signature ID as identifier; checkNotNull throws IllegalStateException
 * whenever it is null.
 */
package com.welrora.sdk.internal

class BundleSignatureProvider internal constructor(
    private val bundle: QesFlowDataBundle,
) : IdentifierSource {
    override val identifier: String
        get() = checkNotNull(bundle.signatureId) { "Signature ID must be present at this moment!" }
}
