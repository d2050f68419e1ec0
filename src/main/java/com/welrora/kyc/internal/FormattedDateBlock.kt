/*
 * Writes a date as text with the supplied SimpleDateFormat. SimpleDateFormat keeps mutable state,
 * so one formatter shared across threads is not thread-safe.
 */
package com.welrora.kyc.internal

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Writes a date formatted by the provided formatter.
 */
internal class FormattedDateBlock(
    private val format: SimpleDateFormat,
    private val date: Date
) : (XmlWriter) -> Unit {
    override fun invoke(writer: XmlWriter) {
        writeFormattedDate(writer)
    }

    private fun writeFormattedDate(writer: XmlWriter) {
        writer.text(format.format(date))
    }
}
