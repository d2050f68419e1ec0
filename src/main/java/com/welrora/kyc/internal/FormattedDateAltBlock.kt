/*
 * Writes a date as text using the caller's SimpleDateFormat, so the caller chooses the pattern and
 * time zone. Its code matches FormattedDateBlock line for line.
 */
package com.welrora.kyc.internal

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Writes a date formatted by the provided formatter.
 */
internal class FormattedDateAltBlock(
    private val format: SimpleDateFormat,
    private val date: Date
) : (XmlWriter) -> Unit {
    override fun invoke(writer: XmlWriter) {
        writeFormattedDateAlt(writer)
    }

    private fun writeFormattedDateAlt(writer: XmlWriter) {
        writer.text(format.format(date))
    }
}
