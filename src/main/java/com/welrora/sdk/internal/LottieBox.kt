/*
 * Shows a raw-resource Lottie animation inside a flat, full-width card with 4dp rounded corners
 * and the theme's screen background. aspectRatio(1f) keeps the animation square, measured against
 * the height constraints first. The animation plays while pause is false and repeats the given
 * number of iterations.
 */
package com.welrora.sdk.internal

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LottieBox(
    modifier: Modifier = Modifier,
    speechBubbleRawRes: Int,
    iterations: Int = 1,
    pause: Boolean = false
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = OrcaTheme.colors.screen.backgroundColor,
        elevation = 0.dp,
        content = {
            ThemedLottieAnimation(
                Modifier.aspectRatio(
                    1f,
                    matchHeightConstraintsFirst = true
                ),
                !pause,
                iterations = iterations,
                rawRes = speechBubbleRawRes
            )
        }
    )
}
