package com.welrora.scanners.config.orca.flavor

/**
 * The colors of one mode as given in the flavor JSON, each a color string such as "#0A5FFF" or
 * "#800A5FFF"; any of them may be absent, and an absent one keeps the SDK's default.
 */
data class OrcaColorsConfig(
    val primary: String?,
    val accent: String?,
    val buttons: OrcaButtonsConfig?,
    val box: OrcaBoxConfig?,
    val tableCells: OrcaCellsConfig?
)
