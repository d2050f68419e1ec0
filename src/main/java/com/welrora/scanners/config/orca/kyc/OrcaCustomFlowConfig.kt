package com.welrora.scanners.config.orca.kyc

import com.welrora.kyc.KycInfo
import com.welrora.scanners.config.orca.flavor.OrcaFlavorConfig

/**
 * Settings for the custom flow: the steps in the order given, and the configs the document and TIN
 * steps need (null when absent).
 */
class OrcaCustomFlowConfig(
    kycInfo: KycInfo?,
    flavor: OrcaFlavorConfig?,
    val flowSteps: List<OrcaFlowStep>,
    val documentConfig: OrcaDocumentConfig?,
    val tinConfig: OrcaTinConfig?
) : FlowConfig(kycInfo, flavor)
