/*
 * Draws scroll feedback for a scrollable area. ScrollGradientOverlay stacks fading gradient bands
 * at the top and bottom edges: each band appears only when there is content hidden past that edge,
 * and it fades in as the user scrolls away from that edge. drawScrollIndicator paints a thin bar
 * on the right edge whose vertical position follows the scroll fraction. Colours come from the
 * settings object and fall back to the theme background.
 */
package com.welrora.sdk.internal

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

@Composable
internal fun ScrollGradientOverlay(scrollState: ScrollState, overlaySettings: ScrollbarColors) {
    // The top band shows only once the content has scrolled down from the very top, since only
    // then is content hidden above.
    if (scrollState.value > 0 && overlaySettings.showGradientAtTop) {
        ScrollViewTopGradientOverlay(modifier = Modifier.alpha(topAlpha(scrollState)), overlaySettings)
    }

    // The bottom band depends only on maxValue, so it stays composed even at the end of the
    // scroll; there bottomAlpha gives 0 and the band is invisible.
    if (scrollState.maxValue > 0 && overlaySettings.showGradientAtBottom) {
        ScrollViewBottomGradientOverlay(modifier = Modifier.alpha(bottomAlpha(scrollState)), overlaySettings)
    }
}

@Composable
private fun ScrollViewTopGradientOverlay(modifier: Modifier = Modifier, overlaySettings: ScrollbarColors) {
    // The band runs from the solid fill colour at the edge to a transparent version of it, so the
    // content appears to fade out toward the edge.
    val gradientStart = overlaySettings.gradientFillColor ?: AppTheme.colors.background
    val gradientEnd = overlaySettings.gradientTransparentColor ?: AppTheme.colors.background.copy(alpha = 0f)

    Box(
        modifier = modifier
            .fillMaxSize()
            .drawBehind {
                // The band covers overlayPercentage of the height and is inset horizontally by the
                // start and end paddings; with a 500px height and 0.2, it is 100px tall.
                drawRect(
                    brush = Brush.verticalGradient(
                        colors = listOf(gradientStart, gradientEnd),
                        startY = 0f,
                        endY = size.height * overlaySettings.overlayPercentage
                    ),
                    topLeft = Offset(x = overlaySettings.paddings.start, y = 0f),
                    size = Size(
                        width = size.width - overlaySettings.paddings.end - overlaySettings.paddings.start,
                        height = size.height * overlaySettings.overlayPercentage
                    )
                )
            }
    )
}

@Composable
private fun ScrollViewBottomGradientOverlay(modifier: Modifier = Modifier, overlaySettings: ScrollbarColors) {
    val gradientStart = overlaySettings.gradientFillColor ?: AppTheme.colors.background
    val gradientEnd = overlaySettings.gradientTransparentColor ?: AppTheme.colors.background.copy(alpha = 0f)

    Box(
        modifier = modifier
            .fillMaxSize()
            .drawWithContent {
                drawRect(
                    brush = Brush.verticalGradient(
                        listOf(gradientEnd, gradientStart),
                        startY = size.height * (1 - overlaySettings.overlayPercentage),
                        endY = size.height
                    ),
                    topLeft = Offset(
                        x = overlaySettings.paddings.start,
                        y = size.height * (1 - overlaySettings.overlayPercentage)
                    ),
                    size = Size(
                        width = size.width - overlaySettings.paddings.end - overlaySettings.paddings.start,
                        height = size.height * overlaySettings.overlayPercentage
                    )
                )
            }
    )
}

private fun topAlpha(scrollState: ScrollState): Float {
    return if (scrollState.value > 0) {
        // Alpha grows with the scroll offset and is capped at 1 once the offset reaches
        // InputDimens.size.
        minOf(scrollState.value / InputDimens.size, 1f)
    } else 1f
}

private fun bottomAlpha(scrollState: ScrollState): Float {
    return if (scrollState.maxValue > 0) {
        // Alpha uses the distance still left to scroll, so the band fades out as the end is
        // reached and is 0 at maxValue.
        minOf((scrollState.maxValue - scrollState.value) / InputDimens.size, 1f)
    } else 1f
}

internal fun ContentDrawScope.drawScrollIndicator(
    scrollState: ScrollState,
    indicatorSettings: ScrollbarStyle,
) {
    if (indicatorSettings.showIndicator) {
        // The indicator has a fixed length of 40% of the visible height, whatever the content
        // length.
        val indicatorHeight = size.height * 0.4f
        // When maxValue is 0 the content does not scroll, so the ratio is 0 and there is no
        // division by zero.
        val scrollRatio = if (scrollState.maxValue > 0) {
            scrollState.value.toFloat() / scrollState.maxValue.toFloat()
        } else 0f
        // The offset moves the bar through the track left above it. With height 1000, bar 400,
        // value 50 and maxValue 100, the ratio is 0.5 and the top is 300. The cap keeps the bar
        // inside the area.
        val topOffset = minOf(
            (size.height - indicatorHeight) * scrollRatio,
            size.height - indicatorHeight
        )

        drawRect(
            color = indicatorSettings.color,
            topLeft = Offset(
                x = size.width - indicatorSettings.width.toPx(),
                y = topOffset
            ),
            size = Size(
                width = indicatorSettings.width.toPx(),
                height = indicatorHeight
            )
        )
    }
}
