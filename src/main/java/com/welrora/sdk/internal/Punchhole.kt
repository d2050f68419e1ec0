package com.welrora.sdk.internal

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

@Composable
internal fun Punchhole(
    color: Color = Color.Unspecified,
    whereToPunch: Rect,
    content: @Composable () -> Unit
) {
    // With the Clear blend mode the brush color is irrelevant; the pixels are erased.
    val brush = SolidColor(value = Color.Transparent)

    // The surface covers the whole area, so only the punched rect shows through.
    Surface(modifier = Modifier.fillMaxSize(), color = color) {
        val punchhole = Modifier.fillMaxSize()
        // Clears the given rect so the content behind the surface shows through
        Canvas(modifier = punchhole) {
            drawRect(
                topLeft = whereToPunch.topLeft,
                size = whereToPunch.size,
                brush = brush,
                blendMode = BlendMode.Clear
            )
        }
        // Drawn after the canvas, so content is not erased by the hole.
        content()
    }
}
