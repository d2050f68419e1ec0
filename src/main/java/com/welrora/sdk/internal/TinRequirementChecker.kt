package com.welrora.sdk.internal

import com.welrora.core.DocumentType
import com.welrora.kyc.KycInfo
import com.welrora.orca.kyc.KycTinFlowConfig
import com.welrora.orca.kyc.getAlpha3

internal class TinRequirementChecker(
    private val tinFlowConfig: KycTinFlowConfig,
    private val kycInfo: KycInfo,
    private val documentIssuingCountry: () -> CountryItem?
) {

    // Required when the document comes from the taxation country and is an ID card or residence permit.
    fun isTinRequired(): Boolean {
        // A null issuing country or a missing document gives false. The country is read again on
        // each call, so the answer follows later choices.
        return documentIssuingCountry()?.alpha3 == tinFlowConfig.taxationCountry.getAlpha3() &&
                kycInfo.document?.type in setOf(DocumentType.ID_CARD, DocumentType.RESIDENCE_PERMIT)
    }

}
