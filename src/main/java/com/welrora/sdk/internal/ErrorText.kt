/*
 * Renders a hint message as full-width, left-aligned text in a rounded, bordered box, taking its
 * colors, corner radius and typography from OrcaTheme.
 */
package com.welrora.sdk.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun InfoText(
    text: String,
) {
    // Clip and background come before border and padding, so the fill is rounded, the outline
    // follows the same shape, and the 12 dp padding sits inside the border.
    Text(
        modifier = Modifier
            .tag("hintView")
            .fillMaxWidth()
            .clip(RoundedCornerShape(OrcaTheme.layouts.cornerRadius))
            .background(OrcaTheme.colors.hint.backgroundColor)
            .border(
                width = 1.dp,
                color = OrcaTheme.colors.hint.borderColor,
                shape = RoundedCornerShape(OrcaTheme.layouts.cornerRadius),
            )
            .padding(12.dp),
        text = text,
        textAlign = TextAlign.Left,
        color = OrcaTheme.colors.hint.textColor,
        style = OrcaTheme.typography.hintText,
    )
}
