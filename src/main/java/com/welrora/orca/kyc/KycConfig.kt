/*
 * Holds the KYC flows to run; the secondary constructor fills a default set from the supported
 * countries.
 */
package com.welrora.orca.kyc

import com.welrora.core.CountryNetworkModel

public data class KycConfig(
    val flows: Set<KycFlow>
) {

    /**
     * Address, Location, Contacts and Document here are the deprecated top-level objects, not
     * KycFlow members, and no Tin flow is added.
     */
    @Suppress("DEPRECATION")
    public constructor(supportedCountries: List<CountryNetworkModel>) : this(
        setOf(
            Document(KycDocumentFlowConfig(supportedCountries)),
            Selfie,
            Location,
            Address,
            Contacts
        )
    )
}
