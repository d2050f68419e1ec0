package com.welrora.sdk.internal

/**
 * Keeps the signature id and both tokens of a validated access code in the bundle.
 */
internal class BundleRemoteConfigListener(private val bundle: QesFlowDataBundle) : RemoteConfigListener {
    override fun onRemoteConfig(remoteConfig: SignatureToken) {
        bundle.signatureId = remoteConfig.signatureId
        bundle.onboardingAuthToken = remoteConfig.onboardingToken
        bundle.statusAuthToken = remoteConfig.statusToken
    }
}
