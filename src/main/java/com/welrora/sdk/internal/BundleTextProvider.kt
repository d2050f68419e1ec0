package com.welrora.sdk.internal

/**
 * The access code the flow was configured with.
 */
internal class BundleTextProvider(private val bundle: QesFlowDataBundle) : TextProvider {
    override val text: String
        get() = bundle.accessCode
}
