package com.welrora.core.internal

import java.util.Calendar
import java.util.Date

/**
 * The source of the current time, so time-based logic can be driven by another clock.
 */
interface TimestampProvider {
    val currentTime: Date
    val currentCalendar: Calendar
}

/**
 * Reads the device clock on every access.
 */
internal class TimestampProviderInternal : TimestampProvider {
    override val currentTime: Date get() = Date()
    override val currentCalendar: Calendar get() = Calendar.getInstance()
}
