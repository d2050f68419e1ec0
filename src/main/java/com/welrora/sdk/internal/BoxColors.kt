package com.welrora.sdk.internal

import androidx.compose.ui.graphics.Color

/**
 * Colours of a boxed section: its fill, its border and its title.
 */
data class BoxColors(
    val backgroundColor: Color,
    val borderColor: Color,
    val titleColor: Color
)
