/*
 * Turns TextResource values into plain Strings or Compose AnnotatedStrings using Android
 * Resources. The plain path formats through getString. The annotated path builds a Spanned; for
 * formatted variants it round-trips the text through HTML so that markup in the string resource
 * survives argument substitution. It then copies bold, italic, underline and color spans into an
 * AnnotatedString. StringResolver is a separate interface for the plain conversion.
 */
package com.welrora.sdk.internal

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * Lazily resolves [TextResource] into a [String].
 *
 * @param resources [Resources] delegate used to resolve the string.
 */
internal fun TextResource.asStringWithLazyResources(resources: () -> Resources): String {
    // The lambda is invoked on each call, so Resources are obtained only when a string is actually
    // resolved.
    return asString(resources())
}

/**
 * Resolves [TextResource] into a [String].
 *
 * @param resources [Resources] used to resolve the string.
 */
internal fun TextResource.asString(resources: Resources): String = when (this) {
    is TextResource.ResourceText -> resources.getString(this.resource)
    is TextResource.FormattedText -> {
        // Arguments are inserted as they are; getString with format arguments returns a plain
        // String, so styling in the resource is lost.
        resources.getString(this.resource, *this.arguments.toTypedArray())
    }

    is TextResource.FormattedResourceText -> {
        // Each argument is itself a string resource id, resolved to its text before being
        // formatted into the outer resource.
        val args = this.arguments.map { resources.getString(it) }
        resources.getString(this.resource, *args.toTypedArray())
    }

    is TextResource.NoText -> ""
}

/**
 * Resolves [TextResource] into a composable [String].
 */
@Composable
internal fun TextResource.asString(): String {
    val resources = ResourceProvider.resources()
    return asString(resources)
}

/**
 * Resolves [TextResource] into a composable [AnnotatedString].
 */
@Composable
internal fun TextResource.asAnnotatedString(): AnnotatedString {
    val resources = ResourceProvider.resources()

    // getText keeps the resource's style spans, whereas getString would drop them.
    val spanned = when (this) {
        is TextResource.ResourceText -> SpannedString(resources.getText(this.resource))
        is TextResource.FormattedText -> SpannedString(
            resources.toStyledHtml(
                id = this.resource,
                args = *this.arguments.toTypedArray()
            )
        )

        is TextResource.FormattedResourceText -> SpannedString(
            resources.toStyledHtml(
                id = this.resource,
                args = *this.arguments.map { resources.getString(it) }.toTypedArray()
            )
        )

        is TextResource.NoText -> SpannedString("")
    }
    return AnnotatedString.Builder().apply {
        append(spanned.toString())
        // Querying with Any returns spans of every type; only the types matched below are copied,
        // and the rest are dropped.
        val spans = spanned.getSpans(0, spanned.length, Any::class.java)

        for (span in spans) {
            // Offsets carry over unchanged because the builder received exactly the same
            // characters as the Spanned.
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            when (span) {
                is StyleSpan -> when (span.style) {
                    // StyleSpan values other than these three, such as Typeface.NORMAL, add no
                    // style.
                    Typeface.BOLD -> addStyle(
                        SpanStyle(fontWeight = FontWeight.Bold),
                        start,
                        end
                    )

                    Typeface.ITALIC -> addStyle(
                        SpanStyle(fontStyle = FontStyle.Italic),
                        start,
                        end
                    )

                    Typeface.BOLD_ITALIC -> addStyle(
                        SpanStyle(
                            fontWeight = FontWeight.Bold,
                            fontStyle = FontStyle.Italic
                        ),
                        start,
                        end
                    )
                }

                is UnderlineSpan -> addStyle(
                    SpanStyle(textDecoration = TextDecoration.Underline),
                    start,
                    end
                )

                is ForegroundColorSpan -> addStyle(
                    SpanStyle(color = Color(span.foregroundColor)),
                    start,
                    end
                )
            }
        }
    }.toAnnotatedString()
}

@Suppress("Deprecation")
private fun Resources.toStyledHtml(@StringRes id: Int, vararg args: String): CharSequence {
    // Formatting runs on HTML rather than on the Spanned because String.format would discard
    // spans; as HTML, bold or italic tags stay as text around the placeholders and are parsed back
    // afterwards.
    val text = SpannedString(getText(id))
    // API 24 and above use the flagged overloads; older devices fall back to the deprecated
    // single-argument forms, which is why the deprecation warning is suppressed.
    val styled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val html = Html.toHtml(text, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
        val format = String.format(html, *args)
        Html.fromHtml(
            format,
            Html.FROM_HTML_MODE_COMPACT
        )
    } else {
        val html = Html.toHtml(text)
        val format = String.format(html, *args)
        Html.fromHtml(format)
    }
    // Removes leading and trailing whitespace, such as the newlines that Html.fromHtml can add
    // after paragraph blocks.
    return styled.trim()
}

/**
 * Converts a TextResource into its displayable String text.
 */
internal interface StringResolver {
    fun resolve(resource: TextResource): String
}
