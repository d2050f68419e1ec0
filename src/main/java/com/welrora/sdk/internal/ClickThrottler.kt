package com.welrora.sdk.internal

internal class ClickThrottler(
    private val throttle: Long,
    private val timeProvider: DurationProvider = ElapsedRealtimeClock(),
) {
    /**
     * Starts at 0, so the first click passes once the clock reads more than throttle.
     */
    private var lastClickTime = 0L

    // True once more than the throttle interval has passed since the last accepted click
    private fun isThrottled(): Boolean {
        val currentTimeMillis = timeProvider.durationMillis
        // Strict comparison. With throttle 500 and the last click at 1000, a click at 1500 is
        // dropped and one at 1501 runs.
        return (currentTimeMillis - lastClickTime) > throttle
    }

    fun performClick(onClick: () -> Unit) {
        if (isThrottled()) {
            onClick()
            // The clock is read after onClick returns, so the interval is counted from the end of
            // the handler.
            lastClickTime = timeProvider.durationMillis
        }
    }
}
