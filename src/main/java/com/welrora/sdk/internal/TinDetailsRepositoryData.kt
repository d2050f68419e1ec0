/*
 * Flow state that carries a single KycTinFlowConfig taxation country.
 */
package com.welrora.sdk.internal

import com.welrora.orca.kyc.KycTinFlowConfig

internal data class TinDetailsRepositoryData(
    override val taxationCountry: KycTinFlowConfig.TaxationCountry,
) : FlowState
