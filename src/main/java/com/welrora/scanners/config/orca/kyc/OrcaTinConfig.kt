/*
 * TIN-step settings; OrcaLauncher maps the taxation country to the Orca TIN flow country.
 */
package com.welrora.scanners.config.orca.kyc

data class OrcaTinConfig(
    val taxationCountry: TaxationCountry
) {
    enum class TaxationCountry {
        IT
    }
}
