/*
 * Writes text as one XML-formatted line, either indented and ended with the line separator or
 * appended bare.
 */
package com.welrora.kyc.internal

import java.io.IOException

open class TextLine(private val text: String) : Indentable {

    /**
     * Blank after trimming line breaks, so whitespace-only text counts as empty.
     */
    private val hasContent: Boolean
        get() = text.trim('\n', '\r').isNotBlank()

    private fun formatText(): String = formatXmlText(text)

    @Throws(IOException::class)
    override fun appendTo(builder: Appendable, indent: String) {
        // Empty text writes nothing here, unlike the one-argument overload.
        if (hasContent) builder.append("$indent${formatText()}${System.lineSeparator()}")
    }

    @Throws(IOException::class)
    fun appendTo(builder: Appendable): Appendable = builder.append(formatText())
}
