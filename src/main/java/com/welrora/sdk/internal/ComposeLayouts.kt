package com.welrora.sdk.internal

import androidx.compose.ui.unit.Dp

/**
 * Layout sizes in Compose units, mapped from the flavor's layouts.
 */
internal data class ComposeLayouts(
    val viewMargins: Dp,
    val cornerRadius: Dp,
    val popupCornerRadius: Dp,
    val primaryButtonCornerRadius: Dp,
    val borderWidth: Dp
)
