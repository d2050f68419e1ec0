/*
 * Exposes the current colors, resources, layouts and typography from composition locals. Each
 * getter is composable, so it can only be read inside a composition.
 */
package com.welrora.sdk.internal

import android.content.res.Resources

import androidx.compose.runtime.Composable

internal object OrcaTheme {

    val colors: ComposeColors
        @Composable
        get() = localColors.current

    val resources: Resources
        @Composable
        get() = localResources.current

    val layouts: ComposeLayouts
        @Composable
        get() = localLayouts.current

    val typography: OrcaTypography
        @Composable
        get() = localTypography.current
}
