/*
 * Draws a scanner footer from top to bottom: an optional looping animation, a centred description
 * of at most two lines, and a fixed-height slot that shows a progress indicator while loading is
 * true.
 */
package com.welrora.sdk.internal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
internal fun ScanningFooter(
    icon: Int? = null,
    description: String,
    loading: Boolean = true,
) {
    Column(
            modifier = Modifier.padding(horizontal = OrcaTheme.layouts.viewMargins),
            horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The weighted spacer takes the leftover height of the column, which pushes the animation,
        // text and indicator to its bottom.
        Spacer(Modifier.weight(1f))
        if (icon != null) {
            // Int.MAX_VALUE iterations keep the animation repeating for as long as the footer is
            // shown.
            ThemedLottieAnimation(
                    iterations = Int.MAX_VALUE,
                    rawRes = icon,
            )
        }
        Text(
                text = description,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = OrcaTheme.typography.scannerInstructionText,
        )
        Spacer(Modifier.height(16.dp))
        // The Box keeps its height when loading is false, so toggling the indicator does not move
        // the text above it.
        Box(modifier = Modifier.height(InputDimens.size)) {
            if (loading) {
                ProgressIndicator()
            }
        }
    }
}
