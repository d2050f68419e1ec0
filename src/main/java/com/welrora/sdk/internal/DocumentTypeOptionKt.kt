/*
 * Renders one document-type card with a ring marker, the label, an optional rejection caption and
 * a tinted icon on the right. The state passed in sets the ring geometry. Not-accepted alone
 * disables clicks, halves the content alpha, lowers the elevation and adds the caption. The ring
 * is drawn by a remembered CircleStrokeDrawer, whose radius and stroke width are converted from dp
 * to pixels with the current density.
 */
package com.welrora.sdk.internal

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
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
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welrora.sdk.R

@Composable
internal fun DocumentTypeOption(
    modifier: Modifier = Modifier,
    state: DocumentTypeState.OptionState = DocumentTypeState.OptionState.UNCHECKED,
    text: String,
    iconRes: Int,
    onClick: () -> Unit = NoOpAction::doNothing
) {
    val size = InputDimens.size
    val isNotAccepted = state == DocumentTypeState.OptionState.NOT_ACCEPTED
    val isEnabled = !isNotAccepted
    val cornerRadius = OrcaTheme.layouts.cornerRadius
    val styles = OrcaTheme.colors.box
    // The same colours in every state. State shows only through alpha, elevation, the caption and
    // the circle geometry.
    val backgroundColor = styles.backgroundColor
    val iconColor = OrcaTheme.colors.accent

    // The caller's modifier receives the click handler, so the whole card is the touch target, and
    // clicks are ignored while the card is not accepted.
    Card(
        modifier.clickable(
            enabled = isEnabled,
            onClick = { onClick() }
        ),
        shape = RoundedCornerShape(cornerRadius),
        backgroundColor = backgroundColor,
        elevation = (if (state == DocumentTypeState.OptionState.NOT_ACCEPTED) 2 else 4).dp
    ) {
        // The alpha here covers everything in the card, so child alphas multiply: when not
        // accepted, the 0.5 caption shows at 0.25 and the 0.7 icon at 0.35.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(if (state == DocumentTypeState.OptionState.NOT_ACCEPTED) 0.5f else 1.0f)
                .defaultMinSize(minHeight = size),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                val density = LocalDensity.current
                // Checked gives a thick ring: a 4dp stroke at radius 5dp spans 3dp to 7dp from the
                // centre. Any other state gives 1dp at 6dp, spanning 5.5dp to 6.5dp. Both fit
                // inside the 16dp canvas, whose half-width is 8dp.
                val strokeWidth = with(density) {
                    (if (state == DocumentTypeState.OptionState.CHECKED) 4 else 1).dp.toPx()
                }
                val radius = with(density) {
                    (if (state == DocumentTypeState.OptionState.CHECKED) 5 else 6).dp.toPx()
                }

                Spacer(modifier = Modifier.width(12.dp))
                // The keys let recompositions reuse one drawer, which is rebuilt only when the
                // colour, radius or stroke width changes.
                val circleDrawer = remember(iconColor, radius, strokeWidth) {
                    CircleStrokeDrawer(
                        color = iconColor,
                        radius = radius,
                        strokeWidth = strokeWidth
                    )
                }

                Canvas(
                    modifier = Modifier.size(16.dp),
                    onDraw = circleDrawer
                )
                Spacer(modifier = Modifier.width(12.dp))
                // The weight takes the width left between the marker and the icon, so the icon
                // keeps its place at the end of the row.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(bottom = 2.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = text,
                        modifier = Modifier,
                        color = styles.titleColor,
                        style = OrcaTheme.typography.screenMessage
                    )
                    if (isNotAccepted) {
                        Text(
                            text = TextResource.factory.fromId(R.string.step_document_type_not_accepted).asComposableString(),
                            modifier = Modifier.alpha(0.5f),
                            color = styles.titleColor,
                            style = OrcaTheme.typography.hintText
                        )
                    }
                }
                // The padding comes after the size, so the glyph is drawn in the square less 12dp
                // on each side.
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(width = size, height = size)
                        .alpha(0.7f)
                        .padding(12.dp),
                    tint = iconColor
                )
            }
        }
    }
}
