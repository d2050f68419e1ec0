/*
 * Holds a callback taking an optional country plus an optional taxation country and tax info pair;
 * toString labels them TaxResultRepository.
 */
package com.welrora.sdk.internal

import com.welrora.kyc.TaxInfo
import com.welrora.orca.kyc.KycTinFlowConfig

data class TaxResult(
    val issuingCountry: (CountryItem?) -> Unit,
    val taxInfo: Pair<KycTinFlowConfig.TaxationCountry, TaxInfo?>?,
) {
    override fun toString(): String =
        "TaxResultRepository(issuingCountry=$issuingCountry, taxInfo=$taxInfo)"
}
