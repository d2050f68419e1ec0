/*
 * Shows the loading_spinner raw resource through ThemedLottieAnimation in a square of
 * DimensConstants.size on each side, coloured with the theme's scanner spinner colour.
 */
package com.welrora.sdk.internal

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welrora.sdk.R

@Composable
internal fun ProgressIndicator() {
    ThemedLottieAnimation(
        modifier = Modifier.height(DimensConstants.size).width(DimensConstants.size),
        rawRes = R.raw.loading_spinner,

        primaryColor = OrcaTheme.colors.scanner.spinnerColor,
        // Loop the spinner without end
        iterations = Int.MAX_VALUE
    )
}
