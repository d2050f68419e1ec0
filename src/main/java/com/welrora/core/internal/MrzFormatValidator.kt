package com.welrora.core.internal

/**
 * Tells whether a text has one MRZ layout: its length, its line count and its characters.
 *
 * @param mrzString the text, lines separated by "\n"
 */
internal abstract class MrzFormatValidator(open val mrzString: String) {

    abstract fun String.hasValidLength(): Boolean

    abstract fun String.hasSingleSegment(): Boolean

    abstract fun String.isValidFormat(): Boolean

    /**
     * The non-empty lines of text.
     */
    fun segments(text: String): List<String> = text.split('\n').filter { it.isNotEmpty() }

    fun isValid(): Boolean = with(mrzString) { hasValidLength() && hasSingleSegment() && isValidFormat() }
}
