package com.welrora.sdk.internal

import androidx.compose.ui.graphics.Color

/**
 * Colours of the document scanner: its spinner, its progress and its confirmation screen. The NFC
 * scanner's colours are [ScannerColors].
 */
internal data class OrcaScannerStyle(
    val spinnerColor: Color,
    val progressColor: Color,
    val confirmation: ScannerConfirmationColors
)
