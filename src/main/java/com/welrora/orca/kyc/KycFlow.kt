/*
 * Closed set of KYC flow kinds used in KycConfig; being sealed, it also admits the deprecated
 * top-level objects declared in this package.
 */
package com.welrora.orca.kyc

public sealed interface KycFlow {

    public object Selfie : KycFlow

    public object Location : KycFlow

    public data class Tin(
        val config: KycTinFlowConfig = KycTinFlowConfig(KycTinFlowConfig.TaxationCountry.ITA)
    ) : KycFlow

    public object Address : KycFlow

    public object Contacts : KycFlow

    public data class Document(
        val config: KycDocumentFlowConfig
    ) : KycFlow
}
