/*
 * Immutable colors for a boxed element: background, border and title.
 */
package com.welrora.sdk.internal

import androidx.compose.ui.graphics.Color

data class OrcaBox(
    val backgroundColor: Color,
    val borderColor: Color,
    val titleColor: Color
)
