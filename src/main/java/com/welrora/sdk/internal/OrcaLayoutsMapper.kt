package com.welrora.sdk.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.welrora.orca.core.flavor.OrcaLayouts

/**
 * Converts these [OrcaLayouts] to [ComposeLayouts].
 *
 * The primary button corner radius is taken from the receiver and converted to `Dp`;
 * the other values are fixed.
 */
@Composable
internal fun OrcaLayouts.toComposeLayouts(): ComposeLayouts {
    // The receiver's radius is a plain number converted with .dp, e.g. 8 becomes 8.dp. The
    // @Composable annotation limits callers to composition.
    return ComposeLayouts(
        viewMargins = 32.dp,
        cornerRadius = 4.dp,
        popupCornerRadius = 20.dp,
        primaryButtonCornerRadius = primaryButtonCornerRadius.dp,
        borderWidth = 2.dp
    )
}
