package com.welrora.sdk.internal

import com.welrora.kyc.KycInfo
import com.welrora.orca.kyc.KycTinFlowConfig

/**
 * Skips the whole TIN step once the document's issuing country is known, the tax info is valid and
 * no TIN document is needed: nothing is left to ask.
 */
internal class FirstStep(
    private val tinFlowConfig: KycTinFlowConfig,
    private val kycInfo: KycInfo,
    private val documentIssuingCountry: () -> CountryItem?
) {
    fun shouldSkip(): Boolean = documentIssuingCountry() != null && KycValidator.isTaxInfoValid(kycInfo) &&
        !TinRequirementChecker(tinFlowConfig, kycInfo, documentIssuingCountry).isTinRequired()
}
