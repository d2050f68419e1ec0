/*
 * Draws a screen header: TopBarColumn wraps any content in a top-aligned, start-aligned column
 * with fixed space above and below, and TopBar places one tagged Text title inside it.
 */
package com.welrora.sdk.internal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@Composable
internal fun TopBarColumn(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Spacing is fixed here; the caller's modifier applies only to the outer Column, so it
        // cannot change these gaps.
        Spacer(modifier = Modifier.height(24.dp))
        content()
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * The color and style defaults are read from OrcaTheme at composition; passing either overrides
 * only that call.
 */
@Composable
internal fun TopBar(
    modifier: Modifier = Modifier,
    titleText: String,
    color: Color = OrcaTheme.colors.screen.headerColor,
    style: TextStyle = OrcaTheme.typography.screenHeader,
) {
    TopBarColumn(modifier) {
        // The headerView tag is set on a fresh Modifier, so the caller's modifier reaches the
        // column, not the Text.
        Text(
            modifier = Modifier.viewTag("headerView"),
            text = titleText,
            color = color,
            style = style
        )
    }
}
