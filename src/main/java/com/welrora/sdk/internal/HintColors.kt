package com.welrora.sdk.internal

import androidx.compose.ui.graphics.Color

/**
 * Colours of a hint: its text, fill and border.
 */
internal data class HintColors(
    val textColor: Color,
    val backgroundColor: Color,
    val borderColor: Color
)
