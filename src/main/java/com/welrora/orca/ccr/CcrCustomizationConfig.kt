package com.welrora.orca.ccr

import com.welrora.orca.core.flavor.OrcaFlavor

/**
 * Configuration Parameters
 *
 * @property flavor Flow customization.
 */
data class CcrCustomizationConfig(
    val flavor: OrcaFlavor,
)
