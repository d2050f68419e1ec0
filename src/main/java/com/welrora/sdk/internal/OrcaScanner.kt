/*
 * Groups the scanner's spinner and progress colors with its confirmation value.
 */
package com.welrora.sdk.internal

import androidx.compose.ui.graphics.Color

internal data class OrcaScanner(
    val spinnerColor: Color,
    val progressColor: Color,
    val confirmation: OrcaScannerConfirmation2,
)
