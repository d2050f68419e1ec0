/*
 * A flow state that carries a taxation country from the TIN flow config.
 */
package com.welrora.sdk.internal

import com.welrora.orca.kyc.KycTinFlowConfig

internal  interface FlowState {
    val taxationCountry: KycTinFlowConfig.TaxationCountry
}
