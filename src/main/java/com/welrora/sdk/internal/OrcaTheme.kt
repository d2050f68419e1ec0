package com.welrora.sdk.internal

import android.content.res.Resources

import androidx.compose.runtime.Composable

/**
 * Each getter reads a composition local, so it works only inside composable code.
 */
internal object OrcaTheme {

    val colors: OrcaColors
        @Composable
        get() = localColors.current

    val resources: Resources
        @Composable
        get() = localResources.current

    val layouts: OrcaLayouts
        @Composable
        get() = localLayouts.current

    val typography: Typography
        @Composable
        get() = localTypography.current
}
