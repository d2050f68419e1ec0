/*
 * Describes one cell's nullable colors for background, text, icon, border and divider.
 */
package com.welrora.scanners.config.orca.flavor

data class OrcaCellConfig(
    val backgroundColor: String?,
    val textColor: String?,
    val iconColor: String?,
    val borderColor: String?,
    val dividerColor: String?
)
