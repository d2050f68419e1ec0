/*
 * Holds three nullable color strings for a box: background, border and title.
 */
package com.welrora.scanners.config.orca.flavor

data class OrcaBoxConfig(
    val backgroundColor: String?,
    val borderColor: String?,
    val titleColor: String?
)
