/*
 * Holds the visual flavor passed into the selfie flow.
 */
package com.welrora.orca.selfie

import com.welrora.orca.core.flavor.OrcaFlavor

data class SelfieCustomizationConfig(
    val flavor: OrcaFlavor,
)
