/*
 * Settings for the default KYC flow: optional KYC info and flavor go to FlowConfig, and
 * OrcaLauncher configures this flow with the supported country list.
 */
package com.welrora.scanners.config.orca.kyc

import com.welrora.core.CountryNetworkModel
import com.welrora.kyc.KycInfo
import com.welrora.scanners.config.orca.flavor.OrcaFlavorConfig
import com.google.gson.annotations.SerializedName

class OrcaDefaultFlowConfig(
    kycInfo: KycInfo?,
    flavor: OrcaFlavorConfig?,
    @SerializedName("supportedCountries") val supportedCountries: List<CountryNetworkModel>
) : FlowConfig(kycInfo, flavor)
