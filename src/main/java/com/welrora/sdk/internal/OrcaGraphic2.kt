/*
 * Pairs a background color with a primary color as one immutable value.
 */
package com.welrora.sdk.internal

import androidx.compose.ui.graphics.Color

internal data class OrcaGraphic(
    val backgroundColor: Color,
    val primaryColor: Color,
)
