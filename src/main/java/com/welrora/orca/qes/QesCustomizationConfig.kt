package com.welrora.orca.qes

import com.welrora.orca.core.flavor.OrcaFlavor

/**
 * This is the entry point to configurate the customization of the QES solution
 * **/
public data class QesCustomizationConfig(
    val flavor: OrcaFlavor = OrcaFlavor(),
)
