package com.welrora.sdk.internal

import androidx.compose.ui.graphics.Color

/**
 * Colours of a popup: its title, message and fill.
 */
internal data class PopupColors(
    val titleColor: Color,
    val messageColor: Color,
    val backgroundColor: Color
)
