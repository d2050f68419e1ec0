package com.welrora.orca.core.flavor

/**
 * Layout sizes the flavor can change; the radius is in dp.
 */
data class OrcaLayouts(
    val primaryButtonCornerRadius: Int = 4
)
