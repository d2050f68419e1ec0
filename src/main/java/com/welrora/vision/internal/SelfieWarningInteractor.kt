package com.welrora.vision.internal

import com.welrora.core.internal.TimestampProvider
import com.welrora.vision.internal.domain.DocumentTimeout
import java.util.concurrent.TimeUnit

/**
 * The timeout of a whole step: when it expires the scanner fails with TIMEOUT.
 */
internal class SelfieWarningInteractor(
    timestampProvider: TimestampProvider,
    duration: Long,
    unit: TimeUnit
) : DocumentTimeout(timestampProvider, duration, unit)
