/*
 * Draws a full-width, single-line text button of fixed height, styled with the theme's
 * secondary-button colours and typography, whose label fades when disabled.
 */
package com.welrora.sdk.internal

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * Clicks go through rememberDebouncedClick rather than straight to onClick.
 */
@Composable
internal fun CancelButton(text: String, enabled: Boolean = true, onClick: () -> Unit) {
    // The same enabled flag goes to both the button and the label colour, so a disabled button
    // ignores clicks and also looks faded.
    TextButton(
        onClick = rememberDebouncedClick { onClick() },
        modifier = Modifier
            .tag("cancelButton")
            .height(InputDimens.size)
            .fillMaxWidth(),
        enabled = enabled
    ) {
        // Alpha is 1.0 when enabled and 0.5 when disabled; long labels are cut to one line with an
        // ellipsis, which keeps the fixed height.
        Text(
            text = text,
            color = OrcaTheme.colors.buttons.secondary.textColor.copy(alpha = if (enabled) 1.0f else 0.5f),
            style = OrcaTheme.typography.secondaryButton,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
