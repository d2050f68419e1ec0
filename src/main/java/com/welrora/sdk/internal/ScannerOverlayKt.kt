/*
 * Draws the camera scanning overlay: a dimmed layer with a clear cut-out over the scanner mask,
 * and a title, the mask and a footer laid out by ScanUploadLayout. ScannerOverlay hands its inputs
 * straight to ScannerScreen. ScannerScreen remembers the last mask rectangle and passes it to the
 * caller only when it changes. In liveness mode the cut-out is turned off and top and bottom
 * gradients are drawn instead.
 */
package com.welrora.sdk.internal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.welrora.sdk.internal.ScanScreenContent.MaskedScanContent
import com.welrora.sdk.internal.ScanScreenContent.MaskedScanContent.LivenessModeContent
import com.welrora.sdk.internal.ScanScreenContent.MaskedScanContent.ScanningModeContent

/**
 * Liveness mode is the only state treated as a countdown. This one test picks the cut-out colour,
 * the cut-out rectangle and the gradient backdrop.
 */
private fun isScannerOverlayCountdown(state: MaskedScanContent): Boolean =
    state is LivenessModeContent

@Composable
private fun GradientOverlay() {
    Box(modifier = Modifier
        .fillMaxSize()
        .drawBehind {
            // Both ends are 60% black so the top and bottom bands match. Each band covers 30% of
            // the height. For a height of 1000 the bands span 0–300 and 700–1000, so the middle
            // 400 stays clear.
            val startColor = Color.Black.copy(alpha = 0.6f)
            val middleColor = Color.Transparent
            val endColor = Color.Black.copy(alpha = 0.6f)

            // Top Gradient
            drawRect(
                brush = Brush.verticalGradient(
                    colors = listOf(startColor, middleColor),
                    startY = 0f,
                    endY = size.height * 0.3f
                ),
                size = size.copy(height = size.height * 0.3f)
            )

            // Bottom Gradient
            drawRect(
                brush = Brush.verticalGradient(
                    colors = listOf(middleColor, endColor),
                    startY = size.height * 0.7f,
                    endY = size.height
                ),
                size = size.copy(height = size.height * 0.3f),
                topLeft = Offset(0f, size.height * 0.7f)
            )
        }
    )
}

@Composable
internal fun ScannerOverlay(
    state: MaskedScanContent,
    onMaskPositionUpdated: (Rect) -> Unit,
    onClosedClicked: () -> Unit
) {
    ScannerScreen(state, onMaskPositionUpdated, onClosedClicked)
}

@Composable
private fun ScannerScreen(
    state: MaskedScanContent,
    onMaskPositionUpdated: (Rect) -> Unit,
    onClosedClicked: () -> Unit
) {
    // Starts at an all-zero rect, so the first real position that VisionScannerMask reports
    // differs from it and is forwarded.
    val maskPosition = remember { mutableStateOf(Rect(0.0f, 0.0f, 0.0f, 0.0f)) }
    // Keyed on the callback, so a new onMaskPositionUpdated from the caller rebuilds this lambda
    // and a stale callback is not used.
    val updateMaskPosition: (Rect) -> Unit = remember(maskPosition, onMaskPositionUpdated) {
        {
            // Only report the mask position when it actually changed
            if (maskPosition.value != it) {
                onMaskPositionUpdated(it)
                // Writing the state recomposes this screen, which moves the cut-out to the new
                // rectangle.
                maskPosition.value = it
            }
        }
    }

    // A transparent colour with Rect.Zero in liveness mode removes the cut-out, so the gradient
    // backdrop shows instead.
    val punchholeColor = if (isScannerOverlayCountdown(state)) Color.Transparent else OrcaTheme.colors.scannerOverlay
    val punchholePosition = if (isScannerOverlayCountdown(state)) Rect.Zero else maskPosition.value

    showPunchhole(
        backgroundColor = punchholeColor,
        rect = punchholePosition
    ) {
        ScanUploadLayout(
            backdrop = {
                if (isScannerOverlayCountdown(state)) {
                    GradientOverlay()
                }
            },
            header = {
                ScannerTitle(
                    modifier = Modifier.padding(bottom = 32.dp),
                    title = state.title.asComposableString()
                )
            },
            body = {
                state.mask?.let {
                    VisionScannerMask(
                        modifier = Modifier.padding(
                            horizontal = OrcaTheme.layouts.viewMargins
                        ),
                        state = it,
                        onMaskPositionUpdated = updateMaskPosition
                    )
                }
            },
            footer = {
                ScanningFooter(
                    icon = (state as? LivenessModeContent)?.lottieRawRes,
                    description = state.description.asComposableString(),
                    loading = state is ScanningModeContent
                )
            },
            onClose = onClosedClicked,
            weights = Pair(1.5f, 1.0f)
        )
    }
}
