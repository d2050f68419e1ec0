package com.welrora.vision.internal

/** Signal that an image was taken, at the given time */
internal data class LivenessImageEvent(override val timestamp: Long) : ScannerEvent(timestamp)
