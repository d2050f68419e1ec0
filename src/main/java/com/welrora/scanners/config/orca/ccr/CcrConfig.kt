package com.welrora.scanners.config.orca.ccr

import com.welrora.scanners.config.orca.flavor.OrcaFlavorConfig

/**
 * The CCR input: the same keys as the selfie's ("enableTestMe", "customization.flavor"). The
 * launcher treats a null enableTestMe as false and a null customization as the default look.
 */
data class CcrConfig(
    val enableTestMe: Boolean? = false,
    val customization: CcrCustomization? = null,
)

data class CcrCustomization(
    val flavor: OrcaFlavorConfig?,
)
