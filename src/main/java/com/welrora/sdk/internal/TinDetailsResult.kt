/*
 * Pairs a taxation country from the TIN flow config with a tax number.
 */
package com.welrora.sdk.internal

import com.welrora.orca.kyc.KycTinFlowConfig

internal data class TinDetailsResult(
    val taxationCountry: KycTinFlowConfig.TaxationCountry,
    val taxNumber: String
)
