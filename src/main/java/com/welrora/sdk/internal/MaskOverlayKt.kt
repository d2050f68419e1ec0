/*
 * Draws a scanner mask: a background image kept at its own aspect ratio, and optionally an overlay
 * image with the same bounds, tinted by overlay kind. Animated auto-detect overlays also get a
 * pulse of three copies that grow and fade. The background image writes its measured size into
 * shared state and reports its root bounds to the caller. That size sets the size of the pulse
 * canvas, so the pulse has its real size only after the first layout pass.
 */
package com.welrora.sdk.internal

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

/**
 * Base step for the pulse timings: the keyframe durations and peak times are multiples of it, and
 * each delay is PULSE_ANIMATION_DELAY_MS plus a multiple of it.
 */
private const val PULSE_ANIMATION_DURATION_MS = 250
private const val PULSE_ANIMATION_DELAY_MS = 400

@Composable
internal fun VisionScannerMask(modifier: Modifier = Modifier, state: MaskState, onMaskPositionUpdated: (rect: Rect) -> Unit) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Pixel size of the background image. It is written on each global positioning and read by
        // the pulse, and it stays IntSize.Zero until the first layout.
        val cutoutSize = remember { mutableStateOf(IntSize.Zero) }

        val backgroundPainter = painterResource(state.drawableRes)

        val backgroundImageRatio = backgroundPainter.intrinsicSize.width / backgroundPainter.intrinsicSize.height
        val imageParams = Modifier
            .aspectRatio(backgroundImageRatio)

        // The overlay image uses the same imageParams, so it lines up with this image.
        // onMaskPositionUpdated gets this image's bounds in root coordinates each time it is
        // positioned.
        Image(
            painter = backgroundPainter,
            contentDescription = null,
            modifier = imageParams.onGloballyPositioned { cutoutSize.value = it.size; onMaskPositionUpdated(it.boundsInRoot()) },
            contentScale = ContentScale.FillBounds
        )


        val innerOverlay = state.overlay

        if (innerOverlay != null) {
            val overlayPainter = painterResource(innerOverlay.drawable)
            // Manual overlays are always white. Auto-detect overlays turn to the warning colour
            // while a warning shows. Any other overlay is drawn untinted.
            val colorFilter = if (innerOverlay is MaskState.MaskOverlay.ManualOverlay) {
                ColorFilter.tint(Color.White)
            } else if (innerOverlay is MaskState.MaskOverlay.AutoDetectOverlay) {
                val detected = innerOverlay.isError
                val color = if (detected) {
                    OrcaTheme.colors.maskCornersWarning
                } else {
                    Color.White
                }
                ColorFilter.tint(color)
            } else {
                null
            }
            Image(
                painter = overlayPainter,
                contentDescription = null,
                modifier = imageParams,
                contentScale = ContentScale.FillBounds,
                colorFilter = colorFilter)

            // The pulse reuses the overlay painter and its colour filter, so its rings carry the
            // same tint, including the warning colour.
            if (innerOverlay is MaskState.MaskOverlay.AutoDetectOverlay) {
                if (innerOverlay.animated) {
                    PulseAnimation(cutoutSize.value.toSize(), overlayPainter, colorFilter)
                }
            }
        }
    }
}

@Composable
private fun PulseAnimation(size: Size, painter: Painter, colorFilter: ColorFilter?) {
    // Each cycle spans delay plus duration: 400+1250, 650+1000 and 900+750 ms, all 1650 ms, so the
    // three rings stay in step. Each ring starts growing 250 ms after the one before and reaches
    // 1.1 after 750 ms: the large one at 1150 ms, the medium at 1400 ms and the small at 1650 ms.
    val largePulseDuration = 5 * PULSE_ANIMATION_DURATION_MS
    val largePulseDelay = PULSE_ANIMATION_DELAY_MS
    val infiniteTransition = rememberInfiniteTransition()
    val scaleLarge by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1.1f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = largePulseDuration
                delayMillis = largePulseDelay
                // After this keyframe the scale stays at 1.1, and so fully transparent, until the
                // cycle ends.
                1.1f at 3 * PULSE_ANIMATION_DURATION_MS
            }
        ))
    val scaleMedium by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1.1f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 4 * PULSE_ANIMATION_DURATION_MS
                delayMillis = PULSE_ANIMATION_DELAY_MS + PULSE_ANIMATION_DURATION_MS
                1.1f at 3 * PULSE_ANIMATION_DURATION_MS
            }
        ))
    val scaleSmall by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1.1f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                // With no keyframe here, the scale moves from 1 to 1.1 over the whole 750 ms.
                durationMillis = 3 * PULSE_ANIMATION_DURATION_MS
                delayMillis = PULSE_ANIMATION_DELAY_MS + 2 * PULSE_ANIMATION_DURATION_MS
            }
        ))
    val density = LocalDensity.current.density
    // Converts the measured pixel size to dp so the canvas matches the image; for example, 900 px
    // at density 3 gives 300 dp.
    val pulseSize = DpSize((size.width / density).dp, (size.height / density).dp)
    // Each copy is scaled about the canvas centre and drawn at the canvas size with its alpha from
    // calculateAlpha, so it spreads past the overlay as it fades.
    return Canvas(modifier = Modifier.size(pulseSize), onDraw = {
        scale(scaleLarge, scaleLarge, pivot = center) {
            with(painter) {
                draw(size, calculateAlpha(1.1f, scaleLarge), colorFilter = colorFilter)
            }
        }
        scale(scaleMedium, scaleMedium, pivot = center) {
            with(painter) {
                draw(size, calculateAlpha(1.1f, scaleMedium), colorFilter = colorFilter)
            }
        }
        scale(scaleSmall, scaleSmall, pivot = center) {
            with(painter) {
                draw(size, calculateAlpha(1.1f, scaleSmall), colorFilter = colorFilter)
            }
        }
    })
}

// Fades from fully opaque at scale 1 to transparent at maxScale.
private fun calculateAlpha(maxScale: Float, scale: Float): Float {
    // For example, with maxScale 1.1, a scale of 1.05 gives 0.5 and a scale of 1.1 gives 0.
    val one = 1f
    return one - (scale - one) / (maxScale - one)
}
