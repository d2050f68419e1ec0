package com.welrora.orca.nfc

import com.welrora.orca.core.flavor.OrcaFlavor

/**
 * Configuration for Nfc product customization.
 */
data class NfcCustomizationConfig(
    val flavor: OrcaFlavor,
)
