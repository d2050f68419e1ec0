package com.welrora.sdk.internal

import com.welrora.sdk.internal.SignatureStatusService.SignatureStatus

/**
 * Response that contains the signature status
 *
 * @property status is the status of the signature
 */
internal data class GetSignatureStatusResponse(
    val status: SignatureStatus
) {
    /**
     * Empty companion object so that extension functions can be declared on the type itself.
     */
    companion object
}
