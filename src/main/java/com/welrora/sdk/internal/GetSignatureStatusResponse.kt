package com.welrora.sdk.internal

/**
 * Response that contains the signature status
 *
 * @property status is the status of the signature
 */
data class GetSignatureStatusResponse(
    val status: SignatureStatus
) {
    /**
     * Empty companion object so that extension functions can be declared on the type itself.
     */
    companion object
}
