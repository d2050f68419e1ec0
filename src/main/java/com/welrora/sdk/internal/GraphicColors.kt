package com.welrora.sdk.internal

import androidx.compose.ui.graphics.Color

/**
 * Colours of the screens' graphics: their fill and their main colour.
 */
internal data class GraphicColors(
    val backgroundColor: Color,
    val primaryColor: Color
)
