/*
 * Receives a masked phone number and stores it in the shared QesFlowDataBundle, overwriting any
 * earlier value.
 */
package com.welrora.sdk.internal

internal class MaskedPhoneBundleStore(
    private val bundle: QesFlowDataBundle
) : MaskedPhoneListener {
    override fun showMaskedPhoneNumber(maskedPhoneNumber: String) {
        bundle.maskedPhoneNumber = maskedPhoneNumber
    }
}
