package com.welrora.core

/**
 * How long a scan's video recording may run: DEFAULT under 10 seconds, EXTENDED under 60.
 */
enum class VideoDuration {
    DEFAULT,
    EXTENDED
}
