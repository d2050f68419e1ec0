/*
 * Themed Compose buttons that share one private builder. PrimaryButton, SecondaryButton and
 * ScannerPrimaryButton each read their own color slot from OrcaTheme.colors.buttons, set a test
 * tag and pass everything to OrcaProgressButton. OrcaProgressButton fixes the height from
 * DimensConstants.size, clamps the corner radius, wraps the click in rememberDebouncedClick and
 * lays out the label in a row. When loading, that row also holds the spinner drawn by
 * OrcaProgressBar. Only PrimaryButton passes isLoading through; the other two always pass false.
 */
package com.welrora.sdk.internal

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.min

/**
 * The disabled colors match the enabled ones, so a disabled primary button looks dimmed only
 * because OrcaProgressButton halves the label alpha.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    OrcaProgressButton(
        modifier = modifier.withTag("primaryButton"),
        text = text,
        isLoading = isLoading,
        isEnabled = isEnabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = OrcaTheme.colors.buttons.primary.backgroundColor,
            contentColor = OrcaTheme.colors.buttons.primary.textColor,
            disabledBackgroundColor = OrcaTheme.colors.buttons.primary.backgroundColor,
            disabledContentColor = OrcaTheme.colors.buttons.primary.textColor,
        ),
        cornerRadius = OrcaTheme.layouts.cornerRadius,
        stroke = BorderStroke(OrcaTheme.layouts.borderWidth, OrcaTheme.colors.buttons.primary.borderColor),
        contentColor = OrcaTheme.colors.buttons.primary.textColor,
        onClick = onClick,
    )
}

/**
 * The label color is set directly from contentColor inside OrcaProgressButton, so the disabled
 * text alpha of 0.5 comes from that builder, not from disabledContentColor here.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    OrcaProgressButton(
        modifier = modifier.withTag("secondaryButton"),
        text = text,
        isLoading = false,
        isEnabled = isEnabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = OrcaTheme.colors.buttons.secondary.backgroundColor,
            contentColor = OrcaTheme.colors.buttons.secondary.textColor,
            disabledBackgroundColor = OrcaTheme.colors.buttons.secondary.backgroundColor,
            disabledContentColor = OrcaTheme.colors.buttons.secondary.textColor.copy(alpha = 0.5f),
        ),
        stroke = BorderStroke(OrcaTheme.layouts.borderWidth, OrcaTheme.colors.buttons.secondary.borderColor),
        contentColor = OrcaTheme.colors.buttons.secondary.textColor,
        onClick = onClick,
    )
}

/**
 * Here the tag is part of the default modifier rather than added to the one passed in. A caller
 * that supplies its own modifier therefore gets no "primaryButton" tag, unlike the other two
 * variants.
 */
@Composable
fun ScannerPrimaryButton(
    modifier: Modifier = Modifier.withTag("primaryButton"),
    text: String,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
) {

    OrcaProgressButton(
        modifier = modifier,
        text = text,
        isLoading = false,
        isEnabled = isEnabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = OrcaTheme.colors.buttons.scannerPrimary.backgroundColor,
            contentColor = OrcaTheme.colors.buttons.scannerPrimary.textColor,
            disabledBackgroundColor = OrcaTheme.colors.buttons.scannerPrimary.backgroundColor,
            disabledContentColor = OrcaTheme.colors.buttons.scannerPrimary.textColor.copy(alpha = 0.5f),
        ),
        stroke = BorderStroke(OrcaTheme.layouts.borderWidth, OrcaTheme.colors.buttons.scannerPrimary.borderColor),
        contentColor = OrcaTheme.colors.buttons.scannerPrimary.textColor,
        onClick = onClick,
    )
}

/**
 * Has a fixed height and fills the available width. The defaults repeat the primary theme colors,
 * so a call that leaves them out renders as a primary button.
 */
@Composable
private fun OrcaProgressButton(
    modifier: Modifier = Modifier,
    text: String,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = OrcaTheme.colors.buttons.primary.backgroundColor,
        contentColor = OrcaTheme.colors.buttons.primary.textColor,
        disabledBackgroundColor = OrcaTheme.colors.buttons.primary.backgroundColor,
        disabledContentColor = OrcaTheme.colors.buttons.primary.textColor,
    ),
    cornerRadius: Dp = OrcaTheme.layouts.cornerRadius,
    stroke: BorderStroke = BorderStroke(OrcaTheme.layouts.borderWidth, OrcaTheme.colors.buttons.primary.borderColor),
    contentColor: Color = OrcaTheme.colors.buttons.primary.textColor,
    onClick: () -> Unit,
) {

    // For example, with a height of 48.dp and a cornerRadius of 30.dp, min gives 24.dp, which
    // makes a pill shape. A negative radius becomes 0.dp.
    val height = DimensConstants.size
    // Corner radius is clamped between zero and half the button height
    val radius = max(0.dp, min(cornerRadius, height / 2))

    // The button is disabled while isLoading is true, so taps are ignored during loading even when
    // isEnabled is true. Elevation is zero both at rest and when pressed.
    Button(
        modifier = modifier
            .height(height)
            .fillMaxWidth(),
        onClick = rememberDebouncedClick { onClick() },
        enabled = isEnabled && !isLoading,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
        ),
        shape = RoundedCornerShape(radius),
        border = stroke,
        colors = colors,
    ) {

        // Loading adds 36dp to the row: 24dp for the spinner and 12dp for the spacer. Because the
        // Button centers its content, the label would shift right by 18dp; this offset pulls the
        // row back by 12dp.
        val loadingOffset = if (isLoading) (-12).dp else 0.dp

        Row(
            modifier = Modifier.offset(loadingOffset)
                .wrapContentWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Only isEnabled sets the alpha, so a loading button keeps its label at full opacity.
            val alpha = if (isEnabled) 1f else 0.5f

            if (isLoading) {
                // The spinner sits before the label, on the leading side.
                OrcaProgressBar()
                Spacer(Modifier.width(12.dp))
            }

            // The label is held to one line and ends in an ellipsis, so long text cannot make the
            // fixed-height button taller.
            Text(
                text = text,
                color = contentColor.copy(alpha = alpha),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = OrcaTheme.typography.primaryButton,
            )
        }
    }
}

/**
 * Always uses the primary text color, whichever button hosts it; only PrimaryButton can be in the
 * loading state.
 */
@Composable
private fun OrcaProgressBar() {
    val size = 24.dp
    val strokeWidth = 2.dp
    val density = LocalDensity.current
    val color = OrcaTheme.colors.buttons.primary.textColor

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // Padding by half the stroke shrinks the drawing area to 22dp, so the radius is 11dp. The
        // 2dp stroke centered on that circle then reaches exactly the 24dp edge without clipping.
        Canvas(
            modifier = Modifier
                .size(size)
                .padding(strokeWidth / 2),
            onDraw = {
                val colorRing = color.copy(alpha = 0.5f)
                val center = Offset(this.size.width / 2, this.size.height / 2)
                val radius = this.size.minDimension / 2
                val strokeWidthPx = with(density) { strokeWidth.toPx() }

                drawCircle(
                    color = colorRing,
                    radius = radius,
                    center = center,
                    style = Stroke(width = strokeWidthPx)
                )
            }
        )
        // The indicator is drawn after the Canvas, at the same size and stroke width. Its moving
        // arc therefore runs over the faint half-alpha track.
        CircularProgressIndicator(
            modifier = Modifier.size(size),
            color = color,
            strokeWidth = strokeWidth
        )
    }
}
