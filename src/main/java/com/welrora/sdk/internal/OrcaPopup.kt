/*
 * Popup colors for title, message and background.
 */
package com.welrora.sdk.internal

import androidx.compose.ui.graphics.Color

data class OrcaPopup(
    val titleColor: Color,
    val messageColor: Color,
    val backgroundColor: Color
)
