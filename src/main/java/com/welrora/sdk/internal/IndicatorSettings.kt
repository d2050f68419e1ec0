/*
 * Indicator appearance, hidden by default, black and eight dp wide.
 */
package com.welrora.sdk.internal

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal data class IndicatorSettings(
    val showIndicator: Boolean = false,
    val color: Color = Color.Black,
    val width: Dp = 8.dp,
)
