/*
 * Draws a themed checkbox row and the clickable label text that goes with it. The row puts the
 * checkbox before the caller's content and shifts itself 10 dp left when arranged at the start.
 * The string-resource label wraps the resolved text in the screen message color. It then passes
 * the annotated string to the overload that renders it with padding and screen message typography.
 */
package com.welrora.sdk.internal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

/**
 * The row keeps no checked state of its own, so the caller must pass the new value back as
 * checked. Both the checkbox and its clickable modifier report the inverse of the current value,
 * so a tap on either gives the same result.
 */
@Composable
internal fun OrcaCheckBox(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.Center,
    checked: Boolean = true,
    enabled: Boolean = true,
    onCheckBoxStateChanged: (Boolean) -> Unit,
    content: @Composable () -> Unit,
) = Row(
    modifier = modifier.offset(
        x = if (horizontalArrangement == androidx.compose.foundation.layout.Arrangement.Start) (-10).dp else 0.dp,
        y = 0.dp,
    ),
    horizontalArrangement = horizontalArrangement,
    verticalAlignment = Alignment.CenterVertically,
) {
    // The interaction source is remembered so the ripple keeps its state across recompositions.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val indication = ripple(bounded = true)
    val patchedModifier = Modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
    ) {
        onCheckBoxStateChanged(!checked)
    }
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckBoxStateChanged,
        modifier = patchedModifier,
        enabled = enabled,
        colors = CheckboxDefaults.colors(
            checkedColor = OrcaTheme.colors.primary,
            uncheckedColor = OrcaTheme.colors.primary,
            checkmarkColor = OrcaTheme.colors.buttons.primary.textColor,
            disabledColor = OrcaTheme.colors.primary.copy(alpha = 0.5f),
        ),
    )
    // Content comes after the checkbox in the row, so a label passed here sits to the right of the
    // box.
    content.invoke()
}

@Composable
internal fun OrcaCheckBoxLabel(
    textResource: StringResource,
    onClick: (Int) -> Unit = {},
) {
    val label = textResource.asComposableString()
    val patchedAnnotatedString = buildAnnotatedString {
        val inner = pushStyle(
            SpanStyle(
                color = OrcaTheme.colors.screen.messageColor,
            ),
        )
        // The try/finally pops the color style even if append throws, which keeps pushes and pops
        // balanced in the builder.
        try {
            append(label)
        } finally {
            pop(inner)
        }
    }
    OrcaCheckBoxLabel(patchedAnnotatedString, onClick)
}

@Composable
internal fun OrcaCheckBoxLabel(
    text: AnnotatedString,
    onClick: (Int) -> Unit = {},
) {
    ClickableText(
        text = text,
        modifier = Modifier.padding(top = 18.dp, end = 18.dp, bottom = 18.dp),
        style = OrcaTheme.typography.screenMessage,
        onClick = onClick,
    )
}
