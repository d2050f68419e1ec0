/*
 * Draws a screen's title as centered white text that spans the full width.
 */
package com.welrora.sdk.internal

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

@Composable
internal fun ScannerTitle(
    modifier: Modifier,
    title: String,
) {
    // The caller's modifier is applied first, then the "titleView" test tag, then full width.
    Text(
        modifier = modifier.withTestTag("titleView").fillMaxWidth(),
        text = title,
        color = Color.White,
        style = OrcaTheme.typography.screenTitle,
        textAlign = TextAlign.Center
    )
}
