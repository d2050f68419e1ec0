/*
 * Sets a SimpleDateFormat's time zone to UTC in place and returns that same instance.
 */
package com.welrora.sdk.internal

import java.text.SimpleDateFormat
import java.util.TimeZone

internal fun SimpleDateFormat.withUtcTimeZone(): SimpleDateFormat =
    applyUtcTimeZone()

private fun SimpleDateFormat.applyUtcTimeZone() = apply {
    timeZone = TimeZone.getTimeZone("UTC")
}
