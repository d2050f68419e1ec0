package com.welrora.sdk.internal

import com.welrora.core.CountryNetworkModel
import com.welrora.kyc.KycInfo
import com.welrora.orca.core.flavor.OrcaFlavor
import com.welrora.orca.kyc.KycCompletionBlock
import com.welrora.orca.kyc.KycFlow

/**
 * Configuration class for the KYC flow.
 * It holds the flavor, completion block, supported countries, KYC info and flows.
 */
internal class KycFlowConfig(
    override val flavor: OrcaFlavor,
    val completionBlock: KycCompletionBlock,
    val supportedCountries: List<CountryNetworkModel>,
    var documentIssuingCountry: CountryItem? = null,
    val kycInfo: KycInfo,
    /**
     * Flows configuration for the KYC flow.
     */
    val flows: Set<KycFlow>
) : FlavorProvider
