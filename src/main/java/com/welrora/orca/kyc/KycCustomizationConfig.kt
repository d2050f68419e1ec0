/*
 * Input for KycCustomizationStep.customize; each field defaults to a freshly constructed instance.
 */
package com.welrora.orca.kyc

import com.welrora.kyc.KycInfo
import com.welrora.orca.core.flavor.OrcaFlavor

public data class KycCustomizationConfig(
    val flavor: OrcaFlavor = OrcaFlavor(),
    val kycInfo: KycInfo = KycInfo(),
)
