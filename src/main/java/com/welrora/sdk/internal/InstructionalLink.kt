/*
 * Draws a tappable row with a hint-coloured background and rounded corners. It shows an optional
 * 16dp icon followed by link-coloured text, and its colours and text style come from OrcaTheme.
 * Taps pass through rememberDebouncedClick before onClick runs.
 */
package com.welrora.sdk.internal

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun InstructionalLink(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit,
) {
    val linkColor = OrcaTheme.colors.buttons.linkColor
    val shape = RoundedCornerShape(6.dp)

    // clip comes before background and clickable, so both the fill and the press indication stay
    // inside the 6dp rounded shape. defaultMinSize keeps the row at least InputDimens.size tall
    // even when the text is one short line.
    Row(
        modifier = modifier
            .wrapContentHeight()
            .defaultMinSize(minHeight = InputDimens.size)
            .clip(shape)
            .background(OrcaTheme.colors.hint.backgroundColor, shape)
            .clickable(onClick = rememberDebouncedClick { onClick() }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This 20dp leading inset is always present, whether or not an icon is given.
        Spacer(Modifier.width(20.dp))
        // With a null icon, both the image and its 8dp gap are skipped, so the text starts right
        // after the 20dp inset.
        icon?.let {
            // A null contentDescription leaves the image out of accessibility. FillBounds
            // stretches the drawable to exactly 16dp square, even if that distorts its aspect
            // ratio.
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                contentScale = ContentScale.FillBounds,
            )
            Spacer(Modifier.width(8.dp))
        }

        Text(
            text = text,
            color = linkColor,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            style = OrcaTheme.typography.instructionsLink,
        )
    }
}
