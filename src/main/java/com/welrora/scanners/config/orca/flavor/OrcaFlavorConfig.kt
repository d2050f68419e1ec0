package com.welrora.scanners.config.orca.flavor

import com.welrora.scanners.config.LanguageConfig

/**
 * The flavor as given in a product's JSON: colors per mode and a fixed language, both optional.
 */
data class OrcaFlavorConfig(
    val colors: OrcaColorModeConfig?,
    val language: LanguageConfig?
)
