/*
 * Measures the milliseconds elapsed on the provider's clock since construction or the last reset
 * against a fixed duration.
 */
package com.welrora.vision.internal.domain

import com.welrora.core.internal.TimestampProvider
import java.util.concurrent.TimeUnit

/**
 * A timeout counted from its last reset on the provider's clock.
 */
internal open class DocumentTimeout(
    private val timestampProvider: TimestampProvider,
    duration: Long,
    unit: TimeUnit
) {
    private val durationMs = unit.toMillis(duration)
    private var startMs = now()

    protected fun now(): Long = timestampProvider.currentTime.time

    open fun reset() {
        startMs = now()
    }

    /**
     * Expires from the full duration onward: 30 s counted from 1000 ms is expired at 31000 ms.
     */
    open fun isExpired(): Boolean = now() - startMs >= durationMs
}
