/*
 * Holds two optional cell styles, each an OrcaCellConfig that may be null.
 */
package com.welrora.scanners.config.orca.flavor

data class OrcaCellsConfig(
    val cellStyle1: OrcaCellConfig?,
    val cellStyle2: OrcaCellConfig?
)
