package com.welrora.vision.internal

/**
 * A frame not taken because no MRZ was read on it, or its step waits for a manual capture: it
 * warns of nothing, and the next frame is tried.
 */
internal class NotMrzDetectionWarningInteractor {
    fun process(): Nothing = throw VisionException.Warning(emptyList())
}
