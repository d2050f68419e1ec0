package com.welrora.sdk.internal

import com.welrora.kyc.KycInfo
import com.welrora.kyc.TaxInfo
import com.welrora.orca.kyc.getAlpha3

/**
 * Stores the TIN details the user gave as the KYC data's tax info (the country as alpha-3).
 */
internal class ResultRepositoryImpl(private val kycInfo: KycInfo) : TinDetailsCallback {
    override fun onTinDetails(tinDetails: TinDetailsResult) {
        kycInfo.taxInfo = TaxInfo(tinDetails.taxationCountry.getAlpha3(), tinDetails.taxNumber)
    }
}
