package com.welrora.sdk.internal

import androidx.compose.ui.graphics.Color

/**
 * Overlay settings.
 *
 * @param showGradientAtTop show the gradient at the top.
 * @param showGradientAtBottom show the gradient at the bottom.
 */
data class OverlaySettings(
    val showGradientAtTop: Boolean = false,
    val showGradientAtBottom: Boolean = true,
    val overlayPercentage: Float = 0.3f,
    val paddings: ScrollbarThickness = ScrollbarThickness(),
    val gradientFillColor: Color? = null,
    val gradientTransparentColor: Color? = null,
)
