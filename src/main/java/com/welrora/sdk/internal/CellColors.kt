/*
 * Holds the five colors that style one cell: background, text, icon, border and divider.
 */
package com.welrora.sdk.internal

import androidx.compose.ui.graphics.Color

internal data class OrcaCell(
    val backgroundColor: Color,
    val textColor: Color,
    val iconColor: Color,
    val borderColor: Color,
    val dividerColor: Color
)
