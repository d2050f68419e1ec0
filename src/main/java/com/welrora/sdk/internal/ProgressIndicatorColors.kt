package com.welrora.sdk.internal

import androidx.compose.ui.graphics.Color

/**
 * Colours of the scanners' progress indicator.
 */
internal data class ProgressIndicatorColors(
    val contentColor: Color,
    val borderColor: Color,
    val progressHighlightColor: Color,
    val progressBackgroundColor: Color,
    val successColor: Color
)
