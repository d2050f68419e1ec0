package com.welrora.sdk.internal

import androidx.compose.ui.graphics.Color

/**
 * The palette colours animations and illustrations are tinted with.
 */
internal data class PaletteColors(
    val primary: Color,
    val success: Color,
    val danger: Color,
    val warning: Color,
    val caution: Color,
)
