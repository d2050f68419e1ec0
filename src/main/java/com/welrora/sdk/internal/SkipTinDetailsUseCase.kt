package com.welrora.sdk.internal

import com.welrora.kyc.KycInfo
import com.welrora.orca.kyc.KycTinFlowConfig

/**
 * The TIN details are skipped when the KYC data already holds a valid tax info (given with it, or
 * read from the document's chip).
 */
internal class SkipTinDetailsUseCase(
    tinFlowConfig: KycTinFlowConfig,
    private val kycInfo: KycInfo,
    documentIssuingCountry: () -> CountryItem?
) {
    fun shouldSkip(): Boolean = KycValidator.isTaxInfoValid(kycInfo)
}
