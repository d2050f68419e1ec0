package com.welrora.scanners.config.orca.kyc

import com.welrora.scanners.config.orca.common.JsonError

/**
 * Custom KYC flows that name a step without the configuration it needs.
 */
sealed class KycJsonError(errorMessage: String) : JsonError(errorMessage) {
    object MissingOrcaDocumentConfig : KycJsonError("Missing documentConfig for documentFlow")
    object MissingOrcaTinConfig : KycJsonError("Missing tinConfig for tinFlow")

    /**
     * No else branch, so a new subclass will not compile until it gets a code here. Codes run 1200
     * to 1201.
     */
    override val errorCode: Int
        get() = when (this) {
            is MissingOrcaDocumentConfig -> 1200
            is MissingOrcaTinConfig -> 1201
        }
}
