/*
 * Draws one selectable option as an elevated card: a radio-style circle on the left, then a
 * centred column with an icon and an optional title. Selection is shown only by the circle's
 * radius and stroke width, not its colour, and a tap anywhere on the card calls onClick. The card
 * holds no state of its own, so the caller must pass a new selected value to change how it looks.
 */
package com.welrora.sdk.internal

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
@Suppress("kotlin:S107")
internal fun DocumentVersionOption(
    title: TextResource?,
    @DrawableRes
    iconRes: Int,
    selected: Boolean,
    onClick: () -> Unit = { /* no op action */ }
) {
    // The wrapper lambda is remembered per onClick instance, so the modifier gets the same lambda
    // across recompositions until the caller passes a different callback.
    Card(
        modifier = Modifier.clickableItem(onClick = remember(onClick) { { onClick() } }),
        shape = RoundedCornerShape(5.dp),
        backgroundColor = OrcaTheme.colors.box.backgroundColor,
        elevation = 4.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(
                    minHeight = InputDimens.size
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(12.dp))
            val density = LocalDensity.current
            // Compose strokes are centred on the path. When selected, this gives a 4 dp ring
            // spanning 3 to 7 dp from the centre, which looks like a nearly filled dot. When not
            // selected, it gives a thin 1 dp ring from 5.5 to 6.5 dp. Both fit inside the 16 dp
            // canvas, whose centre is 8 dp from each edge.
            val radius = with(density) {
                if (selected) 5.dp.toPx() else 6.dp.toPx()
            }
            val strokeWidth = with(density) {
                if (selected) 4.dp.toPx() else 1.dp.toPx()
            }
            val strokeColor = OrcaTheme.colors.accent
            // drawCircle takes pixel values, which is why radius and strokeWidth were converted
            // with the current density above.
            Canvas(Modifier.size(16.dp)) {
                drawCircle(
                    color = strokeColor,
                    radius = radius,
                    style = Stroke(strokeWidth)
                )
            }
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives this column all the row width left after the two 12 dp spacers and
            // the 16 dp indicator.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = 2.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    modifier = Modifier.padding(12.dp),
                    painter = painterResource(id = iconRes),
                    contentDescription = null
                )
                // With a null title only the icon is shown.
                if (title != null) {
                    Text(
                        modifier = Modifier.padding(8.dp),
                        text = title.asAnnotatedString(),
                        color = OrcaTheme.colors.box.titleColor,
                        style = OrcaTheme.typography.screenMessage,
                    )
                }
            }
        }
    }
}
