/*
 * Formats a date as "dd MMM yyyy" using the locale fetched on each call, with withUtcTimeZone
 * applied.
 */
package com.welrora.sdk.internal

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class LocalizedDateFormatter(private val getLocale: () -> Locale) : DateFormatter {
    override fun format2(date: Date): String =
        SimpleDateFormat("dd MMM yyyy", getLocale()).withUtcTimeZone()
            .format(date)
}
