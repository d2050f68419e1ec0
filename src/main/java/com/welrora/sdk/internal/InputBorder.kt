package com.welrora.sdk.internal

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * The outline of an input field: a [glowColor] glow of [glowRadius] (a focused field), the
 * [outlineColor] outline of [width] pixels and an [innerColor] hairline; radii in pixels.
 */
internal fun Modifier.border(
    outlineColor: Color,
    glowColor: Color,
    innerColor: Color,
    width: Float,
    cornerRadius: Float,
    glowRadius: Dp,
): Modifier = shadowedBorder(outlineColor, glowColor, Color.Transparent, width, cornerRadius, glowRadius)
    .drawBehind { drawRoundRect(color = innerColor, cornerRadius = CornerRadius(cornerRadius), style = Stroke(1f)) }
