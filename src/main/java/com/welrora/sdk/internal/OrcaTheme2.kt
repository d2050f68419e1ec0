/*
 * Supplies the SDK's Compose theme. OrcaTheme derives colors, typography, layouts and localized
 * resources from a flavor and exposes them to its content through static composition locals.
 * Colors follow the system dark-mode setting, and typography is built from those same colors.
 * After providing these values, OrcaTheme also sets the system bar color to the screen background.
 */
package com.welrora.sdk.internal

import android.content.res.Resources
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.welrora.orca.core.flavor.OrcaFlavor
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * There is no default here, so reading colors outside OrcaTheme throws instead of quietly using
 * placeholder colors.
 */
internal val localColors = staticCompositionLocalOf<ComposeColors> {
    throw UninitializedPropertyAccessException("Orca Colors not initialised.")
}
/**
 * Unlike colors, typography and layouts fall back to plain defaults (TextStyle.Default and
 * Dp.Unspecified) when no theme provides them.
 */
internal val localTypography = staticCompositionLocalOf {
    OrcaTypography(
        TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default,
        TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default,
        TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default,
        TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default
    )
}
/**
 * Like colors, resources throw when they are read outside OrcaTheme.
 */
internal val localResources = staticCompositionLocalOf<Resources> {
    throw UninitializedPropertyAccessException()
}
internal val localLayouts = staticCompositionLocalOf {
    ComposeLayouts(
        viewMargins = Dp.Unspecified,
        cornerRadius = Dp.Unspecified,
        popupCornerRadius = Dp.Unspecified,
        primaryButtonCornerRadius = Dp.Unspecified,
        borderWidth = Dp.Unspecified
    )
}

@Composable
internal fun OrcaTheme(
    flavor: OrcaFlavor = OrcaFlavor(),
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        localColors provides getOrcaColors(flavor),
        localTypography provides getOrcaTypography(flavor),
        localLayouts provides getOrcaLayouts(flavor),
        localResources provides getOrcaResources(flavor),
        content = content
    )
    // Colors are computed again here with the same flavor and dark-mode check, so the bars match
    // the provided screen background.
    rememberSystemUiController().setSystemBarsColor(
        color = getOrcaColors(flavor).screen.backgroundColor
    )
}

@Composable
private fun  getOrcaLayouts(flavor: OrcaFlavor): ComposeLayouts {
    return flavor.layouts.toComposeLayouts()
}

@Composable
private fun getOrcaResources(flavor: OrcaFlavor): Resources {
    val context = LocalContext.current
    // Resolves a locale from the flavor's localization and builds resources for that locale from
    // the current context.
    return context.createLocalizedResources(context.resolveLocale(flavor.localization))
}

@Composable
private fun getOrcaTypography(flavor: OrcaFlavor): OrcaTypography {
    return flavor.fonts
        .toComposeTypography(getOrcaColors(flavor))
}

@Composable
private fun getOrcaColors(flavor: OrcaFlavor): ComposeColors {
    // Dark mode passes false to the color conversion, while light mode uses the conversion's
    // default argument.
    return if (isSystemInDarkTheme()) {
        flavor.colorsDark.toComposeColors(false)
    } else {
        flavor.colorsLight.toComposeColors()
    }
}
