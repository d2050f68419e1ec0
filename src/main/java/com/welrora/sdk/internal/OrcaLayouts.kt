/*
 * Layout dimensions: view margins, three corner radii and a border width, all in Dp.
 */
package com.welrora.sdk.internal

import androidx.compose.ui.unit.Dp

internal data class OrcaLayouts(
    val viewMargins: Dp,
    val cornerRadius: Dp,
    val popupCornerRadius: Dp,
    val primaryButtonCornerRadius: Dp,
    val borderWidth: Dp
)
