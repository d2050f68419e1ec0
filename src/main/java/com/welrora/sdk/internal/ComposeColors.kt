package com.welrora.sdk.internal

import androidx.compose.ui.graphics.Color

/**
 * The SDK's colours in Compose units, mapped from the flavor's light or dark colours by
 * toComposeColors. OrcaTheme provides them to every screen.
 */
internal data class ComposeColors(
    val primary: Color,
    val accent: Color,
    val buttons: ButtonColors2,
    val screen: ScreenColors,
    val box: BoxColors,
    val hint: HintColors,
    val inputField: OrcaInputField,
    val popup: PopupColors,
    val scanner: OrcaScannerStyle,
    val progressIndicatorColors: ProgressIndicatorColors,
    val graphic: GraphicColors,
    val animationQuaternary: Color,
    val scannerOverlay: Color,
    val maskCornersInfo: Color,
    val maskCornersSuccess: Color,
    val maskCornersWarning: Color,
    val neutralSurface: Color,
    val neutralBackground: Color,
    val palette: PaletteColors,
    val neutral5: Color,
    val isDarkMode: Boolean,
)
