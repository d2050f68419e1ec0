/*
 * Pairs optional light and dark color sets, each an OrcaColorsConfig or null.
 */
package com.welrora.scanners.config.orca.flavor

data class OrcaColorModeConfig(
    val colorsLight: OrcaColorsConfig?,
    val colorsDark: OrcaColorsConfig?
)
