package com.welrora.sdk.internal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Fills the screen with the background colour except the punch hole at [rect] (root
 * coordinates), through which the camera preview shows, and draws the content on top. Rect.Zero
 * leaves no hole.
 */
@Composable
internal fun showPunchhole(
    backgroundColor: Color,
    rect: Rect,
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
            .drawBehind {
                drawRect(backgroundColor)
                drawRect(Color.Transparent, topLeft = rect.topLeft, size = rect.size, blendMode = BlendMode.Clear)
            }
    ) {
        content()
    }
}
