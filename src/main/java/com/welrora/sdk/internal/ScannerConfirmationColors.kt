package com.welrora.sdk.internal

import androidx.compose.ui.graphics.Color

/**
 * Colours of the scanner's confirmation screen: its title, fill and list bullets.
 */
internal data class ScannerConfirmationColors(
    val titleColor: Color,
    val backgroundColor: Color,
    val listBulletsColor: Color
)
