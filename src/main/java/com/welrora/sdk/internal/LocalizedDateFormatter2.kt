package com.welrora.sdk.internal

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats dates as "MMMM dd, yyyy" in the locale returned by [getLocale], which is queried on every
 * [format2] call.
 */
internal class LocalizedDateFormatter2(private val getLocale: () -> Locale) : DateFormatter {

    override fun format2(date: Date): String {
        // A new formatter on each call, so a changed locale applies at once and no
        // SimpleDateFormat instance is shared between threads.
        val formatter = SimpleDateFormat("MMMM dd, yyyy", getLocale())
            .withUtcTimeZone()
        return formatter.format(date)
    }
}
