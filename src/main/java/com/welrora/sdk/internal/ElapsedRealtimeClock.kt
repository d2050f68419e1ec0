package com.welrora.sdk.internal

import android.os.SystemClock

/**
 * Clock that is aware of time spent sleeping.
 */
class ElapsedRealtimeClock : DurationProvider {
    /** @return milliseconds since boot, including time spent in sleep.  */
    override val durationMillis: Long
        get() = SystemClock.elapsedRealtime()
}
