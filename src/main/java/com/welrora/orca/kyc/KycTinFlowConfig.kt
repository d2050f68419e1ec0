/*
 * Settings for the Tin flow; ITA is the only taxation country.
 */
package com.welrora.orca.kyc

public data class KycTinFlowConfig(
    val taxationCountry: TaxationCountry
) {
    public enum class TaxationCountry { ITA }
}
