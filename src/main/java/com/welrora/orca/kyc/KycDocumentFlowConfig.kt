/*
 * Options for the KYC document flow; only supportedCountries is required, and NFC and angled steps
 * are on by default.
 */
package com.welrora.orca.kyc

import com.welrora.core.CountryNetworkModel
import com.welrora.core.VideoDuration

public data class KycDocumentFlowConfig(
    val supportedCountries: List<CountryNetworkModel>,
    val includeNfcFlow: Boolean = true,
    val videoDuration: VideoDuration = VideoDuration.DEFAULT,
    val includeAngledSteps: Boolean = true
)
