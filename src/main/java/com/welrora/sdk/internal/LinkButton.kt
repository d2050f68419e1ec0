package com.welrora.sdk.internal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

/**
 * Text button whose [text] uses the body text style and whose [link] is highlighted.
 *
 * @param text contains the text which does not change the style
 * @param link contains a field which will have a link color (like a URL)
 * @param suffix optional part of the text which appears after the [link]
 * @param breakOnLineEnd should [link] be put on a new line in case [text] fits on a single line
 */
@Composable
internal fun LinkButton(
    modifier: Modifier = Modifier,
    text: String,
    link: String,
    suffix: String? = null,
    enabled: Boolean = true,
    breakOnLineEnd: Boolean = false,
    onClick: () -> Unit,
) {
    // Set by the invisible layout pass below. It is true only when breakOnLineEnd is set and the
    // text fits on one line. It starts as false, so the first frame joins text and link with a
    // space, and then recomposes with a line break once the layout is known.
    val fullLink = remember { mutableStateOf(false) }
    Box(
        modifier = modifier.defaultMinSize(minHeight = InputDimens.size),
        contentAlignment = Alignment.Center,
    ) {
        // ghost copy of the text, but invisible and not even interacting with pointer (alpha + no onClick defined)
        // it only detects whether the text reflows (break of line) or is just appended)
        Text(
            modifier = Modifier.alpha(0f),
            onTextLayout = { fullLink.value = breakOnLineEnd && it.lineCount == 1 },
            text = text,
            style = OrcaTheme.typography.screenMessage,
        )

        // When disabled, only the link is dimmed, to half alpha. The text and suffix keep the
        // text1 colour either way.
        val color = OrcaTheme.colors.primary.copy(if (enabled) 1f else 0.5f)
        val linkText = buildAnnotatedString {
            withStyle(style = SpanStyle(color = OrcaTheme.colors.screen.messageColor)) {
                append(text)
                // The separator sits inside the text1 span, so a line break or space never picks
                // up the link colour.
                append(if (fullLink.value) "\n" else " ")
            }
            withStyle(style = SpanStyle(color = color)) {
                append(link)
            }
            // A null suffix adds nothing, not even the separating space.
            if (suffix != null) {
                append(" ")
                withStyle(style = SpanStyle(color = OrcaTheme.colors.screen.messageColor)) {
                    append(suffix)
                }
            }
        }

        TextButton(
            modifier = Modifier.withTestTag("linkButton"),
            enabled = enabled,
            onClick = rememberDebouncedClick { onClick() },
        ) {
            Text(
                style = OrcaTheme.typography.screenMessage,
                lineHeight = 24.sp,
                textAlign = TextAlign.Center,
                text = linkText,
            )
        }
    }
}
