package com.welrora.vision.internal

import com.welrora.core.internal.TimestampProvider
import com.welrora.vision.internal.domain.DocumentTimeout
import java.util.concurrent.TimeUnit

/**
 * Expires once the detection area has stayed empty for the whole duration; a usable area restarts
 * the count.
 */
internal class InvalidDetectionAreaTimeout(
    private val detectionAreaProvider: DetectionAreaProvider,
    timestampProvider: TimestampProvider,
    duration: Long,
    unit: TimeUnit
) : DocumentTimeout(timestampProvider, duration, unit) {
    override fun isExpired(): Boolean {
        if (detectionAreaProvider.contentDetectionArea().area() > 0) {
            reset()
            return false
        }
        return super.isExpired()
    }
}
