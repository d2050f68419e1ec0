package com.welrora.adapters.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date formats of the configuration JSON.
 */
enum class DateFormat(private val pattern: String) {
    /**
     * A calendar date, e.g. "1990-12-31".
     */
    SHORT("yyyy-MM-dd");

    /**
     * Parses strictly, so "1990-13-01" throws ParseException instead of rolling over.
     */
    fun fromDateFormat(value: String): Date =
        SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(value)!!
}
