package com.welrora.scanners.config.orca.kyc

import com.welrora.kyc.KycInfo
import com.welrora.scanners.config.orca.flavor.OrcaFlavorConfig

/**
 * What every KYC flow type carries: the data known in advance and the look. A plain FlowConfig
 * (both null) is the test flow; OrcaLauncher runs testMe for it.
 */
open class FlowConfig(
    val kycInfo: KycInfo?,
    val flavor: OrcaFlavorConfig?
)
