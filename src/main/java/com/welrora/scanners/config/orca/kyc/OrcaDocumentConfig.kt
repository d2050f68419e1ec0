/*
 * Document-step options, which OrcaLauncher copies field by field into the document flow config
 * when a custom flow lists DOCUMENT.
 */
package com.welrora.scanners.config.orca.kyc

import com.welrora.core.CountryNetworkModel
import com.welrora.core.VideoDuration

data class OrcaDocumentConfig(
    val includeNfcFlow: Boolean,
    val includeAngledSteps: Boolean,
    val videoDuration: VideoDuration,
    val supportedCountries: List<CountryNetworkModel>
)
