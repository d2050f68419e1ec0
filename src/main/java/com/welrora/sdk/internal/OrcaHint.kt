/*
 * Colour set for a hint's text, background and border, with data-class equality over all three.
 */
package com.welrora.sdk.internal

import androidx.compose.ui.graphics.Color

data class OrcaHint (
    val textColor : Color,
    val backgroundColor : Color,
    val borderColor : Color,
)
