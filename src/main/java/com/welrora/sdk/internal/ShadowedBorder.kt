package com.welrora.sdk.internal

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

/**
 * Draws behind the content a rounded box filled with [backgroundColor], outlined in [borderColor]
 * ([borderWidth] and [cornerRadius] in pixels) and casting a [shadowColor] glow of [shadowRadius]
 * around it; a zero radius draws no glow.
 */
internal fun Modifier.shadowedBorder(
    borderColor: Color,
    shadowColor: Color,
    backgroundColor: Color,
    borderWidth: Float,
    cornerRadius: Float,
    shadowRadius: Dp,
): Modifier = drawBehind {
    val radius = shadowRadius.toPx()
    if (radius > 0f) {
        drawIntoCanvas { canvas ->
            val paint = Paint()
            paint.asFrameworkPaint().apply {
                color = backgroundColor.toArgb()
                setShadowLayer(radius, 0f, 0f, shadowColor.toArgb())
            }
            canvas.drawRoundRect(0f, 0f, size.width, size.height, cornerRadius, cornerRadius, paint)
        }
    }
    drawRoundRect(color = backgroundColor, cornerRadius = CornerRadius(cornerRadius))
    drawRoundRect(color = borderColor, cornerRadius = CornerRadius(cornerRadius), style = Stroke(borderWidth))
}
