package com.welrora.orca.core.flavor

/**
 * The look of the SDK's screens: colors for light and dark mode, fonts, layout sizes and the
 * language. Every part has a default, so OrcaFlavor() is the SDK's own look.
 */
data class OrcaFlavor(
    val colorsLight: OrcaColors = OrcaColors.light(),
    val colorsDark: OrcaColors = OrcaColors.dark(),
    val fonts: OrcaFonts = OrcaFonts(),
    val layouts: OrcaLayouts = OrcaLayouts(),
    val localization: OrcaLocalization = OrcaLocalization()
)
