package com.welrora.vision.internal.domain

import com.welrora.core.internal.TimestampProvider
import java.util.concurrent.TimeUnit

/**
 * Ends automatic detection of a step; the step then waits for a manual capture.
 */
internal class AutoDetectionTimeout(
    timestampProvider: TimestampProvider,
    duration: Long,
    unit: TimeUnit
) : DocumentTimeout(timestampProvider, duration, unit)
